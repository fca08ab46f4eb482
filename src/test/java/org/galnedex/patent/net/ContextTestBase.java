package org.galnedex.patent.net;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import org.galnedex.patent.example.PatentExample;
import org.galnedex.patent.stub.CpqueryStub;
import org.galnedex.patent.stub.PatentInterfaceStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.support.GenericXmlApplicationContext;

import com.hotent.core.util.DateFormatUtil;

/**
 * Each test gets the library's Spring context over a fresh in-memory database and a fresh local
 * folder, set up as the example host does, against the stand-ins started once with stubs/data.
 */
public abstract class ContextTestBase {

	protected static final String INVENTION = "CN201510012345";
	protected static final String UTILITY = "CN201620098765";
	protected static final String DESIGN = "CN201630123456";
	protected static final String FOREIGN = "EP15712345";
	protected static final String UNKNOWN = "CN209999999999";

	protected static final PatentInterfaceStub PATENT_INTERFACE;
	protected static final CpqueryStub CPQUERY;

	static {
		try {
			// Both stubs start once per JVM and are shared by every test. The IOException is
			// wrapped because a static initializer cannot throw checked exceptions.
			PATENT_INTERFACE = new PatentInterfaceStub(new File("stubs/data"));
			CPQUERY = new CpqueryStub(new File("stubs/data"));
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Each context gets its own numbered in-memory database, so rows from one test never show up
	 * in the next.
	 */
	private static int databases;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected File base;
	protected GenericXmlApplicationContext context;

	@Before
	public void createContext() throws IOException {
		// The folder is created inside TemporaryFolder, so it is deleted after each test.
		base = new File(folder.newFolder("zhihui"), "patent");
		PatentExample.pointSettings(PATENT_INTERFACE, CPQUERY, base);
		context = PatentExample.createContext("test" + (++databases));
	}

	@After
	public void closeContext() {
		context.close();
	}

	protected <T> T bean(Class<T> type) {
		return context.getBean(type);
	}

	/** Makes the interface answer nothing, as if it no longer held any record. */
	protected void interfaceGone() {
		// This is a JVM-wide property, so every later interface call in the test gets no data.
		System.setProperty("patent.interface.url", PATENT_INTERFACE.getBaseUrl() + "/gone");
	}

	protected static Date date(String yyyyMMdd) throws ParseException {
		return DateFormatUtil.parse(yyyyMMdd, "yyyy.MM.dd");
	}
}
