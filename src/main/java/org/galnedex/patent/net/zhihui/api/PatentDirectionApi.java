package org.galnedex.patent.net.zhihui.api;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.client.PatentInterfaceConnection;
import org.galnedex.patent.net.zhihui.client.PatentInterfaceHttpClient;
import org.galnedex.patent.net.zhihui.country.PatentParseWrapper;
import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.service.PatentDirectionService;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.springframework.stereotype.Component;

@Component
public class PatentDirectionApi {

	@Resource
	private PatentDirectionService patentDirectionService;
	@Resource
	private PatentInterfaceHttpClient patentInterfaceHttpClient;
	@Resource
	private PatentParseWrapper patentParseWrapper;

	/**
	 * 根据专利申请号获取专利著录项目模型对象（接口数据，接口解析, 如果数据库中存在，则使用数据库中的数据； 否则，从接口获取数据，同时保存到数据库）
	 * 
	 * @param appNumber
	 * @return
	 * @throws ParseException
	 */
	public PatentDirection getOriginPatentDirection(String appNumber) throws ParseException {
		return this.getPatentDirection(appNumber, true);
	}
	
	/**
	 * 根据专利申请号获取专利著录项目模型对象（接口数据，接口解析, 如果数据库中存在，则使用数据库中的数据； 否则，从接口获取数据，同时保存到数据库）
	 * 
	 * @param appNumber
	 * @return
	 * @throws ParseException
	 */
	public PatentDirection getPatentDirection(String appNumber) throws ParseException {
		return this.getPatentDirection(appNumber, false);
	}

	/**
	 * 根据专利申请号获取专利著录项目模型对象（接口数据，接口解析, 从接口获取数据，不保存到数据库）
	 * 
	 * @param appNumber
	 * @return
	 * @throws ParseException
	 */
	public PatentDirection getOriginPatentDirectionWithoutSave(String appNumber) throws ParseException {
		return getPatentDirectionWithoutSave(appNumber, true);
	}
	
	/**
	 * 根据专利申请号获取专利著录项目模型对象（接口数据，接口解析, 从接口获取数据，不保存到数据库）
	 * 
	 * @param appNumber
	 * @return
	 * @throws ParseException
	 */
	public PatentDirection getPatentDirectionWithoutSave(String appNumber) throws ParseException {
		return getPatentDirectionWithoutSave(appNumber, false);
	}
	
	/**
	 * 根据专利申请号,传入专利接口库类型查询专利著录项目模型对象（接口数据，接口解析, 如果数据库中存在，
	 * 则使用数据库中的数据； 否则，从接口获取数据，同时保存到数据库）
	 * 
	 * @param appNumber 申请号
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @return
	 */
	public PatentDirection getOriginPatentDirection(String appNumber,String patType) throws ParseException {
		return this.getPatentDirection(appNumber,patType, true);
	}
	
	/**
	 * 根据专利申请号,传入专利接口库类型查询专利著录项目模型对象（接口数据，接口解析, 如果数据库中存在，
	 * 则使用数据库中的数据； 否则，从接口获取数据，同时保存到数据库）
	 * 
	 * @param appNumber 申请号
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @return
	 */
	public PatentDirection getPatentDirection(String appNumber,String patType) throws ParseException {
		return this.getPatentDirection(appNumber,patType, false);
	}

	/**
	 * 根据专利申请号,传入专利接口库类型查询专利著录项目模型对象（接口数据，接口解析, 从接口获取数据，不保存到数据库）
	 * 
	 * @param appNumber 申请号
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @return
	 */
	public PatentDirection getOriginPatentDirectionWithoutSave(String appNumber,String patType) throws ParseException {
		return getPatentDirectionWithoutSave(appNumber,patType, true);
	}
	
