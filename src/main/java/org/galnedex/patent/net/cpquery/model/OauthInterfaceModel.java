/*
 * Carries everything the OAuth flow needs for one alias: client credentials, user login, CSRF
 * handling, the login, authorize, token, redirect and test URLs, and the current token pair.
 * OauthInterfaceToken fills it by setting each writable property from the settings key
 * alias.propertyName. Renaming a getter and setter pair here therefore also renames the settings
 * key it is read from. The token fields are replaced from the in-memory store whenever a pair is
 * held for the alias.
 */
package org.galnedex.patent.net.cpquery.model;

/**
 * Oauth接口配置及令牌，按别名区分
 */
public class OauthInterfaceModel {

	/** 别名 */
	private String alias;

	/** 客户端编号 */
	private String clientId;

	/** 客户端密钥 */
	private String clientSecret;

	/** 用户名 */
	private String username;

	/** 密码 */
	private String password;

	/** 登录及授权是否需要CSRF值 */
	private boolean csrf;

	/** CSRF字段名 */
	private String csrfName;

	/** 登录页 */
	private String loginPage;

	/** 登录提交地址 */
	private String authorizeLogin;

	/** 登录失败跳转地址 */
	private String loginErrorUrl;

	/** 授权页 */
	private String authorizeCodeUrl;

	/** 授权确认地址 */
	private String authorizeUrl;

	/** 令牌地址 */
	private String authorizeTokenUrl;

	/** 回调地址 */
	private String redirectUrl;

	/** 连接测试地址 */
	private String testUrl;

	/** 访问令牌 */
	private String accessToken;

	/** 刷新令牌 */
	private String refreshToken;

	public String getAlias() {
		return alias;
	}

	/**
	 * Always overwritten with the requested alias after the settings are applied, whatever the
	 * settings hold.
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isCsrf() {
		return csrf;
	}

	/**
	 * Stays false unless the alias's csrf setting is present; BeanWrapper converts the setting's
	 * text to a boolean.
	 */
	public void setCsrf(boolean csrf) {
		this.csrf = csrf;
	}

	public String getCsrfName() {
		return csrfName;
	}

	public void setCsrfName(String csrfName) {
		this.csrfName = csrfName;
	}

	public String getLoginPage() {
		return loginPage;
	}

	public void setLoginPage(String loginPage) {
		this.loginPage = loginPage;
	}

	public String getAuthorizeLogin() {
		return authorizeLogin;
	}

	public void setAuthorizeLogin(String authorizeLogin) {
		this.authorizeLogin = authorizeLogin;
	}

	public String getLoginErrorUrl() {
		return loginErrorUrl;
	}

	public void setLoginErrorUrl(String loginErrorUrl) {
		this.loginErrorUrl = loginErrorUrl;
	}

	public String getAuthorizeCodeUrl() {
		return authorizeCodeUrl;
	}

	public void setAuthorizeCodeUrl(String authorizeCodeUrl) {
		this.authorizeCodeUrl = authorizeCodeUrl;
	}

	public String getAuthorizeUrl() {
		return authorizeUrl;
	}

	public void setAuthorizeUrl(String authorizeUrl) {
		this.authorizeUrl = authorizeUrl;
	}

	public String getAuthorizeTokenUrl() {
		return authorizeTokenUrl;
	}

	public void setAuthorizeTokenUrl(String authorizeTokenUrl) {
		this.authorizeTokenUrl = authorizeTokenUrl;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public String getTestUrl() {
		return testUrl;
	}

	public void setTestUrl(String testUrl) {
		this.testUrl = testUrl;
	}

	public String getAccessToken() {
		return accessToken;
	}

	/**
	 * Replaced by the stored access token when OauthInterfaceToken holds a pair for this alias.
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	/**
	 * Set together with the access token, from the same stored pair.
	 */
	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}
}
