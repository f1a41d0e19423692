/*
 * Pulls a JSON object or array out of a server response string and parses it with org.json. Each
 * method cuts from the first opening bracket to the last closing one, so wrapper text such as
 * cb({"a":1}); parses as {"a":1}. Null input returns null, and text without a bracket pair throws.
 * A parse failure is rethrown as a new Exception that does not keep the original cause.
 */
package com.galtano.h5.app.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {
	public static JSONObject getObject(String json, String fromCharset,
			String toCharset) throws Exception {
		if (json == null) {
			return null;
		}
		int start = json.indexOf('{');
		int end = json.lastIndexOf('}');
		// A string like "}{" has end before start, so it is rejected here instead of cut.
		if (start < 0 || end <= start) {
			System.out.println("json string = " + json);
			throw new Exception("字符串不是一个json对象！");
		}
		JSONObject object = null;
		try {
			String jsonText = json.substring(start, end + 1);
			// The bytes are re-decoded only when toCharset is set; without fromCharset they come
			// from the platform default charset.
			if (toCharset != null && toCharset.length() > 0) {
				if (fromCharset != null && fromCharset.length() != 0) {
					jsonText = new String(jsonText.getBytes(fromCharset), toCharset);
				} else {
					jsonText = new String(jsonText.getBytes(), toCharset);
				}
			}
			System.out.println("json = " + jsonText);
			object = new JSONObject(jsonText);
		} catch (Exception e) {
			throw new Exception("解析json失败！");
		}
		return object;
	}

	public static JSONObject getObject(String json) throws Exception {
		return getObject(json, null, null);
	}

	public static JSONArray getArray(String json) throws Exception {
		if (json == null) {
			return null;
		}
		// Same cut as getObject but on square brackets, so "x[1,2]y" parses as [1,2]; no charset
		// conversion is done.
		int start = json.indexOf('[');
		int end = json.lastIndexOf(']');
		if (start < 0 || end <= start) {
			System.out.println("json string = " + json);
			throw new Exception("字符串不是一个json数组！");
		}
		JSONArray array = null;
		try {
			json = json.substring(start, end + 1);
			System.out.println("json = " + json);
			array = new JSONArray(json);
		} catch (Exception e) {
			throw new Exception("解析json失败！");
		}
		return array;
	}
}
