/*
 * Converts a JSON array of citation records into PatentCite objects, one per non-null element, in
 * array order. Plain text fields are copied as strings. The three date fields are parsed only when
 * present and non-blank: pubDate and citedDate use the compact yyyyMMdd layout, and createDate
 * uses the dotted yyyy.MM.dd layout.
 */
package org.galnedex.patent.net.zhihui.parse;

import com.hotent.core.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.model.PatentCite;
import org.springframework.stereotype.Component;

/**   
 * @Description: 专利引文解析
 *
 */
@Component
public class PatentCiteParse {

	/**
	 * @Description: 解析引文
	 * @param citeJsons
	 * @return
	 * @throws Exception
	 */
	public List<PatentCite> parsePatentCiteFromJson(JSONArray citeJsons) throws Exception {
		// A null or empty array yields null rather than an empty list, so callers must null-check
		// the result.
		if (null != citeJsons && citeJsons.size() > 0) {
			List<PatentCite> cites = new ArrayList<PatentCite>();
			for (int i = 0; i < citeJsons.size(); i++) {
				JSONObject citeJson = citeJsons.getJSONObject(i);
				PatentCite cite = null;				
				if (null != citeJson) {
					cite = new PatentCite();
					cite.setAppNumber(citeJson.getString("appNumber"));
					cite.setPubNumber(citeJson.getString("pubNumber"));
					// Blank dates such as "  " are skipped and leave the field null; "20190305"
					// parses to 5 March 2019.
					if (citeJson.containsKey("pubDate") && !"".equals(citeJson.getString("pubDate").trim())) {
						cite.setPubDate(DateFormatUtil.parse(citeJson.getString("pubDate"), "yyyyMMdd"));
					}	
					if (citeJson.containsKey("citedDocument")) {
						cite.setCitedDocument(citeJson.getString("citedDocument"));
					}		
					if (citeJson.containsKey("citedDate") && !"".equals(citeJson.getString("citedDate").trim())) {
						cite.setCitedDate(DateFormatUtil.parse(citeJson.getString("citedDate"), "yyyyMMdd"));
					}
					cite.setCitedCountry(citeJson.getString("citedCountry"));
					cite.setCitedName(citeJson.getString("citedName"));
					cite.setCitedIpc(citeJson.getString("citedIpc"));
					cite.setCitedApplicant(citeJson.getString("citedApplicant"));
					cite.setSource(citeJson.getString("source"));
					if (citeJson.containsKey("createDate") && !"".equals(citeJson.getString("createDate").trim())) {
						// createDate is dotted, e.g. "2019.03.05"; a compact value like "20190305"
						// does not match this pattern.
						cite.setCreateDate(DateFormatUtil.parse(citeJson.getString("createDate"), "yyyy.MM.dd"));
					}
				}
				// Null array elements are dropped, so the result can be shorter than the input.
				if (null != cite) {
					cites.add(cite);
				}
			}
			return cites;
		}
		
		return null;
	}
	
}
