/*
 * Turns a JSON array of annual-fee records into PatentFee objects. It can also extract a year
 * number from the first record's fee type and collect the distinct application numbers in an
 * array. The three methods are independent, and each takes the raw array. Dates use the dotted
 * yyyy.MM.dd layout, and the amount is parsed as a float.
 */
package org.galnedex.patent.net.zhihui.parse;

import com.hotent.core.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.model.PatentFee;
import org.springframework.stereotype.Component;

/**   
 * @Description: 专利年费解析
 *
 */
@Component
public class PatentFeeParse {

	/**
	 * @Description: 解析专利费用
	 * @param feeJsons
	 * @return
	 * @throws Exception
	 */
	public List<PatentFee> parsePatentFeeFromJson(JSONArray feeJsons) throws Exception {
		// A null or empty array gives null, and null elements are dropped from the list.
		if (null != feeJsons && feeJsons.size() > 0) {
			List<PatentFee> fees = new ArrayList<PatentFee>();
			for (int i = 0; i < feeJsons.size(); i++) {
				JSONObject feeJson = feeJsons.getJSONObject(i);
				PatentFee fee = null;
				if (null != feeJson) {
					fee = new PatentFee();
					fee.setAppNumber(feeJson.getString("appNumber"));
					fee.setFeeType(feeJson.getString("feeType"));
					fee.setReceiption(feeJson.getString("receiption"));
					fee.setPayer(feeJson.getString("payer"));
					// A missing or blank date leaves the field null; "2020.06.30" parses to 30
					// June 2020.
					if (feeJson.containsKey("payDate") && !"".equals(feeJson.getString("payDate").trim())) {
						fee.setPayDate(DateFormatUtil.parse(feeJson.getString("payDate"), "yyyy.MM.dd"));
					}
					if (feeJson.containsKey("receiptionDate") && !"".equals(feeJson.getString("receiptionDate").trim())) {
						fee.setReceiptionDate(DateFormatUtil.parse(feeJson.getString("receiptionDate"), "yyyy.MM.dd"));
					}
					fee.setState(feeJson.getString("state"));
					fee.setEnFeeType(feeJson.getString("enFeeType"));
					fee.setEnState(feeJson.getString("enState"));
					if (feeJson.containsKey("fee") && !"".equals(feeJson.getString("fee").trim())) {
						// "1200.00" becomes 1200.0f; a non-numeric value throws
						// NumberFormatException out of the method.
						fee.setAmount(Float.parseFloat(feeJson.getString("fee")));
					}
				}
				if (null != fee) {
					fees.add(fee);
				}
			}
			return fees;
		}
		
		return null;
	}

	/**
	 * @Description: 从第一条费用记录的费用类型中解析年度
	 * @param feeJsons
	 * @return
	 * @throws Exception
	 */
	public int parsePatentFeeYearFromJson(JSONArray feeJsons) throws Exception {
		if (null != feeJsons && feeJsons.size() > 0) {
			JSONObject feeJson = feeJsons.getJSONObject(0);
			if (feeJson.containsKey("feeType")) {
				// Takes the first run of digits in the type text: "annual fee year 3" gives 3, and
				// "year 10, late" gives 10. Later records are never examined.
				Pattern p = Pattern.compile("(\\d+)");   
				Matcher m = p.matcher(feeJson.getString("feeType"));
				if (m.find()) {
					// A digit run beyond int range makes parseInt throw.
					return Integer.parseInt(m.group(1));
				}
			}
		}
		
		// 0 covers an empty array, a missing feeType key and a fee type with no digits.
		return 0;
	}
	
	/**
	 * @Description: 获取申请号集合
	 * @param resultJson
	 * @return
	 */
	public Set<String> parseAppNumberSet(JSONArray resultJson) {
		// Unlike the list parser, this never returns null: a null or empty array gives an empty
		// set, and repeated application numbers collapse to one entry.
		Set<String> appNumberSet = new HashSet<String>();
		if (null != resultJson 
				&& resultJson.size() > 0) {
			for (int i = 0; i < resultJson.size(); i++) {
				JSONObject feeJson = resultJson.getJSONObject(i);
				if (null != feeJson) {
					appNumberSet.add(feeJson.getString("appNumber"));
				}
			}
		}
		return appNumberSet;
	}
	
}
