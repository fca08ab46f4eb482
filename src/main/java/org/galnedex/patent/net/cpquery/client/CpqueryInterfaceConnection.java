/*
 * Supplies the patent office query settings: each getter reads one key through
 * OauthInterfaceToken.getProperty, so a JVM system property wins and a blank value comes back as
 * null.
 */
package org.galnedex.patent.net.cpquery.client;

/**
 * 专利局查询服务的连接设置（oauth-interface.properties，同名 JVM 系统属性优先）
 */
public class CpqueryInterfaceConnection {

	public static final String _encode = "UTF-8";

	public static final String _application = "application/x-www-form-urlencoded";

	public static final String _jsonApplication = "application/json";

	/** Oauth配置的别名 */
	public static String getAlias() {
		return OauthInterfaceToken.getProperty("cpquery.interface.alias");
	}

	/** 申请信息查询地址 */
	public static String getApplyUrl() {
		return OauthInterfaceToken.getProperty("cpquery.interface.applyUrl");
	}

	/** 费用信息查询地址 */
	public static String getFeeUrl() {
		return OauthInterfaceToken.getProperty("cpquery.interface.feeUrl");
	}
}
