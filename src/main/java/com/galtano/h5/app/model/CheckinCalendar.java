/*
 * Holds per-day check-in records keyed by a date string, with add, lookup and clear over one map.
 */
package com.galtano.h5.app.model;

import java.util.HashMap;
import java.util.Map;

public class CheckinCalendar extends Info {
	/**
	 * Adding a date that is already present replaces its Day; get returns null for an unknown
	 * date.
	 */
	private Map<String, Day> data = new HashMap<String, Day>();

	public void add(String date, Day day) {
		data.put(date, day);
	}
	
	public Day get(String date){
		return data.get(date);
	}

	public void clear() {
		data.clear();
	}
	
	/**
	 * Non-static inner class, so callers create it through a calendar instance, as calendar.new
	 * Day(...).
	 */
	public class Day{
		private String date;
		private boolean signin;
		private String money;
		
		public Day(String date,boolean signin,String money) {
			this.date = date; 
			this.signin = signin;
			this.money = money;
		}

		public boolean isSignin() {
			return signin;
		}

		public void setSignin(boolean signin) {
			this.signin = signin;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}
		
	}
}
