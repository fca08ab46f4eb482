/*
 * Converts one JSON patent record into a PatentDirection. It fills scalar fields, the child lists
 * of applicants, inventors, classifications and priorities, and semicolon-joined summary strings.
 * Both public entry points run the same hooks in the same order: basic info, gazette, address,
 * non-empty fields, then priorities. Only the first entry point also calls the XML hook. The order
 * matters because addressInfo reads the application number, and parsePriorityInfo reads the
 * application date and patent type, all stored on the patent by basicInfo. Subclasses may override
 * any protected hook; gazetteInfo and parseXmlData do nothing in this class.
 */
package org.galnedex.patent.net.zhihui.country;

import com.hotent.core.util.DateFormatUtil;
import com.hotent.core.util.StringUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.model.PatentApplicants;
import org.galnedex.patent.net.zhihui.model.PatentClassification;
import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.model.PatentInventors;
import org.galnedex.patent.net.zhihui.model.PatentPriority;
import org.galnedex.patent.net.zhihui.util.PatentInterfaceParseUtil;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;

/**
 * <p>
 *
 * 知产成果直通车专利数据接口返回数据解析抽象类
 *
 */
public abstract class PatentParseAbstract implements PatentParseInterface{

    /**
     * 从json中解析出专利对象PatentDirection，并转换Xml数据（保存xmlData字段）
     *
     * @param patentJson
     * @return
     * @throws Exception
     */
    @Override
    public PatentDirection parsePatentDirectionFromJson(JSONObject patentJson) throws Exception{
        // A null record yields null rather than an empty PatentDirection, so callers must check
        // the result.
        if(null == patentJson){
            return null;
        }
        PatentDirection patent = new PatentDirection();
        basicInfo(patentJson, patent);
        gazetteInfo(patentJson, patent);
        addressInfo(patentJson, patent);
        notEmptyInfo(patentJson, patent);
        parsePriorityInfo(patentJson, patent);
        // This XML hook call is the only difference from the variant below. Because the hook is
        // empty here, both methods give the same result unless a subclass overrides parseXmlData.
        parseXmlData(patentJson, patent);
        return patent;
    }

    /**
     * 从json中解析出专利对象PatentDirection，不转换Xml数据
     *
     * @param patentJson
     * @return
     * @throws Exception
     */
    @Override
    public PatentDirection parsePatentDirectionFromJsonWithoutSaveXml(JSONObject patentJson) throws Exception{
        if(null == patentJson){
            return null;
        }
        PatentDirection patent = new PatentDirection();
        basicInfo(patentJson, patent);
        gazetteInfo(patentJson, patent);
        addressInfo(patentJson, patent);
        notEmptyInfo(patentJson, patent);
        parsePriorityInfo(patentJson, patent);
        return patent;
    }

