/*
 * Fills a PatentDirection from a JSON record of a Chinese patent by overriding four
 * PatentParseAbstract hooks. Each hook copies the optional keys that are present onto the entity
 * and leaves absent ones untouched. Gazette page and count become numbers, and agent names become
 * a PatentAgents list plus one semicolon-joined string. The international application and
 * publication strings are split on whitespace into number, language and date. Claims, description
 * and drawing locations are resolved through the injected PatentLocalXmlPathParse.
 */
package org.galnedex.patent.net.zhihui.country;

import com.hotent.core.util.DateFormatUtil;
import com.hotent.core.util.StringUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.galnedex.patent.net.zhihui.model.PatentAgents;
import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.parse.PatentLocalXmlPathParse;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.springframework.stereotype.Component;

@Component
public class CNPatentDirectionParse extends PatentParseAbstract {

	/**
	 * Injected by Spring and used only by parseXmlData to resolve the three path keys.
	 */
	@Resource
	private PatentLocalXmlPathParse patentXmlLocalPathParse;

	// 公报信息（页码、总页数、路径）
	@Override
	protected void gazetteInfo(JSONObject patentJson, PatentDirection patent) {
		// 页码
		if (patentJson.containsKey("gazettePage")) {
			// Only a blank or whitespace-only value is skipped; any other text goes to getInt, so
			// a non-numeric page value is converted rather than ignored.
			String gazettePage = patentJson.getString("gazettePage").trim();
			if(!"".equals(gazettePage)){
				patent.setGazettePage(patentJson.getInt("gazettePage"));
			}
		}
		// 总页数
		if (patentJson.containsKey("gazetteCount")) {
			String gazetteCount = patentJson.getString("gazetteCount").trim(); 
			if (null != gazetteCount && !"".equals(gazetteCount)) { 
				// Long.parseLong throws NumberFormatException for text that is not digits, and
				// this method does not catch it.
				patent.setGazetteCount(Long.parseLong(gazetteCount));
			} 
		}
		// 公报路径
		if (patentJson.containsKey("gazettePath")) {
			patent.setGazettePath(patentJson.getString("gazettePath"));
		}
	}

	// 地址信息（申请国家、地区代码、申请人地址、申请人所在地省市县）
	@Override
	protected void addressInfo(JSONObject patentJson, PatentDirection patent) {
		// 申请人所属国家
		if (patentJson.containsKey("appCoun")) {
			patent.setAppCoun(patentJson.getString("appCoun"));
		}
		// 地区代码
		if (patentJson.containsKey("proCode")) {
			patent.setProCode(patentJson.getString("proCode"));
		}

		// 申请人地址
		if (patentJson.containsKey("address")) {
			patent.setAddress(patentJson.getString("address"));
		}
		// 申请人所在地省市县
		if (patentJson.containsKey("addrProvince")) {
			patent.setAddrProvince(patentJson.getString("addrProvince"));
		}
		// 申请人所在地省市县
		if (patentJson.containsKey("addrCity")) {
			patent.setAddrCity(patentJson.getString("addrCity"));
		}
		// 申请人所在地省市县
		if (patentJson.containsKey("addrCounty")) {
			patent.setAddrCounty(patentJson.getString("addrCounty"));
		}
	}

