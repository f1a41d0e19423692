/*
 * Result holder whose list is created on first access, so getList never returns null; callers fill
 * that returned list.
 */
package com.galtano.h5.app.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameList extends Info{
	private List<Map<String, String>> list;

	public List<Map<String, String>> getList() {
		if (list==null) {
			list = new ArrayList<Map<String,String>>();
		}
		return list;
	}
	
	
}
