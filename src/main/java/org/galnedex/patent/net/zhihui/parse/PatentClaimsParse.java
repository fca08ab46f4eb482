/*
 * Locates and reads the claims XML of a patent. The two-argument getPatentClaims fetches the
 * patent JSON through the HTTP client and has PatentLocalXmlPathParse write the claims,
 * description and picture XML to local files. It then calls the one-argument form with the claims
 * file's relative path. That form resolves the path under the base directory, refuses paths that
 * escape it and hands the file to PatentInterfaceXmlParse. Each method prints the stack trace of
 * any caught exception and returns null.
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
 * @Description: 专利权利要求解析
 *
 */
@Component
public class PatentClaimsParse {

	/** 专利接口访问客户端 */
	@Resource
	private PatentInterfaceHttpClient patentInterfaceHttpClient;
	
	/** 专利xml路径解析 */
	@Resource
	private PatentLocalXmlPathParse patentXmlLocalPathParse;

	/**
	 * @Description: 解析专利权利要求
	 * @param claimsPath
	 * @return
	 */
	public List<String> getPatentClaims(String claimsPath) {
		String xmlPath = "";
		try {
			/* 拼接权利要求文件所在路径 */
			String path = PatentInterfaceConnection.getBaseFilePath();
			if (null == path) {
				// Falls back to a patent folder under the classpath root. Doubled separators such
				// as "classes//patent/" do no harm, because isInsideBase compares canonical paths.
				path = PatentClaimsParse.class.getResource("/").toURI().getPath() + File.separator + "patent" + File.separator;
			}
			xmlPath = path + claimsPath;
			// Rejects relative paths such as "../../x.xml" whose canonical form leaves the base
			// directory.
			if (!isInsideBase(path, xmlPath)) {
				return null;
			}
			/* 查看文件是否存在，不存在则返回null */
			File xmlFile = new File(xmlPath);
			// A missing file returns null before PatentInterfaceXmlParse is reached.
			if (!(xmlFile.exists())) {
				return null;
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
		try {
			return PatentInterfaceXmlParse.getPatentClaims(xmlPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @Description: 获取专利权利要求
	 * @param appNumber
	 * @param patType
	 * @return
	 */
	public List<String> getPatentClaims(String appNumber, String patType) {
		try {
			JSONObject resultJson = patentInterfaceHttpClient.getPatentByAppNumber(appNumber, patType);
			String path = parseClaimsFromJson(resultJson);
			// An empty path means the JSON had no claimsPath key, or the computed save path fell
			// outside the base directory.
			if ("".equals(path)) {
				return null;
			}
			return getPatentClaims(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * @Description: 获取专利权利要求
	 * @param content
	 * @return
	 */
	public List<String> getPatentClaimsFromContent(String content) {
		try {
			return PatentInterfaceXmlParse.getPatentClaimsFromContent(content);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}

	/**
	 * @Description: 从JSON中解析权利要求
	 * @param patentJson
	 * @return
	 */
	private String parseClaimsFromJson(JSONObject patentJson) {
		String path = "";
		
		if (patentJson.containsKey("claimsPath")) {
			path = patentXmlLocalPathParse.getXmlPath(patentJson, "claimsPath", "claims");
		}

		// The description and picture XML are saved as a side effect; their relative paths are
		// discarded and only the claims path is returned.
		if (patentJson.containsKey("instrPath")) {
			patentXmlLocalPathParse.getXmlPath(patentJson, "instrPath", "content");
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
			// Appending the separator stops a sibling such as /data/patent2 from passing as inside
			// /data/patent.
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}
	
}