	// 专利不多为空的字段
	@Override
	protected void notEmptyInfo(JSONObject patentJson, PatentDirection patent)
			throws ParseException {
		// 申请人代理机构
		if (patentJson.containsKey("agencyName")) {
			patent.setAgencyName(patentJson.getString("agencyName"));
		}
		// 申请人代理人
		if (patentJson.containsKey("agentName")) {
			JSONArray agentArray = patentJson.getJSONArray("agentName");
			if (null != agentArray && agentArray.size() > 0) {
				List<PatentAgents> agents = new ArrayList<PatentAgents>();
				PatentAgents agent = null;
				StringBuilder s = new StringBuilder();
				// Blank entries are skipped, but xh keeps the original array index. For example
				// ["A", " ", "B"] yields agents with xh 0 and 2, and agentName "A;B;" with a
				// trailing semicolon.
				for (int index = 0; index < agentArray.size(); index++) {
					if(!"".equals(agentArray.get(index).toString().trim())){
					agent = new PatentAgents();
					agent.setAgentName(agentArray.get(index).toString().trim());
					s.append(agentArray.get(index).toString().trim()).append(
							";");
					// Each agent copies the record's appNumber and the patent type already on the
					// entity, so the type must be set before this hook runs for it to be copied.
					agent.setAppNumber(patentJson.getString("appNumber"));
					agent.setXh(index);
					// The type basicInfo set: dbName, else derived from appNumber.
					agent.setAppType(patent.getPatType());
					agents.add(agent);
					}
				}
				// The list and string are stored whenever the array is non-empty; if every entry
				// is blank, an empty list and an empty string are stored.
				patent.setAgents(agents);
				patent.setAgentName(s.toString());
			}
		}
		// 申请人专利来源
		if (patentJson.containsKey("appSource")) {
			patent.setAppSource(patentJson.getString("appSource"));
		}
		// 公告日
		if (patentJson.containsKey("den")
				&& StringUtil.isNotEmpty(patentJson.getString("den"))) {
			// den is read only with dots, e.g. "2016.05.04"; unlike iapp and ipub, no other
			// separator is tried.
			patent.setDen(DateFormatUtil.parse(patentJson.getString("den"),
					"yyyy.MM.dd"));
		}
		// 国际申请（申请号和申请日，按空白分隔）
		if (patentJson.containsKey("iapp")) {
			patent.setIapp(patentJson.getString("iapp"));
			String app = patentJson.getString("iapp");
			if (StringUtils.isNotEmpty(app)) {
				String temp[] = app.split("\\s+");
				String dateStr = "";
				try {
					// When isStartWithCharacter accepts the text, the number comes first and the
					// date second, as in "PCT/CN2015/070001 2015.01.05"; otherwise the date is
					// first. A date is kept only with exactly two tokens and when isValidDate
					// accepts it.
					if (PatentValidationUtil.isStartWithCharacter(app)) {
						if (null != temp && temp.length == 2
								&& PatentValidationUtil.isValidDate(temp[1])) {
							dateStr = temp[1];
						}
						patent.setiAppNumber(temp[0]);
					} else {
						if (null != temp && temp.length == 2
								&& PatentValidationUtil.isValidDate(temp[0])) {
							dateStr = temp[0];
						}
						patent.setiAppNumber(temp[1]);

					}
					// The separator selects the pattern: "." is checked first, then "-", and any
					// other non-empty string is read as yyyy/MM/dd. For example "2015-01-05" uses
					// yyyy-MM-dd.
					if (dateStr.indexOf(".") != -1) {
						patent.setiAppDate(DateFormatUtil.parse(dateStr,
								"yyyy.MM.dd"));
					} else if (dateStr.indexOf("-") != -1) {
						patent.setiAppDate(DateFormatUtil.parse(dateStr,
								"yyyy-MM-dd"));
					} else if(!"".equals(dateStr)) {

						patent.setiAppDate(DateFormatUtil.parse(dateStr,
								"yyyy/MM/dd"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// 国际公布（公布号、语言和公布日，按空白分隔）
		if (patentJson.containsKey("ipub")) {
			patent.setIpub(patentJson.getString("ipub"));
			String ipub = patentJson.getString("ipub");
			if (StringUtils.isNotEmpty(ipub)) {
				String temp[] = ipub.split("\\s+");
				try {
					// A single token sets nothing beyond ipub. With "WO2015/000001 ZH 2015.07.09"
					// the number, language and date are read in that order; in the reversed branch
					// the order is date, number, language. A date needs exactly three tokens.
					if (null != temp && temp.length > 1) {
						String dateStr = "";
						if (PatentValidationUtil.isStartWithCharacter(ipub)) {
							if (null != temp && temp.length == 3
									&& PatentValidationUtil.isValidDate(temp[2])) {
								dateStr = temp[2];
							}
							patent.setiPubNumber(temp[0]);
							patent.setiPubLan(temp[1]);
						} else {
							if (null != temp && temp.length == 3
									&& PatentValidationUtil.isValidDate(temp[0])) {
								dateStr = temp[0];
							}
							patent.setiPubNumber(temp[1]);
							patent.setiPubLan(temp[2]);
						}
						if (dateStr.indexOf(".") != -1) {
							patent.setiPubDate(DateFormatUtil.parse(dateStr,
									"yyyy.MM.dd"));
						} else if (dateStr.indexOf("-") != -1) {
							patent.setiPubDate(DateFormatUtil.parse(dateStr,
									"yyyy-MM-dd"));
						} else if(!"".equals(dateStr)){

							patent.setiPubDate(DateFormatUtil.parse(dateStr,
									"yyyy/MM/dd"));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		// 摘要附图存放路径
		if (patentJson.containsKey("tifDistributePath")) {
			patent.setTifDistributePath(patentJson
					.getString("tifDistributePath"));
		}

		// 审查员
		if (patentJson.containsKey("censor")) {
			patent.setCensor(patentJson.getString("censor"));
		}
		// 参考文献
		if (patentJson.containsKey("refDoc")) {
			patent.setRefDoc(patentJson.getString("refDoc"));
		}
		// 数据来源
		if (patentJson.containsKey("sourceItem")) {
			patent.setSourceItem(patentJson.getString("sourceItem"));
		}
	}

	// 解析XML数据,获得三种类型数据
	@Override
	protected void parseXmlData(JSONObject patentJson, PatentDirection patent)
			throws ParseException {
		// 权利要求XML路径
		if (patentJson.containsKey("claimsPath")) {
			// Each path key is passed with a label for its content kind: claims, content or
			// auxPicture.
			patent.setClaimsXmlPath(patentXmlLocalPathParse.getXmlPath(
					patentJson, "claimsPath", "claims"));
		}
		// 说明书XML路径
		if (patentJson.containsKey("instrPath")) {
			patent.setContentXmlPath(patentXmlLocalPathParse.getXmlPath(
					patentJson, "instrPath", "content"));
		}
		// 附图数据
		if (patentJson.containsKey("instrTif")) {
			patent.setInstrPath(patentXmlLocalPathParse.getXmlPath(patentJson,
					"instrTif", "auxPicture"));
		}
	}

}
