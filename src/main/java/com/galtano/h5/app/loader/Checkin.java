/*
 * Wraps two check-in server calls for the current user: fetching the check-in log as a per-day
 * calendar, and performing a check-in. Both read the user id from the static Userinfo holder and
 * post form parameters. Any exception (network, JSON parsing, user lookup) becomes a result with
 * an empty status and a generic error text, so callers only inspect the returned object.
 */
package com.galtano.h5.app.loader;

import android.app.Activity;

import com.galtano.h5.app.model.CheckinCalendar;
import com.galtano.h5.app.model.Info;
import com.galtano.h5.app.model.Userinfo;
import com.galtano.h5.app.util.HlrProperties;
import com.galtano.h5.app.util.HttpUtil;
import com.galtano.h5.app.util.JsonUtil;
import com.galtano.h5.app.util.Tool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Checkin {

	private Activity activity;

	public Checkin(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public CheckinCalendar getCalendar(String date) {
		CheckinCalendar checkinCalendar = new CheckinCalendar();
		try {
			// 发送请求

			// 请求参数
			String url = HlrProperties.BASE_URL + "/SigninApi/getSigninLog";
			Map<String, String> params = new HashMap<String, String>();
			params.put("userid", Userinfo.getUserinfo().getUserid());
			params.put("date", date);
			// 发送请求和接收返回
			String message = HttpUtil.postRequest(url, params);
			// 返回结果
			JSONObject object = JsonUtil.getObject(message);
			checkinCalendar.setStatus(object.getString("status"));
			checkinCalendar.setMessage(object.getString("info"));
			// Day entries are read only when Tool.isTrue accepts the status; otherwise the
			// calendar carries just status and message.
			if (Tool.isTrue(object.getString("status"))) {
				JSONObject data = object.getJSONObject("data");
				// Probes keys "1" through "31" instead of iterating the data object, so days are
				// added in order and any other key is ignored. Each day present is stored under a
				// two-digit key, e.g. 7 becomes "07" and 15 stays "15".
				for (int i = 1; i <= 31; i++) {
					if (data.has(i + "")) {
						JSONObject result = data.getJSONObject(i + "");
						String day = null;
						if (i < 10) {
							day = "0" + i;
						} else {
							day = i + "";
						}
						// Day is an inner class of CheckinCalendar, so it has to be created
						// through the calendar instance.
						checkinCalendar.add(day, checkinCalendar.new Day(day, result.getBoolean("isSignin"), result.getString("money")));
					}
				}
			}
		} catch (Exception e) {
			// An exception after status was set still overwrites it with the empty status, so a
			// partly parsed calendar reports failure while keeping the days already added.
			System.out.println(e);
			checkinCalendar.setStatus("");
			checkinCalendar.setMessage("出错啦，请稍后再试！");
		}
		return checkinCalendar;
	}

	/**
	 * Returns the server's status and info as they are; unlike getCalendar, it reads no data from
	 * the response.
	 */
	public Info checkin() {
		Info info = new Info();
		try {
			// 发送请求
			// 请求参数
			String url = HlrProperties.BASE_URL + "/SigninApi/doSignin";
			Map<String, String> params = new HashMap<String, String>();
			params.put("userid", Userinfo.getUserinfo().getUserid());
			// 发送请求和接收返回
			String message = HttpUtil.postRequest(url, params);
			// 返回结果
			JSONObject object = JsonUtil.getObject(message);
			info.setStatus(object.getString("status"));
			info.setMessage(object.getString("info"));
		} catch (Exception e) {
			System.out.println(e);
			info.setStatus("");
			info.setMessage("出错啦，请稍后再试！");
		}
		return info;
	}
}
