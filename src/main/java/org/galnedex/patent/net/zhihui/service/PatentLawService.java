/*
 * Queries PatentLaw rows by application number and date, with an optional paged variant, and
 * bulk-inserts them through PatentLawDao.
 */
package org.galnedex.patent.net.zhihui.service;

import com.hotent.core.db.IEntityDao;
import com.hotent.core.page.PageBean;
import com.hotent.core.service.BaseService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.galnedex.patent.net.zhihui.dao.PatentLawDao;
import org.galnedex.patent.net.zhihui.model.PatentLaw;
import org.springframework.stereotype.Service;

@Service
public class PatentLawService extends BaseService<PatentLaw> {
	@Resource
	private PatentLawDao dao;

	@Override
	protected IEntityDao<PatentLaw, Long> getEntityDao() {
		return dao;
	}

	public List<PatentLaw> getPatentLawByAppNumber(String appNumber, Date date) {
		return dao.getPatentLawByAppNumber(appNumber, date);
	}

	/**
	 * Paged variant that passes the PageBean to the DAO together with the application number and
	 * date.
	 */
	public List<PatentLaw> getPatentLawByAppNumber(String appNumber, PageBean page, Date date) {
		return dao.getPatentLawByAppNumber(appNumber, page, date);
	}

	/**
	 * Inserts the list in one addList call and returns the count it reports.
	 */
	public int save(List<PatentLaw> laws) {
		return dao.addList(laws);
	}

}
