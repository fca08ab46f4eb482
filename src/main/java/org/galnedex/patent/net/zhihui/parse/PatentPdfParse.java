/*
 * Returns the href of a PDF-link JSON object when its num count is positive, and an empty string
 * for null input or a count of zero or less.
 */
package org.galnedex.patent.net.zhihui.parse;

import net.sf.json.JSONObject;

import org.springframework.stereotype.Component;

/**   
 * @Description: 专利pdf获取
 *
 */
@Component
public class PatentPdfParse {

	/**
	 * @Description: 获取专利pdf链接
	 * @param json
	 * @return
	 */
	public String getPatentPdfLink(JSONObject json) {
		if (null != json && 0 < json.getInt("num")) {
			return json.getString("href");
		}
		return "";
	}
	
	
	
}