    /**
     * 基本信息
     *
     * @param patentJson
     * @param patent
     * @throws ParseException
     */
    protected void basicInfo(JSONObject patentJson, PatentDirection patent) throws ParseException {
        String dbName = null;
        if(patentJson.containsKey("dbName")){
            // The database name is normalised before use, so " CN " becomes "cn".
            dbName = patentJson.getString("dbName").toLowerCase().trim();
        }
        //标题
        if (patentJson.containsKey("title")) {
            patent.setTitle(patentJson.getString("title"));
        }
        // 申请号
        if (patentJson.containsKey("appNumber")) {
            patent.setAppNumber(patentJson.getString("appNumber"));
            // The type is derived from the application number only when the record has no dbName
            // key. If both keys are absent, dbName stays null, and so do patType and every child
            // row's appType.
            if(null == dbName){
                dbName = PatentValidationUtil.getPatentInterfaceDbName(patentJson.getString("appNumber"));
            }
        }
        // 申请日
        if (patentJson.containsKey("appDate")) {
            // Dates use the yyyy.MM.dd pattern, such as "2015.03.20". Unlike issueDate below, a
            // blank value is not skipped before parsing, and the declared ParseException
            // propagates to the caller.
            patent.setAppDate(DateFormatUtil.parse(patentJson.getString("appDate"), "yyyy.MM.dd"));
        }
        // 公开号
        if (patentJson.containsKey("pubNumber")) {
            patent.setPubNumber(patentJson.getString("pubNumber"));
        }
        // 公开日
        if (patentJson.containsKey("pubDate")) {
            patent.setPubDate(DateFormatUtil.parse(patentJson.getString("pubDate"), "yyyy.MM.dd"));
        }

        //典型：cn 	/	us	/	pct	/	wo	/	ep	/	jp
        patent.setPatType(dbName);
        //状态码
        if (patentJson.containsKey("statusCode")) {
            patent.setStatusCode(patentJson.getString("statusCode"));
        }
        //主分类号
        if (patentJson.containsKey("mainIpc")) {
            patent.setMainIpc(patentJson.getString("mainIpc"));
        }
        // 专利号
        if (patentJson.containsKey("patentNo")) {
            patent.setPatentNo(patentJson.getString("patentNo"));
        }
        // 关键词
        if (patentJson.containsKey("patentWords")) {
            JSONArray patentWordsArr = patentJson.getJSONArray("patentWords");
            if (null != patentWordsArr && patentWordsArr.size() > 0) {
                // Arrays.toString gives a bracketed, comma-separated form: ["a","b"] becomes "[a,
                // b]". This differs from the semicolon-joined fields below.
                patent.setPatentwords(Arrays.toString(patentWordsArr.toArray()));
            }
        }
        // 摘要文本
        if (patentJson.containsKey("abs")) {
            patent.setAbs(patentJson.getString("abs"));
        }
        // 初始主分类号
        if (patentJson.containsKey("initMainIpc")) {
            patent.setInitMainIpc(patentJson.getString("initMainIpc"));
        }
        // 初始分类号
        if (patentJson.containsKey("initIpc")) {
            patent.setInitIpc(patentJson.getString("initIpc"));
        }
        // 版本号
        if (patentJson.containsKey("version")) {
            patent.setVersion(patentJson.getString("version"));
        }
        //公开年
        if (patentJson.containsKey("pubYear")) {
            patent.setPubYear(patentJson.getString("pubYear"));
        }
        //附图数
        if (patentJson.containsKey("draws")) {
            patent.setDraws(patentJson.getString("draws"));
        }
        //首图路径
        if (patentJson.containsKey("smallPicPath")) {
            patent.setSmallPicPath(patentJson.getString("smallPicPath"));
        }
        // 页数
        if (patentJson.containsKey("pages")) {
            // A blank page count is skipped. Non-numeric text makes Long.parseLong throw an
            // unchecked NumberFormatException.
            String pages = patentJson.getString("pages").trim();
            if(!"".equals(pages)){
                patent.setPages(Long.parseLong(pages));
            }
        }
        //颁证日
        if (patentJson.containsKey("issueDate")) {
            String issueDate = patentJson.getString("issueDate").trim();
            // A blank issue date is skipped and the field stays unset.
            if(!"".equals(issueDate)){
                patent.setIssueDate(DateFormatUtil.parse(issueDate, "yyyy.MM.dd"));
            }
        }
        //分案原申请号
        if (patentJson.containsKey("divideInitAppNo")) {
            patent.setDivideInitAppNo(patentJson.getString("divideInitAppNo"));
        }
        //申请人姓名
        if (patentJson.containsKey("applicantName")) {
            JSONArray applicantArray = patentJson.getJSONArray("applicantName");
            if (null != applicantArray && applicantArray.size() > 0) {
                List<PatentApplicants> applicants = new ArrayList<>();
                PatentApplicants applicant = null;
                StringBuilder s = new StringBuilder();
                // xh records the position in the original array, so skipped blank entries leave
                // gaps. For example, ["A","","B"] gives rows with xh 0 and 2 and applicantName
                // "A;B;".
                for (int index = 0; index < applicantArray.size(); index++) {
                    if(!"".equals(applicantArray.get(index).toString().trim())){
                        // Full-width parentheses become ASCII, so the same name written in either
                        // style yields an identical string.
                        String name = applicantArray.get(index).toString().trim().replaceAll("（", "(").replaceAll("）", ")");
                        s.append(name).append(";");
                        applicant = new PatentApplicants();
                        // Each child row copies the application number from the JSON again.
                        // json-lib's getString throws when the key is missing, so a record that
                        // has applicants but no appNumber fails here.
                        applicant.setAppNumber(patentJson.getString("appNumber"));
                        applicant.setApplicantName(name);
                        applicant.setXh(index);
                        applicant.setAppType(dbName);
                        applicants.add(applicant);
                    }
                }
                patent.setApplicants(applicants);
                // The trailing semicolon is kept. If every entry is blank, the list is empty and
                // the joined name is "".
                patent.setApplicantName(s.toString());
            }
        }
        //发明人姓名
        if (patentJson.containsKey("inventroName")) {
            // This block follows the applicant block, except that names keep their original
            // parentheses.
            JSONArray inventorArray = patentJson.getJSONArray("inventroName");
            if (null != inventorArray && inventorArray.size() > 0) {
                List<PatentInventors> inventors = new ArrayList<>();
                StringBuilder s = new StringBuilder();
                PatentInventors inventor = null;
                for (int index = 0; index < inventorArray.size(); index++) {
                    if(!"".equals(inventorArray.get(index).toString().trim())){
                        inventor = new PatentInventors();
                        // 发明人(TEXT)
                        inventor.setInventorName(inventorArray.get(index).toString().trim());
                        s.append(inventorArray.get(index).toString().trim()).append(";");
                        //专利申请号
                        inventor.setAppNumber(patentJson.getString("appNumber"));
                        inventor.setXh(index);
                        inventor.setAppType(dbName);
                        inventors.add(inventor);
                    }
                }
                patent.setInventors(inventors);
                patent.setInventorName(s.toString());
            }
        }
        //分类号
        if (patentJson.containsKey("ipc")) {
            JSONArray ipcArray = patentJson.getJSONArray("ipc");
            if (null != ipcArray && ipcArray.size() > 0) {
                List<PatentClassification> ipcs = new ArrayList<>();
                StringBuilder s = new StringBuilder();
                PatentClassification ipc = null;
                // Classification codes are joined the same way, with a trailing semicolon, for
                // example "G06F17/30;H04L29/06;".
                for (int index = 0; index < ipcArray.size(); index++) {
                    if(!"".equals(ipcArray.get(index).toString().trim())){
                        ipc = new PatentClassification();
                        ipc.setAppNumber(patentJson.getString("appNumber"));
                        s.append(ipcArray.get(index).toString().trim()).append(";");
                        ipc.setClassName(ipcArray.get(index).toString().trim());
                        ipc.setXh(index);
                        ipc.setAppType(dbName);
                        ipcs.add(ipc);
                    }
                }
                patent.setClassifications(ipcs);
                patent.setIpc(s.toString());
            }
        }
        // 族引证，以";"分隔
        if (patentJson.containsKey("familyNo")) {
            JSONArray familyArray = patentJson.getJSONArray("familyNo");
            if(null != familyArray && familyArray.size() > 0){
                StringBuffer familyBuffer = new StringBuffer();
                for(int index = 0; index < familyArray.size(); index++){
                    // Separators go only between entries, so ["X","Y"] gives "X;Y" with no
                    // trailing semicolon. Blank entries are not skipped here.
                    if((index + 1) != familyArray.size()){
                        familyBuffer.append(familyArray.get(index).toString().trim()+";");
                    }else{
                        familyBuffer.append(familyArray.get(index).toString().trim());
                    }
                }
                patent.setFamilyNo(familyBuffer.toString());
                // Clearing empties the array inside the caller's JSON object. A second parse of
                // the same object finds an empty familyNo array and leaves familyNo unset.
                familyArray.clear();
            }
        }
    }

