/*
 * Stand-in for the framework's JSON utility (com.hotent.core); hands on to json-lib.
 */
package com.hotent.core.util.jsonobject;

import net.sf.json.JSONObject;

public class JSONObjectUtil {

	public static Object toBean(JSONObject json, Class<?> beanClass) {
		return JSONObject.toBean(json, beanClass);
	}
}
