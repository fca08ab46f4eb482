/*
 * Reads and writes agent rows tied to a patent application number through the named SQL statements
 * of BaseDao. The one-argument lookup derives a type from the number and hands it to the
 * two-argument lookup, which builds the parameter map and runs the query.
 */
package org.galnedex.patent.net.zhihui.dao;

import com.hotent.core.db.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnedex.patent.net.zhihui.model.PatentAgents;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.springframework.stereotype.Repository;

@Repository
public class PatentAgentsDao extends BaseDao<PatentAgents>{
	@Override
	public Class<?> getEntityClass() {
		return PatentAgents.class;
	}
	
	/**
	 * Sends the whole list as one insert statement.
	 */
	public int addList(List<PatentAgents> list) {
		return this.insert("addList", list);
	}
	
	public List<PatentAgents> getByAppNumber(String appNumber){
		String patType = PatentValidationUtil.getPatentInterfaceDbName(appNumber);
		// When the derived type is "fmzl" in any letter case, the query uses "fmsq" instead; every
		// other value passes through unchanged.
		if("fmzl".equalsIgnoreCase(patType)) {
			patType = "fmsq";
		}
		return getByAppNumber(appNumber, patType);
	}
	
	public List<PatentAgents> getByAppNumber(String appNumber, String patType){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNumber", appNumber);
		params.put("patType", patType);
		List<PatentAgents> patentAgents = this.getBySqlKey("getByAppNumber", params);
		params.clear();
		return patentAgents;
	}
}
