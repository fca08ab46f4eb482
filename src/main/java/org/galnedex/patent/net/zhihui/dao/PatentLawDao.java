/*
 * Reads legal-status rows for a patent application up to a given date, with paging, and inserts
 * them in chunks.
 */
package org.galnedex.patent.net.zhihui.dao;

import com.hotent.core.db.BaseDao;
import com.hotent.core.page.PageBean;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnedex.patent.net.zhihui.model.PatentLaw;
import org.springframework.stereotype.Repository;

@Repository
public class PatentLawDao extends BaseDao<PatentLaw>{

	@Override
	public Class<?> getEntityClass() {
		return PatentLaw.class;
	}
	//某个时间点以前的法律信息
	public List<PatentLaw> getPatentLawByAppNumber(String appNumber,Date date){
		// This overload always passes a new PageBean built from 1 and 10, so its callers cannot
		// pick another page.
		PageBean page = new PageBean(1,10);
		return getPatentLawByAppNumber(appNumber,page,date);
	}
	//某个时间点以前的法律信息
	public List<PatentLaw> getPatentLawByAppNumber(String appNumber,PageBean page,Date date){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("appNumber", appNumber);
		param.put("lawDate", date);
		return this.getBySqlKey("getPatentLawByAppNumber",param,page);
	}
	
	public int addList(List<PatentLaw> laws) {
		
		int num = 20;
		int total = laws.size();
		
		// insert in batches of num records
		for(int i=0;i<laws.size();i = i+num) { 
			
			// Each call inserts at most 20 rows: 45 records give the slices [0,20), [20,40) and
			// [40,45), with the last end clamped to total. An empty list makes no insert call, and
			// the method returns the list size rather than any insert result.
			this.insert("addList", laws.subList(i, total>i+num?i+num:total));
			
		}
		
		return total;
	}

}
