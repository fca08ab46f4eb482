/*
 * Stand-in support: a small HTTP server on a free loopback port, shared by the two stand-in
 * servers of this folder (the patent data interface and the patent office OAuth service).
 */
package org.galnedex.patent.stub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.sf.json.JSONArray;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Binds a JDK HTTP server to the loopback address, on a port the system picks, and runs its
 * handlers on a cached thread pool. Any handler exception becomes a 500 carrying the exception
 * text, and every exchange is closed afterwards. Subclasses register their contexts and then start
 * the server themselves.
 */
public abstract class StubHttpServer {

	protected final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	protected StubHttpServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setExecutor(executor);
	}

	/** http://localhost:port */
	public String getBaseUrl() {
		return "http://localhost:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	protected void handle(String path, HttpHandler handler) {
		server.createContext(path, exchange -> {
			try {
				handler.handle(exchange);
			} catch (Exception e) {
				e.printStackTrace();
				send(exchange, 500, "text/plain", String.valueOf(e));
			} finally {
				exchange.close();
			}
		});
	}

	/** The query string and the form-encoded body, decoded as UTF-8. */
	protected static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : ((null == query ? "" : query) + "&" + body).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			} else if (!pair.isEmpty()) {
				params.put(URLDecoder.decode(pair, "UTF-8"), "");
			}
		}
		return params;
	}

	protected static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
		send(exchange, status, contentType + "; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
	}

	protected static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	protected static void sendJson(HttpExchange exchange, int status, Object json) throws IOException {
		send(exchange, status, "application/json", json.toString());
	}

	/** Serves the files under root at the context path's remainder. */
	protected void serveFiles(String contextPath, File root) {
		handle(contextPath, exchange -> {
			File file = new File(root, exchange.getRequestURI().getPath().substring(contextPath.length()));
			if (!file.isFile()) {
				send(exchange, 404, "text/plain", "not found");
			} else {
				send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
			}
		});
	}

	protected static JSONArray readArray(File file) throws IOException {
		return file.isFile() ? JSONArray.fromObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONArray();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
