/*
 * Provides PatentLog persistence through BaseService and lists the log entries that belong to one
 * batch id.
 */
package org.galnedex.patent.net.zhihui.service;

import com.hotent.core.db.IEntityDao;
import com.hotent.core.service.BaseService;

import java.util.List;

import javax.annotation.Resource;

import org.galnedex.patent.net.zhihui.dao.PatentLogDao;
import org.galnedex.patent.net.zhihui.model.PatentLog;
import org.springframework.stereotype.Service;

@Service
public class PatentLogService extends BaseService<PatentLog> {
	@Resource
	private PatentLogDao dao;

	@Override
	protected IEntityDao<PatentLog, Long> getEntityDao() {
		return dao;
	}
	
	public List<PatentLog> getByBatchId(Long batchId) {
		return dao.getByBatchId(batchId);
	}

}
