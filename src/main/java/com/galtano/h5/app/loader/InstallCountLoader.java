/*
 * Sends one GET to the install-count endpoint and reports the server's status and message. On any
 * exception it reports an empty status with a generic error text.
 */
package com.galtano.h5.app.loader;

import android.app.Activity;

import com.galtano.h5.app.model.Info;
import com.galtano.h5.app.util.HlrProperties;
import com.galtano.h5.app.util.HttpUtil;
import com.galtano.h5.app.util.JsonUtil;

import org.json.JSONObject;

public class InstallCountLoader {

	private Activity activity;

	public InstallCountLoader(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Sends no user or device parameters; the URL alone makes up the request.
	 */
	public Info setInstallCount() {
		Info info = new Info();
		try {
			// 发送请求

			// 请求参数
			String url = HlrProperties.BASE_URL + "/appdownload/installAndroidH5";
			// 发送请求和接收返回
			String message = HttpUtil.getRequest(url);
			// 返回结果
			JSONObject object = JsonUtil.getObject(message);
			info.setStatus(object.getString("status"));
			info.setMessage(object.getString("message"));
		} catch (Exception e) {
			System.out.println(e);
			info.setStatus("");
			info.setMessage("出错啦，请稍后再试！");
		}
		return info;
	}
}
