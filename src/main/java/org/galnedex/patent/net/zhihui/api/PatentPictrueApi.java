/*
 * Finds a patent's specification, abstract and other pictures, and downloads picture files. Each
 * lookup first loads the patent record through PatentDirectionApi.getPatentInfo, with or without a
 * patent type, then hands that record to PatentPicturesService. A ParseException during loading is
 * printed, and with no record the lookup returns null. downloadPicture runs one task per valid
 * picture on a pool of ten threads and waits for all the tasks before shutting the pool down.
 */
package org.galnedex.patent.net.zhihui.api;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.galnedex.patent.net.zhihui.client.PatentInterfacePicture;
import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.model.PatentPictures;
import org.galnedex.patent.net.zhihui.service.PatentPicturesService;
import org.springframework.stereotype.Component;

@Component
public class PatentPictrueApi {

	@Resource
	private PatentDirectionApi patentDirectionApi;
	@Resource
	private PatentPicturesService patentPicturesService;
	
	/**
	 * 根据申请号查询专利说明书附图
	 * 
	 * @param appNumber 申请号
	 * @return List<PatentPictures> 说明书附图集合
	 */
	public List<PatentPictures> getSpecificationPics(String appNumber) {
		PatentDirection patentDirection = null;
		try {
			// Only ParseException is caught; other exceptions from getPatentInfo reach the caller.
			patentDirection = this.patentDirectionApi.getPatentInfo(appNumber);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// null means no record was found or loading failed; with a record, the service's result is
		// returned unchanged.
		if(patentDirection != null) {
			return this.patentPicturesService.getSpecificationPics(patentDirection);
		}
		return null;
	}
	
	/**
	 * 根据申请号、专利类型查询专利说明书附图
	 * 
	 * @param appNumber 申请号
	 * @param patType 专利类型
	 * @return List<PatentPictures> 说明书附图表实体集合
	 * 
	 */
	public List<PatentPictures> getSpecificationPics(String appNumber, String patType) {
		PatentDirection patentDirection = null;
		try {
			// Same as the single-argument overload except that patType is passed into the record
			// lookup.
			patentDirection = this.patentDirectionApi.getPatentInfo(appNumber, patType);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(patentDirection != null) {
			return this.patentPicturesService.getSpecificationPics(patentDirection);
		}
		return null;
	}
	
	/**
	 * 根据申请号查询专利摘要附图 
	 * 
	 * @param appNumber 申请号
	 * @return PatentPictures 摘要附图表实体
	 * 
	 */
	public PatentPictures getAbstractPicture(String appNumber) {
		PatentDirection patentDirection = null;
		try {
			patentDirection = this.patentDirectionApi.getPatentInfo(appNumber);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(patentDirection != null) {
			return this.patentPicturesService.getAbstractPicture(patentDirection);
		}
		return null;
	}

	/**
	 * 根据申请号、专利类型查询专利摘要附图 
	 * 
	 * @param appNumber 申请号
	 * @param patType 专利类型
	 * @return PatentPictures 摘要附图表实体
	 * 
	 */
	public PatentPictures getAbstractPicture(String appNumber, String patType) {
		PatentDirection patentDirection = null;
		try {
			patentDirection = this.patentDirectionApi.getPatentInfo(appNumber, patType);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(patentDirection != null) {
			return this.patentPicturesService.getAbstractPicture(patentDirection);
		}
		return null;
	}

	/**
	 * 根据申请号查询专利其他附图 
	 * 
	 * @param appNumber 申请号
	 * @return List<PatentPictures> 其他附图集合
	 * 
	 */
	public List<PatentPictures> getAuxPicture(String appNumber) {
		PatentDirection patentDirection = null;
		try {
			patentDirection = this.patentDirectionApi.getPatentInfo(appNumber);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(patentDirection != null) {
			return this.patentPicturesService.getAuxPicture(patentDirection);
		}
		return null;
	}
	
	/**
	 * 根据申请号、专利类型查询专利其他附图 
	 * 
	 * @param appNumber 申请号
	 * @param patType 专利类型
	 * @return List<PatentPictures> 其他附图集合
	 * 
	 */
	public List<PatentPictures> getAuxPicture(String appNumber, String patType) {
		PatentDirection patentDirection = null;
		try {
			patentDirection = this.patentDirectionApi.getPatentInfo(appNumber, patType);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(patentDirection != null) {
			return this.patentPicturesService.getAuxPicture(patentDirection);
		}
		return null;
	}
	
	/**
	 * 下载专利图片到本地
	 * 
	 * @param ipPictureList 设置 附图表集合
	 */
	public void downloadPicture(List<PatentPictures> ipPictureList) {
		// A new pool is created on each call, and its ten threads cap how many downloads run at
		// once.
		ExecutorService pictureService = Executors.newFixedThreadPool(10);
		List<Future<String>> futures = new ArrayList<Future<String>>();
		PatentPictures ipPicture = null;
		for (int i = 0; i < ipPictureList.size(); i++) {
			ipPicture = ipPictureList.get(i);
			// Entries that are null, or that lack a web path or a local path, get no task.
			if (null != ipPicture && StringUtils.isNotEmpty(ipPicture.getWebPath())
					&& StringUtils.isNotEmpty(ipPicture.getPath())) {
				// Copied into final locals so the anonymous Callable can capture them, since
				// ipPicture is reassigned on every loop turn.
				final String webPath = ipPicture.getWebPath();
				// Forward slashes in the stored path become the platform separator, e.g. a/b/c.jpg
				// becomes a\b\c.jpg where the separator is a backslash.
				final String path = ipPicture.getPath().replace("/", File.separator);
				Callable<String> task = new Callable<String>() {
					public String call() throws Exception {
						PatentInterfacePicture.patentInterfaceDownloadPic(webPath, path);
						// "1" is only a marker; the futures are awaited but their values are never
						// read.
						return "1";
					}
				};
				futures.add(pictureService.submit(task));
			}
		}
		for (Future<String> future : futures) {
			try {
				// Blocks until each task finishes. A failed download shows up as an
				// ExecutionException, which is printed while the loop moves on, so one failure
				// does not stop the waits for the others.
				future.get();
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}
		// Called after the wait loop, once every future has been waited on.
		pictureService.shutdown();
	}
}
