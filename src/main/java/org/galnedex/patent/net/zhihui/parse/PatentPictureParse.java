/*
 * Turns a patent record or interface JSON into PatentPictures objects by building picture URLs and
 * local paths, then labelling each picture from its local path. Each public getter gets a URL list
 * through PatentInterfaceRealPath and maps it to local paths in the same index order. It then
 * passes both lists to dealPatentInterfacePicture, which builds one picture per local path.
 * getAuxPicture also needs a description XML file on disk. When the file named by the record is
 * missing, it fetches the patent JSON over HTTP and uses the instrTif XML path resolved from it.
 */
package org.galnedex.patent.net.zhihui.parse;

import com.hotent.core.util.DateFormatUtil;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.client.PatentInterfaceConnection;
import org.galnedex.patent.net.zhihui.client.PatentInterfaceHttpClient;
import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.model.PatentPictures;
import org.galnedex.patent.net.zhihui.util.PatentInterfaceRealPath;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.springframework.stereotype.Component;

/**
 * 从已逻辑完成解析接口数据url获取本地真实地址,并parse为List<PatentPictures>于返回调用层返回
 * 
 */
@Component
public class PatentPictureParse {
	
	/**
	 * Used only by parseAuxPictureFormJson, to fetch the patent JSON by application number when
	 * the local description XML is missing.
	 */
	@Resource
	private PatentInterfaceHttpClient patentInterfaceHttpClient;
	/**
	 * Used only by parseAuxPictureFromJson, to resolve XML paths from the fetched patent JSON.
	 */
	@Resource
	private PatentLocalXmlPathParse patentXmlLocalPathParse;
	
	/**
     * 获取专利说明书图片
     * @param patentDirection 为基础类PatentDirection所有信息，包含图片路径
     * @return patentPantures 包含地址信息
     */
	public List<PatentPictures> getSpecificationPics(PatentDirection patentDirection){
		
		// Stays null, not an empty list, when no specification picture URLs are found, so callers
		// must check for null.
		List<PatentPictures> pictures = null;
		List<String> tempUrls = PatentInterfaceRealPath.getSpecificationPics(patentDirection.getPages(), patentDirection.getTifDistributePath(),patentDirection.getPatType());
		if (null != tempUrls && tempUrls.size() > 0){
			/**
			 * 本地路径与 List<String> urls 参数按下标一一对应
			 */
			List<String> tempRealPath = PatentInterfaceRealPath.getPictureLocalRealPath(tempUrls, 
																   patentDirection.getAppNumber(), 
																   DateFormatUtil.format(patentDirection.getAppDate()), 
																   patentDirection.getPatType());
			/**
			 * 返回后置处理
			 */
			pictures = dealPatentInterfacePicture(patentDirection.getAppNumber(),patentDirection.getPatType(),tempUrls,tempRealPath);
			// Clearing the working lists does not change the returned pictures, because each
			// picture already holds its own URL and path strings.
			tempUrls.clear();
			tempRealPath.clear();
		}
		return pictures;
	}
	
	/**
     * 取摘要附图
     * @param patentDirection 为基础类PatentDirection所有信息，包含图片路径
     * @return 包含此图片路径信息
     */
	public PatentPictures getAbstractPicture(PatentDirection patentDirection){
		PatentPictures picture = null;
		String abstractPic = null;
		/**
		 * 当为外国专利且draws非空 取foreignimage下的路径
		 */
		if(PatentValidationUtil.isForeignPatent(patentDirection.getAppNumber()) && null != patentDirection.getDraws()){
			// A foreign patent with a draws value uses a fixed foreignimage/ prefix instead of the
			// interface path rule, so draws "x.jpg" becomes "foreignimage/x.jpg".
			abstractPic = "foreignimage/"+patentDirection.getDraws();
		} else {
			abstractPic = PatentInterfaceRealPath.getAbstractPicture(patentDirection.getDraws());
		}
		
		// Skipped when no abstract path could be derived, which leaves the result null.
		if (null != abstractPic){
			List<PatentPictures> pictures = null;
			// Wraps the single abstract path in a list so it goes through the same local-path
			// mapping and labelling as the multi-picture calls.
			List<String> abstractList = new ArrayList<String>();
			abstractList.add(abstractPic);
			/**
			 * 本地路径与 List<String> urls 参数按下标一一对应
			 */
			List<String> tempRealPath = PatentInterfaceRealPath.getPictureLocalRealPath(abstractList, 
																   patentDirection.getAppNumber(), 
																   DateFormatUtil.format(patentDirection.getAppDate()), 
																   patentDirection.getPatType());
			
			pictures = dealPatentInterfacePicture(patentDirection.getAppNumber(),patentDirection.getPatType(),abstractList,tempRealPath);
			abstractList.clear();
			tempRealPath.clear();
			// Only the first built picture is returned.
			if (null != pictures && pictures.size() >0){
				picture = pictures.get(0);
				pictures.clear();
			}
		}
		return picture;
	}
	
