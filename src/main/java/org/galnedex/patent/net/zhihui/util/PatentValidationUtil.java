/*
 * Works out the patent interface's database name from an application number, and checks date
 * strings and leading letters. getPatentInterfaceDbName calls isForeignPatent, which calls
 * getCountryEn, so any leading letters other than CN decide the result on their own. Domestic
 * numbers are cleaned and then classed by one type digit. Both patterns are compiled once and
 * reused on every call.
 */
package org.galnedex.patent.net.zhihui.util;

import java.time.YearMonth;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 专利申请号、日期等校验工具类
 */
public class PatentValidationUtil {

	/** 申请号开头的字母（国家代码） */
	private static final Pattern LEADING_LETTERS = Pattern.compile("^([A-Za-z]+)");

	/** 年.月.日、年-月-日或年/月/日，月、日为一或两位 */
	private static final Pattern DATE = Pattern.compile("(\\d{4})([./-])(\\d{1,2})\\2(\\d{1,2})");

	/**
	 * 根据申请号获取专利接口库名：中国申请号按类型位取 fmzl（1、8）、syxx（2、9）、wgzl（3），
	 * 2003年以前的8、9位申请号类型位为第3位，以后的12、13位申请号为第5位；外国申请号取小写的国家代码
	 * 
	 * @param appNumber 申请号，可带CN前缀及"."后的校验位
	 * @return 库名，无法识别时为null
	 */
	public static String getPatentInterfaceDbName(String appNumber) {
		if (null == appNumber) {
			return null;
		}
		String number = appNumber.trim();
		// Lowercase letters count too: "ep1" gives "ep", while "cn…" is upper-cased to CN and
		// stays domestic.
		if (isForeignPatent(number)) {
			return getCountryEn(number).toLowerCase();
		}
		number = number.replaceFirst("^(?i)CN", "");
		if (number.indexOf(".") != -1) {
			// Drops the check digit, so "CN201510012345.6" becomes "201510012345".
			number = number.substring(0, number.indexOf("."));
		}
		char type;
		if (number.matches("\\d{12,13}")) {
			// Twelve or thirteen digits use the fifth character: '1' in 201510012345 gives fmzl,
			// and '5' in 201550012345 falls through to null.
			type = number.charAt(4);
		} else if (number.matches("\\d{8,9}")) {
			// Eight or nine digits use the third character: '8' in 98812345 gives fmzl.
			type = number.charAt(2);
		} else {
			return null;
		}
		switch (type) {
		case '1':
		case '8':
			return "fmzl";
		case '2':
		case '9':
			return "syxx";
		case '3':
			return "wgzl";
		default:
			return null;
		}
	}

	/**
	 * 申请号的国家代码（大写）：中国或纯数字申请号为CN，不返回null
	 */
	public static String getCountryEn(String appNumber) {
		// A null number is read as empty, which matches no letters and so yields CN.
		Matcher m = LEADING_LETTERS.matcher(null == appNumber ? "" : appNumber.trim());
		return m.find() ? m.group(1).toUpperCase() : "CN";
	}

	/**
	 * 是否外国专利
	 */
	public static boolean isForeignPatent(String appNumber) {
		return !"CN".equals(getCountryEn(appNumber));
	}

	/**
	 * 是否为真实存在的日期（年.月.日、年-月-日或年/月/日）
	 */
	public static boolean isValidDate(String dateStr) {
		if (null == dateStr) {
			return false;
		}
		Matcher m = DATE.matcher(dateStr.trim());
		// The backreference forces both separators to be the same, so "2015.03-05" fails.
		if (!m.matches()) {
			return false;
		}
		// The month is range-checked first because YearMonth.of throws for a month outside 1..12.
		// isValidDay then rejects day 0 and days past the month's end, so "2015.2.29" fails and
		// "2016.2.29" passes.
		int month = Integer.parseInt(m.group(3));
		return month >= 1 && month <= 12
				&& YearMonth.of(Integer.parseInt(m.group(1)), month).isValidDay(Integer.parseInt(m.group(4)));
	}

	/**
	 * 是否以英文字母开头
	 */
	public static boolean isStartWithCharacter(String str) {
		// There is no trim here, so a leading space gives false.
		return null != str && LEADING_LETTERS.matcher(str).find();
	}
}