    /**
     * 公报数据（该方法不一定全部实现，没有相应数据时，不解析该方法）
     *
     * @param patentJson
     * @param patent
     */
    protected void gazetteInfo(JSONObject patentJson, PatentDirection patent){

    }

    /**
     * 地址信息（要用到基本信息中申请号的值，该方法不需每个子类都实现）
     *
     * @param patentJson
     * @param patent
     */
    protected void addressInfo(JSONObject patentJson, PatentDirection patent){
        //申请国
        if (patentJson.containsKey("appCoun")) {
            patent.setAppCoun(patentJson.getString("appCoun"));
            //当值为空时，去申请号中获取
            if("".equals(patentJson.getString("appCoun").trim())){
                patent.setAppCoun(PatentValidationUtil.getCountryEn(patent.getAppNumber()));
            }
        }
    }

    /**
     * 非空信息（该方法不需每个子类都实现）
     *
     * @param patentJson
     * @param patent
     * @throws ParseException 
     */
    protected void notEmptyInfo(JSONObject patentJson, PatentDirection patent) throws ParseException{
        //公报号
        if(patentJson.containsKey("refDoc")){
            // The refDoc and sourceItem values are copied as given, with no trimming or blank
            // check.
            patent.setRefDoc(patentJson.getString("refDoc"));
        }
        if(patentJson.containsKey("sourceItem")){
            patent.setSourceItem(patentJson.getString("sourceItem"));
        }

    }

