/*
 * Fetches the game list and claims gift codes from the server. Each call builds a result model and
 * copies the server's status and message into it. On any exception it replaces them with an empty
 * status and a generic error text.
 */
package com.galtano.h5.app.loader;

import android.app.Activity;

import com.galtano.h5.app.model.GameList;
import com.galtano.h5.app.model.LbCode;
import com.galtano.h5.app.model.Userinfo;
import com.galtano.h5.app.util.HlrProperties;
import com.galtano.h5.app.util.HttpUtil;
import com.galtano.h5.app.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameLoader {

	private Activity activity;

	public GameLoader(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public GameList getGameList() {
		GameList gameList = new GameList();
		// The model's own list is filled in place, so rows parsed before an exception stay in the
		// returned list.
		List<Map<String, String>> list = gameList.getList();
		try {
			// 发送请求

			// 请求参数
			String url = HlrProperties.BASE_URL + "/H5Game/";
			// Empty parameter map: the game-list request sends no user data.
			Map<String, String> params = new HashMap<String, String>();
			// 发送请求和接收返回
			String message = HttpUtil.postRequest(url, params);
			// 返回结果
			JSONObject object = JsonUtil.getObject(message);
			gameList.setStatus(object.getString("status"));
			gameList.setMessage(object.getString("message"));
			// Rows are parsed whatever the status says; a response without a data array throws,
			// and the catch then resets status and message.
			JSONArray games = object.getJSONArray("data");
			for (int i = 0; i < games.length(); i++) {
				// Reuses object for each element, because the top-level response is no longer
				// needed after the data array has been taken from it.
				object = games.getJSONObject(i);

				Map<String, String> item = new HashMap<String, String>();
				item.put("gid", object.getString("gid"));
				item.put("gamename", object.getString("gamename"));
				item.put("gamehall", object.getString("gamehall"));
				item.put("tag", object.getString("tag"));
				list.add(item);
			}
		} catch (Exception e) {
			System.out.println(e);
			gameList.setStatus("");
			gameList.setMessage("出错啦，请稍后再试！");
		}
		return gameList;
	}

	/**
	 * Posts the package id and the current user id and takes the code from the response's data
	 * field; this is the same request as LbLoader.getCode.
	 */
	public LbCode getCode(String packageid) {
		LbCode lbCode = new LbCode();
		try {
			// 发送请求

			// 请求参数
			String url = HlrProperties.BASE_URL + "/PackageApi/receivePackage";
			Map<String, String> params = new HashMap<String, String>();
			params.put("packageid", packageid);
			params.put("uid", Userinfo.getUserinfo().getUserid());
			// 发送请求和接收返回
			String message = HttpUtil.postRequest(url, params);
			// 返回结果
			JSONObject object = JsonUtil.getObject(message);
			lbCode.setStatus(object.getString("status"));
			lbCode.setMessage(object.getString("info"));
			// If data is missing, getString throws after status and message were already set, and
			// the catch then overwrites both.
			lbCode.setCode(object.getString("data"));
		} catch (Exception e) {
			System.out.println(e);
			lbCode.setStatus("");
			lbCode.setMessage("出错啦，请稍后再试！");
		}
		return lbCode;
	}
}
