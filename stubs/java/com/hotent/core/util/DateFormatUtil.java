/*
 * Stand-in for the framework's date utility (com.hotent.core); only what this library uses.
 */
package com.hotent.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

	public static Date parse(String dateString, String pattern) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		return format.parse(dateString);
	}

	public static String format(Date date) {
		return format(date, "yyyy-MM-dd");
	}

	public static String format(Date date, String pattern) {
		return null == date ? null : new SimpleDateFormat(pattern).format(date);
	}
}
