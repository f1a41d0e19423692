/*
 * Loads the gift-package list for the current user and claims codes. getLbs builds display rows
 * from data.list, then uses data.used to record codes the user already holds and to mark those
 * rows as claimed. A map from package id to row links the two passes. An error at any step becomes
 * an empty status with a generic error text.
 */
package com.galtano.h5.app.loader;

import android.app.Activity;

import com.galtano.h5.app.model.LbCode;
import com.galtano.h5.app.model.LbList;
import com.galtano.h5.app.model.Userinfo;
import com.galtano.h5.app.util.HlrProperties;
import com.galtano.h5.app.util.HttpUtil;
import com.galtano.h5.app.util.JsonUtil;
import com.galtano.h5.app.util.Tool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LbLoader {

	private Activity activity;

	public LbLoader(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public LbList getLbs() {
		LbList lbList = new LbList();
		List<Map<String, String>> list = lbList.getList();
		try {
			// 发送请求

			// 请求参数
			String url = HlrProperties.BASE_URL + "/PackageApi/";
			Map<String, String> params = new HashMap<String, String>();
			params.put("uid", Userinfo.getUserinfo().getUserid());
			// 发送请求和接收返回
			String message = HttpUtil.postRequest(url, params);
			// 返回结果
			JSONObject object = JsonUtil.getObject(message);
			lbList.setStatus(object.getString("status"));
			lbList.setMessage(object.getString("info"));
			// Indexes rows by packageid so the second pass can find a row directly; if a packageid
			// appears twice, both rows stay in the list but the map points only to the later one.
			Map<String, Map<String, String>> map = new HashMap<String, Map<String, String>>();
			if (Tool.isTrue(lbList.getStatus())) {
				JSONArray lbs = object.getJSONObject("data").getJSONArray("list");
				for (int i = 0; i < lbs.length(); i++) {
					JSONObject lb = lbs.getJSONObject(i);
					// 过滤jpg格式的图片
					String iconString = lb.getString("icon");
					// Only items whose icon ends in .jpg become rows. A used entry for a skipped
					// item still records its code but finds no row to mark.
					if (iconString != null && iconString.endsWith(".jpg")) {
						Map<String, String> item = new HashMap<String, String>();
						item.put("packageid", lb.getString("packageid"));
						item.put("name", lb.getString("name"));
						item.put("icon", lb.getString("icon"));
						item.put("desc", lb.getString("desc"));
						// surplus is stored as display text, e.g. 5 becomes "剩余：5"; getInt throws
						// if the value is not numeric, which sends the whole load to the catch.
						item.put("surplus", "剩余：" + lb.getInt("surplus"));
						item.put("buttonText", "领取");
						list.add(item);
						map.put(item.get("packageid"), item);
					}
				}

				// A code is recorded for every used entry, even when no visible row matches it.
				Map<String, String> myLbCodes = lbList.getMyLbCodes();
				lbs = object.getJSONObject("data").getJSONArray("used");
				for (int i = 0; i < lbs.length(); i++) {
					JSONObject used = lbs.getJSONObject(i);
					String packageid = used.getString("packageid");
					myLbCodes.put(packageid, used.getString("code"));
					Map<String, String> item = map.get(packageid);
					// A claimed row loses its remaining count and shows the claimed label instead
					// of the claim button text.
					if (item != null) {
						item.put("surplus", "");
						item.put("buttonText", "已领取");
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e);
			lbList.setStatus("");
			lbList.setMessage("出错啦，请稍后再试！");
		}
		return lbList;
	}

	/**
	 * Posts packageid and the current uid and copies the data field into the code; callers check
	 * the status to tell whether the code is valid.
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
			lbCode.setCode(object.getString("data"));
		} catch (Exception e) {
			System.out.println(e);
			lbCode.setStatus("");
			lbCode.setMessage("出错啦，请稍后再试！");
		}
		return lbCode;
	}
}