    /**
     * 解析优先权信息（要用到基本信息中申请号、申请日的值，该方法不需每个子类都实现）
     *
     * @param patentJson
     * @param patent
     */
    protected void parsePriorityInfo(JSONObject patentJson, PatentDirection patent) throws ParseException{
        //优先权
        if (patentJson.containsKey("priority")) {
            JSONArray priorityArray = patentJson.getJSONArray("priority");
            if (null != priorityArray && priorityArray.size() > 0) {
                List<PatentPriority> priorities = new ArrayList<>();
                PatentPriority priority = null;
                String p = null;
                for (int index = 0; index < priorityArray.size(); index++) {
                    // Entries must be strings; the cast fails on any other element type.
                    p = (String)priorityArray.get(index);
                    if (StringUtil.isNotEmpty(p)){
                        // The application year, formatted as yyyy, comes from the appDate that
                        // basicInfo parsed, and is passed along with the raw priority text.
                        String[] temp = PatentInterfaceParseUtil.getPriorityInfo(p, DateFormatUtil.format(patent.getAppDate(),"yyyy"));
                        // Index 0 is read as a yyyyMMdd date, index 1 as the country and index 2
                        // as the number. An entry whose first element is empty is skipped, and its
                        // index leaves a gap in xh.
                        if(null != temp && temp.length != 0 && !"".equals(temp[0])){
                            priority = new PatentPriority();
                            priority.setPriorityDate(DateFormatUtil.parse( temp[0], "yyyyMMdd"));
                            priority.setPriorityCoun(temp[1]);
                            priority.setPriorityNo(temp[2]);
                            priority.setAppNumber(patentJson.getString("appNumber"));
                            priority.setXh(index);
                            // appType is the type basicInfo set: dbName, else derived from appNumber.
                            priority.setAppType(patent.getPatType());
                            priorities.add(priority);
                        }
                    }
                }
                // The list is set even when no entry survives, leaving the patent with an empty
                // priority list.
                patent.setPriorities(priorities);
            }
        }
    }

    /**
     * 转换xml数据（该方法并非全部需要，不需要时可不实现）
     *
     * @param patentJson
     * @param patent
     * @throws ParseException 
     */
    protected void parseXmlData(JSONObject patentJson, PatentDirection patent) throws ParseException{

    }

}
