/*
 * Stand-in for the remote patent data interface, which cannot be had here. It answers the
 * protocol of shared/DESIGN.md from a data folder: patents.json (standard records), origin.json
 * (the original-data records), laws.json, cites.json, fees.json, pictures under pic/ and PDF files
 * under pdf/<pubDate yyyyMMdd>/<pubNumber>*.pdf.
 */
package org.galnedex.patent.stub;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Loads its JSON record arrays once, at construction, and answers each interface path by filtering
 * them with a small field=value expression matcher and date bounds. The matches are then cut by
 * from and to into a page that carries the total and the results. A PDF lookup scans the dated
 * folders for names that start with the publication number and links the first one in sorted
 * order.
 */
public class PatentInterfaceStub extends StubHttpServer {

	private final JSONArray patents;
	private final JSONArray origin;
	private final JSONArray laws;
	private final JSONArray cites;
	private final JSONArray fees;
	private final File pdfRoot;

	public PatentInterfaceStub(File dataDir) throws IOException {
		patents = readArray(new File(dataDir, "patents.json"));
		origin = readArray(new File(dataDir, "origin.json"));
		laws = readArray(new File(dataDir, "laws.json"));
		cites = readArray(new File(dataDir, "cites.json"));
		fees = readArray(new File(dataDir, "fees.json"));
		pdfRoot = new File(dataDir, "pdf");
		handle("/interface/search", exchange -> {
			Map<String, String> p = params(exchange);
			JSONArray source = "true".equals(p.get("origin")) ? origin : patents;
			String db = p.get("db");
			List<JSONObject> rows = select(source, row -> matches(row, p.get("exp"))
					&& (isBlank(db) || db.equalsIgnoreCase(row.optString("dbName"))));
			sendJson(exchange, 200, page(rows, p, p.get("displayCols")));
		});
		handle("/interface/law", exchange -> {
			Map<String, String> p = params(exchange);
			sendJson(exchange, 200, page(select(laws, row -> row.getString("appNumber").equals(p.get("appNumber"))
					&& onOrBefore(row.optString("prsDate"), p.get("date"))), p, null));
		});
		handle("/interface/cite", exchange -> {
			Map<String, String> p = params(exchange);
			sendJson(exchange, 200, page(select(cites, row -> row.getString("appNumber").equals(p.get("appNumber"))
					&& onOrBefore(row.optString("pubDate"), p.get("date"))), p, null));
		});
		handle("/interface/fee", exchange -> {
			Map<String, String> p = params(exchange);
			Set<String> numbers = new HashSet<String>(Arrays.asList(p.get("appNumber").split(",")));
			boolean eq = "true".equals(p.get("eq"));
			List<JSONObject> rows = select(fees, row -> numbers.contains(row.getString("appNumber"))
					&& (eq ? digits(row.optString("payDate")).equals(digits(p.get("date"))) : onOrBefore(row.optString("payDate"), p.get("date"))));
			sendJson(exchange, 200, page(newestFirst(rows, true), p, null));
		});
		handle("/interface/yearFee", exchange -> {
			Map<String, String> p = params(exchange);
			String appNumber = p.get("appNumber");
			List<JSONObject> rows = select(fees, row -> row.getString("feeType").contains("年费")
					&& (null == appNumber ? matches(row, p.get("exp")) && onOrBefore(row.optString("payDate"), p.get("date"))
							: row.getString("appNumber").equals(appNumber)));
			rows = newestFirst(rows, null == appNumber || "true".equals(p.get("desc")));
			if (null != p.get("size")) {
				p.put("to", String.valueOf(intParam(p, "from", 0) + intParam(p, "size", 0)));
			}
			sendJson(exchange, 200, page(rows, p, null));
		});
		handle("/interface/family", exchange -> {
			Map<String, String> p = params(exchange);
			sendJson(exchange, 200, page(select(patents, row -> matches(row, "familyNo=" + p.get("familyNo"))), p, null));
		});
		handle("/interface/pdf", exchange -> {
			Map<String, String> p = params(exchange);
			List<String> files = new ArrayList<String>();
			File[] folders = pdfRoot.listFiles(File::isDirectory);
			for (File folder : null == folders ? new File[0] : folders) {
				String[] names = folder.list((dir, name) -> name.startsWith(p.get("pubNumber")) && name.endsWith(".pdf"));
				if ((isBlank(p.get("pubDate")) || folder.getName().equals(digits(p.get("pubDate")))) && null != names) {
					for (String name : names) {
						files.add(folder.getName() + "/" + name);
					}
				}
			}
			Collections.sort(files);
			JSONObject result = new JSONObject();
			result.put("num", files.size());
			result.put("href", files.isEmpty() ? "" : getBaseUrl() + "/pdf/" + files.get(0));
			sendJson(exchange, 200, result);
		});
		serveFiles("/pic/", new File(dataDir, "pic"));
		serveFiles("/pdf/", pdfRoot);
		server.start();
	}

