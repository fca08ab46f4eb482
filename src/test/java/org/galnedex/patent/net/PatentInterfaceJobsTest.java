/*
 * Tests the interface-backed APIs end to end: directions, legal status, citations, fees, families,
 * PDF links and sync lists. The usual pattern is a first call that fetches from the interface and
 * stores the result. interfaceGone then points the interface URL at a path that answers nothing,
 * so later answers must come from the database. The WithoutSave forms are checked to leave the
 * database untouched.
 */
package org.galnedex.patent.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.galnedex.patent.net.zhihui.api.PatentCiteApi;
import org.galnedex.patent.net.zhihui.api.PatentDirectionApi;
import org.galnedex.patent.net.zhihui.api.PatentFamilyApi;
import org.galnedex.patent.net.zhihui.api.PatentFeeApi;
import org.galnedex.patent.net.zhihui.api.PatentFeeSyncApi;
import org.galnedex.patent.net.zhihui.api.PatentLawApi;
import org.galnedex.patent.net.zhihui.api.PatentPdfApi;
import org.galnedex.patent.net.zhihui.api.PatentSyncApi;
import org.galnedex.patent.net.zhihui.model.PatentCite;
import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.model.PatentFee;
import org.galnedex.patent.net.zhihui.model.PatentLaw;
import org.galnedex.patent.net.zhihui.service.PatentDirectionService;
import org.galnedex.patent.net.zhihui.service.PatentFeeService;
import org.junit.Test;

import com.hotent.core.page.PageBean;

public class PatentInterfaceJobsTest extends ContextTestBase {

	@Test
	public void directionIsFetchedSavedThenServedFromTheDatabase() throws Exception {
		PatentDirectionApi api = bean(PatentDirectionApi.class);
		assertEquals("一种专利数据同步装置", api.getPatentDirection(INVENTION).getTitle());
		assertEquals("一种专利文件夹", api.getPatentInfo(UTILITY, "syxx").getTitle());
		// DESIGN requested under syxx, the wrong database, gives null.
		assertNull(api.getPatentDirection(DESIGN, "syxx"));
		interfaceGone();
		// The interface no longer answers, so this read and the ones after it must come from the
		// rows stored by the first calls.
		PatentDirection stored = api.getPatentDirection(INVENTION);
		assertEquals("fmsq", stored.getPatType());
		assertEquals(2, stored.getApplicants().size());
		assertEquals(2, stored.getPriorities().size());
		assertEquals("F100001", api.getPatentInfo(INVENTION).getFamilyNo());
		assertEquals("一种专利文件夹", api.getPatentDirection(UTILITY, "syxx").getTitle());
	}

	@Test
	public void originDirectionComesFromTheOriginalData() throws Exception {
		PatentDirection origin = bean(PatentDirectionApi.class).getOriginPatentDirection(INVENTION);
		assertEquals("专利数据同步装置及方法（原始数据）", origin.getTitle());
		// Both child rows carry fmzl, which is the name getPatentInterfaceDbName gives INVENTION,
		// since '1' is in fifth place.
		assertEquals(Arrays.asList("fmzl", "fmzl"), Arrays.asList(origin.getAgents().get(0).getAppType(), origin.getPriorities().get(0).getAppType()));
	}

	@Test
	public void unknownNumberGivesNullAndSavesNothing() throws Exception {
		// UNKNOWN has '9' in fifth place, so it is classed as syxx. The interface holds no record
		// for it, so null comes back and nothing is stored.
		assertNull(bean(PatentDirectionApi.class).getPatentDirection(UNKNOWN));
		assertNull(bean(PatentDirectionService.class).getPatentInfoByAppNumber(UNKNOWN));
	}

