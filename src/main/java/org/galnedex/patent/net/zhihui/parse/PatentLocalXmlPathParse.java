/*
 * Saves one XML document from a patent JSON object to a local file and returns that file's path
 * relative to the patent folder. The file goes under the base directory from
 * PatentInterfaceConnection, or under a patent folder at the classpath root, in the layout
 * appNumber/dbName/pubDate/fileName.xml.
 */
package org.galnedex.patent.net.zhihui.parse;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.api.PatentDirectionApi;
import org.galnedex.patent.net.zhihui.client.PatentInterfaceConnection;
import org.galnedex.patent.net.zhihui.xml.PatentInterfaceXmlParse;
import org.springframework.stereotype.Component;

/**   
 * @Description: 专利本地xml路径获取
 *
 */
@Component
public class PatentLocalXmlPathParse {

	/**
	 * @Description: 获取专利xml文件路径
	 * @param patentJson
	 * @param key
	 * @param fileName
	 * @return
	 */
	public String getXmlPath(JSONObject patentJson, String key, String fileName) {
		String path = null;
		try {
			/* 拼接xml在本地的保存路径 */
			String basePath = PatentInterfaceConnection.getBaseFilePath();
			if (null == basePath) {
				basePath = PatentDirectionApi.class.getResource("/").toURI().getPath() + File.separator + "patent" + File.separator;
			}
			// For appNumber "CN1", dbName "db", pubDate "20200101" and fileName "claims", this
			// gives base + "CN1/db/20200101/claims.xml".
			path = basePath + patentJson.getString("appNumber") + File.separator + patentJson.getString("dbName") + File.separator 
					+ patentJson.getString("pubDate") + File.separator + fileName + ".xml";
			if (!isInsideBase(basePath, path)) {
				// An empty string tells callers such as PatentClaimsParse that no file was
				// written.
				return "";
			}
			
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		// Writes the value stored under key, then returns everything after the first "patent" in
		// the path, e.g. "/CN1/db/20200101/claims.xml"; the readers append this to the base
		// directory again.
		PatentInterfaceXmlParse.saveXml(patentJson.getString(key), path);
		
		/* 获取相对路径 */
		return path.substring(path.indexOf("patent") + 6);
	}

	private static boolean isInsideBase(String basePath, String path) {
		try {
			String base = new File(basePath).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}
	
}
