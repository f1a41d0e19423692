/*
 * Logs in against the server and keeps the session in two places: the static Userinfo holder and
 * the private "userinfo" SharedPreferences file. A successful login fills both and a rejected one
 * clears both. auto replays the stored credentials through login, and logout clears both without
 * contacting the server.
 */
package com.galtano.h5.app.loader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.galtano.h5.app.model.Userinfo;
import com.galtano.h5.app.util.HlrProperties;
import com.galtano.h5.app.util.HttpUtil;
import com.galtano.h5.app.util.JsonUtil;
import com.galtano.h5.app.util.Tool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Login {

	private Activity activity;

	public Login(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public Userinfo login(String username, String password) {
		Userinfo userinfo = new Userinfo();
		try {
			// 发送请求

			// 请求参数
			String url = HlrProperties.BASE_URL + "/accounts/checklogin";
			Map<String, String> params = new HashMap<String, String>();
			params.put("user_name", username);
			params.put("user_pwd", password);
			params.put("src", "1");
			// 发送请求和接收返回
			String message = HttpUtil.postRequest(url, params);
			// 返回结果
			JSONObject object = JsonUtil.getObject(message);
			// Preferences are opened before the status is known because both branches write to
			// them.
			SharedPreferences preferences = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			userinfo.setStatus(object.getString("state"));
			userinfo.setMessage(object.getString("msg"));
			if (Tool.isTrue(userinfo.getStatus())) {
				JSONObject uinfo = object.getJSONObject("userinfo");
				userinfo.setUserid(uinfo.getString("uid"));
				userinfo.setUsername(uinfo.getString("username"));
				userinfo.setNickname(uinfo.getString("nickname"));
				// The password comes from the argument, not the response, so that auto can send it
				// again later.
				userinfo.setPassword(password);
				// Makes this the current user, whose id the other loaders read for their requests.
				Userinfo.setUserinfo(userinfo);
				editor.putString("userid", userinfo.getUserid());
				editor.putString("username", userinfo.getUsername());
				editor.putString("nickname", userinfo.getNickname());
				editor.putString("password", userinfo.getPassword());
				// commit writes synchronously, so the stored values are in place before login
				// returns.
				editor.commit();
			} else {
				// A rejected login also drops any credentials stored earlier, so a later auto call
				// finds nothing to send.
				Userinfo.setUserinfo(null);
				editor.remove("userid");
				editor.remove("username");
				editor.remove("nickname");
				editor.remove("password");
				editor.commit();
			}
		} catch (Exception e) {
			System.out.println(e);
			userinfo.setStatus("");
			userinfo.setMessage("出错啦，请稍后再试！");
		}
		return userinfo;
	}

	/**
	 * Returns true only when a stored username and password both exist and the server accepts
	 * them. If the login request throws, login's catch leaves the preferences alone, so the stored
	 * credentials stay for the next attempt.
	 */
	public boolean auto() {
		boolean flag = false;
		try {
			SharedPreferences preferences = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			String username = preferences.getString("username", null);
			String password = preferences.getString("password", null);
			if (username != null && password != null) {
				Userinfo userinfo = login(username, password);
				if (Tool.isTrue(userinfo.getStatus())) {
					flag = true;
				}
			}
		} catch (Exception e) {
			System.out.println(e);
		}
		return flag;
	}

	/**
	 * Clears only the local session; the server is not told.
	 */
	public boolean logout() {
		boolean flag = false;
		try {
			SharedPreferences preferences = activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.remove("userid");
			editor.remove("username");
			editor.remove("nickname");
			editor.remove("password");
			editor.commit();
			Userinfo.setUserinfo(null);
			flag = true;
		} catch (Exception e) {
			System.out.println(e);
		}
		return flag;
	}
}
