/*
 * Looks up a patent application by its application number: the injected CpqueryInterfaceHttpClient
 * fetches it as JSON, and JSONObjectUtil.toBean maps that JSON onto CpqueryPatentApply.
 */
package org.galnedex.patent.net.cpquery.api;

import com.hotent.core.util.jsonobject.JSONObjectUtil;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.galnedex.patent.net.cpquery.client.CpqueryInterfaceHttpClient;
import org.galnedex.patent.net.cpquery.model.CpqueryPatentApply;
import org.springframework.stereotype.Component;

@Component
public class CpqueryPatentApplyApi {
	
	@Resource
	private CpqueryInterfaceHttpClient cpqueryInterfaceHttpClient;
	
	/**
	 * Returns null both when the client yields no JSON and when the fetch or mapping throws; the
	 * exception is only printed, so a caller cannot tell the two cases apart.
	 */
	public CpqueryPatentApply getByAppNumber(String appNumber) {
		CpqueryPatentApply patentApply = null;
		try {
			JSONObject resultJson = cpqueryInterfaceHttpClient.getPatentByAppNumber(appNumber);
			if(null != resultJson){
				patentApply = (CpqueryPatentApply)JSONObjectUtil.toBean(resultJson,CpqueryPatentApply.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return patentApply;
	}
	
}
