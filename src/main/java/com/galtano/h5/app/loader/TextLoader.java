/*
 * Loads the display texts once per process and caches them in a static field that all instances
 * share. The module object of the fetched JSON becomes a string map. A failed load returns an
 * error result and leaves the cache empty, so the next call fetches again.
 */
package com.galtano.h5.app.loader;

import android.app.Activity;

import com.galtano.h5.app.model.Texts;
import com.galtano.h5.app.util.HlrProperties;
import com.galtano.h5.app.util.HttpUtil;
import com.galtano.h5.app.util.JsonUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class TextLoader {

	private Activity activity;

	public TextLoader(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Shared by every TextLoader; null means the texts are not loaded yet or the last load failed.
	 */
	private static Texts texts = null;

	public Texts getTexts() {
		Texts texts = null;
		if (TextLoader.texts != null) {
			texts = TextLoader.texts;
		} else {
			TextLoader.texts = new Texts();
			try {
				// 发送请求

				// 请求参数
				String url = HlrProperties.BASE_URL + "/Tpl/Template_www/h5_app/Texts.json";
				// 发送请求和接收返回
				String message = HttpUtil.getRequest(url);
				// 返回结果
				JSONObject object = JsonUtil.getObject(message, "ISO-8859-1", "GBK");
				// Status "1" is set here because the fetched file has no status field of its own.
				TextLoader.texts.setStatus("1");
				TextLoader.texts.setMessage("");
				JSONObject moduleObject = object.getJSONObject("module");
				Map<String, String> module = TextLoader.texts.getModule();
				// Copies every key under module as a string; org.json's keys() returns an untyped
				// Iterator, hence the suppression.
				for (@SuppressWarnings("unchecked")
				Iterator<String> i = moduleObject.keys(); i.hasNext();) {
					String key = i.next();
					module.put(key, moduleObject.getString(key));
				}
			} catch (Exception e) {
				System.out.println(e);
				TextLoader.texts.setStatus("");
				TextLoader.texts.setMessage("出错啦，请稍后再试！");
				// A failure is not kept, so the next call asks again.
				texts = TextLoader.texts;
				TextLoader.texts = null;
				return texts;
			}
			texts = TextLoader.texts;
		}
		return texts;
	}
}
