/*
 * Holds the offered gift packages, each one a string map, and the user's own codes keyed by
 * packageid.
 */
package com.galtano.h5.app.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The gift packages on offer, and the codes that the user already holds, by packageid.
 */
public class LbList extends Info {
	private List<Map<String, String>> list;
	private Map<String, String> myLbCodes;

	/**
	 * Both getters create an empty collection on first read, so callers never get null even when
	 * the reply lacked the field.
	 */
	public List<Map<String, String>> getList() {
		if (list == null) {
			list = new ArrayList<Map<String, String>>();
		}
		return list;
	}

	public Map<String, String> getMyLbCodes() {
		if (myLbCodes == null) {
			myLbCodes = new HashMap<String, String>();
		}
		return myLbCodes;
	}
}
