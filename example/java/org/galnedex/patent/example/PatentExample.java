/*
 * Runs the library end to end against two local stub services. main starts both stubs over a data
 * folder. pointSettings points the settings at them through JVM system properties. createContext
 * builds a Spring context over an in-memory H2 database, and run sends one application number
 * through the API beans and prints each result. The properties must be set before any bean makes a
 * call, because the connection classes check system properties ahead of the bundled settings
 * files.
 */
package org.galnedex.patent.example;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.galnedex.patent.net.cpquery.api.CpqueryPatentApplyApi;
import org.galnedex.patent.net.cpquery.api.CpqueryPatentFeeApi;
import org.galnedex.patent.net.cpquery.client.CpqueryInterfaceHttpClient;
import org.galnedex.patent.net.zhihui.api.PatentCiteApi;
import org.galnedex.patent.net.zhihui.api.PatentClaimsApi;
import org.galnedex.patent.net.zhihui.api.PatentContentApi;
import org.galnedex.patent.net.zhihui.api.PatentDirectionApi;
import org.galnedex.patent.net.zhihui.api.PatentFamilyApi;
import org.galnedex.patent.net.zhihui.api.PatentFeeApi;
import org.galnedex.patent.net.zhihui.api.PatentLawApi;
import org.galnedex.patent.net.zhihui.api.PatentLogApi;
import org.galnedex.patent.net.zhihui.api.PatentPdfApi;
import org.galnedex.patent.net.zhihui.api.PatentPictrueApi;
import org.galnedex.patent.net.zhihui.api.PatentSyncApi;
import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.model.PatentLog;
import org.galnedex.patent.net.zhihui.model.PatentPictures;
import org.galnedex.patent.stub.CpqueryStub;
import org.galnedex.patent.stub.PatentInterfaceStub;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * 示例：宿主程序的部分。启动两个替身服务，把设置指向它们和临时的 patent 文件夹，用内存 H2 数据源创建
 * Spring 上下文，再对给定的申请号调用各项功能并打印结果。
 * 用法：PatentExample [申请号] [数据文件夹，默认 stubs/data]
 */
public class PatentExample {

	/** 设置文件中替身服务的默认地址，运行时换成实际端口 */
	private static final String INTERFACE_DEFAULT = "http://localhost:8090";
	/**
	 * A setting is redirected only when its value begins with one of these two prefixes; any other
	 * value keeps what the file says.
	 */
	private static final String CPQUERY_DEFAULT = "http://localhost:8091";

	public static void main(String[] args) throws Exception {
		String appNumber = args.length > 0 ? args[0] : "CN201510012345";
		File data = new File(args.length > 1 ? args[1] : "stubs/data");
		PatentInterfaceStub patentInterface = new PatentInterfaceStub(data);
		CpqueryStub cpquery = new CpqueryStub(data);
		// Only a path under a fresh temp folder is made here; the patent folder itself is created
		// when a picture download makes its parent directories.
		File base = new File(Files.createTempDirectory("zhihui-example").toFile(), "patent");
		pointSettings(patentInterface, cpquery, base);
		// The context closes when run ends, and the finally block stops both stubs even if context
		// creation or run throws.
		try (GenericXmlApplicationContext context = createContext("example")) {
			run(context, appNumber);
		} finally {
			patentInterface.stop();
			cpquery.stop();
		}
	}

	/**
	 * 把设置中默认的替身地址换成运行中的替身地址，本地文件根目录设为baseFilePath
	 */
	public static void pointSettings(PatentInterfaceStub patentInterface, CpqueryStub cpquery, File baseFilePath) throws IOException {
		// Each key whose value is redirected becomes a system property, which both connection
		// classes prefer over the file value on every lookup.
		for (String file : new String[] { "/patent-interface.properties", "/oauth-interface.properties" }) {
			Properties settings = new Properties();
			try (InputStream in = PatentExample.class.getResourceAsStream(file)) {
				settings.load(in);
			}
			for (String key : settings.stringPropertyNames()) {
				String value = settings.getProperty(key);
				if (value.startsWith(INTERFACE_DEFAULT)) {
					// The default prefix is swapped for the stub's base URL, and the rest of the
					// value, such as a path, is kept.
					System.setProperty(key, patentInterface.getBaseUrl() + value.substring(INTERFACE_DEFAULT.length()));
				} else if (value.startsWith(CPQUERY_DEFAULT)) {
					System.setProperty(key, cpquery.getBaseUrl() + value.substring(CPQUERY_DEFAULT.length()));
				}
			}
		}
		// Set unconditionally, so downloads go under the temp folder instead of the classpath
		// fallback in PatentInterfaceRealPath.
		System.setProperty("patent.interface.baseFilePath", baseFilePath.getPath());
	}

