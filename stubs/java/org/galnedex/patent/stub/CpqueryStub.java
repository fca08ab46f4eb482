/*
 * Plain stand-in for the patent office query service, a sign-in (OAuth) service that is not
 * rebuilt here. It lets the OAuth client run: a login page carrying a CSRF field, a form login,
 * an authorize page, an approval post that redirects with a code or an access token, a token
 * endpoint (code and refresh grants), a test URL, and the application and fee calls, which answer
 * only a valid access token. Client, user and records come from cpquery.json in the data folder.
 */
package org.galnedex.patent.stub;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

/**
 * Serves an OAuth sign-in flow from one data file. The login and authorize pages tie each browser
 * to a cookie session that holds a CSRF value, and an approval hands out a code or a token. The
 * token endpoint swaps codes and refresh tokens for access tokens, which the test and record calls
 * require.
 */
public class CpqueryStub extends StubHttpServer {

	/** Per browser session: logged in user, the CSRF value, and the pending authorization. */
	private static class Session {
		boolean loggedIn;
		String csrf = UUID.randomUUID().toString();
		Map<String, String> authorize;
	}

	private final JSONObject data;
	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
	private final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
	private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();

	public CpqueryStub(File dataDir) throws IOException {
		data = JSONObject.fromObject(new String(Files.readAllBytes(new File(dataDir, "cpquery.json").toPath()), StandardCharsets.UTF_8));
		JSONObject client = data.getJSONObject("client");
		JSONObject user = data.getJSONObject("user");
		handle("/login", exchange -> {
			Session session = session(exchange);
			if ("GET".equals(exchange.getRequestMethod())) {
				send(exchange, 200, "text/html", form("/login", session.csrf,
						"<input type=\"text\" name=\"username\"/><input type=\"password\" name=\"password\"/>"));
				return;
			}
			Map<String, String> p = params(exchange);
			session.loggedIn = session.csrf.equals(p.get("_csrf")) && user.getString("username").equals(p.get("username"))
					&& user.getString("password").equals(p.get("password"));
			redirect(exchange, getBaseUrl() + (session.loggedIn ? "/" : "/login?error"));
		});
		handle("/oauth/authorize", exchange -> {
			Session session = session(exchange);
			Map<String, String> p = params(exchange);
			if (!session.loggedIn) {
				redirect(exchange, getBaseUrl() + "/login");
			} else if ("GET".equals(exchange.getRequestMethod())) {
				if (!client.getString("id").equals(p.get("client_id")) || null == p.get("redirect_uri")) {
					send(exchange, 400, "text/plain", "invalid client");
					return;
				}
				session.authorize = p;
				session.csrf = UUID.randomUUID().toString();
				send(exchange, 200, "text/html", form("/oauth/authorize", session.csrf,
						"<input type=\"hidden\" name=\"user_oauth_approval\" value=\"true\"/>"));
			} else if (null == session.authorize || !session.csrf.equals(p.get("_csrf")) || !"true".equals(p.get("user_oauth_approval"))) {
				send(exchange, 403, "text/plain", "approval refused");
			} else if ("token".equals(session.authorize.get("response_type"))) {
				// Neither redirect returns the request's state, which the OAuth 2.0 standard
				// requires whenever the request sent one, and this one also leaves out expires_in.
				redirect(exchange, session.authorize.get("redirect_uri") + "#access_token=" + newToken(accessTokens) + "&token_type=bearer");
			} else {
				String code = UUID.randomUUID().toString().replace("-", "");
				codes.put(code, session.authorize.get("redirect_uri"));
				redirect(exchange, session.authorize.get("redirect_uri") + "?code=" + code);
			}
		});
		handle("/oauth/token", exchange -> {
			Map<String, String> p = params(exchange);
			JSONObject token = new JSONObject();
			boolean clientOk = client.getString("id").equals(p.get("client_id")) && client.getString("secret").equals(p.get("client_secret"));
			if (clientOk && "authorization_code".equals(p.get("grant_type")) && null != p.get("code")
					&& null != p.get("redirect_uri") && p.get("redirect_uri").equals(codes.remove(p.get("code")))) {
				token.put("access_token", newToken(accessTokens));
				token.put("refresh_token", newToken(refreshTokens));
			} else if (clientOk && "refresh_token".equals(p.get("grant_type")) && refreshTokens.contains(p.get("refresh_token"))) {
				token.put("access_token", newToken(accessTokens));
			} else {
				// Every failure gives invalid_grant with status 400, bad client credentials
				// included, where the OAuth 2.0 standard answers a failed client check with
				// invalid_client.
				token.put("error", "invalid_grant");
				sendJson(exchange, 400, token);
				return;
			}
			token.put("token_type", "bearer");
			sendJson(exchange, 200, token);
		});
		handle("/test", exchange -> {
			if (authorized(exchange, params(exchange))) {
				sendJson(exchange, 200, JSONObject.fromObject("{\"success\":true}"));
			}
		});
		handle("/api/apply", exchange -> answer(exchange, data.getJSONArray("applications")));
		handle("/api/fee", exchange -> answer(exchange, data.getJSONArray("fees")));
		server.start();
	}

	/** The record of the asked appNumber, to a valid access token only. */
	private void answer(HttpExchange exchange, JSONArray records) throws IOException {
		Map<String, String> p = params(exchange);
		if (authorized(exchange, p)) {
			for (int i = 0; i < records.size(); i++) {
				if (records.getJSONObject(i).getString("appNumber").equals(p.get("appNumber"))) {
					sendJson(exchange, 200, records.getJSONObject(i));
					return;
				}
			}
			sendJson(exchange, 404, JSONObject.fromObject("{\"error\":\"not found\"}"));
		}
	}

	private boolean authorized(HttpExchange exchange, Map<String, String> p) throws IOException {
		if (accessTokens.contains(p.get("access_token"))) {
			return true;
		}
		sendJson(exchange, 401, JSONObject.fromObject("{\"error\":\"invalid_token\"}"));
		return false;
	}

	private Session session(HttpExchange exchange) {
		String cookie = exchange.getRequestHeaders().getFirst("Cookie");
		String id = null == cookie ? null : cookie.replaceAll(".*SESSION=([\\w-]+).*", "$1");
		if (null == id || !sessions.containsKey(id)) {
			id = UUID.randomUUID().toString();
			sessions.put(id, new Session());
			exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + id + "; Path=/");
		}
		return sessions.get(id);
	}

	private static String form(String action, String csrf, String fields) {
		return "<html><body><form method=\"post\" action=\"" + action + "\">" + fields
				+ "<input type=\"hidden\" name=\"_csrf\" value=\"" + csrf + "\"/><input type=\"submit\"/></form></body></html>";
	}

	private static void redirect(HttpExchange exchange, String location) throws IOException {
		exchange.getResponseHeaders().set("Location", location);
		send(exchange, 302, "text/plain", "");
	}

	private static String newToken(Set<String> tokens) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.add(token);
		return token;
	}
}
