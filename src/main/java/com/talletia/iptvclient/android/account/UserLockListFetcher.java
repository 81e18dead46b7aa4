package com.talletia.iptvclient.android.account;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.login.LoginManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 用户锁定列表获取工具类
 */
public class UserLockListFetcher {

	/**
	 * 获取用户锁定列表
	 */
	public void fetchUserLockList(HashMap<String, String> mapParams,
			UserLockListCallback callback) {
		StringBuilder target = new StringBuilder();
		String url = LoginManager.getInstance().getServerUrl();
		target.append(url);
		target.append("datasource/getuserlocklist.jsp");

		if (mapParams != null) {
			target.append("?");
			Iterator iterator = mapParams.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				Object keyObject = entry.getKey();
				Object valObject = entry.getValue();
				target.append(encodeParam(keyObject));
				target.append("=");
				target.append(encodeParam(valObject));
				target.append("&");

			}

			target.deleteCharAt(target.length() - 1);
		}

		HttpRequest httpRequest = new HttpRequest();
		// 增加本Cookie项
		String cookie = "JSESSIONID=" + LoginManager.getInstance().getSessionId();
		httpRequest.addHeader("Cookie", cookie);

		httpRequest.send(target.toString(), "GET",
				new UserLockListResponseCallback(this, callback));
	}

	private static String encodeParam(Object value) {
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	/**
	 * 锁定列表获取回调
	 */
	public interface UserLockListCallback {
		/**
		 * 锁定列表返回回调
		 */
		public void onLockListReturn(String resultCode, String errorCode,
				String errorDesc);
	}
}
