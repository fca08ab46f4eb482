/*
 * Downloads one interface picture by GET from the picture URL plus a slash and the relative web
 * path, and writes the response body to the given local file.
 */
package org.galnedex.patent.net.zhihui.client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 专利图片下载
 */
public class PatentInterfacePicture {

	/**
	 * 从接口图片地址下载图片到本地路径，自动创建目录
	 * 
	 * @param webPath 相对于接口图片地址的路径
	 * @param path 本地路径
	 */
	public static void patentInterfaceDownloadPic(String webPath, String path) throws Exception {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse response = httpClient.execute(new HttpGet(PatentInterfaceConnection.getPicUrl() + "/" + webPath));
			if (response.getStatusLine().getStatusCode() != 200) {
				// Consumes the body before throwing, so no local file is created on failure.
				EntityUtils.consume(response.getEntity());
				throw new Exception("图片下载失败：" + webPath + " " + response.getStatusLine());
			}
			File file = new File(path);
			// Creates any missing parent folders; an existing file at path is overwritten by
			// FileOutputStream.
			file.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(file)) {
				response.getEntity().writeTo(out);
			}
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
