/*
 * Collects the appNumber value of each object in a sync result JSON array.
 */
package org.galnedex.patent.net.zhihui.parse;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.stereotype.Component;

/**
 * 用于解析同步返回的json数据
 */
@Component
public class PatentSyncParse {

	/**
	 * Returns null, not an empty list, for a null or empty array. Null elements are skipped, so
	 * the list can be shorter than the array.
	 */
	public List<String> parseAppNumberList(JSONArray resultJson) throws Exception {
		if (null != resultJson && resultJson.size() > 0){
			List<String> appNumberList = new ArrayList<String>();
			for (int i = 0; i < resultJson.size(); i++) {
				JSONObject appJson = resultJson.getJSONObject(i);
				if (null != appJson) {
					appNumberList.add(appJson.getString("appNumber"));
				}
			}
			return appNumberList;
		}
		return null;
	}
	
}
