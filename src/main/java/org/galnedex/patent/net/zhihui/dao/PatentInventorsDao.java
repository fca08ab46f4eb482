/*
 * Saves and reads inventor rows keyed by patent application number using the named SQL statements
 * of BaseDao. The one-argument lookup derives a type from the number, then calls the two-argument
 * lookup, which places both in a map and runs the query.
 */
package org.galnedex.patent.net.zhihui.dao;

import com.hotent.core.db.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnedex.patent.net.zhihui.model.PatentInventors;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.springframework.stereotype.Repository;

@Repository
public class PatentInventorsDao extends BaseDao<PatentInventors> {

	@Override
	public Class<?> getEntityClass() {
		return PatentInventors.class;
	}

	/**
	 * Inserts every item in one statement, with no batching.
	 */
	public int addList(List<PatentInventors> list) {
		return this.insert("addList", list);
	}
	
	public List<PatentInventors> getByAppNumber(String appNumber){
		String patType = PatentValidationUtil.getPatentInterfaceDbName(appNumber);
		// A derived "fmzl", in any letter case, is replaced by "fmsq"; all other derived types go
		// through unchanged.
		if("fmzl".equalsIgnoreCase(patType)) {
			patType = "fmsq";
		}
		return getByAppNumber(appNumber, patType);
	}
	
	public List<PatentInventors> getByAppNumber(String appNumber, String patType){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNumber", appNumber);
		params.put("patType", patType);
		List<PatentInventors> patentInventors = this.getBySqlKey("getByAppNumber", params);
		// The map is emptied only after getBySqlKey has returned.
		params.clear();
		return patentInventors;
	}

}
