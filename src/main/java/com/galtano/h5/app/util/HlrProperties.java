/*
 * Shared server base URL and storage folder names, all mutable statics.
 */
package com.galtano.h5.app.util;

public class HlrProperties {
	public static String BASE_URL = "http://www.app-host.example";
	public static String ROOT_PATH = "HlrH5";
	public static String CACHE_IMG = "cache_img";
	public static String APK = "apk";
}
