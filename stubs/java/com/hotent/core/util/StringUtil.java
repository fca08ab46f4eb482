/*
 * Stand-in for the framework's string utility (com.hotent.core); only what this library uses.
 */
package com.hotent.core.util;

public class StringUtil {

	public static boolean isNotEmpty(String str) {
		return null != str && str.length() > 0;
	}
}
