/*
 * Static helpers that format and parse dates, step a date by days or months, and read a server
 * status flag.
 */
package com.galtano.h5.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers and the reading of a server status.
 */
public class Tool {

	public static String format(Date date, String pattern) {
		// Each call builds a new SimpleDateFormat, so no formatter is shared between threads. The
		// default locale and time zone apply.
		return new SimpleDateFormat(pattern).format(date);
	}

	public static Date getDate(String date, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(date);
		} catch (ParseException e) {
			// Text that cannot be parsed becomes an unchecked exception, so callers need no try
			// block.
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * The day that lies the given number of days after date, as "yyyy-MM-dd".
	 */
	public static String otherDay(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar carries into the next month or year, so the last day of a month plus one gives
		// the first day of the next month. Negative days go back.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return format(calendar.getTime(), "yyyy-MM-dd");
	}

	/**
	 * The month ("yyyy-MM") that lies the given number of months after month.
	 */
	public static String otherMonth(String month, int months) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(getDate(month, "yyyy-MM"));
		// Month 12 plus 1 rolls into month 01 of the next year.
		calendar.add(Calendar.MONTH, months);
		return format(calendar.getTime(), "yyyy-MM");
	}

	/**
	 * A server status means success when it is "1" or "true".
	 */
	public static boolean isTrue(String status) {
		// The match is exact and case-sensitive, so "TRUE" and " 1" count as failure, and so does
		// null.
		return "1".equals(status) || "true".equals(status);
	}
}
