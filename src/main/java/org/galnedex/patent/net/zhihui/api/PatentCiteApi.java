/*
 * Fetches a patent application's citation records as PatentCite objects, either from the database
 * with a fallback to the remote interface or from the interface alone. On the database path, a
 * miss triggers an interface call whose parsed result is saved before being returned; the
 * WithoutSave path never touches the database. The map variants take either flat list and split it
 * by source into up to three keyed lists. Interface and parse errors are printed and swallowed, so
 * callers get null or empty results rather than an exception.
 */
package org.galnedex.patent.net.zhihui.api;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.sf.json.JSONArray;

import org.galnedex.patent.net.zhihui.client.PatentInterfaceHttpClient;
import org.galnedex.patent.net.zhihui.model.PatentCite;
import org.galnedex.patent.net.zhihui.parse.PatentCiteParse;
import org.galnedex.patent.net.zhihui.service.PatentCiteService;
import org.springframework.stereotype.Component;

@Component
public class PatentCiteApi {

	@Resource 
	private PatentInterfaceHttpClient patentInterfaceHttpClient;
	@Resource 
	private PatentCiteService patentCiteService;
	@Resource 
	private PatentCiteParse patentCiteParse;
	
	/**
	 * Citation sources; parseMapCite groups by them and uses them as the map keys.
	 */
	public static final String PATENT_CITATION = "patentCitation";//专利文献引证
	public static final String LITERATURE_CITATION = "literatureCitation";//非专利文献引证
	public static final String APPLICAT_CITATION = "applicatCitation";//被引证信息
	
	/**
	 * 根据申请号查询其引证信息（接口数据，接口解析数据）
	 * 
	 * @param appNumber
	 * @return
	 */
	public List<PatentCite> getByAppNumber(String appNumber){
		// Delegates with a null date and null type to getByAppNumberDateAndType, so it shares the
		// database-first path.
		return this.getByAppNumberAndDate(appNumber, null);
	}
	
	/**
	 * 根据申请号查询其引证信息（接口数据，接口解析数据，未保存数据库）
	 * 
	 * @param appNumber
	 * @return
	 */
	public List<PatentCite> getByAppNumberWithoutSave(String appNumber){
		// Goes straight to the interface; the database is neither read nor written.
		try {
			//从接口获取数据
			JSONArray resultJson = patentInterfaceHttpClient.getCites(appNumber);
			
			//如果正常获取，解析数据
			if(resultJson!=null && resultJson.size()>0){
				return this.patentCiteParse.parsePatentCiteFromJson(resultJson);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty array gives null here, the same as a failed request, not an empty list.
		return null;
	}

	/**
	 * 根据申请号查询其引证信息（接口模型数据，接口解析数据）,数据库有数据时，来自数据库，否则来自接口，并将数据保存到数据库中
	 * 
	 * @param appNumber
	 * @return
	 */
	public Map<String,List<PatentCite>> getMapByAppNumber(String appNumber){
		return parseMapCite(this.getByAppNumberAndDate(appNumber, null));
	}
	
	/**
	 * 根据申请号查询其引证信息（接口模型数据，接口解析数据），来自接口，未保存数据库
	 * 
	 * @param appNumber
	 * @return
	 */
	public Map<String,List<PatentCite>> getMapByAppNumberWithoutSave(String appNumber){
		return parseMapCite(this.getByAppNumberWithoutSave(appNumber));
	}
	
	/**
	 * Citations whose source matches none of the three constants are dropped, and a key is only
	 * added when its list is non-empty. Example: sources [patentCitation, patentCitation, other]
	 * give a map with one key holding two entries. A null or empty input returns null.
	 */
	private Map<String,List<PatentCite>> parseMapCite(List<PatentCite> list){
		if(null != list && list.size()>0){
			Map<String,List<PatentCite>> dataMap = new HashMap<String,List<PatentCite>>();
			List<PatentCite> patentCitationList = new ArrayList<PatentCite>();//专利文献引证
			List<PatentCite> literatureCitationList = new ArrayList<PatentCite>();//非专利文献引证
			List<PatentCite> applicatCitationList = new ArrayList<PatentCite>();//被引证信息
			for(PatentCite cite : list){
				if(PATENT_CITATION.equals(cite.getSource())){//专利文献引证
					patentCitationList.add(cite);
				}else if(LITERATURE_CITATION.equals(cite.getSource())){//非专利文献引证
					literatureCitationList.add(cite);
				}else if(APPLICAT_CITATION.equals(cite.getSource())){//被引证信息
					applicatCitationList.add(cite);
				}
			}
			if(patentCitationList.size()>0){
				dataMap.put(PATENT_CITATION, patentCitationList);
			}
			if(literatureCitationList.size()>0){
				dataMap.put(LITERATURE_CITATION, literatureCitationList);
			}
			if(applicatCitationList.size()>0){
				dataMap.put(APPLICAT_CITATION, applicatCitationList);
			}
			// Empties the caller's list after grouping, so the list passed in must not be reused
			// afterwards.
			list.clear();
			return dataMap;
		}
		return null;
	}
	
	
	/**
	 * 根据申请号和来源类型查询其引证信息（接口数据，接口解析数据），获取数据时，先查询数据库，再查询接口，并将数据保存到数据库中
	 * 
	 * @param appNumber
	 * @param type 要查询结果的类型
	 * @return
	 */
	public List<PatentCite> getByAppNumber(String appNumber,String type){
		
		//从数据库获取
		return this.getByAppNumberDateAndType(appNumber, type, null);
	}
	
	/**
	 * 根据申请号查询其引证信息（接口数据，接口解析数据），获取数据时，先查询数据库，再查询接口，并将数据保存到数据库中
	 * 
	 * @param appNumber
	 * @param date 查询条件中的时间
	 * @return
	 */
	public List<PatentCite> getByAppNumberAndDate(String appNumber,Date date){
		
		//从数据库获取
		return this.getByAppNumberDateAndType(appNumber, null, date);
	}
	
	public List<PatentCite> getByAppNumberDateAndType(String appNumber,String type,Date date){
		
		//从数据库获取
		List<PatentCite> list = this.patentCiteService.getPatentCiteByAppNumber(appNumber,type, date);
		
		//如果没有从数据库中获取到数据，则从接口获取数据
		if(null==list || list.size()==0){
			// Only reached on a database miss. The date is forwarded to the interface but type is
			// not, so the type filter applies only to the database query.
			try {
				JSONArray resultJson = this.patentInterfaceHttpClient.getCites(appNumber, date);
				list = this.patentCiteParse.parsePatentCiteFromJson(resultJson);
				// Saves only a non-empty parse; if saving throws, the parsed list is still
				// returned after the stack trace is printed.
				if(list!=null && list.size()>0){
					this.patentCiteService.save(list);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// This is the database list when it had rows, otherwise the parsed list, which may be
		// null.
		return list;
	}
}
