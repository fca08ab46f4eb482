/*
 * Looks up the fee data of a patent application by application number: CpqueryInterfaceHttpClient
 * fetches it as JSON, and JSONObjectUtil.toBean maps that JSON onto CpqueryPatentFee.
 */
package org.galnedex.patent.net.cpquery.api;

import com.hotent.core.util.jsonobject.JSONObjectUtil;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.galnedex.patent.net.cpquery.client.CpqueryInterfaceHttpClient;
import org.galnedex.patent.net.cpquery.model.CpqueryPatentFee;
import org.springframework.stereotype.Component;

@Component
public class CpqueryPatentFeeApi {
	
	@Resource
	private CpqueryInterfaceHttpClient cpqueryInterfaceHttpClient;
	
	/**
	 * Returns null when the client gives no JSON and also when the fetch or mapping throws; the
	 * exception is printed and swallowed, not rethrown.
	 */
	public CpqueryPatentFee getByAppNumber(String appNumber) {
		CpqueryPatentFee patentFee = null;
		try {
			JSONObject resultJson = cpqueryInterfaceHttpClient.getFeeByAppNumber(appNumber);
			if(null != resultJson){
				patentFee = (CpqueryPatentFee)JSONObjectUtil.toBean(resultJson,CpqueryPatentFee.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return patentFee;
	}
	
}
