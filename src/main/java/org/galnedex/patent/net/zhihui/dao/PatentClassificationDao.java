/*
 * Inserts and queries classification rows for a patent application number through the named SQL
 * statements of BaseDao. The one-argument lookup works out a type from the number, then calls the
 * two-argument lookup, which puts both values in a map and runs the query.
 */
package org.galnedex.patent.net.zhihui.dao;

import com.hotent.core.db.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnedex.patent.net.zhihui.model.PatentClassification;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.springframework.stereotype.Repository;

@Repository
public class PatentClassificationDao extends BaseDao<PatentClassification>{
	@Override
	public Class<?> getEntityClass() {
		return PatentClassification.class;
	}
	
	/**
	 * Inserts every item in a single statement, with no batching.
	 */
	public int addList(List<PatentClassification> list) {
		return this.insert("addList", list);
	}
	
	public List<PatentClassification> getByAppNumber(String appNumber){
		String patType = PatentValidationUtil.getPatentInterfaceDbName(appNumber);
		// A type of "fmzl" in any case is queried as "fmsq"; any other derived type is used as it
		// is.
		if("fmzl".equalsIgnoreCase(patType)) {
			patType = "fmsq";
		}
		return getByAppNumber(appNumber, patType);
	}
	
	public List<PatentClassification> getByAppNumber(String appNumber, String patType){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNumber", appNumber);
		params.put("patType", patType);
		// The statement reads the keys "appNumber" and "patType" from this map.
		List<PatentClassification> patentClassifications = this.getBySqlKey("getByAppNumber", params);
		params.clear();
		return patentClassifications;
	}

}
