/*
 * Tests the cpquery OAuth client and the two office-record APIs against CpqueryStub. It checks
 * which grants leave a token the service accepts, that a wrong password leaves none, and that
 * records are returned only once a token is held.
 */
package org.galnedex.patent.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.galnedex.patent.net.cpquery.api.CpqueryPatentApplyApi;
import org.galnedex.patent.net.cpquery.api.CpqueryPatentFeeApi;
import org.galnedex.patent.net.cpquery.client.CpqueryInterfaceHttpClient;
import org.galnedex.patent.net.cpquery.client.OauthInterfaceToken;
import org.junit.Before;
import org.junit.Test;

public class CpqueryJobsTest extends ContextTestBase {

	private CpqueryInterfaceHttpClient client;

	@Before
	public void noToken() {
		// Clears the stored cpquery access and refresh tokens before each test, so no grant from
		// an earlier test is reused.
		OauthInterfaceToken.updateToken(null, null, "cpquery");
		client = bean(CpqueryInterfaceHttpClient.class);
	}

	@Test
	public void codeImplicitAndRefreshGrantsLeaveATokenTheServiceAccepts() throws Exception {
		assertTrue(client.authorizeAccessToken());
		String codeToken = client.getAccessToken();
		assertTrue(client.testConnected());
		assertTrue(client.refreshAccessToken());
		// A refresh grant must issue a new access token rather than hand back the old one.
		assertNotEquals(codeToken, client.getAccessToken());
		assertTrue(client.testConnected());
		// Drops the access token but keeps the refresh token before trying the implicit grant.
		OauthInterfaceToken.updateToken(null, client.getRefreshToken(), "cpquery");
		assertTrue(client.implicitAccessToken());
		assertNotNull(client.getAccessToken());
		assertTrue(client.testConnected());
		// A redirect URL that already carries its own query string must still work for the
		// implicit grant. This property is set here and not cleared afterwards.
		System.setProperty("cpquery.redirectUrl", CPQUERY.getBaseUrl() + "/callback?from=patent-net");
		assertTrue(client.implicitAccessToken());
	}

	@Test
	public void wrongPasswordGivesNoToken() throws Exception {
		System.setProperty("cpquery.password", "wrong");
		try {
			assertFalse(client.authorizeAccessToken());
			assertNull(client.getAccessToken());
			assertFalse(client.testConnected());
		} finally {
			// Cleared in finally so the wrong password does not carry into later tests, even when
			// an assertion fails.
			System.clearProperty("cpquery.password");
		}
	}

	@Test
	public void officeRecordsAfterAGrantOnly() throws Exception {
		CpqueryPatentApplyApi applyApi = bean(CpqueryPatentApplyApi.class);
		CpqueryPatentFeeApi feeApi = bean(CpqueryPatentFeeApi.class);
		// Without a token, both APIs answer null rather than throwing.
		assertNull(applyApi.getByAppNumber(INVENTION));
		assertNull(feeApi.getByAppNumber(INVENTION));
		assertTrue(client.authorizeAccessToken());
		assertEquals("一种专利数据同步装置", applyApi.getByAppNumber(INVENTION).getTitle());
		assertEquals("发明专利第5年年费", feeApi.getByAppNumber(INVENTION).getFeeType());
		// The deadline comes back as a yyyy-MM-dd string, not a Date.
		assertEquals("2019-01-08", feeApi.getByAppNumber(INVENTION).getDeadline());
	}
}
