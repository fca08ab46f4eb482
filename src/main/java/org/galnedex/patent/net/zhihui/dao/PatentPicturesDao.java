/*
 * Persists picture rows; addList passes the whole list to a single insert call, with no chunking,
 * and returns that call's result.
 */
package org.galnedex.patent.net.zhihui.dao;

import com.hotent.core.db.BaseDao;

import java.util.List;

import org.galnedex.patent.net.zhihui.model.PatentPictures;
import org.springframework.stereotype.Repository;

@Repository
public class PatentPicturesDao extends BaseDao<PatentPictures>{

	@Override
	public Class<?> getEntityClass() {
		return PatentPictures.class;
	}
	
	public int addList(List<PatentPictures> list) {
		return this.insert("addList", list);
	}

}
