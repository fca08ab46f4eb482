/*
 * Reads patent fee rows and inserts new ones. It skips any fee already stored with the same
 * application number, fee type and receiption value.
 */
package org.galnedex.patent.net.zhihui.service;

import com.hotent.core.db.IEntityDao;
import com.hotent.core.service.BaseService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.galnedex.patent.net.zhihui.dao.PatentFeeDao;
import org.galnedex.patent.net.zhihui.model.PatentFee;
import org.springframework.stereotype.Service;

@Service
public class PatentFeeService extends BaseService<PatentFee> {
	@Resource
	private PatentFeeDao dao;

	@Override
	protected IEntityDao<PatentFee, Long> getEntityDao() {
		return dao;
	}

	public List<PatentFee> getPatentFeeByAppNumber(String appNumber, Date date) {
		return dao.getPatentFeeByAppNumber(appNumber, date);
	}

	/**
	 * The returned count is the size of the input list, not the number inserted. For example,
	 * three fees with one already stored insert two rows and still return 3. A null list throws
	 * NullPointerException in the loop.
	 */
	public int save(List<PatentFee> fees) {
		for (PatentFee fee : fees) {
			if (!isExists(fee.getAppNumber(), fee.getFeeType(), fee.getReceiption())) {
				dao.add(fee);
			}
		}
		return fees.size();
	}

	public List<PatentFee> getPatentFeeByAppNumberAndFeeType(String appNumber, String feeType) {
		return dao.getPatentFeeByAppNumberAndFeeType(appNumber, feeType);
	}

	/**
	 * Duplicate-check key, used by save before each insert.
	 */
	public boolean isExists(String appNumber, String feeType, String receiption) {
		return dao.isExists(appNumber, feeType, receiption);
	}

}
