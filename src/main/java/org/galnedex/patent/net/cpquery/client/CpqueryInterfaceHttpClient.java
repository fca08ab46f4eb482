/*
 * Queries the patent office service for one application's apply or fee record by posting a single
 * appNumber form field to the matching URL through the inherited oauthByHttpClient.
 */
package org.galnedex.patent.net.cpquery.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.springframework.stereotype.Component;

/**
 * 专利局查询服务客户端，别名来自设置 cpquery.interface.alias
 */
@Component
public class CpqueryInterfaceHttpClient extends AbstractOauthInterfaceClient {

	public CpqueryInterfaceHttpClient() {
		// The alias is read once, when the bean is built, so a system property for it must be set
		// before then.
		setAlias(CpqueryInterfaceConnection.getAlias());
	}

	/**
	 * 申请信息，令牌无效或没有该申请时为null
	 */
	public JSONObject getPatentByAppNumber(String appNumber) throws Exception {
		return query(appNumber, CpqueryInterfaceConnection.getApplyUrl());
	}

	/**
	 * 费用信息，令牌无效或没有该申请时为null
	 */
	public JSONObject getFeeByAppNumber(String appNumber) throws Exception {
		return query(appNumber, CpqueryInterfaceConnection.getFeeUrl());
	}

	private JSONObject query(String appNumber, String url) throws Exception {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("appNumber", appNumber));
		return oauthByHttpClient(nvps, url);
	}

	@Override
	protected Map<String, String> testConnectedParam() {
		return null;
	}

	@Override
	protected boolean testConnected(JSONObject resultJson) {
		// A connection test passes only for a non-null reply whose success field is true;
		// optBoolean gives false when the field is missing.
		return null != resultJson && resultJson.optBoolean("success");
	}
}
