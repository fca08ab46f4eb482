/*
 * Covers retrieval of claims, description and pictures from the patent interface, with the saved
 * files kept under base. Also tests the static helpers that parse dates, priority strings and
 * interface database names. Saved paths are read from the stored direction and resolved against
 * base. That lets a test delete a saved file and check that the data is fetched again.
 */
package org.galnedex.patent.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.galnedex.patent.net.zhihui.api.PatentClaimsApi;
import org.galnedex.patent.net.zhihui.api.PatentContentApi;
import org.galnedex.patent.net.zhihui.api.PatentDirectionApi;
import org.galnedex.patent.net.zhihui.api.PatentPictrueApi;
import org.galnedex.patent.net.zhihui.client.PatentInterfaceHttpClient;
import org.galnedex.patent.net.zhihui.model.PatentPictures;
import org.galnedex.patent.net.zhihui.parse.PatentClaimsParse;
import org.galnedex.patent.net.zhihui.parse.PatentPictureParse;
import org.galnedex.patent.net.zhihui.util.PatentInterfaceParseUtil;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.galnedex.patent.net.zhihui.xml.PatentInterfaceXmlParse;
import org.junit.Test;

public class PatentDocumentJobsTest extends ContextTestBase {

	@Test
	public void claimsFromTheSavedXmlThenFromTheInterfaceWhenItIsGone() throws Exception {
		PatentClaimsApi api = bean(PatentClaimsApi.class);
		List<String> claims = api.getPatentClaims(INVENTION);
		assertEquals("1.一种专利数据同步装置，其特征在于，包括数据接口模块和存储模块。", claims.get(0));
		assertEquals(2, claims.size());
		// Deleting the saved claims XML sends the next call back to the interface, which must give
		// the same list.
		assertTrue(new File(base, bean(PatentDirectionApi.class).getPatentInfo(INVENTION).getClaimsXmlPath()).delete());
		assertEquals(claims, api.getPatentClaims(INVENTION));
		assertEquals(claims, api.getPatentClaimsWithoutSave(INVENTION, "fmsq"));
		// UTILITY has a single claim.
		assertEquals(1, api.getPatentClaimsWithoutSave(UTILITY).size());
	}

	@Test
	public void descriptionParagraphsTheSameThreeWays() throws Exception {
		PatentContentApi api = bean(PatentContentApi.class);
		List<String> contents = Arrays.asList("一种专利数据同步装置", "本发明涉及专利信息处理领域。", "现有的专利数据需要人工整理。");
		assertEquals(contents, api.getPatentContents(INVENTION));
		assertTrue(new File(base, bean(PatentDirectionApi.class).getPatentInfo(INVENTION).getContentXmlPath()).delete());
		// The first paragraph is the title. Once the saved XML is gone, the form with an explicit
		// database name and the unsaved form must both give the same three paragraphs.
		assertEquals(contents, api.getPatentContents(INVENTION, "fmsq"));
		assertEquals(contents, api.getPatentContentsWithoutSave(INVENTION));
	}

	@Test
	public void picturesOfEachKindAreFoundAndDownloaded() throws Exception {
		PatentPictrueApi api = bean(PatentPictrueApi.class);
		List<PatentPictures> pictures = new ArrayList<PatentPictures>(api.getSpecificationPics(INVENTION));
		// Web paths are relative: the number, the tif folder, then the file name.
		assertEquals("CN201510012345/tif/000002.tif", pictures.get(1).getWebPath());
		PatentPictures abstractPicture = api.getAbstractPicture(INVENTION);
		assertEquals(0, abstractPicture.getType());
		pictures.add(abstractPicture);
		List<PatentPictures> drawings = api.getAuxPicture(INVENTION);
		// The abstract picture is type 0, and the drawings are type 5.
		assertEquals(Arrays.asList(5, 5), Arrays.asList(drawings.get(0).getType(), drawings.get(1).getType()));
		pictures.addAll(drawings);
		List<PatentPictures> designPages = api.getAuxPicture(DESIGN, "wgzl");
		// For a design under wgzl, the drawing list and the specification pages are the same two
		// entries.
		assertEquals(api.getSpecificationPics(DESIGN, "wgzl"), designPages);
		assertEquals(2, designPages.size());
		api.downloadPicture(pictures);
		for (PatentPictures picture : pictures) {
			// downloadPicture must set each path to a file under base; the assertion message names
			// the failing path.
			assertTrue(picture.getPath(), picture.getPath().startsWith(base.getPath()) && new File(picture.getPath()).isFile());
		}
		List<PatentPictures> fromJson = bean(PatentPictureParse.class).getPictures(bean(PatentInterfaceHttpClient.class).getPatentByAppNumber(UTILITY));
		// Pictures parsed from UTILITY's raw JSON come back as types 0, 3 and 2, in that order.
		assertEquals(Arrays.asList(0, 3, 2), Arrays.asList(fromJson.get(0).getType(), fromJson.get(1).getType(), fromJson.get(2).getType()));
	}

