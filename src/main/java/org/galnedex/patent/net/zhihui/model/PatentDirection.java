/*
 * Holds one patent bibliographic record as a mutable bean. Its scalar fields cover application,
 * publication and grant numbers and dates, classification codes, parties, addresses, file paths
 * and legal status, and it also keeps lists of child rows. Every getter and setter stores or
 * returns the value as given, with no checks or conversion, so no field here is derived from
 * another and callers must keep related fields consistent. equals and hashCode are built from one
 * ordered set of scalar fields, which keeps equal objects hashing alike, and toString prints that
 * same set. The child lists, the international application and publication fields and the two XML
 * paths take part in neither.
 */
package org.galnedex.patent.net.zhihui.model;

import com.hotent.core.model.BaseModel;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**<p>专利索引（专利著录项目）</p>*/
public class PatentDirection extends BaseModel {

	private static final long serialVersionUID = 1L;

	//-------------------------------PatentDirection-----------------------------------------------
	protected String appNumber; // 申请号
	/**
	 * Dates are kept as java.util.Date, which is mutable; the setter and getter pass the caller's
	 * instance through, so changing that Date later changes this record and its hash code.
	 */
	protected Date appDate; // 申请日期
	/**
	 * pubNumber, patentNo and appNumber are independent strings; none is checked for format or
	 * uniqueness here.
	 */
	protected String pubNumber; // 专利公开号
	protected Date pubDate; // 公开日期
	protected String patentNo; // 专利授权号
	protected String patType; // 专利种类
	protected String title; // 专利标题
	protected String abs; // 专利摘要
	protected String claimsPath; // 权项路径
	protected String instrPath; // 说明书路径
	protected String instrTif; // 说明书pdf存储文件路径 
	/**
	 * ipc and mainIpc, like the EURO and initial pairs below, are set independently; nothing here
	 * checks that the main code appears among the full codes.
	 */
	protected String ipc; // IPC分类号
	protected String mainIpc; // IPC主分类号
	protected String euroIpc; // EURO分类号
	protected String euroMainIpc; // EURO主分类号
	protected String initIpc; // 初次IPC分类号
	protected String initMainIpc; // 初次IPC主分类号
	/**
	 * applicantName and inventorName are flat strings kept apart from the applicants and inventors
	 * lists; setting one side leaves the other unchanged.
	 */
	protected String applicantName; // 申请人
	protected String inventorName; // 发明人
	protected String agencyName; // 代理机构名称
	protected String agentName; // 代理人名称
	protected String address; // 专利申请人地址
	protected String appCoun; // 国家或省市代码
	protected String proCode; // 邮政编码
	/**
	 * address and the three region fields are stored separately; setting address does not split it
	 * into province, city and county.
	 */
	protected String addrProvince; // 地址省级行政区
	protected String addrCity; // 地址市级行政区
	protected String addrCounty; // 地址县级行政区
	/**
	 * Stored as the raw code string; nothing here checks it against the listed codes, so any value
	 * is accepted, null or empty included.
	 */
	protected String appSource; // 申请人来源（0，个人；1，企业；2，大专院校；3，科研单位；9，其他）
	protected String iapp; // PCT申请数据
	/**
	 * This and the iAppDate and iPub fields below are absent from equals, hashCode and toString,
	 * so two records that differ only in international application or publication data compare
	 * equal and print alike.
	 */
	protected String iAppNumber; // 国际申请号
	protected Date iAppDate; // 国际申请日
	protected String ipub; // PCT公开数据
	protected String iPubNumber; // 国际公开号
	protected Date iPubDate; //国际公开日
	protected String iPubLan; // 国际公开语种
	protected Date den; //入国家日生效
	protected String priority; //优先权数据
	/**
	 * priorityNo and priorityDate hold single values beside the priority text and the priorities
	 * list; nothing here keeps them in step.
	 */
	protected String priorityNo; // 优先权号
	protected Date priorityDate; // 优先权日
	protected String familyPat; //同族专利
	protected String refDoc; //本国要求优先权的申请或已承认的优先权申请数据
	protected String divideInitAppNo; //分案原申请号
	protected String censor; // 审查员
	/**
	 * issueDate has no label but is compared, hashed and printed like the neighbouring dates.
	 */
	protected Date issueDate;
	/**
	 * Boxed Long, so it can be null, unlike gazettePage below; EqualsBuilder counts two nulls as
	 * equal and a null against any number as different.
	 */
	protected Long pages; // 页数
	protected String tifDistributePath; //tif文档路径
	protected String smallPicPath; // 分发图路径
	protected String draws; // 分发图文件
	protected String gazettePath; // 公报路径 
	/**
	 * Primitive int, so a new object starts at 0 and cannot hold null; to equals and hashCode a
	 * page never set looks the same as page 0.
	 */
	protected int gazettePage; // 公报页码
	protected Long gazetteCount; // 公报总页数
	/**
	 * patentwords and autoAbs are set only through their setters and, like the labelled fields,
	 * take part in equals, hashCode and toString.
	 */
	protected String patentwords;
	protected String autoAbs;
	/**
	 * Kept separately from pubDate; setPubDate does not update it, so a record can hold a year
	 * that disagrees with its publication date.
	 */
	protected String pubYear; // 公开年份
	protected String cl; // 数据量中主索引的主记录
	/**
	 * status, statusCode and lprs are three independent fields; setting one never updates the
	 * others, so a record can hold a status text that disagrees with its lprs code.
	 */
	protected String status; // 法律状态（有效、无效）
	protected String statusCode; // 法律状态代码
	protected String lprs; // 法律状态编号：有效-0；无效-1
	protected String cateClass;// 国民经济分类
	protected String sourceItem;// 创建来源
	/**
	 * The single family number on the record itself; the families list holds PatentFamily rows,
	 * each with its own familyNo, and neither side is updated from the other.
	 */
	protected String familyNo;//族号
	protected String dbName; // 库名缩写
	/**
	 * The old fields sit alongside the current values and are never filled from them by this
	 * class.
	 */
	protected String oldAppNo; // 旧申请号
	protected String oldIpc; // 旧IPC
	protected String oldPatEntee; //旧申请人
	protected String oldInventor; //旧发明人
	protected String oldPriority; //旧优先权
	/**
	 * A plain string compared like the others; this class never changes it when other fields
	 * change.
	 */
	protected String version; // 版本号
	/**
	 * This and contentXmlPath are left out of equals, hashCode and toString.
	 */
	protected String claimsXmlPath; //权项XML路径
	protected String contentXmlPath; //正文XML路径
	//---------------------------------------------------------------------------------
	protected List<PatentInventors> inventors; // 发明人
	/**
	 * These child lists stay null until a setter is called. None of them is consulted by equals,
	 * hashCode or toString, so records with different children can compare equal.
	 */
	protected List<PatentApplicants> applicants; //申请人
	protected List<PatentClassification> classifications; //分类号
	protected List<PatentAgents> agents;//代理人
	protected List<PatentPriority> priorities;//优先权
	protected List<PatentFamily> families;//族号
	protected List<PatentPictures> pictures;//专利图片
	
