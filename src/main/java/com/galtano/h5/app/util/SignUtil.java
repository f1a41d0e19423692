/*
 * Signs a parameter map and returns the signed query string. The caller's map is changed in place:
 * it gets "t" and "sign" entries, so it must be mutable.
 */
package com.galtano.h5.app.util;

import java.util.Arrays;
import java.util.Map;

public class SignUtil {

	private static String appKey = "YOUR_APP_KEY";

	/**
	 * 对参数Map进行签名，
	 * 
	 * @param params
	 *            参数Map
	 * @return 返回签名串
	 */
	public static String sign(Map<String, String> params) {
		String paramsStr = null;
		// Seconds since the epoch, so "t" is always present and paramsStr is never null, even for
		// an empty map.
		long t = System.currentTimeMillis() / 1000;
		params.put("t", "" + t);
		Object[] keys = params.keySet().toArray();
		// Keys are sorted, so {b=2, a=1} at t=100 gives "a=1&b=2&t=100" whatever the map's order.
		Arrays.sort(keys);
		for (int i = 0; i < keys.length; i++) {
			String value = params.get(keys[i]);
			if (paramsStr == null) {
				paramsStr = keys[i] + "=" + value;
			} else {
				paramsStr = paramsStr + "&" + keys[i] + "=" + value;
			}
		}
		// Hashes the joined string, appends appKey and hashes again; a "sign" key already in the
		// map is signed, then overwritten.
		String sign = MD5Tool.encodeByMD5(paramsStr) + appKey;
		sign = MD5Tool.encodeByMD5(sign);
		params.put("sign", sign);
		return paramsStr + "&sign=" + sign;
	}
}
