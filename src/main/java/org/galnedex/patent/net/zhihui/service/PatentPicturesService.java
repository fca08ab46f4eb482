/*
 * Serves patent pictures by delegating to PatentPictureParse, which builds them from patent
 * records. PatentPicturesDao backs only the inherited BaseService operations.
 */
package org.galnedex.patent.net.zhihui.service;

import com.hotent.core.db.IEntityDao;
import com.hotent.core.service.BaseService;

import java.util.List;

import javax.annotation.Resource;

import org.galnedex.patent.net.zhihui.dao.PatentPicturesDao;
import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.model.PatentPictures;
import org.galnedex.patent.net.zhihui.parse.PatentPictureParse;
import org.springframework.stereotype.Service;

@Service
public class PatentPicturesService extends BaseService<PatentPictures> {
	@Resource
	private PatentPicturesDao dao;
	@Resource
	private PatentPictureParse patentPictureParse;

	@Override
	protected IEntityDao<PatentPictures, Long> getEntityDao() {
		return dao;
	}

	public List<PatentPictures> getSpecificationPics(PatentDirection patentDirection) {
		return patentPictureParse.getSpecificationPics(patentDirection);
	}

	public PatentPictures getAbstractPicture(PatentDirection patentDirection) {
		return patentPictureParse.getAbstractPicture(patentDirection);
	}

	public List<PatentPictures> getAuxPicture(PatentDirection patentDirection) {
		// Records whose patent type is wgzl, in any case, take their aux pictures from the
		// specification picture list instead of the description XML. patType must be non-null
		// here.
		if(patentDirection.getPatType().equalsIgnoreCase("wgzl")){
			return patentPictureParse.getSpecificationPics(patentDirection);
		}else{
			return patentPictureParse.getAuxPicture(patentDirection);
		}
	}

}
