/*
 * Pulls one named field out of every element of a family JSON array and returns the values as
 * strings in array order, or null when the array is null or empty.
 */
package org.galnedex.patent.net.zhihui.parse;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.stereotype.Component;

/**   
 * @Description: 专利家族解析
 *
 */
@Component
public class PatentFamilyParse {

	/**
	 * @Description: 解析专利家族
	 * @param familyJsons
	 * @param field 要提取的字段名
	 * @return
	 * @throws Exception
	 */
	public List<String> parsePatentFamilyFromJson(JSONArray familyJsons, String field) throws Exception {
		if (null != familyJsons && familyJsons.size() > 0) {
			List<String> families = new ArrayList<String>();
			for (int i = 0; i < familyJsons.size(); i++) {
				JSONObject familyJson = familyJsons.getJSONObject(i);
				// Elements that are null, lack the field or hold an empty string are skipped;
				// whitespace-only values are kept, since nothing is trimmed.
				if (null != familyJson 
						&& familyJson.containsKey(field)
						&& !"".equals(familyJson.getString(field))) {
					families.add(familyJson.getString(field));
				}
			}
			return families;
		}
		
		return null;
	}
	
}
