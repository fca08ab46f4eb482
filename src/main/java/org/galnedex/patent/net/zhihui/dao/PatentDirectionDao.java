/*
 * Fetches one direction record for a patent application number, deriving the type from the number
 * when the caller gives none.
 */
package org.galnedex.patent.net.zhihui.dao;

import com.hotent.core.db.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.springframework.stereotype.Repository;

@Repository
public class PatentDirectionDao extends BaseDao<PatentDirection>{

	@Override
	public Class<?> getEntityClass() {
		return PatentDirection.class;
	}

	public PatentDirection getByAppNumber(String appNumber) {
		String patType = PatentValidationUtil.getPatentInterfaceDbName(appNumber);
		// The derived type "fmzl", ignoring case, becomes "fmsq" for the query.
		if("fmzl".equalsIgnoreCase(patType)) {
			patType = "fmsq";
		}
		return getByAppNumber(appNumber, patType);
	}
	
	public PatentDirection getByAppNumber(String appNumber, String patType) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNumber", appNumber);
		params.put("patType", patType);
		List<PatentDirection> patentDirections = this.getBySqlKey("getByAppNumber", params);
		params.clear();
		// Only the first row is returned, so with two matching rows the second is dropped; a null
		// or empty result gives null, which callers have to handle.
		if(null != patentDirections && patentDirections.size()>0){
			return patentDirections.get(0);
		}
		return null;
	}
}