	/**
	 * appNumber is not pushed into child rows: each PatentInventors or PatentFamily carries its
	 * own appNumber, which this setter leaves untouched.
	 */
	public void setAppNumber(String appNumber) {
		this.appNumber = appNumber;
	}
	public String getAppNumber() {
		return this.appNumber;
	}
	public void setAppDate(Date appDate) {
		this.appDate = appDate;
	}
	public Date getAppDate() {
		return this.appDate;
	}
	public void setPubNumber(String pubNumber) {
		this.pubNumber = pubNumber;
	}
	public String getPubNumber() {
		return this.pubNumber;
	}
	public void setPubDate(Date pubDate) {
		this.pubDate = pubDate;
	}
	public Date getPubDate() {
		return this.pubDate;
	}
	public void setPatentNo(String patentNo) {
		this.patentNo = patentNo;
	}
	public String getPatentNo() {
		return this.patentNo;
	}
	public void setPatType(String patType) {
		this.patType = patType;
	}
	public String getPatType() {
		return this.patType;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return this.title;
	}
	public void setAbs(String abs) {
		this.abs = abs;
	}
	public String getAbs() {
		return this.abs;
	}
	public void setClaimsPath(String claimsPath) {
		this.claimsPath = claimsPath;
	}
	public String getClaimsPath() {
		return this.claimsPath;
	}
	public void setInstrPath(String instrPath) {
		this.instrPath = instrPath;
	}
	public String getInstrPath() {
		return this.instrPath;
	}
	public void setInstrTif(String instrTif) {
		this.instrTif = instrTif;
	}
	public String getInstrTif() {
		return this.instrTif;
	}
	public void setIpc(String ipc) {
		this.ipc = ipc;
	}
	public String getIpc() {
		return this.ipc;
	}
	public void setMainIpc(String mainIpc) {
		this.mainIpc = mainIpc;
	}
	public String getMainIpc() {
		return this.mainIpc;
	}
	public void setEuroIpc(String euroIpc) {
		this.euroIpc = euroIpc;
	}
	public String getEuroIpc() {
		return this.euroIpc;
	}
	public void setEuroMainIpc(String euroMainIpc) {
		this.euroMainIpc = euroMainIpc;
	}
	public String getEuroMainIpc() {
		return this.euroMainIpc;
	}
	public void setInitIpc(String initIpc) {
		this.initIpc = initIpc;
	}
	public String getInitIpc() {
		return this.initIpc;
	}
	public void setInitMainIpc(String initMainIpc) {
		this.initMainIpc = initMainIpc;
	}
	public String getInitMainIpc() {
		return this.initMainIpc;
	}
	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}
	public String getApplicantName() {
		return this.applicantName;
	}

	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}
	public String getAgencyName() {
		return this.agencyName;
	}
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
	public String getAgentName() {
		return this.agentName;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAddress() {
		return this.address;
	}
	public void setAppCoun(String appCoun) {
		this.appCoun = appCoun;
	}
	public String getAppCoun() {
		return this.appCoun;
	}
	public void setProCode(String proCode) {
		this.proCode = proCode;
	}
	public String getProCode() {
		return this.proCode;
	}
	public void setAddrProvince(String addrProvince) {
		this.addrProvince = addrProvince;
	}
	public String getAddrProvince() {
		return this.addrProvince;
	}
	public void setAddrCity(String addrCity) {
		this.addrCity = addrCity;
	}
	public String getAddrCity() {
		return this.addrCity;
	}
	public void setAddrCounty(String addrCounty) {
		this.addrCounty = addrCounty;
	}
	public String getAddrCounty() {
		return this.addrCounty;
	}
	public void setAppSource(String appSource) {
		this.appSource = appSource;
	}
	public String getAppSource() {
		return this.appSource;
	}
	public void setIapp(String iapp) {
		this.iapp = iapp;
	}
	public String getIapp() {
		return this.iapp;
	}
	public void setIpub(String ipub) {
		this.ipub = ipub;
	}
	public String getIpub() {
		return this.ipub;
	}
	public void setDen(Date den) {
		this.den = den;
	}
	public String getInventorName() {
		return inventorName;
	}
	public void setInventorName(String inventorName) {
		this.inventorName = inventorName;
	}
	public Date getDen() {
		return this.den;
	}
	public void setPriority(String priority) {
		this.priority = priority;
	}
	public String getPriority() {
		return this.priority;
	}
	public void setPriorityNo(String priorityNo) {
		this.priorityNo = priorityNo;
	}
	public String getPriorityNo() {
		return this.priorityNo;
	}
	public void setPriorityDate(Date priorityDate) {
		this.priorityDate = priorityDate;
	}
	public Date getPriorityDate() {
		return this.priorityDate;
	}
	public void setFamilyPat(String familyPat) {
		this.familyPat = familyPat;
	}
	public String getFamilyPat() {
		return this.familyPat;
	}
	public void setRefDoc(String refDoc) {
		this.refDoc = refDoc;
	}
	public String getRefDoc() {
		return this.refDoc;
	}
	public void setDivideInitAppNo(String divideInitAppNo) {
		this.divideInitAppNo = divideInitAppNo;
	}
	public String getDivideInitAppNo() {
		return this.divideInitAppNo;
	}
	public void setCensor(String censor) {
		this.censor = censor;
	}
	public String getCensor() {
		return this.censor;
	}
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}
	public Date getIssueDate() {
		return this.issueDate;
	}
	public void setPages(Long pages) {
		this.pages = pages;
	}
	public Long getPages() {
		return this.pages;
	}
	public void setTifDistributePath(String tifDistributePath) {
		this.tifDistributePath = tifDistributePath;
	}
	public String getTifDistributePath() {
		return this.tifDistributePath;
	}
	public void setSmallPicPath(String smallPicPath) {
		this.smallPicPath = smallPicPath;
	}
	public String getSmallPicPath() {
		return this.smallPicPath;
	}
	public void setDraws(String draws) {
		this.draws = draws;
	}
	public String getDraws() {
		return this.draws;
	}
	public void setGazettePath(String gazettePath) {
		this.gazettePath = gazettePath;
	}
	public String getGazettePath() {
		return this.gazettePath;
	}
	/**
	 * Takes a primitive, so a caller holding an Integer that may be null must unbox it first; a
	 * null would throw NullPointerException during unboxing.
	 */
	public void setGazettePage(int gazettePage) {
		this.gazettePage = gazettePage;
	}
	public int getGazettePage() {
		return this.gazettePage;
	}
	/**
	 * Accepts null, and nothing compares it with gazettePage, so a page number beyond the count is
	 * stored as given.
	 */
	public void setGazetteCount(Long gazetteCount) {
		this.gazetteCount = gazetteCount;
	}
	public Long getGazetteCount() {
		return this.gazetteCount;
	}
	public void setPatentwords(String patentwords) {
		this.patentwords = patentwords;
	}
	public String getPatentwords() {
		return this.patentwords;
	}
	public void setAutoAbs(String autoAbs) {
		this.autoAbs = autoAbs;
	}
	public String getAutoAbs() {
		return this.autoAbs;
	}
	public void setPubYear(String pubYear) {
		this.pubYear = pubYear;
	}
	public String getPubYear() {
		return this.pubYear;
	}
	public void setCl(String cl) {
		this.cl = cl;
	}
	public String getCl() {
		return this.cl;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return this.status;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	public String getStatusCode() {
		return this.statusCode;
	}
	public void setLprs(String lprs) {
		this.lprs = lprs;
	}
	public String getLprs() {
		return this.lprs;
	}
	public void setCateClass(String cateClass) {
		this.cateClass = cateClass;
	}
	public String getCateClass() {
		return this.cateClass;
	}
	public void setSourceItem(String sourceItem) {
		this.sourceItem = sourceItem;
	}
	public String getSourceItem() {
		return this.sourceItem;
	}
	public void setFamilyNo(String familyNo) {
		this.familyNo = familyNo;
	}
	public String getFamilyNo() {
		return this.familyNo;
	}
	public void setDbName(String dbName) {
		this.dbName = dbName;
	}
	public String getDbName() {
		return this.dbName;
	}
	public void setOldAppNo(String oldAppNo) {
		this.oldAppNo = oldAppNo;
	}
	public String getOldAppNo() {
		return this.oldAppNo;
	}
	public void setOldIpc(String oldIpc) {
		this.oldIpc = oldIpc;
	}
	public String getOldIpc() {
		return this.oldIpc;
	}
	public void setOldPatEntee(String oldPatEntee) {
		this.oldPatEntee = oldPatEntee;
	}
	public String getOldPatEntee() {
		return this.oldPatEntee;
	}
	public void setOldInventor(String oldInventor) {
		this.oldInventor = oldInventor;
	}
	public String getOldInventor() {
		return this.oldInventor;
	}
	public void setOldPriority(String oldPriority) {
		this.oldPriority = oldPriority;
	}
	public String getOldPriority() {
		return this.oldPriority;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getVersion() {
		return this.version;
	}
	/**
	 * Under JavaBeans naming the lowercase i after get gives the property name iAppNumber,
	 * matching the field; renaming to getIAppNumber would give IAppNumber instead, changing the
	 * name bean-based tools see. The accessors for iAppDate and the iPub fields follow the same
	 * pattern.
	 */
	public String getiAppNumber() {
		return iAppNumber;
	}
	public void setiAppNumber(String iAppNumber) {
		this.iAppNumber = iAppNumber;
	}
	public Date getiAppDate() {
		return iAppDate;
	}
	public void setiAppDate(Date iAppDate) {
		this.iAppDate = iAppDate;
	}
	public String getiPubNumber() {
		return iPubNumber;
	}
	public void setiPubNumber(String iPubNumber) {
		this.iPubNumber = iPubNumber;
	}
	public Date getiPubDate() {
		return iPubDate;
	}
	public void setiPubDate(Date iPubDate) {
		this.iPubDate = iPubDate;
	}
	public String getiPubLan() {
		return iPubLan;
	}
	public void setiPubLan(String iPubLan) {
		this.iPubLan = iPubLan;
	}
	/**
	 * Returns the stored list itself, not a copy, so adding or removing through the result changes
	 * this record's children; the same holds for the other list getters.
	 */
	public List<PatentInventors> getInventors() {
		return inventors;
	}
	/**
	 * Keeps a reference to the caller's list, so later changes the caller makes show up here, and
	 * passing null clears the children. The other list setters behave the same.
	 */
	public void setInventors(List<PatentInventors> inventors) {
		this.inventors = inventors;
	}
	
	public List<PatentApplicants> getApplicants() {
		return applicants;
	}
	public void setApplicants(List<PatentApplicants> applicants) {
		this.applicants = applicants;
	}
	
	public List<PatentClassification> getClassifications() {
		return classifications;
	}
	public void setClassifications(List<PatentClassification> classifications) {
		this.classifications = classifications;
	}
	public List<PatentAgents> getAgents() {
		return agents;
	}
	public void setAgents(List<PatentAgents> agents) {
		this.agents = agents;
	}

	public List<PatentPriority> getPriorities() {
		return priorities;
	}
	public void setPriorities(List<PatentPriority> priorities) {
		this.priorities = priorities;
	}	
	public List<PatentFamily> getFamilies() {
		return families;
	}
	public void setFamilies(List<PatentFamily> families) {
		this.families = families;
	}
	
	public String getClaimsXmlPath() {
		return claimsXmlPath;
	}
	public void setClaimsXmlPath(String claimsXmlPath) {
		this.claimsXmlPath = claimsXmlPath;
	}
	public String getContentXmlPath() {
		return contentXmlPath;
	}
	public void setContentXmlPath(String contentXmlPath) {
		this.contentXmlPath = contentXmlPath;
	}
	public List<PatentPictures> getPictures() {
		return pictures;
	}
	public void setPictures(List<PatentPictures> pictures) {
		this.pictures = pictures;
	}
	/**
	 * Returns false for null and for any object that is not a PatentDirection; a subclass instance
	 * passes the instanceof test and is compared on these fields alone. super.equals is not
	 * called, so state declared in BaseModel plays no part. Example: two freshly built objects,
	 * with all references null and gazettePage 0, are equal; after setAppNumber on one of them
	 * they are not.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof PatentDirection)) {
			return false;
		}
		// The cast cannot fail because the instanceof test has already passed.
		PatentDirection rhs = (PatentDirection) object;
		// Each append compares one pair: identical references or two nulls match, a single null
		// never matches, and otherwise the value's own equals decides, so Dates match to the
		// millisecond and Strings case-sensitively. Once a pair differs the later appends are
		// skipped, so field order changes only the cost, not the result.
		return new EqualsBuilder()
			.append(this.appNumber, rhs.appNumber)
			.append(this.appDate, rhs.appDate)
			.append(this.pubNumber, rhs.pubNumber)
			.append(this.pubDate, rhs.pubDate)
			.append(this.patentNo, rhs.patentNo)
			.append(this.patType, rhs.patType)
			.append(this.title, rhs.title)
			.append(this.abs, rhs.abs)
			.append(this.claimsPath, rhs.claimsPath)
			.append(this.instrPath, rhs.instrPath)
			.append(this.instrTif, rhs.instrTif)
			.append(this.ipc, rhs.ipc)
			.append(this.mainIpc, rhs.mainIpc)
			.append(this.euroIpc, rhs.euroIpc)
			.append(this.euroMainIpc, rhs.euroMainIpc)
			.append(this.initIpc, rhs.initIpc)
			.append(this.initMainIpc, rhs.initMainIpc)
			.append(this.applicantName, rhs.applicantName)
			.append(this.inventorName, rhs.inventorName)
			.append(this.agencyName, rhs.agencyName)
			.append(this.agentName, rhs.agentName)
			.append(this.address, rhs.address)
			.append(this.appCoun, rhs.appCoun)
			.append(this.proCode, rhs.proCode)
			.append(this.addrProvince, rhs.addrProvince)
			.append(this.addrCity, rhs.addrCity)
			.append(this.addrCounty, rhs.addrCounty)
			.append(this.appSource, rhs.appSource)
			.append(this.iapp, rhs.iapp)
			.append(this.ipub, rhs.ipub)
			.append(this.den, rhs.den)
			.append(this.priority, rhs.priority)
			.append(this.priorityNo, rhs.priorityNo)
			.append(this.priorityDate, rhs.priorityDate)
			.append(this.familyPat, rhs.familyPat)
			.append(this.refDoc, rhs.refDoc)
			.append(this.divideInitAppNo, rhs.divideInitAppNo)
			.append(this.censor, rhs.censor)
			.append(this.issueDate, rhs.issueDate)
			.append(this.pages, rhs.pages)
			.append(this.tifDistributePath, rhs.tifDistributePath)
			.append(this.smallPicPath, rhs.smallPicPath)
			.append(this.draws, rhs.draws)
			.append(this.gazettePath, rhs.gazettePath)
			.append(this.gazettePage, rhs.gazettePage)
			.append(this.gazetteCount, rhs.gazetteCount)
			.append(this.patentwords, rhs.patentwords)
			.append(this.autoAbs, rhs.autoAbs)
			.append(this.pubYear, rhs.pubYear)
			.append(this.cl, rhs.cl)
			.append(this.status, rhs.status)
			.append(this.statusCode, rhs.statusCode)
			.append(this.lprs, rhs.lprs)
			.append(this.cateClass, rhs.cateClass)
			.append(this.sourceItem, rhs.sourceItem)
			.append(this.familyNo, rhs.familyNo)
			.append(this.dbName, rhs.dbName)
			.append(this.oldAppNo, rhs.oldAppNo)
			.append(this.oldIpc, rhs.oldIpc)
			.append(this.oldPatEntee, rhs.oldPatEntee)
			.append(this.oldInventor, rhs.oldInventor)
			.append(this.oldPriority, rhs.oldPriority)
			.append(this.version, rhs.version)
			.isEquals();
	}
	/**
	 * Appends exactly the fields equals compares, in the same order, so equal objects get equal
	 * hashes; a field added to equals must be added here too or that rule breaks. The result
	 * follows mutable fields, so a record changed while it sits in a HashSet or serves as a
	 * HashMap key can no longer be found there.
	 */
	public int hashCode() {
		// HashCodeBuilder requires both numbers to be odd and non-zero and throws
		// IllegalArgumentException otherwise. Starting from the first number, each append sets
		// total = total * second number + the field's hash, with null adding 0 and gazettePage
		// adding its own value, all in wrapping int arithmetic.
		return new HashCodeBuilder(-82280557, -700257973)
			.append(this.appNumber)
			.append(this.appDate)
			.append(this.pubNumber)
			.append(this.pubDate)
			.append(this.patentNo)
			.append(this.patType)
			.append(this.title)
			.append(this.abs)
			.append(this.claimsPath)
			.append(this.instrPath)
			.append(this.instrTif)
			.append(this.ipc)
			.append(this.mainIpc)
			.append(this.euroIpc)
			.append(this.euroMainIpc)
			.append(this.initIpc)
			.append(this.initMainIpc)
			.append(this.applicantName)
			.append(this.inventorName)
			.append(this.agencyName)
			.append(this.agentName)
			.append(this.address)
			.append(this.appCoun)
			.append(this.proCode)
			.append(this.addrProvince)
			.append(this.addrCity)
			.append(this.addrCounty)
			.append(this.appSource)
			.append(this.iapp)
			.append(this.ipub)
			.append(this.den)
			.append(this.priority)
			.append(this.priorityNo)
			.append(this.priorityDate)
			.append(this.familyPat)
			.append(this.refDoc)
			.append(this.divideInitAppNo)
			.append(this.censor)
			.append(this.issueDate)
			.append(this.pages)
			.append(this.tifDistributePath)
			.append(this.smallPicPath)
			.append(this.draws)
			.append(this.gazettePath)
			.append(this.gazettePage)
			.append(this.gazetteCount)
			.append(this.patentwords)
			.append(this.autoAbs)
			.append(this.pubYear)
			.append(this.cl)
			.append(this.status)
			.append(this.statusCode)
			.append(this.lprs)
			.append(this.cateClass)
			.append(this.sourceItem)
			.append(this.familyNo)
			.append(this.dbName)
			.append(this.oldAppNo)
			.append(this.oldIpc)
			.append(this.oldPatEntee)
			.append(this.oldInventor)
			.append(this.oldPriority)
			.append(this.version)
			.toHashCode();
	}
	/**
	 * Uses the default ToStringBuilder style, which gives the class name, @ and the identity hash
	 * in hex, then [name=value,...] with nulls shown as <null>. Only the fields equals compares
	 * are printed, not the child lists, and abs goes out in full, so the text can be long.
	 */
	public String toString() {
		return new ToStringBuilder(this)
			 .append("appNumber", this.appNumber)
			 .append("appDate", this.appDate)
			 .append("pubNumber", this.pubNumber)
			 .append("pubDate", this.pubDate)
			 .append("patentNo", this.patentNo)
			 .append("patType", this.patType)
			 .append("title", this.title)
			 .append("abs", this.abs)
			 .append("claimsPath", this.claimsPath)
			 .append("instrPath", this.instrPath)
			 .append("instrTif", this.instrTif)
			 .append("ipc", this.ipc)
			 .append("mainIpc", this.mainIpc)
			 .append("euroIpc", this.euroIpc)
			 .append("euroMainIpc", this.euroMainIpc)
			 .append("initIpc", this.initIpc)
			 .append("initMainIpc", this.initMainIpc)
			 .append("applicantName", this.applicantName)
			 .append("inventroName", this.inventorName)
			 .append("agencyName", this.agencyName)
			 .append("agentName", this.agentName)
			 .append("address", this.address)
			 .append("appCoun", this.appCoun)
			 .append("proCode", this.proCode)
			 .append("addrProvince", this.addrProvince)
			 .append("addrCity", this.addrCity)
			 .append("addrCounty", this.addrCounty)
			 .append("appSource", this.appSource)
			 .append("iapp", this.iapp)
			 .append("ipub", this.ipub)
			 .append("den", this.den)
			 .append("priority", this.priority)
			 .append("priorityNo", this.priorityNo)
			 .append("priorityDate", this.priorityDate)
			 .append("familyPat", this.familyPat)
			 .append("refDoc", this.refDoc)
			 .append("divideInitAppNo", this.divideInitAppNo)
			 .append("censor", this.censor)
			 .append("issueDate", this.issueDate)
			 .append("pages", this.pages)
			 .append("tifDistributePath", this.tifDistributePath)
			 .append("smallPicPath", this.smallPicPath)
			 .append("draws", this.draws)
			 .append("gazettePath", this.gazettePath)
			 .append("gazettePage", this.gazettePage)
			 .append("gazetteCount", this.gazetteCount)
			 .append("patentwords", this.patentwords)
			 .append("autoAbs", this.autoAbs)
			 .append("pubYear", this.pubYear)
			 .append("cl", this.cl)
			 .append("status", this.status)
			 .append("statusCode", this.statusCode)
			 .append("lprs", this.lprs)
			 .append("cateClass", this.cateClass)
			 .append("sourceItem", this.sourceItem)
			 .append("familyNo", this.familyNo)
			 .append("dbName", this.dbName)
			 .append("oldAppNo", this.oldAppNo)
			 .append("oldIpc", this.oldIpc)
			 .append("oldPatEntee", this.oldPatEntee)
			 .append("oldInventor", this.oldInventor)
			 .append("oldPriority", this.oldPriority)
			 .append("version", this.version)
			.toString();
	}

}
