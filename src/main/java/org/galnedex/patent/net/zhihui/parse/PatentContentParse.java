/*
 * Locates and reads the description XML of a patent, following the same steps as
 * PatentClaimsParse. Given an application number and type, it fetches the patent JSON and lets
 * PatentLocalXmlPathParse save the claims, description and picture XML locally. It then reads back
 * only the description file. Given a relative path, it resolves the path under the base directory,
 * rejects paths that escape that directory and parses the file; given raw XML text, it parses that
 * directly. Failures print a stack trace and yield null.
 */
package org.galnedex.patent.net.zhihui.parse;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.client.PatentInterfaceConnection;
import org.galnedex.patent.net.zhihui.client.PatentInterfaceHttpClient;
import org.galnedex.patent.net.zhihui.xml.PatentInterfaceXmlParse;
import org.springframework.stereotype.Component;

/**   
 * @Description: 专利说明书解析
 *
 */
@Component
public class PatentContentParse {

	/** 专利接口访问客户端 */
	@Resource
	private PatentInterfaceHttpClient patentInterfaceHttpClient;
	
	/** 专利xml路径解析 */
	@Resource
	private PatentLocalXmlPathParse patentXmlLocalPathParse;

	/**
	 * @Description: 解析专利说明书
	 * @param contentPath
	 * @return
	 */
	public List<String> getPatentContents(String contentPath) {
		String xmlPath = "";
		try {
			/* 拼接说明书文件所在路径 */
			String path = PatentInterfaceConnection.getBaseFilePath();
			if (null == path) {
				// Without a configured base directory, the files are looked up in a patent folder
				// under the classpath root, the same base-or-classpath rule that
				// PatentLocalXmlPathParse uses when writing them.
				path = PatentContentParse.class.getResource("/").toURI().getPath() + File.separator + "patent" + File.separator;
			}
			xmlPath = path + contentPath;
			// This check and the existence check both return null before any parsing, so a missing
			// or out-of-base file never reaches the XML parser.
			if (!isInsideBase(path, xmlPath)) {
				return null;
			}
			/* 查看文件是否存在，不存在则返回null */
			File xmlFile = new File(xmlPath);
			if (!(xmlFile.exists())) {
				return null;
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		try {
			return PatentInterfaceXmlParse.getPatentContents(xmlPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @Description: 获取专利说明书
	 * @param appNumber
	 * @param patType
	 * @return
	 */
	public List<String> getPatentContents(String appNumber, String patType) {
		try {
			JSONObject resultJson = patentInterfaceHttpClient.getPatentByAppNumber(appNumber, patType);
			String path = parseContentFromJson(resultJson);
			// Empty means the JSON had no instrPath key, or the save path fell outside the base
			// directory.
			if ("".equals(path)) {
				return null;
			}
			return getPatentContents(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @Description: 解析专利说明书
	 * @param content
	 * @return
	 */
	public List<String> parseContentFromContent(String content) {
		try {
			return PatentInterfaceXmlParse.getPatentContentsFromContent(content);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * @Description: 从JSON中解析并保存说明书等到本地XML
	 * @param patentJson
	 * @return
	 */
	private String parseContentFromJson(JSONObject patentJson) {
		String path = "";
		
		if (patentJson.containsKey("claimsPath")) {
			// The claims and picture XML are written as well, so one call refreshes all three
			// local files, but only the description path is returned.
			patentXmlLocalPathParse.getXmlPath(patentJson, "claimsPath", "claims");
		}

		if (patentJson.containsKey("instrPath")) {
			path = patentXmlLocalPathParse.getXmlPath(patentJson, "instrPath", "content");
		}
		
		if (patentJson.containsKey("instrTif")) {
			patentXmlLocalPathParse.getXmlPath(patentJson, "instrTif", "auxPicture");
		}
		
		return path;
	}

	private static boolean isInsideBase(String basePath, String path) {
		try {
			String base = new File(basePath).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			// Canonical paths resolve ".." first: for base /data/patent, "/data/patent/../x.xml"
			// becomes /data/x.xml and is refused.
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}
}
