/*
 * Performs blocking HTTP GET and form POST calls and returns the reply body as a String. Both
 * public methods hand an optional body to request, which picks the method by whether a body
 * exists, demands status 200 and decodes the bytes with the reply's charset. Any other status, a
 * timeout or an I/O error reaches the caller as IOException. Android forbids network calls on the
 * UI thread, so callers must run these elsewhere.
 */
package com.galtano.h5.app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends requests to the server and answers the reply body. Any failure is thrown.
 */
public class HttpUtil {

	public static String getRequest(String url) throws IOException {
		// A null body makes request send a GET.
		return request(url, null);
	}

	/**
	 * Posts the params form-encoded in UTF-8.
	 */
	public static String postRequest(String url, Map<String, String> params) throws IOException {
		StringBuilder body = new StringBuilder();
		// Entries are joined with & in the map's iteration order, and an empty map posts an empty
		// body. For example, {a=1, b=x y} becomes "a=1&b=x+y".
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (body.length() > 0) {
				body.append("&");
			}
			body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append("=")
					.append(URLEncoder.encode(param.getValue(), "UTF-8"));
		}
		return request(url, body.toString());
	}

	/**
	 * The body is decoded with the charset of the reply's Content-Type, ISO-8859-1 where it names
	 * none, so that the bytes can be read again in another charset.
	 */
	private static String request(String url, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// The connect step may take 10 s and each read 20 s, and exceeding either throws.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		try {
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream os = conn.getOutputStream();
				os.write(body.getBytes("UTF-8"));
				os.close();
			}
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + " from " + url);
			}
			String charset = "ISO-8859-1";
			String type = conn.getContentType();
			if (type != null && type.toLowerCase().contains("charset=")) {
				// Keeps everything after "charset=", so "text/html; charset=UTF-8" yields "UTF-8".
				charset = type.substring(type.toLowerCase().indexOf("charset=") + 8).trim();
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = is.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			is.close();
			return new String(bytes.toByteArray(), charset);
		} finally {
			conn.disconnect();
		}
	}
}