	@Test
	public void dateStringsInTheDocumentedForms() throws Exception {
		// Dots, dashes, slashes or no separator are all accepted, and "201535" reads as 2015, 3,
		// 5.
		for (String form : new String[] { "2015.03.05", "2015-3-5", "2015/3/05", "20150305", "201535" }) {
			assertEquals(form, date("2015.03.05"), PatentInterfaceParseUtil.getDate(form));
		}
		// A day that does not exist gives null, and so does the seven-digit "2015115".
		assertNull(PatentInterfaceParseUtil.getDate("2015.02.30"));
		assertNull(PatentInterfaceParseUtil.getDate("2015115"));
	}

	@Test
	public void interfaceDatabaseNameOfOldNewAndForeignNumbers() {
		assertEquals("fmzl", PatentValidationUtil.getPatentInterfaceDbName("CN201510012345.6"));
		// "2016200987653" has 13 digits with '2' in fifth place, so syxx. "CN99212345" leaves 8
		// digits with '2' in third place, so syxx. "CN201550012345" has '5' in fifth place, so
		// null.
		assertEquals("syxx", PatentValidationUtil.getPatentInterfaceDbName("2016200987653"));
		assertEquals("wgzl", PatentValidationUtil.getPatentInterfaceDbName("CN201630123456"));
		assertEquals("fmzl", PatentValidationUtil.getPatentInterfaceDbName("98812345.X"));
		assertEquals("syxx", PatentValidationUtil.getPatentInterfaceDbName("CN99212345"));
		assertEquals("wgzl", PatentValidationUtil.getPatentInterfaceDbName("003012345"));
		assertEquals("ep", PatentValidationUtil.getPatentInterfaceDbName(FOREIGN));
		assertNull(PatentValidationUtil.getPatentInterfaceDbName("CN201550012345"));
	}

	@Test
	public void priorityInfoOfTwoThreeAndLongerForms() {
		// The result is the date as yyyyMMdd, then the country, then the number. Here the country
		// is taken from the number's own leading letters.
		assertArrayEquals(new String[] { "20140110", "US", "US61987654" }, PatentInterfaceParseUtil.getPriorityInfo("US61987654 20140110", "2015"));
		// The two-digit year 14 comes back as 2014, with "2015" passed as the second argument.
		assertArrayEquals(new String[] { "20140220", "JP", "2014-030303" }, PatentInterfaceParseUtil.getPriorityInfo("14.2.20 JP 2014-030303", "2015"));
		// The spaced letters "J P" still give JP.
		assertArrayEquals(new String[] { "20140220", "JP", "2014-030303" }, PatentInterfaceParseUtil.getPriorityInfo("2014.2.20 J P 2014-030303", "2015"));
	}

	@Test
	public void claimsPathClimbingOutOfTheBaseGivesNull() {
		PatentInterfaceXmlParse.saveXml("<claims><claim>1. x</claim></claims>", new File(base.getParentFile(), "outside.xml").getPath());
		// The claims file does exist one level above base, yet a relative path that climbs out of
		// base gives null.
		assertNull(bean(PatentClaimsParse.class).getPatentClaims("/../outside.xml"));
	}
}
