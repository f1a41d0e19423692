/*
 * Result holder whose string map is created on first access and never returned as null.
 */
package com.galtano.h5.app.model;

import java.util.HashMap;
import java.util.Map;

public class Texts extends Info{
	private Map<String, String> module;

	public Map<String, String> getModule() {
		if (module==null) {
			module = new HashMap<String, String>();
		}
		return module;
	}

	
}