	/**
	 * 根据专利申请号,传入专利接口库类型查询专利著录项目模型对象（接口数据，接口解析, 从接口获取数据，不保存到数据库）
	 * 
	 * @param appNumber 申请号
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @return
	 */
	public PatentDirection getPatentDirectionWithoutSave(String appNumber,String patType) throws ParseException {
		return getPatentDirectionWithoutSave(appNumber,patType, false);
	}
	
	/**
	 * 根据专利申请号获取专利著录项目模型对象（接口数据）,
	 * 不需要解析，适合于需要展开公开信息的方法（如公开信息或专利列表信息），
	 * 如果数据库中存在，则使用数据库中的数据；
	 * 否则，从接口获取数据，同时保存到数据库）
	 * 
	 * @param appNumber
	 * @return
	 * @throws ParseException
	 */
	public PatentDirection getOriginPatentInfo(String appNumber) throws ParseException {
		return this.getPatentInfo(appNumber, true);
	}
	
	/**
	 * 根据专利申请号获取专利著录项目模型对象（接口数据）,
	 * 不需要解析，适合于需要展开公开信息的方法（如公开信息或专利列表信息），
	 * 如果数据库中存在，则使用数据库中的数据；
	 * 否则，从接口获取数据，同时保存到数据库）
	 * 
	 * @param appNumber
	 * @return
	 * @throws ParseException
	 */
	public PatentDirection getPatentInfo(String appNumber) throws ParseException {
		return this.getPatentInfo(appNumber, false);
	}

	/**
	 * 根据专利申请号获取专利著录项目模型对象（接口数据）,
	 * 不需要解析，适合于需要展开公开信息的方法（如公开信息或专利列表信息），
	 * 从接口获取数据，不保存到数据库）
	 * 
	 * @param appNumber
	 * @return
	 * @throws ParseException
	 */
	public PatentDirection getOriginPatentInfoWithoutSave(String appNumber) throws ParseException {
		return getPatentInfoWithoutSave(appNumber, true);
	}
	
	/**
	 * 根据专利申请号获取专利著录项目模型对象（接口数据）, 
	 * 不需要解析，适合于需要展开公开信息的方法（如公开信息或专利列表信息）,
	 * 从接口获取数据，不保存到数据库）
	 * 
	 * @param appNumber
	 * @return
	 * @throws ParseException
	 */
	public PatentDirection getPatentInfoWithoutSave(String appNumber) throws ParseException {
		return getPatentInfoWithoutSave(appNumber, false);
	}

	/**
	 * 根据专利申请号获取专利著录项目模型对象（接口数据）,
	 * 不需要解析，适合于需要展开公开信息的方法（如公开信息或专利列表信息）,
	 * 如果数据库中存在，则使用数据库中的数据；
	 * 否则，从接口获取数据，同时保存到数据库）
	 * 
	 * @param appNumber
	 * @return
	 * @throws ParseException
	 */
	public PatentDirection getOriginPatentInfo(String appNumber,String patType) throws ParseException {
		return this.getPatentInfo(appNumber,patType, true);
	}
	
	/**
	 * 根据专利申请号获取专利著录项目模型对象（接口数据）, 
	 * 不需要解析，适合于需要展开公开信息的方法（如公开信息或专利列表信息）, 
	 * 如果数据库中存在，则使用数据库中的数据；
	 * 否则，从接口获取数据，同时保存到数据库）
	 * 
	 * @param appNumber
	 * @return
	 * @throws ParseException
	 */
	public PatentDirection getPatentInfo(String appNumber,String patType) throws ParseException {
		return this.getPatentInfo(appNumber,patType, false);
	}

	/**
	 * 根据专利申请号获取专利著录项目模型对象（接口数据）,
	 * 不需要解析，适合于需要展开公开信息的方法（如公开信息或专利列表信息）,
	 * 从接口获取数据，不保存到数据库）
	 * 
	 * @param appNumber
	 * @return
	 * @throws ParseException
	 */
	public PatentDirection getOriginPatentInfoWithoutSave(String appNumber,String patType) throws ParseException {
		return getPatentInfoWithoutSave(appNumber,patType, true);
	}
	
