/*
 * Reports whether the device has an active network that is available, by asking
 * ConnectivityManager for the active NetworkInfo; having no active network counts as unavailable.
 */
package com.talletia.iptvclient.android.live.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return (info != null && info.isAvailable()) ? true : false;
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}

}
