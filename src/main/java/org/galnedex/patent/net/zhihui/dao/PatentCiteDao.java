/*
 * Loads and bulk-inserts citation rows for a patent application through the named SQL statements
 * of BaseDao.
 */
package org.galnedex.patent.net.zhihui.dao;

import com.hotent.core.db.BaseDao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnedex.patent.net.zhihui.model.PatentCite;
import org.springframework.stereotype.Repository;

@Repository
public class PatentCiteDao extends BaseDao<PatentCite>{
	
	@Override
	public Class<?> getEntityClass() {
		return PatentCite.class; 
	}
	//某个时间点以前的引证
	public List<PatentCite> getPatentCiteByAppNumber(String appNumber,String type,Date date){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNumber", appNumber);
		// The type argument goes into the map under "source" and the date under "pubDate", so the
		// mapped statement sees those keys, not the Java parameter names.
		params.put("pubDate", date);
		params.put("source", type);
		return this.getBySqlKey("getPatentCiteByAppNumber", params);
	}
	
	public int addList(List<PatentCite> cites) {
		return this.insert("addList", cites);
	}

}