	/**
	 * 以内存 H2 数据库（建好表）为 dataSource 创建库的 Spring 上下文
	 */
	public static GenericXmlApplicationContext createContext(String database) {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the populator's connection
		// closes; without it the tables would be dropped before the beans connect.
		DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1");
		// The tables exist before refresh builds any bean that queries them.
		new ResourceDatabasePopulator(new ClassPathResource("sql/patent.sql")).execute(dataSource);
		GenericXmlApplicationContext context = new GenericXmlApplicationContext();
		context.getBeanFactory().registerSingleton("dataSource", dataSource);
		context.load("classpath:patent-net-context.xml");
		context.refresh();
		return context;
	}

	private static void run(GenericXmlApplicationContext context, String appNumber) throws Exception {
		// An unknown number ends the run early, since later steps use this record, for example its
		// pub number and date for the PDF link.
		PatentDirection patent = context.getBean(PatentDirectionApi.class).getPatentDirection(appNumber);
		if (null == patent) {
			System.out.println(appNumber + "：接口中没有该申请");
			return;
		}
		print("著录项目", patent.getAppNumber() + " " + patent.getPatType() + " " + patent.getTitle() + " 申请人 " + patent.getApplicantName()
				+ " 发明人 " + patent.getInventorName() + " 分类号 " + patent.getIpc() + " 族号 " + patent.getFamilyNo());
		print("权利要求", context.getBean(PatentClaimsApi.class).getPatentClaims(appNumber));
		print("说明书", context.getBean(PatentContentApi.class).getPatentContents(appNumber));
		PatentPictrueApi pictureApi = context.getBean(PatentPictrueApi.class);
		List<PatentPictures> pictures = new ArrayList<PatentPictures>();
		// Collects specification, abstract and auxiliary pictures; the single abstract picture is
		// wrapped in a list so all three parts pass the same check.
		for (List<PatentPictures> part : Arrays.asList(pictureApi.getSpecificationPics(appNumber),
				Arrays.asList(pictureApi.getAbstractPicture(appNumber)), pictureApi.getAuxPicture(appNumber))) {
			// A null part, or one holding a null element such as a missing abstract picture, is
			// skipped whole.
			if (null != part && !part.contains(null)) {
				pictures.addAll(part);
			}
		}
		// Downloads first so the isFile check below shows which pictures reached their local path.
		pictureApi.downloadPicture(pictures);
		for (PatentPictures picture : pictures) {
			print("图片（类型 " + picture.getType() + "）", picture.getWebPath() + " -> " + picture.getPath()
					+ (new File(picture.getPath()).isFile() ? "（已下载）" : "（未下载）"));
		}
		print("法律状态", context.getBean(PatentLawApi.class).getByAppNumber(appNumber));
		print("引证", context.getBean(PatentCiteApi.class).getMapByAppNumber(appNumber));
		PatentFeeApi feeApi = context.getBean(PatentFeeApi.class);
		print("费用", feeApi.getByAppNumber(appNumber));
		print("缴费年度", feeApi.getFeeYear(appNumber));
		PatentFamilyApi familyApi = context.getBean(PatentFamilyApi.class);
		print("同族申请号", familyApi.getFamilyAppNumber(appNumber));
		print("同族公开号", familyApi.getFamilyPubNumber(appNumber));
		print("PDF", context.getBean(PatentPdfApi.class).getPatentPdfLink(patent.getPubNumber(), patent.getPubDate()));
		print("接口中有的申请号", context.getBean(PatentSyncApi.class).getPatentList(Arrays.asList(appNumber, "CN209999999999")));
		PatentLogApi logApi = context.getBean(PatentLogApi.class);
		PatentLog log = new PatentLog();
		// Batch 1 is written and then read back from the fresh database.
		log.setBatchId(1L);
		log.setAppNumber(appNumber);
		log.setContent("示例同步");
		log.setCreateTime(new Date());
		logApi.addLog(log);
		print("日志", logApi.getByBatchId(1L));
		print("专利局授权", context.getBean(CpqueryInterfaceHttpClient.class).authorizeAccessToken());
		print("专利局申请信息", toString(context.getBean(CpqueryPatentApplyApi.class).getByAppNumber(appNumber)));
		print("专利局费用信息", toString(context.getBean(CpqueryPatentFeeApi.class).getByAppNumber(appNumber)));
	}

	private static void print(String label, Object value) {
		System.out.println(label + "：" + value);
	}

	private static String toString(Object bean) {
		// Converts the bean to JSON through its getters so every field prints; a null bean stays
		// null.
		return null == bean ? null : net.sf.json.JSONObject.fromObject(bean).toString();
	}
}