	/**
     * 取说明书附图图片数据
     * @param patentDirection 为基础类PatentDirection所有信息，包含图片路径
     * @return patentPantures 包含地址信息
     */
	public List<PatentPictures> getAuxPicture(PatentDirection patentDirection){
		String xmlPath = null;
		// The base directory comes from the interface connection settings. When that is unset, it
		// falls back to a patent directory under the classpath root.
		String path = PatentInterfaceConnection.getBaseFilePath();
		if (null == path){
			try {
				path = PatentPictureParse.class.getResource("/").toURI().getPath()+File.separator+"patent"+File.separator;
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		// Returns null when no base directory could be found, and likewise when the record has no
		// description path.
		if (null == path)
			return null;
		/**
		 * 取xml路径
		 */
		if (null == patentDirection.getInstrPath())
			return null;
		xmlPath = path + patentDirection.getInstrPath();
		// If the XML named by instrPath is not on disk, the path is rebuilt from the instrTif
		// entry of freshly fetched patent JSON.
		if (!filePathExists(xmlPath)){
			xmlPath = path + parseAuxPictureFormJson(patentDirection);
		}
		
		List<PatentPictures> pictures = null;	
		List<String> tempUrls = null;
		try {
			// The publication date is passed as yyyyMMdd, for example 20150304. Any failure here
			// is printed and leaves tempUrls null, so the method returns null.
			tempUrls = PatentInterfaceRealPath.getAuxPicture(xmlPath, patentDirection.getPatType(), DateFormatUtil.format(patentDirection.getPubDate(), "yyyyMMdd"), patentDirection.getAppNumber());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null != tempUrls && tempUrls.size() > 0){
			/**
			 * 本地路径与 List<String> urls 参数按下标一一对应
			 */
			List<String> tempRealPath = PatentInterfaceRealPath.getPictureLocalRealPath(tempUrls, 
																   patentDirection.getAppNumber(), 
																   DateFormatUtil.format(patentDirection.getAppDate()), 
																   patentDirection.getPatType());
			pictures = dealPatentInterfacePicture(patentDirection.getAppNumber(),patentDirection.getPatType(),tempUrls,tempRealPath);
			tempUrls.clear();
			tempRealPath.clear();
		}
		return pictures;
	}
	
	/**
	 * 从接口按申请号拉取专利数据并提取instrTif对应的xml路径
	 * @return instrTif的xml路径，失败时为null
	 */
	private String parseAuxPictureFormJson(PatentDirection patentDirection){
		JSONObject resultJson = null;
		String path = null;
		try {
			// Any exception from the fetch or the parsing is printed and yields null. This
			// includes a null JSON reaching parseAuxPictureFromJson.
			resultJson = patentInterfaceHttpClient.getPatentByAppNumber(patentDirection.getAppNumber(), patentDirection.getPatType());
			path = parseAuxPictureFromJson(resultJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return path;
	}
	
	/**
	 * 遍历patentJson包含内容
	 * 调用PatentLocalXmlPathParse拉取指定xml
	 * @param patentJson
	 * @return instrTif的xml路径，不存在时为空串
	 */
	private String parseAuxPictureFromJson(JSONObject patentJson) {	
		// Starts as an empty string, so JSON without an instrTif key yields "" rather than null.
		String path = "";	
		if(patentJson.containsKey("claimsPath"))
			patentXmlLocalPathParse.getXmlPath(patentJson,"claimsPath","claims");
		if(patentJson.containsKey("instrPath"))
			patentXmlLocalPathParse.getXmlPath(patentJson,"instrPath","content");
		if(patentJson.containsKey("instrTif"))
			path = patentXmlLocalPathParse.getXmlPath(patentJson,"instrTif","auxPicture");
		return path;
	}
	
	/**
	 * 判断文件路径是否存在
	 * @param xmlPath
	 * @return
	 */
	private boolean filePathExists(String xmlPath) {
		try{
			// Reports File.exists() for the given path. Any exception during the check counts as
			// not existing.
			File  xmlFile = new File(xmlPath);
			if(!xmlFile.exists()){
				return false;
		    }else{
		    	return true;
		    }
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	
	/**
     * 获取说明书图片
     * @param patentJson 为接口返回的Json基础数据
     * @return patentPantures 包含地址信息
     */
	public List<PatentPictures> getPictures(JSONObject patentJson){
		
		List<PatentPictures> pictures = null;
		// The JSON must carry appNumber, appDate and dbName. dbName is lowercased before it
		// becomes each picture's patent type.
		List<String> tempUrls = PatentInterfaceRealPath.getPictureUrl(patentJson);
		if (null != tempUrls && tempUrls.size() > 0){
			/**
			 * 本地路径与 List<String> urls 参数按下标一一对应
			 */
			List<String> tempRealPath = PatentInterfaceRealPath.getPictureLocalRealPath(tempUrls, 
																   patentJson.getString("appNumber"), 
																   patentJson.getString("appDate"), 
																   patentJson.getString("dbName"));
			/**
			 * 返回后置处理
			 */
			pictures = dealPatentInterfacePicture(patentJson.getString("appNumber"),patentJson.getString("dbName").toLowerCase(),tempUrls,tempRealPath);
			tempUrls.clear();
			tempRealPath.clear();
		}
		return pictures;
	}
	
	/**
	 * 返回说明书图片共用后置暂处理
	 * 根据realPath中的路径设置type类型
	 * 0 摘要附图(abstract)
	 * 1 发明专利附图
	 * 2 其他类型专利附图
	 * 3 缩略图(thumbnail)
	 * 5 说明书附图(drawing)
	 * @param urls 图片网络地址
	 * @param realPath 与urls一一对应的本地路径
	 * @return patentPantures 包含地址信息
	 */
	private List<PatentPictures> dealPatentInterfacePicture(String appNumber,String patType, List<String> urls, List<String> realPath){
		
		// Always returns a list, which is empty when urls or realPath is null or empty.
		List<PatentPictures> pictures = new ArrayList<PatentPictures>();
		if (null != urls && urls.size() > 0){
			List<String> picDescription = null;
			if (null != realPath && realPath.size() > 0){
				PatentPictures picture = null;
				int i=0, index = 0;
				// Iterates over realPath and reads urls at the same index, so urls must be at
				// least as long as realPath. patType must be non-null because it is lowercased for
				// every picture.
				while (i < realPath.size()){
					String path = realPath.get(i);
					picture = new PatentPictures();
					picture.setAppNumber(appNumber);
					// Local path separators are normalised to forward slashes, so on Windows
					// "a\b\drawing1.jpg" becomes "a/b/drawing1.jpg".
					picture.setPath(path.replace(File.separator, "/"));
					picture.setWebPath(urls.get(i));
					picture.setPatType(patType.toLowerCase());
					/**
					 * 说明描述的下标只随drawing图片递增
					 */
					if (path.contains("abstract")){
						index--;
						picture.setType(0);
					}else{
						/*
						 * 非abstract时处理所有情况
						 */
						if (patType.equalsIgnoreCase("FMZL")){
							picture.setType(1);	
						}else {
							picture.setType(2);	
						}
						if (path.contains("thumbnail")){
							picture.setType(3);	
						}
						// index advances only for drawing paths, because every other entry
						// decrements it before the shared increment. For the paths abstract,
						// drawing, thumbnail, drawing, index is 0, 0, 1, 1 on entry, so the two
						// drawings read descriptions 0 and 1.
						if (path.contains("drawing")){
							if (null != picDescription && index < picDescription.size()){
								picture.setDescription(picDescription.get(index));
							}
							picture.setType(5);	
						}else{						
							index--;
						}
					}
					pictures.add(picture);	
					index++;
					i++;
				}
			}
		}
		return pictures;
	}
	
}
