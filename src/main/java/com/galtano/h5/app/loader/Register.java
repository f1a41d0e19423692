/*
 * Registers an account for a mobile number and requests the verification code that registration
 * needs. After a successful registration it logs the new user in through Login, which also stores
 * the session. Errors become an empty status with a generic error text.
 */
package com.galtano.h5.app.loader;

import android.app.Activity;

import com.galtano.h5.app.model.Info;
import com.galtano.h5.app.util.HlrProperties;
import com.galtano.h5.app.util.HttpUtil;
import com.galtano.h5.app.util.JsonUtil;
import com.galtano.h5.app.util.Tool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Register {
	private Activity activity;

	public Register(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public Info register(String username, String password, String securityCode) {
		Info info = new Info();
		try {
			// 发送请求

			// 请求参数
			String url = HlrProperties.BASE_URL + "/accounts/do_register_phone";
			Map<String, String> params = new HashMap<String, String>();
			params.put("returnType", "1");
			params.put("username", username);
			params.put("password", password);
			params.put("captcha", securityCode);
			// The same fixed returnType and referer values are sent with every registration.
			params.put("referer", "hlrapp001");
			// 发送请求和接收返回
			String message = HttpUtil.postRequest(url, params);
			// 返回结果
			JSONObject object = JsonUtil.getObject(message);
			info.setStatus(object.getString("status"));
			info.setMessage(object.getString("info"));
			if (Tool.isTrue(object.getString("status"))) {
				// The login result is ignored: the returned Info reflects registration only, even
				// if this follow-up login fails.
				Login login = new Login(activity);
				login.login(username, password);
			}
		} catch (Exception e) {
			System.out.println(e);
			info.setStatus("");
			info.setMessage("出错啦，请稍后再试！");
		}
		return info;
	}

	public Info sendSecurityCode(String mobile) {
		Info info = new Info();
		try {
			// 发送请求

			// 请求参数
			String url = HlrProperties.BASE_URL + "/accounts/getCaptcha";
			Map<String, String> params = new HashMap<String, String>();
			params.put("mobile", mobile);
			// 发送请求和接收返回
			String message = HttpUtil.postRequest(url, params);
			// 返回结果
			JSONObject object = JsonUtil.getObject(message);
			String status = object.getString("status");
			// This endpoint reports success as "200"; it is mapped to "true" so callers can test
			// it the same way as other results. Any other value passes through unchanged.
			if ("200".equals(status)) {
				status = "true";
			}
			info.setStatus(status);
			// This endpoint carries its message in intro rather than info.
			info.setMessage(object.getString("intro"));
		} catch (Exception e) {
			System.out.println(e);
			info.setStatus("");
			info.setMessage("出错啦，请稍后再试！");
		}
		return info;
	}

}
