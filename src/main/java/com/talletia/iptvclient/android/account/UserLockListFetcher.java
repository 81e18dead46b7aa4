/*
 * Requests the user lock list from the login server's datasource endpoint and reports the outcome
 * through UserLockListCallback. The caller's map becomes query parameters, the current session id
 * is sent as a JSESSIONID cookie, and UserLockListResponseCallback relays the reply.
 */
package com.talletia.iptvclient.android.account;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.login.LoginManager;

import java.util.HashMap;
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
		// The path is appended with no separator, so the URL from getServerUrl is expected to end
		// with a slash.
		target.append("datasource/getuserlocklist.jsp");

		HttpRequest httpRequest = new HttpRequest();
		// A null map sends the request with no parameters instead of failing.
		if (mapParams != null) {
			// HttpRequest URL-encodes each key and value into the query string.
			for (Map.Entry<String, String> entry : mapParams.entrySet()) {
				httpRequest.addParam(entry.getKey(), entry.getValue());
			}
		}

		// 增加本Cookie项
		String cookie = "JSESSIONID=" + LoginManager.getInstance().getSessionId();
		// The session cookie is read at call time, so the request uses whatever session
		// LoginManager holds at that moment.
		httpRequest.addHeader("Cookie", cookie);

		// The fetcher passes itself and the caller's callback to the response handler, which turns
		// the reply into onLockListReturn.
		httpRequest.send(target.toString(), "GET",
				new UserLockListResponseCallback(this, callback));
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
