/*
 * Exercises the storage layer without the interface: log entries read by batch, fee deduplication,
 * bulk and date-filtered law rows, and a parsed direction saved with its child rows. Each test
 * runs on the fresh database that ContextTestBase creates for it.
 */
package org.galnedex.patent.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.api.PatentLogApi;
import org.galnedex.patent.net.zhihui.country.PatentParseWrapper;
import org.galnedex.patent.net.zhihui.dao.PatentLawDao;
import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.model.PatentFee;
import org.galnedex.patent.net.zhihui.model.PatentLaw;
import org.galnedex.patent.net.zhihui.model.PatentLog;
import org.galnedex.patent.net.zhihui.service.PatentDirectionService;
import org.galnedex.patent.net.zhihui.service.PatentFeeService;
import org.galnedex.patent.net.zhihui.service.PatentLawService;
import org.junit.Test;

import com.hotent.core.page.PageBean;

public class DataLayerTest extends ContextTestBase {

	@Test
	public void logEntriesAreReadBackByBatch() {
		PatentLogApi logApi = bean(PatentLogApi.class);
		logApi.addLog(log(7L, INVENTION));
		logApi.addLog(log(7L, UTILITY));
		logApi.addLog(log(8L, DESIGN));
		// Batch 8 is left out, and the two batch 7 entries come back in insertion order.
		List<PatentLog> logs = logApi.getByBatchId(7L);
		assertEquals(2, logs.size());
		assertEquals(INVENTION, logs.get(0).getAppNumber());
		assertEquals(UTILITY, logs.get(1).getAppNumber());
	}

	@Test
	public void feeSaveSkipsAFeeAlreadyStored() throws Exception {
		PatentFeeService feeService = bean(PatentFeeService.class);
		feeService.save(Arrays.asList(fee("R1"), fee("R2")));
		// Resaving R1, which is equal in every field to the stored fee, adds no row, so the count
		// stays at 2.
		feeService.save(Arrays.asList(fee("R1")));
		assertEquals(2, feeService.getPatentFeeByAppNumber(INVENTION, null).size());
	}

	@Test
	public void lawListIsStoredWhole() throws Exception {
		List<PatentLaw> laws = new ArrayList<PatentLaw>();
		for (int day = 1; day <= 45; day++) {
			// Day 1 gives 2015.01.02, day 27 gives 2015.01.28, day 28 gives 2015.02.01 and day 45
			// gives 2015.02.18. The day part never exceeds 28, so every date is valid for the
			// strict parser and all 45 are distinct.
			laws.add(law(String.format("2015.%02d.%02d", 1 + day / 28, 1 + day % 28)));
		}
		// addList reports the number of inserted rows. The page size of 100 exceeds the list, so
		// all 45 rows must come back.
		assertEquals(45, bean(PatentLawDao.class).addList(laws));
		assertEquals(45, bean(PatentLawService.class).getPatentLawByAppNumber(INVENTION, new PageBean(1, 100), null).size());
	}

	@Test
	public void lawQueryKeepsRowsOnOrBeforeTheDateNewestFirst() throws Exception {
		bean(PatentLawService.class).save(Arrays.asList(law("2015.07.15"), law("2016.05.04"), law("2015.08.12")));
		// The cut-off is inclusive: 2015.08.12 itself is kept, 2016.05.04 is dropped, and rows
		// come back newest first.
		List<PatentLaw> laws = bean(PatentLawService.class).getPatentLawByAppNumber(INVENTION, date("2015.08.12"));
		assertEquals(2, laws.size());
		assertEquals(date("2015.08.12"), laws.get(0).getLawDate());
		assertEquals(date("2015.07.15"), laws.get(1).getLawDate());
	}

	@Test
	public void directionIsStoredWithItsChildRowsUnderTheInterfaceDatabaseName() throws Exception {
		JSONObject json = JSONObject.fromObject("{appNumber:'CN201510012345',dbName:'fmsq',title:'T',appDate:'2015.01.08',"
				+ "applicantName:['A','B'],inventroName:['I'],ipc:['G06F17/30'],agentName:['G'],"
				+ "priority:['US61987654 20140110','2014.2.20 JP 2014-030303']}");
		// The priorities are given in two forms, "number date" and "date country number", so the
		// parser must split both.
		PatentDirection parsed = bean(PatentParseWrapper.class).parsePatentDirectionFromJsonWithoutSave(json);
		// JSON without an appNumber parses to null.
		assertNull(bean(PatentParseWrapper.class).parsePatentDirectionFromJsonWithoutSave(JSONObject.fromObject("{title:'T'}")));
		PatentDirectionService service = bean(PatentDirectionService.class);
		service.save_newTransaction(parsed);
		PatentDirection stored = service.getByAppNumber(INVENTION);
		// The stored type is the JSON's dbName, not a name worked out from the number.
		assertEquals("fmsq", stored.getPatType());
		assertEquals("B", stored.getApplicants().get(1).getApplicantName());
		assertEquals("I", stored.getInventors().get(0).getInventorName());
		assertEquals("G06F17/30", stored.getClassifications().get(0).getClassName());
		assertEquals("G", stored.getAgents().get(0).getAgentName());
		assertEquals("JP", stored.getPriorities().get(1).getPriorityCoun());
		// The month and day written as one digit each in "2014.2.20" still give 2014-02-20.
		assertEquals(date("2014.02.20"), stored.getPriorities().get(1).getPriorityDate());
	}

	private static PatentLog log(Long batchId, String appNumber) {
		PatentLog log = new PatentLog();
		log.setBatchId(batchId);
		log.setAppNumber(appNumber);
		log.setContent("sync");
		return log;
	}

	/**
	 * The fees built here differ only in their receipt, so the receipt alone tells two of them
	 * apart in the save test.
	 */
	private static PatentFee fee(String receiption) throws Exception {
		PatentFee fee = new PatentFee();
		fee.setAppNumber(INVENTION);
		fee.setFeeType("发明专利第3年年费");
		fee.setReceiption(receiption);
		fee.setPayDate(date("2016.06.10"));
		return fee;
	}

	private static PatentLaw law(String day) throws Exception {
		PatentLaw law = new PatentLaw();
		law.setAppNumber(INVENTION);
		law.setLawDate(date(day));
		law.setLawStatus("公开");
		return law;
	}
}
