/*
 * Resolves the patent data interface settings. The bundled file is loaded once into a static
 * Properties, while each getProperty call checks system properties first, so values set at runtime
 * take effect on the next call.
 */
package org.galnedex.patent.net.zhihui.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 专利数据接口的连接设置：读取 patent-interface.properties，同名 JVM 系统属性优先，每次调用时读取
 */
public class PatentInterfaceConnection {

	/** 列表与公开信息展示所需的常用字段 */
	public static final String COMMONDISPLAYFIELD = "appNumber,dbName,title,appDate,pubNumber,pubDate,patentNo,"
			+ "mainIpc,ipc,applicantName,inventroName,agencyName,agentName,appCoun,address,priority,familyNo,"
			+ "abs,statusCode,pages,tifDistributePath,draws,smallPicPath";

	private static final Properties properties = new Properties();

	static {
		try (InputStream in = PatentInterfaceConnection.class.getResourceAsStream("/patent-interface.properties")) {
			if (null != in) {
				properties.load(in);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取设置，系统属性优先；空值返回null
	 */
	public static String getProperty(String key) {
		String value = System.getProperty(key, properties.getProperty(key));
		if (null == value || "".equals(value.trim())) {
			return null;
		}
		return value.trim();
	}

	/** 接口地址 */
	public static String getUrl() {
		return getProperty("patent.interface.url");
	}

	/** 图片地址 */
	public static String getPicUrl() {
		return getProperty("patent.interface.picUrl");
	}

	/** 本地文件根目录（以分隔符结尾），未设置时为null */
	public static String getBaseFilePath() {
		String path = getProperty("patent.interface.baseFilePath");
		// Adds a trailing separator so callers can append names directly: on Unix, /tmp/x/patent
		// becomes /tmp/x/patent/, while a path already ending in the separator is returned
		// unchanged.
		if (null != path && !path.endsWith(File.separator)) {
			path = path + File.separator;
		}
		return path;
	}
}