	/**
	 * 根据专利申请号获取专利著录项目模型对象（接口数据）, 
	 * 不需要解析，适合于需要展开公开信息的方法（如公开信息或专利列表信息）, 
	 * 从接口获取数据，不保存到数据库）
	 * 
	 * @param appNumber
	 * @return
	 * @throws ParseException
	 */
	public PatentDirection getPatentInfoWithoutSave(String appNumber,String patType) throws ParseException {
		return getPatentInfoWithoutSave(appNumber,patType, false);
	}
	
	/**
	 * 根据申请号，查询专利著录项目模型对象（接口数据，接口解析, 先查询数据库，再查询接口，并将数据保存到数据库中）
	 * 
	 * @param appNumber 专利申请号
	 * @return
	 */
	private PatentDirection getPatentDirection(String appNumber,boolean origin) throws ParseException {
		// 先从数据库获取
		// The database query is the same either way; the origin flag only changes which
		// interface endpoint is used on a miss.
		PatentDirection patentDirection = this.patentDirectionService.getByAppNumber(appNumber);

		if (patentDirection == null) {
			try {
				JSONObject resultJson = null;
				if(origin){
					resultJson = this.patentInterfaceHttpClient.getOriginPatentByAppNumber(appNumber);
				}else{
					resultJson = this.patentInterfaceHttpClient.getPatentByAppNumber(appNumber);
				}
				// 解析数据
				patentDirection = this.patentParseWrapper.parsePatentDirectionFromJson(resultJson,appNumber);// 解析patModel
				// 保存数据库
				this.patentDirectionService.save_newTransaction(patentDirection);
			} catch (Exception e) {
				e.printStackTrace();
				// Any fetch, parse or save failure becomes null, so callers cannot tell a miss
				// from an error.
				patentDirection = null;
			}
		}
		return patentDirection;
	}
	
	/**
	 * 根据申请号，查询专利著录项目模型对象（接口数据，接口解析, 查询接口）
	 * 
	 * @param appNumber 专利申请号
	 * @return
	 */
	private PatentDirection getPatentDirectionWithoutSave(String appNumber,boolean origin) throws ParseException {
		PatentDirection patentDirection = null;

		try {
			JSONObject resultJson = null;
			if(origin){
				resultJson = this.patentInterfaceHttpClient.getOriginPatentByAppNumber(appNumber);
			}else{
				resultJson = this.patentInterfaceHttpClient.getPatentByAppNumber(appNumber);
			}
			// 解析数据
			patentDirection = this.patentParseWrapper.parsePatentDirectionFromJson(resultJson,appNumber);// 解析patModel
		} catch (Exception e) {
			// Failures are printed and give null; nothing is written to the database on this path.
			e.printStackTrace();
		}
		return patentDirection;
	}
	

	/**
	 * 根据申请号，查询专利著录项目模型对象（接口数据，接口解析, 先查询数据库，再查询接口，并将数据保存到数据库中）
	 * 
	 * @param appNumber 专利申请号
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @return
	 */
	private PatentDirection getPatentDirection(String appNumber,String patType,boolean origin) throws ParseException {
		// 先从数据库获取
		PatentDirection patentDirection = this.patentDirectionService.getByAppNumber(appNumber, patType);

		if (patentDirection == null) {
			try {
				JSONObject resultJson = null;
				if(origin){
					resultJson = this.patentInterfaceHttpClient.getOriginPatentByAppNumber(appNumber,patType);
				}else{
					resultJson = this.patentInterfaceHttpClient.getPatentByAppNumber(appNumber,patType);
				}
				// 解析数据
				patentDirection = this.patentParseWrapper.parsePatentDirectionFromJson(resultJson,appNumber);// 解析patModel
				// 保存数据库
				this.patentDirectionService.save_newTransaction(patentDirection);
			} catch (Exception e) {
				e.printStackTrace();
				// Any fetch, parse or save failure becomes null, so callers cannot tell a miss
				// from an error.
				patentDirection = null;
			}
		}
		return patentDirection;
	}
	
