/*
 * Reads and stores patent citation rows through PatentCiteDao, which also serves as the
 * BaseService entity DAO.
 */
package org.galnedex.patent.net.zhihui.service;

import com.hotent.core.db.IEntityDao;
import com.hotent.core.service.BaseService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.galnedex.patent.net.zhihui.dao.PatentCiteDao;
import org.galnedex.patent.net.zhihui.model.PatentCite;
import org.springframework.stereotype.Service;

@Service
public class PatentCiteService extends BaseService<PatentCite> {
	@Resource
	private PatentCiteDao dao;

	@Override
	protected IEntityDao<PatentCite, Long> getEntityDao() {
		return dao;
	}

	/**
	 * Filters by application number, citation type and date, all passed unchanged to the DAO.
	 */
	public List<PatentCite> getPatentCiteByAppNumber(String appNumber, String type, Date date) {
		return dao.getPatentCiteByAppNumber(appNumber, type, date);
	}

	/**
	 * Inserts the whole list in one DAO call and returns whatever count addList reports.
	 */
	public int save(List<PatentCite> cites) {
		return dao.addList(cites);
	}

}
