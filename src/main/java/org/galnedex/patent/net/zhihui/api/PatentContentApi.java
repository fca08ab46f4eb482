/*
 * Returns the description text of a patent application as a list of strings. The saving variants
 * get the bibliographic record through PatentDirectionApi.getPatentInfo, which reads the database
 * first and falls back to the interface. They then parse the description from the record's content
 * XML path, falling back to a parse keyed by application number and patent type. The WithoutSave
 * variants request only the instrPath field from the interface and parse that content directly.
 * Lookup and request errors are printed and turn into a null result.
 */
package org.galnedex.patent.net.zhihui.api;

import java.text.ParseException;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.client.PatentInterfaceHttpClient;
import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.parse.PatentContentParse;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.springframework.stereotype.Component;

@Component
public class PatentContentApi {

	
	@Resource
	private PatentDirectionApi patentDirectionApi;
	@Resource
	private PatentContentParse patentContentParse;
	@Resource
	private PatentInterfaceHttpClient patentInterfaceHttpClient;

	/**
	 * 获取专利说明（接口数据，先查数据库，再查询接口）未传入专利接口库类型
	 * 
	 * @param appNumber 申请号
	 * @return
	 */
	public List<String> getPatentContents(String appNumber) {
		List<String> contents = null;

		/**
		 * 先从数据库查询 如果数据库有数据，则使用数据库，否则从接口查询
		 */
		PatentDirection patentDirection = null;
		try {
			// getPatentInfo may also persist a record it had to fetch; a ParseException leaves
			// patentDirection null, so null is returned.
			patentDirection = patentDirectionApi.getPatentInfo(appNumber);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (patentDirection != null) {// 需要传递 contentXmlPath, appNumber, patType
			contents = getContents(patentDirection);
		}
		return contents;
	}
	
	/**
	 * 获取专利说明（接口数据，先查数据库，再查询接口）传入专利接口库类型
	 * 
	 * @param appNumber 申请号
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @return
	 */
	public List<String> getPatentContents(String appNumber,String patType) {
		List<String> contents = null;

		/**
		 * 先从数据库查询 如果数据库有数据，则使用数据库，否则从接口查询
		 */
		PatentDirection patentDirection = null;
		try {
			// Same flow as the one-argument version, but the record lookup is narrowed by patType.
			patentDirection = patentDirectionApi.getPatentInfo(appNumber,patType);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (patentDirection != null) {// 需要传递 contentXmlPath, appNumber, patType
			contents = getContents(patentDirection);
		}
		return contents;
	}

	/**
	 * 获取专利说明（接口数据，数据没有被保存在本地，直接查询接口）未传入专利接口库类型
	 * 
	 * @param appNumber 申请号
	 * @return
	 */
	public List<String> getPatentContentsWithoutSave(String appNumber) {
		JSONObject resultJson = null;
		
		//获取专利接口库名
		try {
			// The interface database name is derived from the application number; fmzl, compared
			// case-insensitively, is replaced by fmsq before the request.
			String dbName = PatentValidationUtil.getPatentInterfaceDbName(appNumber);
			if("fmzl".equalsIgnoreCase(dbName)){
				dbName = "fmsq";
			}
			// 获取指定专利的说明字段
			resultJson = this.patentInterfaceHttpClient.getPatentByAppNumber(appNumber,dbName,"instrPath");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// 解析说明内容
		if (resultJson != null && resultJson.containsKey("instrPath")) {
			// A failed request or a response without the instrPath key falls through to null.
			return getContents(resultJson.getString("instrPath"));
		}
		return null;
	}
	
	/**
	 * 获取专利说明（接口数据，数据没有被保存在本地，直接查询接口）传入专利接口库类型
	 * 
	 * @param appNumber 申请号
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @return
	 */
	public List<String> getPatentContentsWithoutSave(String appNumber,String patType) {
		JSONObject resultJson = null;

		// patType goes to the interface unchanged, with no fmzl-to-fmsq mapping as in the
		// one-argument version.
		try {
			// 获取指定专利的说明字段
			resultJson = this.patentInterfaceHttpClient.getPatentByAppNumber(appNumber, patType, "instrPath");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// 解析说明内容
		if (resultJson != null && resultJson.containsKey("instrPath")) {
			return getContents(resultJson.getString("instrPath"));
		}
		return null;
	}

	/**
	 * Tries the stored content XML path first, and only when that parse yields null asks the
	 * parser again using application number and patent type.
	 */
	private List<String> getContents(PatentDirection patentDirection) {
		List<String> contents = null;
		contents = patentContentParse.getPatentContents(patentDirection.getContentXmlPath());

		if (null == contents) {
			contents = patentContentParse.getPatentContents(patentDirection.getAppNumber(), patentDirection.getPatType());
		}
		return contents;
	}
	
	/**
	 * Null or blank content yields null without calling the parser; otherwise the trimmed text is
	 * parsed.
	 */
	private List<String> getContents(String content) {
		List<String> contents = null;
		if (null!=content && !"".equals(content.trim())) {
			contents = this.patentContentParse.parseContentFromContent(content.trim());
		}
		return contents;
	}
}
