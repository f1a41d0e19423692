/*
 * Fetches the list of cover and ad image paths from the server, prefixes each with BASE_URL and
 * keeps the result in a static cache shared by every instance. Only a successful result is cached;
 * a failed one is returned with its error status and message and then dropped.
 */
package com.galtano.h5.app.loader;

import android.app.Activity;

import com.galtano.h5.app.model.Urls;
import com.galtano.h5.app.util.HlrProperties;
import com.galtano.h5.app.util.HttpUtil;
import com.galtano.h5.app.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class UrlLoader {
	private Activity activity;
	/**
	 * Static, so one fetch serves every UrlLoader in the process until a failure clears it.
	 */
	private static Urls urls;

	public UrlLoader(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	
	// 获取地址信息
	public Urls getUrls(){
		if (urls!=null) {
			return urls;
		}
		urls = new Urls();
		try {
			String url = HlrProperties.BASE_URL + "/Tpl/Template_www/h5_app/android/h5/Urls.json";
			String value = HttpUtil.getRequest(url);
			JSONObject json = JsonUtil.getObject(value);
			urls.setStatus("1");
			urls.setMessage("");
			JSONArray array = json.getJSONArray("cover");
			String[] cover = new String[array.length()];
			for (int i = 0; i < cover.length; i++) {
				// A cover entry "/img/a.jpg" becomes BASE_URL + "/img/a.jpg"; ad entries are built
				// the same way.
				cover[i] = HlrProperties.BASE_URL + array.getString(i);
			}
			urls.setCover(cover);
			array = json.getJSONArray("ad");
			String[] ad = new String[array.length()];
			for (int i = 0; i < ad.length; i++) {
				ad[i] = HlrProperties.BASE_URL + array.getString(i);
			}
			urls.setAd(ad);
		} catch (Exception e) {
			System.out.println(e);
			urls.setStatus("");
			urls.setMessage("出错啦，请稍后再试！");
			// A failure is not kept, so the next call asks again.
			Urls failed = urls;
			urls = null;
			return failed;
		}
		return urls;
	}
}