	@Test
	public void directionWithoutSaveLeavesTheDatabaseEmpty() throws Exception {
		PatentDirectionApi api = bean(PatentDirectionApi.class);
		assertEquals("一种专利数据同步装置", api.getPatentDirectionWithoutSave(INVENTION).getTitle());
		PatentDirection info = api.getPatentInfoWithoutSave(INVENTION);
		assertEquals("CN105000001A", info.getPubNumber());
		// Nothing was saved, so no claims XML path is set.
		assertNull(info.getClaimsXmlPath());
		assertNull(bean(PatentDirectionService.class).getPatentInfoByAppNumber(INVENTION));
	}

	@Test
	public void searchCountsListsAndNumbers() throws Exception {
		PatentDirectionApi api = bean(PatentDirectionApi.class);
		assertEquals(3, api.getPatentTotalSize("applicantName=银河专利信息有限公司", null));
		assertEquals(1, api.getPatentTotalSize("applicantName=银河专利信息有限公司", "wgzl"));
		// UNKNOWN is dropped. FOREIGN follows DESIGN and is typed "ep" from its country code.
		List<PatentDirection> byNumbers = api.getPatentListWithoutSave(Arrays.asList(DESIGN, UNKNOWN, FOREIGN), null, 0, 10);
		assertEquals(DESIGN, byNumbers.get(0).getAppNumber());
		assertEquals("ep", byNumbers.get(1).getPatType());
		assertEquals(2, byNumbers.size());
		// When only the title field is requested under wgzl, the first entry comes back null.
		assertNull(api.getPatentListWithoutSave("applicantName=银河专利信息有限公司", "wgzl", 0, 10, "title").get(0));
		// Arguments 1 and 3 return two of the three hits: UTILITY, then DESIGN.
		List<PatentDirection> page = api.getPatentListWithoutSave("applicantName=银河专利信息有限公司", null, 1, 3);
		assertEquals(Arrays.asList(UTILITY, DESIGN), Arrays.asList(page.get(0).getAppNumber(), page.get(1).getAppNumber()));
		assertEquals(Arrays.asList(INVENTION, FOREIGN), api.getAppNumberList("familyNo=F100001", null, 0, 10));
	}

	@Test
	public void lawsAreSavedThenServedFromTheDatabaseByDateAndPage() throws Exception {
		PatentLawApi api = bean(PatentLawApi.class);
		assertEquals(3, api.getByAppNumber(INVENTION).size());
		// With a null date and arguments 1 and 3, the unsaved query returns two of the three laws.
		assertEquals(2, api.getByAppNumberAndDateWithoutSave(INVENTION, null, 1, 3).size());
		interfaceGone();
		assertEquals("授权", api.getByAppNumber(INVENTION).get(0).getLawStatus());
		assertEquals(2, api.getByAppNumberAndDate(INVENTION, date("2015.12.31")).size());
		// Page 2 with size 2 starts at row (2 − 1) × 2 = 2, the third of three rows, so only one
		// row comes back.
		List<PatentLaw> secondPage = api.getByAppNumberAndPage(INVENTION, new PageBean(2, 2));
		assertEquals("公开", secondPage.get(0).getLawStatus());
		assertEquals(1, secondPage.size());
	}

	@Test
	public void citesAreListedAndGroupedBySource() throws Exception {
		PatentCiteApi api = bean(PatentCiteApi.class);
		assertEquals(3, api.getByAppNumber(INVENTION).size());
		interfaceGone();
		// After the date filter, two of the three stored citations remain.
		assertEquals(2, api.getByAppNumberAndDate(INVENTION, date("2016.12.31")).size());
		Map<String, List<PatentCite>> bySource = api.getMapByAppNumber(INVENTION);
		// The three citations fall under three source keys.
		assertEquals(3, bySource.size());
		assertEquals("CN107000009A", bySource.get(PatentCiteApi.APPLICAT_CITATION).get(0).getPubNumber());
		assertEquals(1, api.getByAppNumber(INVENTION, "literatureCitation").size());
	}

