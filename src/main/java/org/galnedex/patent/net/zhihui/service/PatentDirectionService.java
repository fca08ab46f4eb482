/*
 * Loads and saves a patent's base record together with six related lists: agents, applicants,
 * classifications, families, inventors and priorities. Reads fetch the base record first and fill
 * each related list through its own DAO only when that record exists. The lookups are keyed by
 * application number and can be narrowed by patent type. Saving writes the base record first and
 * then each non-empty related list.
 */
package org.galnedex.patent.net.zhihui.service;

import com.hotent.core.db.IEntityDao;
import com.hotent.core.service.BaseService;

import java.util.List;

import javax.annotation.Resource;

import org.galnedex.patent.net.zhihui.dao.PatentAgentsDao;
import org.galnedex.patent.net.zhihui.dao.PatentApplicantsDao;
import org.galnedex.patent.net.zhihui.dao.PatentClassificationDao;
import org.galnedex.patent.net.zhihui.dao.PatentDirectionDao;
import org.galnedex.patent.net.zhihui.dao.PatentFamilyDao;
import org.galnedex.patent.net.zhihui.dao.PatentInventorsDao;
import org.galnedex.patent.net.zhihui.dao.PatentPriorityDao;
import org.galnedex.patent.net.zhihui.model.PatentAgents;
import org.galnedex.patent.net.zhihui.model.PatentApplicants;
import org.galnedex.patent.net.zhihui.model.PatentClassification;
import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.model.PatentFamily;
import org.galnedex.patent.net.zhihui.model.PatentInventors;
import org.galnedex.patent.net.zhihui.model.PatentPriority;
import org.springframework.stereotype.Service;

@Service
public class PatentDirectionService extends BaseService<PatentDirection> {
	/**
	 * Base-record DAO, also returned to BaseService as the entity DAO, so inherited methods such
	 * as add act on it.
	 */
	@Resource
	private PatentDirectionDao dao;
	@Resource
	private PatentAgentsDao patentAgentsDao;
	@Resource
	private PatentApplicantsDao patentApplicantsDao;
	@Resource
	private PatentClassificationDao patentClassificationDao;
	@Resource
	private PatentFamilyDao patentFamilyDao;
	@Resource
	private PatentInventorsDao patentInventorsDao;
	@Resource
	private PatentPriorityDao patentPriorityDao;

	@Override
	protected IEntityDao<PatentDirection, Long> getEntityDao() {
		return dao;
	}

	/**
	 * Returns null without querying the related tables when no base record matches. Otherwise the
	 * record is returned with all six lists replaced by fresh queries.
	 */
	public PatentDirection getByAppNumber(String appNumber) {
		PatentDirection patentDirection = dao.getByAppNumber(appNumber);
		if (null != patentDirection) {
			patentDirection.setAgents(patentAgentsDao.getByAppNumber(appNumber));
			patentDirection.setApplicants(patentApplicantsDao.getByAppNumber(appNumber));
			patentDirection.setClassifications(patentClassificationDao.getByAppNumber(appNumber));
			patentDirection.setFamilies(patentFamilyDao.getByAppNumber(appNumber));
			patentDirection.setInventors(patentInventorsDao.getByAppNumber(appNumber));
			patentDirection.setPriorities(patentPriorityDao.getByAppNumber(appNumber));
		}
		return patentDirection;
	}

	/**
	 * Same as the single-key lookup, except that the base record and every related list are
	 * matched on both application number and patent type.
	 */
	public PatentDirection getByAppNumber(String appNumber, String patType) {
		PatentDirection patentDirection = dao.getByAppNumber(appNumber, patType);
		if (null != patentDirection) {
			patentDirection.setAgents(patentAgentsDao.getByAppNumber(appNumber, patType));
			patentDirection.setApplicants(patentApplicantsDao.getByAppNumber(appNumber, patType));
			patentDirection.setClassifications(patentClassificationDao.getByAppNumber(appNumber, patType));
			patentDirection.setFamilies(patentFamilyDao.getByAppNumber(appNumber, patType));
			patentDirection.setInventors(patentInventorsDao.getByAppNumber(appNumber, patType));
			patentDirection.setPriorities(patentPriorityDao.getByAppNumber(appNumber, patType));
		}
		return patentDirection;
	}

	/**
	 * Returns only the base record and skips the six related queries, so the related lists are
	 * whatever the DAO itself sets.
	 */
	public PatentDirection getPatentInfoByAppNumber(String appNumber) {
		return dao.getByAppNumber(appNumber);
	}

	public PatentDirection getPatentInfoByAppNumber(String appNumber, String patType) {
		return dao.getByAppNumber(appNumber, patType);
	}

	/**
	 * 保存patent基础信息
	 * @param patentDirection
	 */
	public void save_newTransaction(PatentDirection patentDirection) {
		// A null record is ignored and nothing is written.
		if (null == patentDirection)
			return;

		// The base record is added through the inherited BaseService add before any related rows.
		this.add(patentDirection);

		List<PatentAgents> agents = patentDirection.getAgents();
		// Null or empty related lists are skipped. Each non-empty list is inserted with one
		// addList call, in the fixed order agents, applicants, classifications, families,
		// inventors, priorities.
		if (null != agents && agents.size() > 0) {
			patentAgentsDao.addList(agents);
		}

		List<PatentApplicants> applicants = patentDirection.getApplicants();
		if (null != applicants && applicants.size() > 0) {
			patentApplicantsDao.addList(applicants);
		}

		List<PatentClassification> classifications = patentDirection.getClassifications();
		if (null != classifications && classifications.size() > 0) {
			patentClassificationDao.addList(classifications);
		}

		List<PatentFamily> families = patentDirection.getFamilies();
		if (null != families && families.size() > 0) {
			patentFamilyDao.addList(families);
		}

		List<PatentInventors> inventors = patentDirection.getInventors();
		if (null != inventors && inventors.size() > 0) {
			patentInventorsDao.addList(inventors);
		}

		List<PatentPriority> priorities = patentDirection.getPriorities();
		if (null != priorities && priorities.size() > 0) {
			patentPriorityDao.addList(priorities);
		}

	}
}
