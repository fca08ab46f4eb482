/*
 * Builds picture paths for a patent. getPictureUrl gathers web paths, relative to the picture URL,
 * from interface JSON, and getAuxPicture reads them from a local drawings XML.
 * getPictureLocalRealPath maps a list of web paths, index for index, onto files under a folder for
 * each application. Web paths are reused as local subpaths, with slashes turned into the platform
 * separator.
 */
package org.galnedex.patent.net.zhihui.util;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.galnedex.patent.net.zhihui.client.PatentInterfaceConnection;
import org.w3c.dom.NodeList;

/**
 * 专利图片路径：网络路径相对于接口图片地址，本地路径在 根目录/申请号/库名/申请日/ 下按网络路径存放，
 * 路径中的 abstract、thumbnail、drawing 表示摘要附图、缩略图、说明书附图
 */
public class PatentInterfaceRealPath {

	/**
	 * 说明书各页的图片路径，每页一个
	 */
	public static List<String> getSpecificationPics(Long pages, String tifDistributePath, String patType) {
		List<String> urls = new ArrayList<String>();
		if (null != pages && StringUtils.isNotBlank(tifDistributePath)) {
			// Pages run from 1 to pages inclusive, zero-padded to six digits: pages 2 with path d
			// gives d/000001.tif and d/000002.tif, while 0 or null pages gives an empty list.
			for (int page = 1; page <= pages; page++) {
				urls.add(tifDistributePath.trim() + "/" + String.format("%06d", page) + ".tif");
			}
		}
		return urls;
	}

	/**
	 * 摘要附图路径，没有时为null
	 */
	public static String getAbstractPicture(String draws) {
		if (StringUtils.isBlank(draws)) {
			return null;
		}
		return "abstract/" + draws.trim();
	}

	/**
	 * 说明书附图路径，附图XML中每个img一个
	 * 
	 * @param xmlPath 本地附图XML路径
	 */
	public static List<String> getAuxPicture(String xmlPath, String patType, String pubDate, String appNumber) throws Exception {
		List<String> urls = new ArrayList<String>();
		NodeList imgs = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlPath))
				.getElementsByTagName("img");
		for (int i = 0; i < imgs.getLength(); i++) {
			// Each img element must carry a file attribute; otherwise getNamedItem returns null
			// and the call on it throws.
			String file = imgs.item(i).getAttributes().getNamedItem("file").getNodeValue();
			urls.add("drawing/" + patType + "/" + pubDate + "/" + appNumber + "/" + file);
		}
		return urls;
	}

	/**
	 * 接口数据中的摘要附图、缩略图及说明书各页路径
	 */
	public static List<String> getPictureUrl(JSONObject patentJson) {
		List<String> urls = new ArrayList<String>();
		String abstractPic = getAbstractPicture(patentJson.optString("draws"));
		if (null != abstractPic) {
			urls.add(abstractPic);
		}
		if (StringUtils.isNotBlank(patentJson.optString("smallPicPath"))) {
			urls.add("thumbnail/" + patentJson.getString("smallPicPath").trim());
		}
		if (StringUtils.isNotBlank(patentJson.optString("pages"))) {
			// A non-numeric pages value makes parseLong throw NumberFormatException.
			urls.addAll(getSpecificationPics(Long.parseLong(patentJson.getString("pages").trim()),
					patentJson.optString("tifDistributePath"), patentJson.optString("dbName")));
		}
		return urls;
	}

	/**
	 * 与urls按下标一一对应的本地路径
	 */
	public static List<String> getPictureLocalRealPath(List<String> urls, String appNumber, String appDate, String patType) {
		String basePath = PatentInterfaceConnection.getBaseFilePath();
		if (null == basePath) {
			try {
				// Fallback when no base path is set: a patent folder under the classpath root.
				basePath = PatentInterfaceRealPath.class.getResource("/").toURI().getPath() + File.separator + "patent" + File.separator;
			} catch (URISyntaxException e) {
				throw new IllegalStateException(e);
			}
		}
		// On Unix, base /p/, number A, type D, date X and url abstract/1.jpg give
		// /p/A/D/X/abstract/1.jpg.
		String folder = basePath + appNumber + File.separator + patType + File.separator + appDate + File.separator;
		List<String> paths = new ArrayList<String>();
		for (String url : urls) {
			paths.add(folder + url.replace("/", File.separator));
		}
		return paths;
	}
}
