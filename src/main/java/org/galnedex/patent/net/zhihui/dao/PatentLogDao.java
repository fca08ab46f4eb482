/*
 * Looks up log rows by batch id; the id itself is the statement parameter, with no map around it.
 */
package org.galnedex.patent.net.zhihui.dao;

import com.hotent.core.db.BaseDao;

import java.util.List;

import org.galnedex.patent.net.zhihui.model.PatentLog;
import org.springframework.stereotype.Repository;

@Repository
public class PatentLogDao extends BaseDao<PatentLog>{

	@Override
	public Class<?> getEntityClass() {
		return PatentLog.class;
	}

	public List<PatentLog> getByBatchId(Long batchId) {
		return this.getBySqlKey("getByBatchId", batchId);
	}
	
}
