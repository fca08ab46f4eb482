/*
 * Looks up PatentFee rows through named SQL statements of the base DAO. Each method packs its
 * arguments into a map whose keys the statement must use, then runs the statement by its key.
 */
package org.galnedex.patent.net.zhihui.dao;

import com.hotent.core.db.BaseDao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnedex.patent.net.zhihui.model.PatentFee;
import org.springframework.stereotype.Repository;

/**
 * Repository for PatentFee rows, newest pay date first.
 */
@Repository
public class PatentFeeDao extends BaseDao<PatentFee>{

	@Override
	public Class<?> getEntityClass() {
		// Tells the base DAO which entity its statements map to.
		return PatentFee.class;
	}
	//某个时间点以前的费用
	public List<PatentFee> getPatentFeeByAppNumber(String appNumber, Date date) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNumber", appNumber);
		params.put("payDate", date);
		return this.getBySqlKey("getPatentFeeByAppNumber", params);
	}

	public List<PatentFee> getPatentFeeByAppNumberAndFeeType(String appNumber, String feeType) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNumber", appNumber);
		params.put("feeType", feeType);
		return this.getBySqlKey("getPatentFeeByAppNumberAndFeeType", params);
	}

	public boolean isExists(String appNumber, String feeType, String receiption) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNumber", appNumber);
		params.put("feeType", feeType);
		params.put("receiption", receiption);
		// Existence is decided by loading every matching row and checking that at least one came
		// back.
		return this.getBySqlKey("isExists", params).size() > 0;
	}

}
