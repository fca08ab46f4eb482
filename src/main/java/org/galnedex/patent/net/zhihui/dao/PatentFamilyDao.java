/*
 * Inserts and looks up family rows by patent application number with the named SQL statements of
 * BaseDao. The one-argument lookup works out a type from the number and delegates to the
 * two-argument one, which runs the query with both values.
 */
package org.galnedex.patent.net.zhihui.dao;

import com.hotent.core.db.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnedex.patent.net.zhihui.model.PatentFamily;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.springframework.stereotype.Repository;

@Repository
public class PatentFamilyDao extends BaseDao<PatentFamily> {

	@Override
	public Class<?> getEntityClass() {
		return PatentFamily.class;
	}

	/**
	 * Inserts every record in one call, with no batching.
	 */
	public int addList(List<PatentFamily> list) {
		return this.insert("addList", list);
	}
	
	public List<PatentFamily> getByAppNumber(String appNumber){
		String patType = PatentValidationUtil.getPatentInterfaceDbName(appNumber);
		// If the derived type equals "fmzl" ignoring case, "fmsq" is queried instead; other values
		// are kept.
		if("fmzl".equalsIgnoreCase(patType)) {
			patType = "fmsq";
		}
		return getByAppNumber(appNumber, patType);
	}
	
	public List<PatentFamily> getByAppNumber(String appNumber, String patType){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNumber", appNumber);
		params.put("patType", patType);
		List<PatentFamily> patentFamilies = this.getBySqlKey("getByAppNumber", params);
		// Clearing happens after the query has returned, so it does not change the parameters the
		// query used.
		params.clear();
		return patentFamilies;
	}
}
