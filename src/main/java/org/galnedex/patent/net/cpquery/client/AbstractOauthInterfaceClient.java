/*
 * Drives OAuth2 logins against a configured server by replaying the browser form flow over HTTP,
 * then stores the tokens it gets through OauthInterfaceToken, keyed by alias. authorizeAccessToken
 * runs the authorization-code flow and implicitAccessToken runs the implicit flow. Both share one
 * DefaultHttpClient across an optional login-page CSRF fetch, a login POST, an authorize GET and
 * an approval POST, so cookies set at login go along with the later steps. refreshAccessToken
 * trades the stored refresh token for a new access token, while oauthByHttpClient and
 * testConnected sign plain POSTs with the stored access token. Subclasses supply the extra test
 * parameters and judge the test reply, and the csrf field carries the scraped token from one step
 * to the next, so the steps must run in order.
 */
package org.galnedex.patent.net.cpquery.client;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONObject;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;
import org.galnedex.patent.net.cpquery.model.OauthInterfaceModel;

public abstract class AbstractOauthInterfaceClient {

	private static Logger log = Logger.getLogger(AbstractOauthInterfaceClient.class);

	/**
	 * Key for every OauthInterfaceToken lookup; the login flows, testConnected and
	 * oauthByHttpClient throw when it is unset, while the two token getters pass it on unchecked.
	 */
	private String alias;
	/**
	 * CSRF value scraped from the last page read: getCsrfFromLoginPage sets it for the login POST,
	 * then toAuthorizeCode or toImplicitAuthorize replace it with the one on the authorize page
	 * for the approval POST. It is instance state, so a fetch that finds nothing on a non-200 page
	 * leaves the earlier value in place.
	 */
	private String csrf;

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * Returns false without any request when the alias has no configuration or no access token
	 * yet. Otherwise it posts client_id, access_token, scope=read and the subclass parameters to
	 * testUrl, and lets the subclass judge the JSON.
	 */
	public boolean testConnected() throws Exception {
		if (alias == null) {
			throw new Exception("未指定Oauth别名");
		}
		OauthInterfaceModel oauthInterfaceModel = OauthInterfaceToken.getOauthInterfaceToken(alias);
		if (null != oauthInterfaceModel && oauthInterfaceModel.getAccessToken() != null) {
			if (oauthInterfaceModel.getTestUrl() == null) {
				throw new Exception("未指定测试路径testUrl");
			}
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("client_id", oauthInterfaceModel.getClientId()));
			nvps.add(new BasicNameValuePair("access_token", oauthInterfaceModel.getAccessToken()));
			nvps.add(new BasicNameValuePair("scope", "read"));
			// Subclass parameters are appended after the three standard ones; a null or empty map
			// adds nothing.
			Map<String, String> param = testConnectedParam();
			if (null != param && param.size() > 0) {
				for (String key : param.keySet()) {
					nvps.add(new BasicNameValuePair(key, param.get(key)));
				}
			}
			// getByHttpClient returns null on a non-200 status, so the subclass hook can receive
			// null here.
			return testConnected(getByHttpClient(nvps, oauthInterfaceModel.getTestUrl()));

		}
		return false;
	}

	/**
	 * Extra form fields for the test request; null is allowed and adds nothing.
	 */
	protected abstract Map<String, String> testConnectedParam();

	/**
	 * Decides from the test reply whether the connection works; the reply is null when the server
	 * did not answer 200.
	 */
	protected abstract boolean testConnected(JSONObject resultJson);

	/**
	 * Implicit-grant login: an optional CSRF fetch, then login, then a GET of the authorize URL
	 * with response_type=token, then the approval post whose redirect carries access_token. Each
	 * step after the CSRF fetch runs only if the one before it succeeded. Exceptions are printed
	 * and reported as false; only the missing-alias check throws.
	 */
	public boolean implicitAccessToken() throws Exception {
		if (alias == null) {
			throw new Exception("未指定Oauth别名");
		}
		OauthInterfaceModel oauthInterfaceModel = OauthInterfaceToken.getOauthInterfaceToken(alias);
		if (null == oauthInterfaceModel) {
			return false;
		}
		boolean flag = false;
		// One client serves the whole flow so the login session's cookies are sent with the
		// authorize and approval requests; the finally block shuts it down whatever the outcome.
		DefaultHttpClient httpclient = new DefaultHttpClient();
		try {
			if(oauthInterfaceModel.isCsrf()){
				getCsrfFromLoginPage(httpclient,oauthInterfaceModel);
			}
			if (authorizeLogin(httpclient, oauthInterfaceModel)) {
				if (toImplicitAuthorize(httpclient, oauthInterfaceModel)) {
					flag = authorizeImplicit(httpclient, oauthInterfaceModel);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return flag;
	}

	/**
	 * Posts grant_type=refresh_token with the client credentials to the token URL, and if the JSON
	 * holds access_token it stores that token with the existing refresh token unchanged. Returns
	 * false without a request when no refresh token is stored, and false when the server answers
	 * non-200 or omits access_token.
	 */
	public boolean refreshAccessToken() throws Exception {
		if (alias == null) {
			throw new Exception("未指定Oauth别名");
		}
		OauthInterfaceModel oauthInterfaceModel = OauthInterfaceToken.getOauthInterfaceToken(alias);
		if (null != oauthInterfaceModel && oauthInterfaceModel.getRefreshToken() != null) {
			boolean flag = false;
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("client_id", oauthInterfaceModel.getClientId()));
			nvps.add(new BasicNameValuePair("client_secret", oauthInterfaceModel.getClientSecret()));
			nvps.add(new BasicNameValuePair("redirect_uri", oauthInterfaceModel.getRedirectUrl()));
			nvps.add(new BasicNameValuePair("grant_type", "refresh_token"));
			nvps.add(new BasicNameValuePair("refresh_token", oauthInterfaceModel.getRefreshToken()));
			// The refresh request goes through getByHttpClient on a fresh client, not through a
			// logged-in session.
			JSONObject resultJson = getByHttpClient(nvps, oauthInterfaceModel.getAuthorizeTokenUrl());
			if (null != resultJson) {
				if (resultJson.containsKey("access_token")) {
					String access_token = resultJson.get("access_token").toString();
					OauthInterfaceToken.updateToken(access_token, oauthInterfaceModel.getRefreshToken(), alias);
					flag = true;
				}
				resultJson.clear();
			}
			return flag;
		}
		return false;
	}

	/**
	 * Authorization-code login: an optional CSRF fetch, then login, then a GET of the authorize
	 * page, then the approval post whose redirect carries the code, and finally the exchange of
	 * that code at the token URL. Any failed step leaves the result false. Exceptions are printed,
	 * not thrown, apart from the missing-alias check.
	 */
	public boolean authorizeAccessToken() throws Exception {
		if (alias == null) {
			throw new Exception("未指定Oauth别名");
		}
		OauthInterfaceModel oauthInterfaceModel = OauthInterfaceToken.getOauthInterfaceToken(alias);
		if (null == oauthInterfaceModel) {
			return false;
		}
		boolean flag = false;
		DefaultHttpClient httpclient = new DefaultHttpClient();
		try {
			if(oauthInterfaceModel.isCsrf()){
				getCsrfFromLoginPage(httpclient,oauthInterfaceModel);
			}
			if (authorizeLogin(httpclient, oauthInterfaceModel)) {
				boolean loginFlag = toAuthorizeCode(httpclient, oauthInterfaceModel);
				if (loginFlag) {
					String code = authorizeCode(httpclient, oauthInterfaceModel);
					// An exception from the code exchange, including one raised while building its
					// form body or parsing its reply, counts here as a plain failure.
					try {
						if (null != code) {
							flag = getAccessTokenByCode(httpclient, code, oauthInterfaceModel);
						}
					} catch (Exception e) {
						flag = false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return flag;
	}
	/**
	 * Reads the whole body as UTF-8, so the entity cannot be read again, and returns the value
	 * attribute of the input whose name equals csrfname, or null. The pattern needs name before
	 * value with one space between them. Because .+ is greedy and (?s) lets it span lines, the
	 * last matching input on the page wins when there are several.
	 */
	private String getCsrfFromResponse(HttpResponse response, String csrfname) {
		HttpEntity entity = response.getEntity();
		Pattern p = Pattern.compile("(?is)<input.+name=['\"]"+csrfname+"['\"] value=['\"](.*?)['\"][^>]*>");
		String res = null;
		try {
			res = EntityUtils.toString(entity, "UTF-8");
			Matcher m = p.matcher(res);
			if (m.find()) {
				if (m.groupCount() > 0) {
					return m.group(1);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * GETs the login page and scrapes its CSRF token into the csrf field, but only on a 200; on
	 * any other status or error the field keeps what it held. The body is consumed whenever a
	 * response arrived, so the shared client's connection can be reused.
	 */
	private void getCsrfFromLoginPage(DefaultHttpClient httpclient,
			OauthInterfaceModel oauthInterfaceModel) {
		HttpGet httpget = new HttpGet(oauthInterfaceModel.getLoginPage());
        HttpResponse response = null;
		try {
			response = httpclient.execute(httpget);
			int statusCode = response.getStatusLine().getStatusCode();
			if(statusCode==200){
				csrf = getCsrfFromResponse(response,oauthInterfaceModel.getCsrfName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				if (null != response) {
					EntityUtils.consume(response.getEntity());
				}
			} catch (IOException e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Posts username, password and, when CSRF is on, the scraped token. Only a redirect (301, 302,
	 * 303 or 307) counts as success, and only if its Location does not start with the configured
	 * login error URL. A 200, such as a login form shown again, returns false.
	 */
	private boolean authorizeLogin(DefaultHttpClient httpclient, OauthInterfaceModel oauthInterfaceModel) {
		boolean flag = false;
		HttpPost httppost = new HttpPost(oauthInterfaceModel.getAuthorizeLogin());
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("username", oauthInterfaceModel.getUsername()));
		nvps.add(new BasicNameValuePair("password", oauthInterfaceModel.getPassword()));
		if (oauthInterfaceModel.isCsrf()) {
			nvps.add(new BasicNameValuePair("_csrf", csrf));
		}
		try {
			UrlEncodedFormEntity entry = new UrlEncodedFormEntity(nvps, CpqueryInterfaceConnection._encode);
			entry.setContentType(CpqueryInterfaceConnection._application);
			httppost.setEntity(entry);
			HttpResponse response = httpclient.execute(httppost);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 302 || statusCode == 301 || statusCode == 303 || statusCode==307) {
				Header header = response.getFirstHeader("Location");
				String location = header.getValue();
				if (null != location && location.startsWith(oauthInterfaceModel.getLoginErrorUrl())) {
					log.error("登录失败");
					return false;
				} else {
					flag = true;
				}
			}
			EntityUtils.consume(response.getEntity());
		} catch (IOException e) {
			// Transport errors during the login post count as a failed login.
			flag = false;
		} finally {
			nvps.clear();
		}
		return flag;
	}

	/**
	 * Builds the code-grant authorize URL with scope=read by joining strings, and GETs it in the
	 * logged-in session. A 200 means the approval page was served, and the CSRF token for the
	 * approval post is read again from that page.
	 */
	private boolean toAuthorizeCode(DefaultHttpClient httpclient, OauthInterfaceModel oauthInterfaceModel) {
		boolean flag = false;
		String url = oauthInterfaceModel.getAuthorizeCodeUrl()+"?client_id="+oauthInterfaceModel.getClientId()+"&redirect_uri="+oauthInterfaceModel.getRedirectUrl()+"&response_type=code&scope=read";
		HttpGet httpget = new HttpGet(url);
		httpget.setHeader("ContentType",CpqueryInterfaceConnection._jsonApplication);
		HttpResponse response = null;
		try {
			response = httpclient.execute(httpget);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 200) {
				if(oauthInterfaceModel.isCsrf()){
					csrf = getCsrfFromResponse(response,oauthInterfaceModel.getCsrfName());
				}
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		} finally {
			try {
				if (response != null) {
					EntityUtils.consume(response.getEntity());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return flag;
	}
	/**
	 * Works like toAuthorizeCode but asks for response_type=token with grant_type=implicit, so the
	 * later approval redirect carries an access token instead of a code.
	 */
	private boolean toImplicitAuthorize(DefaultHttpClient httpclient, OauthInterfaceModel oauthInterfaceModel) {
		boolean flag = false;
		String url = oauthInterfaceModel.getAuthorizeCodeUrl()+"?client_id="+oauthInterfaceModel.getClientId()+"&redirect_uri="+oauthInterfaceModel.getRedirectUrl()+"&response_type=token&grant_type=implicit";
		HttpGet httpget = new HttpGet(url);
		httpget.setHeader("ContentType",CpqueryInterfaceConnection._jsonApplication);
		try {
			HttpResponse response = httpclient.execute(httpget);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 200) {
				if(oauthInterfaceModel.isCsrf()){
					csrf = getCsrfFromResponse(response,oauthInterfaceModel.getCsrfName());
				}
				flag = true;
			}
			EntityUtils.consume(response.getEntity());
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}
	
	/**
	 * Posts user_oauth_approval=true, plus the CSRF token when enabled, and on a redirect takes
	 * the code from the first element of the Location header. Header element parsing splits at the
	 * first '=', so a Location of cb?code=Ab12 gives an element named cb?code with value Ab12, and
	 * the name only has to contain "code". Returns null when there is no redirect or no such
	 * element.
	 */
	private String authorizeCode(DefaultHttpClient httpclient, OauthInterfaceModel oauthInterfaceModel) {
		String code = null;
		HttpPost httppost = new HttpPost(oauthInterfaceModel.getAuthorizeUrl());
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("user_oauth_approval", "true"));
		if (oauthInterfaceModel.isCsrf()) {
			nvps.add(new BasicNameValuePair("_csrf", csrf));
		}
		UrlEncodedFormEntity entry;
		try {
			entry = new UrlEncodedFormEntity(nvps, CpqueryInterfaceConnection._encode);
			entry.setContentType(CpqueryInterfaceConnection._application);
			httppost.setEntity(entry);
			HttpResponse response = httpclient.execute(httppost);
			// print reads out the whole body, so the later consume finds nothing left; the status
			// line and headers stay available.
			print(response);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 302 || statusCode == 301 || statusCode == 303 || statusCode == 307) {
				Header header = response.getFirstHeader("Location");
				if (null != header) {
					HeaderElement[] el = header.getElements();
					if (null != el && el.length > 0) {
						if (null != el[0].getName() && el[0].getName().indexOf("code") != -1) {
							code = el[0].getValue();
						}
					}
				}
			}
			EntityUtils.consume(response.getEntity());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			nvps.clear();
		}
		return code;
	}
	/**
	 * Approval post for the implicit grant: getUrlParamValue pulls the access token out of the
	 * redirect Location, and the token is stored with the refresh token already on record, keyed
	 * by the model's alias. Returns false when there is no redirect or the Location has no
	 * access_token.
	 */
	private boolean authorizeImplicit(DefaultHttpClient httpclient, OauthInterfaceModel oauthInterfaceModel) {
		boolean flag = false;
		HttpPost httppost = new HttpPost(oauthInterfaceModel.getAuthorizeUrl());
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("user_oauth_approval", "true"));
		if (oauthInterfaceModel.isCsrf()) {
			nvps.add(new BasicNameValuePair("_csrf", csrf));
		}
		UrlEncodedFormEntity entry;
		try {
			entry = new UrlEncodedFormEntity(nvps, CpqueryInterfaceConnection._encode);
			entry.setContentType(CpqueryInterfaceConnection._application);
			httppost.setEntity(entry);
			HttpResponse response = httpclient.execute(httppost);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 302 || statusCode == 301 || statusCode == 303 || statusCode == 307) {
				Header header = response.getFirstHeader("Location");
				if (null != header) {
					String location = header.getValue();
					if(null!=location){
						String access_token = getUrlParamValue(location,"access_token");
						if(access_token!=null){
							OauthInterfaceToken.updateToken(access_token, oauthInterfaceModel.getRefreshToken(), oauthInterfaceModel.getAlias());
							flag = true;
						}
					}
				}
			}
			EntityUtils.consume(response.getEntity());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			nvps.clear();
		}
		return flag;
	}

	/**
	 * Exchanges the code at the token URL with the client credentials and
	 * grant_type=authorization_code. Any 200 whose body parses as JSON counts as success, and both
	 * tokens are stored as found, with null for a missing key. Building the form body sits outside
	 * the try, and a body that fails to parse throws a runtime exception, so both reach
	 * authorizeAccessToken, which turns them into false.
	 */
	private boolean getAccessTokenByCode(DefaultHttpClient httpclient, String code,
			OauthInterfaceModel oauthInterfaceModel) throws Exception {
		boolean flag = false;
		HttpPost httppost = new HttpPost(oauthInterfaceModel.getAuthorizeTokenUrl());
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("client_id", oauthInterfaceModel.getClientId()));
		nvps.add(new BasicNameValuePair("code", code));
		nvps.add(new BasicNameValuePair("client_secret", oauthInterfaceModel.getClientSecret()));
		nvps.add(new BasicNameValuePair("grant_type", "authorization_code"));
		nvps.add(new BasicNameValuePair("redirect_uri", oauthInterfaceModel.getRedirectUrl()));
		UrlEncodedFormEntity entry = new UrlEncodedFormEntity(nvps, CpqueryInterfaceConnection._encode);
		entry.setContentType(CpqueryInterfaceConnection._application);
		httppost.setEntity(entry);
		try {
			HttpResponse response = httpclient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {
				JSONObject resultJson = null;
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					resultJson = JSONObject.fromObject(EntityUtils.toString(entity, "UTF-8"));
					if (null != resultJson) {
						flag = true;
						String refresh_token = null;
						String access_token = null;
						if (resultJson.containsKey("refresh_token")) {
							refresh_token = resultJson.get("refresh_token").toString();
						}
						if (resultJson.containsKey("access_token")) {
							access_token = resultJson.get("access_token").toString();
						}
						OauthInterfaceToken.updateToken(access_token, refresh_token, oauthInterfaceModel.getAlias());
						resultJson.clear();
					}
					EntityUtils.consume(entity);
				}
			}
			EntityUtils.consume(response.getEntity());
		} catch (IOException e) {
			flag = false;
		} finally {
			nvps.clear();
		}
		return flag;
	}

	/**
	 * Writes the response body to standard output as UTF-8; read errors are only printed.
	 */
	private void print(HttpResponse response){
		HttpEntity entity = response.getEntity();
		try {
			System.out.println(EntityUtils.toString(entity, "UTF-8"));
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取Url参数值
	 */
	private String getUrlParamValue(String url,String paramName){
		if (null != url) {
			// The character class [?|#] cuts at every '?', '#' and '|', and part 0 is the address.
			// For cb?state=1#access_token=T9&token_type=bearer the parts are cb, state=1 and
			// access_token=T9&token_type=bearer, so T9 is returned.
			String[] splitUrl = url.split("[?|#]");
			// A token in the fragment follows the redirect URL's own query string, so every part
			// after the address is searched.
			for (int part = 1; null != splitUrl && part < splitUrl.length; part++) {
				String[] params = splitUrl[part].split("&");
				if (null != params) {
					for (String parameter : params) {
						String[] param = parameter.split("=");
						// Only pairs that split into exactly two pieces are checked, so a bare
						// flag or a=b=c is skipped, and the first match in URL order wins.
						if (param != null && param.length == 2) {
							if(paramName.equals(param[0])){
								return param[1];
							}
						}
					}
				}
			}
		}
		// Null for a null URL or when no pair matches.
		return null;
		
	}
	/**
	 * Posts the form to url on a fresh client, with a 200000 ms connection timeout and a 20000 ms
	 * socket timeout, and parses the UTF-8 body as a JSON object. A non-200 status gives null, and
	 * the finally block shuts the client down on every path. On success the caller's nvps list is
	 * cleared.
	 */
	private JSONObject getByHttpClient(List<NameValuePair> nvps, String url) throws Exception {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		JSONObject resultJson = null;
		HttpPost httpPost = null;
		try {
			httpClient.getParams().setParameter("http.connection.timeout", 200000);
			httpClient.getParams().setParameter("http.socket.timeout", 20000);
			httpClient.getParams().setParameter("http.protocol.content-charset", "UTF-8");
			httpPost = new HttpPost(url);
			httpPost.setHeader("ContentType",CpqueryInterfaceConnection._jsonApplication);
			UrlEncodedFormEntity entry = new UrlEncodedFormEntity(nvps, CpqueryInterfaceConnection._encode);
			entry.setContentType(CpqueryInterfaceConnection._application);
			httpPost.setEntity(entry);
			HttpResponse response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() != 200) {
				return null;
			}
			HttpEntity entity = response.getEntity();
			resultJson = JSONObject.fromObject(EntityUtils.toString(entity, "UTF-8"));
			nvps.clear();
			httpPost.abort();
			EntityUtils.consume(entity);
			return resultJson;
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
	/**
	 * Appends client_id, access_token and scope=read to the caller's own list, which
	 * getByHttpClient then clears on a 200 reply. Throws when the alias is unset or has no
	 * configuration, and returns null on a non-200 status.
	 */
	public JSONObject oauthByHttpClient(List<NameValuePair> nvps, String url) throws Exception {
		if (alias == null) {
			throw new Exception("未指定Oauth别名");
		}
		OauthInterfaceModel oauthInterfaceModel = OauthInterfaceToken.getOauthInterfaceToken(alias);
		if (null == oauthInterfaceModel) {
			throw new Exception("未找到别名"+alias+"配置的Oauth信息");
		}
		nvps.add(new BasicNameValuePair("client_id", oauthInterfaceModel.getClientId()));
		nvps.add(new BasicNameValuePair("access_token", oauthInterfaceModel.getAccessToken()));
		nvps.add(new BasicNameValuePair("scope", "read"));
		return getByHttpClient(nvps, url);
	}
	/**
	 * Reads from the token store on each call, so it reflects the latest update; null when the
	 * alias has no configuration.
	 */
	public String getAccessToken() {
		OauthInterfaceModel token  = OauthInterfaceToken.getOauthInterfaceToken(alias);
		if (null != token) {
			return token.getAccessToken();
		}
		return null;
	}

	/**
	 * Like getAccessToken, a fresh store lookup on each call; null when the alias has no
	 * configuration.
	 */
	public String getRefreshToken() {
		OauthInterfaceModel token  = OauthInterfaceToken.getOauthInterfaceToken(alias);
		if (null != token) {
			return token.getRefreshToken();
		}
		return null;
	}

}
