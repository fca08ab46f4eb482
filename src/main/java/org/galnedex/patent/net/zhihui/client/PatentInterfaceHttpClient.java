/*
 * Calls the patent data interface over HTTP. Every public method builds form parameters through
 * params and goes through post, which sends them to the configured URL plus a path such as /search
 * or /law and parses the reply as JSON. Search calls share search, whose results array is either
 * cut to its first row by getFirst or returned whole. The other calls return their endpoint's
 * results array, and nothing is kept between calls.
 */
package org.galnedex.patent.net.zhihui.client;

import com.hotent.core.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.springframework.stereotype.Component;

/**
 * 专利数据接口访问客户端：表单 POST，JSON 应答，列表应答为 {"total":N,"results":[...]}
 */
@Component
public class PatentInterfaceHttpClient {

	/**
	 * 根据申请号获取专利数据，没有时返回null
	 */
	public JSONObject getPatentByAppNumber(String appNumber) throws Exception {
		return getPatentByAppNumber(appNumber, null, null);
	}

	public JSONObject getPatentByAppNumber(String appNumber, String patType) throws Exception {
		return getPatentByAppNumber(appNumber, patType, null);
	}

	public JSONObject getPatentByAppNumber(String appNumber, String patType, String displayCols) throws Exception {
		// Asks for rows 0 to 1 of the expression appNumber=<number>, so at most the first match is
		// used; a null patType or displayCols is left out of the request.
		return getFirst(search("appNumber=" + appNumber, patType, 0, 1, displayCols, false));
	}

	/**
	 * 根据申请号获取原始数据库中的专利数据，没有时返回null
	 */
	public JSONObject getOriginPatentByAppNumber(String appNumber) throws Exception {
		return getOriginPatentByAppNumber(appNumber, null, null);
	}

	public JSONObject getOriginPatentByAppNumber(String appNumber, String patType) throws Exception {
		return getOriginPatentByAppNumber(appNumber, patType, null);
	}

	public JSONObject getOriginPatentByAppNumber(String appNumber, String patType, String displayCols) throws Exception {
		return getFirst(search("appNumber=" + appNumber, patType, 0, 1, displayCols, true));
	}

	/**
	 * 条件查询的结果总数
	 */
	public int getTotalSize(String condition, String patType, String field) throws Exception {
		// Requests rows 0 to 0 and reads only the total field.
		return search(condition, patType, 0, 0, field, false).getInt("total");
	}

	/**
	 * 根据申请号列表查询，返回[from, to)行
	 */
	public JSONArray getPatentList(List<String> appNumbers, String patType, int from, int to, String displayCols) throws Exception {
		// Joins the numbers with " or ": [A, B] gives appNumber=(A or B), and an empty list gives
		// appNumber=().
		return getPatentList("appNumber=(" + StringUtils.join(appNumbers, " or ") + ")", patType, from, to, displayCols);
	}

	public JSONArray getPatentList(String condition, String patType, int from, int to) throws Exception {
		return getPatentList(condition, patType, from, to, null);
	}

	public JSONArray getPatentList(String condition, String patType, int from, int to, String displayCols) throws Exception {
		return search(condition, patType, from, to, displayCols, false).getJSONArray("results");
	}

	/**
	 * 法律状态，date不为空时只取该日及以前的
	 */
	public JSONArray getLaws(String appNumber, Date date) throws Exception {
		return getResults("/law", params("appNumber", appNumber, "date", date));
	}

	public JSONArray getLaws(String appNumber, Date date, int from, int to) throws Exception {
		return getResults("/law", params("appNumber", appNumber, "date", date, "from", from, "to", to));
	}

	public JSONArray getCites(String appNumber) throws Exception {
		return getCites(appNumber, null);
	}

	public JSONArray getCites(String appNumber, Date date) throws Exception {
		return getResults("/cite", params("appNumber", appNumber, "date", date));
	}

	/**
	 * 费用，eq为true时只取缴费日等于date的
	 */
	public JSONArray getFees(String appNumber, Date date, boolean eq) throws Exception {
		return getResults("/fee", params("appNumber", appNumber, "date", date, "eq", eq));
	}

	/**
	 * 申请号列表中在date当日有缴费的费用记录
	 */
	public JSONArray getAppNoListByFee(List<String> appNumbers, Date date) throws Exception {
		// Here the numbers are joined by commas rather than " or ", and eq is forced to true.
		return getResults("/fee", params("appNumber", StringUtils.join(appNumbers, ","), "date", date, "eq", true));
	}

	/**
	 * 按条件查询年费记录
	 */
	public JSONArray getYearFees(String condition, int from, int size, Date date) throws Exception {
		return getResults("/yearFee", params("exp", condition, "from", from, "size", size, "date", date));
	}

	/**
	 * 某申请的年费记录，desc为true时最新的在前
	 */
	public JSONArray getYearFees(String appNumber, boolean desc) throws Exception {
		return getResults("/yearFee", params("appNumber", appNumber, "desc", desc));
	}

	public JSONArray getFamily(String familyNo) throws Exception {
		return getResults("/family", params("familyNo", familyNo));
	}

	public JSONObject getPatentPdfLink(String pubNumber, Date pubDate) throws Exception {
		return post("/pdf", params("pubNumber", pubNumber, "pubDate", pubDate));
	}

	private JSONObject search(String condition, String patType, int from, int to, String displayCols, boolean origin) throws Exception {
		// origin and the row bounds are always sent, because booleans and ints are never null;
		// patType and displayCols are sent only when given.
		return post("/search", params("exp", condition, "db", patType, "from", from, "to", to, "displayCols", displayCols, "origin", origin));
	}

	private JSONObject getFirst(JSONObject resultJson) {
		JSONArray results = resultJson.getJSONArray("results");
		// An empty results array gives null rather than an exception.
		return results.size() > 0 ? results.getJSONObject(0) : null;
	}

	private JSONArray getResults(String path, List<NameValuePair> nvps) throws Exception {
		return post(path, nvps).getJSONArray("results");
	}

	/**
	 * 名值成对给出，值为null的参数不发送，日期按yyyy.MM.dd发送
	 */
	private List<NameValuePair> params(Object... nameValues) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// Arguments must alternate name and value; an odd count makes nameValues[i + 1] run past
		// the end and throw. A Date becomes year.month.day text with dots, and any other value
		// becomes its toString, so false is sent as false and 0 as 0.
		for (int i = 0; i < nameValues.length; i += 2) {
			Object value = nameValues[i + 1];
			if (value instanceof Date) {
				value = DateFormatUtil.format((Date) value, "yyyy.MM.dd");
			}
			// Dropping nulls lets callers pass optional arguments unconditionally.
			if (null != value) {
				nvps.add(new BasicNameValuePair(nameValues[i].toString(), value.toString()));
			}
		}
		return nvps;
	}

	private JSONObject post(String path, List<NameValuePair> nvps) throws Exception {
		// A fresh client is made per call and shut down in finally, so its connections are
		// released after success, an error status or a thrown exception alike.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpPost httpPost = new HttpPost(PatentInterfaceConnection.getUrl() + path);
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			HttpResponse response = httpClient.execute(httpPost);
			// The body is read before the status check so the response entity is fully consumed
			// either way.
			String body = EntityUtils.toString(response.getEntity(), "UTF-8");
			// Any status other than 200 throws with the path and status line, and the body is not
			// parsed.
			if (response.getStatusLine().getStatusCode() != 200) {
				throw new Exception("专利接口调用失败：" + path + " " + response.getStatusLine());
			}
			return JSONObject.fromObject(body);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