	/**
	 * 根据申请号，查询专利著录项目模型对象（接口数据，接口解析, 查询接口）
	 * 
	 * @param appNumber 专利申请号
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @return
	 */
	private PatentDirection getPatentDirectionWithoutSave(String appNumber,String patType,boolean origin) throws ParseException {
		PatentDirection patentDirection = null;

		try {
			JSONObject resultJson = null;
			if(origin){
				resultJson = this.patentInterfaceHttpClient.getOriginPatentByAppNumber(appNumber,patType);
			}else{
				resultJson = this.patentInterfaceHttpClient.getPatentByAppNumber(appNumber,patType);
			}
			// 解析数据
			patentDirection = this.patentParseWrapper.parsePatentDirectionFromJson(resultJson,appNumber);// 解析patModel
		} catch (Exception e) {
			e.printStackTrace();
		}
		return patentDirection;
	}

	/**
	 * 根据申请号，查询专利著录项目模型对象（接口数据， 不需要解析，适合于需要展开公开信息的方法，
	 * 如公开信息或专利列表信息）， 先查询数据库，再查询接口，并将数据保存到数据库中
	 * 
	 * @param appNumber 专利申请号
	 * @return
	 */
	private PatentDirection getPatentInfo(String appNumber,boolean origin) throws ParseException {
		// 先从数据库获取
		PatentDirection patentDirection = this.patentDirectionService.getPatentInfoByAppNumber(appNumber);

		if (patentDirection == null) {
			try {
				JSONObject resultJson = null;
				if(origin){
					resultJson = this.patentInterfaceHttpClient.getOriginPatentByAppNumber(appNumber);
				}else{
					resultJson = this.patentInterfaceHttpClient.getPatentByAppNumber(appNumber);
				}

				// A null response skips both parsing and saving, leaving the result null without
				// an exception.
				if (null != resultJson) {
					// 解析数据
					patentDirection = this.patentParseWrapper.parsePatentDirectionFromJson(resultJson,appNumber);// 解析patModel
					// 保存数据库
					this.patentDirectionService.save_newTransaction(patentDirection);
				}
			} catch (Exception e) {
				e.printStackTrace();
				patentDirection = null;
			}
		}
		return patentDirection;
	}
	
