package com.talletia.iptvclient.android.fragments;

import android.app.Activity;

import com.iptvclient.android.fastway.R;

import com.talletia.androidsdk.download.listener.StorageInfoListener;
import com.talletia.androidsdk.log.Logger;

import java.util.HashMap;

/**
 * Like DownloadNewStorageCallback, but shows the raw totalspace and freespace strings without
 * formatSize.
 */
class DownloadedTVSeriesStorageCallback implements StorageInfoListener {
    DownloadedTVSeriesStorageCallback(DownloadedTVSeriesFragment paramDownloadedFragment) {
		this.fragment = paramDownloadedFragment;
	}

	@Override
	public void onStorageInfoReturn(String paramString1, String paramString2,
			HashMap<String, String> paramHashMap) {
		Logger.debug("DownloadedFragment", "s = " + paramString1 + ", s1 = "
				+ paramString2 + ", map = " + paramHashMap);
		try {
			String str2 = paramHashMap.get("totalspace");
			String str3 = paramHashMap.get("freespace");
			Logger.debug("DownloadedFragment", "totalSize = " + str2 + ", freeSize = "
					+ str3);
			// Needs an Activity context; any other context makes the cast throw, and the catch
			// logs it.
			Activity localActivity = (Activity) this.fragment.context;
			// No number parsing here: a missing key is concatenated as the text "null".
			DownloadedTVSeriesStorageUpdater localDownloadedStorageUpdater = new DownloadedTVSeriesStorageUpdater(
					this,
					fragment.context.getResources().getString(
							R.string.download_filter_stb)
							+ "\uff1a   "
							+ fragment.context.getResources().getString(
									R.string.storge_space_total)
							+ str2
							+ "/"
							+ fragment.context.getResources().getString(
									R.string.storge_space_left) + str3);
			// Views may only be changed on the UI thread, so the text is posted there.
			localActivity.runOnUiThread(localDownloadedStorageUpdater);
			return;
		} catch (Exception localException) {
			String str1 = "DownloadedFragment";
			Logger.error(str1,
					"Get HC100 storage size error.");
			localException.printStackTrace();
		}
	}

	final DownloadedTVSeriesFragment fragment;
}
