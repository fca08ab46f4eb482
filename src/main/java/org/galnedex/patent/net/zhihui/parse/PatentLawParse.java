/*
 * Builds PatentLaw records from a JSON array of legal-status events. prsDate becomes the
 * announcement date, prsCode the status and the optional prsInfo the text. Returns null for a null
 * or empty array.
 */
package org.galnedex.patent.net.zhihui.parse;

import com.hotent.core.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.model.PatentLaw;
import org.springframework.stereotype.Component;

/**   
 * @Description: 专利法律解析
 *
 */
@Component
public class PatentLawParse {

	/**
	 * @Description: 解析专利法律信息
	 * @param lawJsons
	 * @return
	 * @throws Exception
	 */
	public List<PatentLaw> parsePatentLawFromJson(JSONArray lawJsons) throws Exception {
		if (null != lawJsons && lawJsons.size() > 0) {
			List<PatentLaw> laws = new ArrayList<PatentLaw>();
			for (int i = 0; i < lawJsons.size(); i++) {
				JSONObject lawJson = lawJsons.getJSONObject(i);
				PatentLaw law = null;
				// Elements without a prsDate key are dropped entirely, so the result lists only
				// dated events.
				if (null != lawJson && lawJson.containsKey("prsDate")) {
					// The date must be dotted, e.g. "2018.11.02"; the presence of the key is the
					// only check made before parsing.
					Date date = DateFormatUtil.parse(lawJson.getString("prsDate"), "yyyy.MM.dd");
					law = new PatentLaw();
					law.setAppNumber(lawJson.getString("appNumber"));
					law.setLawDate(date);
					law.setLawStatus(lawJson.getString("prsCode"));
					if (lawJson.containsKey("prsInfo")) {
						law.setLawInfo(lawJson.getString("prsInfo"));
					}
				}
				if (null != law) {
					laws.add(law);
				}
			}
			return laws;
		}
		
		return null;
	}
	
	
	
}