	/** The interface URL, setting patent.interface.url. */
	public String getUrl() {
		return getBaseUrl() + "/interface";
	}

	/** The picture URL, setting patent.interface.picUrl. */
	public String getPicUrl() {
		return getBaseUrl() + "/pic";
	}

	/**
	 * Clauses field=value joined by " and "; a value may be (v1 or v2 ...). A clause holds when
	 * the field, or any element of an array field, equals one of the values.
	 */
	static boolean matches(JSONObject row, String exp) {
		if (isBlank(exp)) {
			return true;
		}
		for (String clause : exp.trim().split("\\s+and\\s+")) {
			int eq = clause.indexOf('=');
			if (eq < 0 || !row.containsKey(clause.substring(0, eq).trim())) {
				return false;
			}
			String value = clause.substring(eq + 1).trim();
			if (value.startsWith("(") && value.endsWith(")")) {
				value = value.substring(1, value.length() - 1).trim();
			}
			List<String> values = Arrays.asList(value.split("\\s+or\\s+"));
			Object field = row.get(clause.substring(0, eq).trim());
			boolean holds = false;
			for (Object element : field instanceof JSONArray ? (JSONArray) field : Collections.singletonList(field)) {
				holds |= values.contains(String.valueOf(element).trim());
			}
			if (!holds) {
				return false;
			}
		}
		return true;
	}

	private static List<JSONObject> select(JSONArray source, Predicate<JSONObject> filter) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = 0; i < source.size(); i++) {
			if (filter.test(source.getJSONObject(i))) {
				rows.add(source.getJSONObject(i));
			}
		}
		return rows;
	}

	/** Rows [from, to) of all that matched, only the displayCols keys when given. */
	private static JSONObject page(List<JSONObject> rows, Map<String, String> p, String displayCols) {
		int from = Math.min(intParam(p, "from", 0), rows.size());
		int to = Math.max(from, Math.min(intParam(p, "to", rows.size()), rows.size()));
		JSONArray results = new JSONArray();
		for (JSONObject row : rows.subList(from, to)) {
			JSONObject copy = JSONObject.fromObject(row);
			for (Object key : isBlank(displayCols) ? new ArrayList<Object>() : new ArrayList<Object>(row.keySet())) {
				if (!Arrays.asList(displayCols.split("\\s*,\\s*")).contains(key)) {
					copy.remove(key);
				}
			}
			results.add(copy);
		}
		JSONObject result = new JSONObject();
		result.put("total", rows.size());
		result.put("results", results);
		return result;
	}

	private static List<JSONObject> newestFirst(List<JSONObject> rows, boolean newestFirst) {
		Comparator<JSONObject> byPayDate = Comparator.comparing(row -> digits(row.optString("payDate")));
		rows.sort(newestFirst ? byPayDate.reversed() : byPayDate);
		return rows;
	}

	/** A date of the row (yyyy.MM.dd or yyyyMMdd) on or before the asked date, if one is asked. */
	private static boolean onOrBefore(String rowDate, String date) {
		return isBlank(date) || digits(rowDate).compareTo(digits(date)) <= 0;
	}

	private static String digits(String date) {
		return null == date ? "" : date.replaceAll("\\D", "");
	}

	private static int intParam(Map<String, String> p, String name, int defaultValue) {
		return isBlank(p.get(name)) ? defaultValue : Integer.parseInt(p.get(name));
	}

	private static boolean isBlank(String s) {
		return null == s || s.trim().isEmpty();
	}
}
