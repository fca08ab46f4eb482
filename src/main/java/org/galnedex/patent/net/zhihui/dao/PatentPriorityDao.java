/*
 * Inserts and queries priority rows for a patent application number through the named SQL
 * statements of BaseDao. The one-argument lookup derives a type from the number and delegates to
 * the two-argument lookup, which puts both values in a map and runs the query.
 */
package org.galnedex.patent.net.zhihui.dao;

import com.hotent.core.db.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnedex.patent.net.zhihui.model.PatentPriority;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.springframework.stereotype.Repository;

@Repository
public class PatentPriorityDao extends BaseDao<PatentPriority>{

	@Override
	public Class<?> getEntityClass() {
		return PatentPriority.class;
	}

	/**
	 * Inserts every item in a single call, with no batching.
	 */
	public int addList(List<PatentPriority> list) {
		return this.insert("addList", list);
	}
	
	public List<PatentPriority> getByAppNumber(String appNumber){
		String patType = PatentValidationUtil.getPatentInterfaceDbName(appNumber);
		// When the derived type is "fmzl", ignoring case, the query uses "fmsq"; otherwise the
		// derived type is used as returned.
		if("fmzl".equalsIgnoreCase(patType)) {
			patType = "fmsq";
		}
		return getByAppNumber(appNumber, patType);
	}
	
	public List<PatentPriority> getByAppNumber(String appNumber, String patType){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNumber", appNumber);
		params.put("patType", patType);
		List<PatentPriority> patentPriorities = this.getBySqlKey("getByAppNumber", params);
		// Clearing the map after the query has run leaves the parameters of that query unchanged.
		params.clear();
		return patentPriorities;
	}

}
