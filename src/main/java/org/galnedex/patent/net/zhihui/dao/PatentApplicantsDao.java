/*
 * Stores and looks up applicant rows by patent application number using the named SQL statements
 * of BaseDao. A lookup either takes the type from the caller or first derives one from the number.
 */
package org.galnedex.patent.net.zhihui.dao;

import com.hotent.core.db.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnedex.patent.net.zhihui.model.PatentApplicants;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.springframework.stereotype.Repository;

@Repository
public class PatentApplicantsDao extends BaseDao<PatentApplicants>{

	@Override
	public Class<?> getEntityClass() {
		return PatentApplicants.class;
	}
	
	/**
	 * The whole list goes in one insert call, with no batching.
	 */
	public int addList(List<PatentApplicants> list) {
		return this.insert("addList", list);
	}
	
	public List<PatentApplicants> getByAppNumber(String appNumber){
		String patType = PatentValidationUtil.getPatentInterfaceDbName(appNumber);
		// A derived type of "fmzl", compared ignoring case, is swapped for "fmsq" before querying;
		// other types reach the query as returned.
		if("fmzl".equalsIgnoreCase(patType)) {
			patType = "fmsq";
		}
		return getByAppNumber(appNumber, patType);
	}
	
	public List<PatentApplicants> getByAppNumber(String appNumber, String patType){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNumber", appNumber);
		params.put("patType", patType);
		List<PatentApplicants> patentApplicants = this.getBySqlKey("getByAppNumber", params);
		// The map is cleared only after getBySqlKey has returned, so the query has already run
		// with both keys.
		params.clear();
		return patentApplicants;
	}

}