	@Test
	public void feesByNumberByTypeAndFeeYear() throws Exception {
		PatentFeeApi api = bean(PatentFeeApi.class);
		assertEquals(1, api.getByAppNumber(INVENTION, date("2016.01.01")).size());
		assertEquals("发明专利申请费", api.getByAppNumberAndFeeType(INVENTION, "发明专利申请费")[0].getFeeType());
		PatentFee[] stamp = api.getByAppNumberAndFeeType(INVENTION, "印花税", date("2016.12.31"));
		assertEquals(1, stamp.length);
		// The amount is a Float, so the expected value is boxed to Float for equals to match.
		assertEquals(Float.valueOf(5), stamp[0].getAmount());
		// The fee calls above stored three fees for INVENTION.
		assertEquals(3, bean(PatentFeeService.class).getPatentFeeByAppNumber(INVENTION, null).size());
		assertEquals("发明专利第4年年费", api.getByAppNumberWithoutSave(INVENTION).get(0).getFeeType());
		// The fee year 4 matches the 第4年年费 fee that the interface lists first.
		assertEquals(4, api.getFeeYear(INVENTION));
		assertEquals(1, api.getFeesFromInterfaceWithoutSave("appNumber=" + UTILITY, 10).size());
	}

	@Test
	public void feeSyncStoresTheDaysFeesOfNumbersWithStoredFeesOnce() throws Exception {
		bean(PatentFeeApi.class).getByAppNumber(INVENTION, date("2016.01.01"));
		PatentFeeSyncApi sync = bean(PatentFeeSyncApi.class);
		// Only INVENTION has stored fees, from the call above. Syncing twice for the same day must
		// leave its count at 3 and store nothing for UTILITY.
		sync.patentFeeSync(Arrays.asList(INVENTION, UTILITY), date("2016.06.10"));
		sync.patentFeeSync(Arrays.asList(INVENTION, UTILITY), date("2016.06.10"));
		PatentFeeService feeService = bean(PatentFeeService.class);
		assertEquals(3, feeService.getPatentFeeByAppNumber(INVENTION, null).size());
		assertTrue(feeService.getPatentFeeByAppNumber(UTILITY, null).isEmpty());
	}

	@Test
	public void familyNumbersSavedAndWithoutSave() {
		PatentFamilyApi api = bean(PatentFamilyApi.class);
		assertEquals(Arrays.asList(INVENTION, FOREIGN), api.getFamilyAppNumber(INVENTION));
		assertEquals(Arrays.asList("CN105000001A", "EP3100001A1"), api.getFamilyPubNumberWithoutSave(INVENTION));
		// A number without family data gives null, not an empty list.
		assertNull(api.getFamilyAppNumberWithoutSave(UTILITY));
	}

	@Test
	public void pdfLinkOfAPublication() throws Exception {
		PatentPdfApi api = bean(PatentPdfApi.class);
		// The link is built from the interface base URL, then /pdf/, the date as yyyyMMdd, the
		// publication number and .pdf.
		assertEquals(PATENT_INTERFACE.getBaseUrl() + "/pdf/20160504/CN105000001A.pdf", api.getPatentPdfLink("CN105000001A", date("2016.05.04")));
		// A date with no such file gives an empty string, not null.
		assertEquals("", api.getPatentPdfLink("CN105000001A", date("2016.05.05")));
	}

	@Test
	public void syncListKeepsTheNumbersTheInterfaceHolds() {
		PatentSyncApi api = bean(PatentSyncApi.class);
		// Numbers the interface does not hold are dropped. INVENTION comes before DESIGN even
		// though DESIGN came first in the input.
		assertEquals(Arrays.asList(INVENTION, DESIGN), api.getPatentList(Arrays.asList(UNKNOWN, DESIGN, INVENTION)));
		// Under wgzl, only the design number remains.
		assertEquals(Arrays.asList(DESIGN), api.getPatentList(Arrays.asList(INVENTION, DESIGN), "wgzl"));
		assertFalse(api.getPatentList(Arrays.asList(UNKNOWN)).iterator().hasNext());
	}
}