	/**
	 * 根据申请号，查询专利著录项目模型对象（接口数据， 不需要解析，适合于需要展开公开信息的方法，
	 * 如公开信息或专利列表信息）， 查询接口
	 * 
	 * @param appNumber 专利申请号
	 * @return
	 */
	private PatentDirection getPatentInfoWithoutSave(String appNumber,boolean origin) throws ParseException {
		PatentDirection patentDirection = null;
		try { //获取专利接口库名
			String dbName = PatentValidationUtil.getPatentInterfaceDbName(appNumber);
			// The interface takes fmsq where the derived database name is fmzl, so the name is
			// swapped before the call.
			if("fmzl".equalsIgnoreCase(dbName)){
				dbName = "fmsq";
			}
			JSONObject resultJson = null;
			if(origin){
				// Only the common display fields are requested, which is why this path suits list
				// and publication views.
				resultJson = this.patentInterfaceHttpClient.getOriginPatentByAppNumber(appNumber,dbName,PatentInterfaceConnection.COMMONDISPLAYFIELD);
			}else{
				resultJson = this.patentInterfaceHttpClient.getPatentByAppNumber(appNumber,dbName,PatentInterfaceConnection.COMMONDISPLAYFIELD);
			}

			if (null != resultJson) {
				// 解析数据
				patentDirection = this.patentParseWrapper.parsePatentDirectionFromJson(resultJson,appNumber);// 解析patModel
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return patentDirection;
	}
	

	/**
	 * 根据申请号，查询专利著录项目模型对象（接口数据，接口解析, 先查询数据库，再查询接口，并将数据保存到数据库中）
	 * 
	 * @param appNumber 专利申请号
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @return
	 */
	private PatentDirection getPatentInfo(String appNumber,String patType,boolean origin) throws ParseException {
		// 先从数据库获取
		PatentDirection patentDirection = this.patentDirectionService.getPatentInfoByAppNumber(appNumber, patType);

		if (patentDirection == null) {
			try {
				JSONObject resultJson = null;
				if(origin){
					resultJson = this.patentInterfaceHttpClient.getOriginPatentByAppNumber(appNumber,patType);
				}else{
					resultJson = this.patentInterfaceHttpClient.getPatentByAppNumber(appNumber,patType);
				}

				if (null != resultJson) {
					// 解析数据
					patentDirection = this.patentParseWrapper.parsePatentDirectionFromJson(resultJson,appNumber);// 解析patModel
					// 保存数据库
					this.patentDirectionService.save_newTransaction(patentDirection);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any fetch, parse or save failure becomes null, so callers cannot tell a miss
				// from an error.
				patentDirection = null;
			}
		}
		return patentDirection;
	}
	
	/**
	 * 根据申请号，查询专利著录项目模型对象（接口数据， 不需要解析，适合于需要展开公开信息的方法，
	 * 如公开信息或专利列表信息）， 查询接口
	 * 
	 * @param appNumber 专利申请号
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @return
	 */
	private PatentDirection getPatentInfoWithoutSave(String appNumber,String patType,boolean origin) throws ParseException {
		PatentDirection patentDirection = null;
		try {
			JSONObject resultJson = null;
			if(origin){
				// patType goes to the interface as given here, with no fmzl to fmsq swap.
				resultJson = this.patentInterfaceHttpClient.getOriginPatentByAppNumber(appNumber,patType,PatentInterfaceConnection.COMMONDISPLAYFIELD);
			}else{
				resultJson = this.patentInterfaceHttpClient.getPatentByAppNumber(appNumber,patType,PatentInterfaceConnection.COMMONDISPLAYFIELD);
			}

			if (null != resultJson) {
				// 解析数据
				patentDirection = this.patentParseWrapper.parsePatentDirectionFromJson(resultJson,appNumber);// 解析patModel
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return patentDirection;
	}
	
	
	/**
	 * 根据条件获取专利库列表分页数据总数， patType：通过后面的知呼接口名称确定
	 * 
	 * @param condition 条件
	 * @return
	 */
	public int getPatentTotalSize(String condition,String patType) {
		try {
			// Counts by the appNumber field; any failure returns 0, the same as no matches.
			return this.patentInterfaceHttpClient.getTotalSize(condition,patType, "appNumber");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 根据申请号列表获取专利列表数据，只解析数据，不调用保存方法
	 * 
	 * @param appNumberList 申请号列表
	 * @return
	 * @throws Exception 
	 */
	public List<PatentDirection> getPatentListWithoutSave(List<String> appNumberList,String patType,int from,int to) throws Exception {
		// A null displayCols leaves the field choice to the client.
		return this.getPatentListWithoutSave(appNumberList, patType, from, to, null);
	}
	
	/**
	 * 传入申请号列表与知呼接口库类型，
	 * patType:fmsq,xxsq,syxx,wgsq,zlsq,jfbdjcfs,fmzl
	 * 获取接口查询数据模型列表
	 * 
	 * @param appNumberList 申请号列表
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @param from 开始页号
	 * @param to 结束页号
	 * @param displayCols 获取字段，已逗号分隔
	 * 
	 * @return
	 * @throws Exception 
	 */
	public List<PatentDirection> getPatentListWithoutSave(List<String> appNumberList,String patType,int from,int to,String displayCols) throws Exception {
		List<PatentDirection> list = new ArrayList<PatentDirection>();
		// Unlike the lookups above, exceptions from this fetch propagate to the caller.
		JSONArray arrayJson = this.patentInterfaceHttpClient.getPatentList(appNumberList,patType,from,to,displayCols);
		if(null != arrayJson && arrayJson.size()>0){
			for(int i=0;i<arrayJson.size();i++){
				// Each element is parsed without an application number, using the overload that
				// takes only the JSON object.
				list.add(this.patentParseWrapper.parsePatentDirectionFromJson(arrayJson.getJSONObject(i)));
			}
			// Clears the response array once parsed; the returned list is always non-null and
			// empty when nothing came back.
			arrayJson.clear();
		}
		return list;
	}
	
	/**
	 * 不保存值版，
	 * 传入条件与知呼接口库类型，
	 * patType:fmsq,xxsq,syxx,wgsq,zlsq,jfbdjcfs,fmzl
	 * 注意：知呼库条件： 国家库，专利类型，公开类型，申请人，申请日，优先权，申请/公开号
	 * 获取接口查询数据模型列表
	 * 
	 * @param condition 查询条件
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @param from 开始页号
	 * @param to 结束页号
	 * 
	 * @return
	 * @throws Exception 
	 */
	public List<PatentDirection> getPatentListWithoutSave(String condition,String patType,int from,int to) throws Exception {
		return this.getPatentListWithoutSave(condition, patType, from, to, null);
	}

	/**
	 * 不保存值版，
	 * 传入条件与知呼接口库类型，
	 * patType:fmsq,xxsq,syxx,wgsq,zlsq,jfbdjcfs,fmzl
	 * 注意：知呼库条件： 国家库，专利类型，公开类型，申请人，申请日，优先权，申请/公开号
	 * 获取接口查询数据模型列表
	 * 
	 * @param condition 查询条件
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @param from 开始页号
	 * @param to 结束页号
	 * @param displayCols 获取字段，已逗号分隔
	 * 
	 * @return
	 * @throws Exception 
	 */
	public List<PatentDirection> getPatentListWithoutSave(String condition,String patType,int from,int to,String displayCols) throws Exception {
		List<PatentDirection> list = new ArrayList<PatentDirection>();
		// Exceptions propagate to the caller; an empty or null response yields an empty list.
		JSONArray arrayJson = this.patentInterfaceHttpClient.getPatentList(condition,patType,from,to,displayCols);
		if(null != arrayJson && arrayJson.size()>0){
			for(int i=0;i<arrayJson.size();i++){
				list.add(this.patentParseWrapper.parsePatentDirectionFromJson(arrayJson.getJSONObject(i)));
			}
			arrayJson.clear();
		}
		return list;
	}
	
	/**
	 * 不保存值版，
	 * 传入条件与知呼接口库类型，
	 * patType:fmsq,xxsq,syxx,wgsq,zlsq,jfbdjcfs,fmzl
	 * 注意：知呼库条件： 国家库，专利类型，公开类型，申请人，申请日，优先权，申请/公开号
	 * 获取接口查询结果的申请号列表
	 * 
	 * @param condition 查询条件
	 * @param patType 专用申请类型，如 fmsq,xxsq等
	 * @param from 开始页号
	 * @param to 结束页号
	 * 
	 * @return
	 */
	public List<String> getAppNumberList(String condition,String patType,int from,int to){
		
		List<String> list = new ArrayList<String>();
		try {
			// Any failure is printed and yields the numbers collected so far, possibly an empty
			// list, never null.
			JSONArray arrayJson = this.patentInterfaceHttpClient.getPatentList(condition,patType,from,to);
			if(null != arrayJson && arrayJson.size()>0){
				for(int i=0;i<arrayJson.size();i++){
					// Each row must carry an appNumber field; a row without one throws and stops
					// collection at that point.
					list.add(arrayJson.getJSONObject(i).getString("appNumber"));
				}
				arrayJson.clear();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
