package com.talletia.iptvclient.android.fragments;

import android.app.Activity;

import com.iptvclient.android.fastway.R;

import com.talletia.androidsdk.download.listener.StorageInfoListener;
import com.talletia.iptvclient.android.baseclient.download.DownloadStorage;
import com.talletia.androidsdk.log.Logger;

import java.util.HashMap;

/**
 * Receives storage totals from the download SDK and posts a summary line to the fragment's storage
 * label on the UI thread.
 */
class DownloadNewStorageCallback implements StorageInfoListener {
	DownloadNewStorageCallback(DownloadNewFragment paramDownloadNewFragment) {
		this.fragment = paramDownloadNewFragment;
	}

	@Override
	public void onStorageInfoReturn(String paramString1, String paramString2,
			HashMap<String, String> paramHashMap) {
		Logger.debug("DownloadNewFragment", "s = " + paramString1 + ", s1 = "
				+ paramString2 + ", map = " + paramHashMap);
		try {
			String str2 = paramHashMap.get("totalspace");
			String str3 = paramHashMap.get("freespace");
			Logger.debug("DownloadNewFragment", "totalSize = " + str2 + ", freeSize = "
					+ str3);
			// The fragment's context must be an Activity; any other context makes the cast throw,
			// and the catch below logs it.
			Activity localActivity = (Activity) this.fragment.context;
			// Integer.valueOf throws on a missing or non-numeric totalspace or freespace value;
			// the catch then logs it and the label keeps its old text.
			DownloadNewStorageUpdater localDownloadNewStorageUpdater = new DownloadNewStorageUpdater(
					this,
					fragment.context.getResources().getString(
							R.string.download_filter_stb)
							+ "\uff1a   "
							+ fragment.context.getResources().getString(
									R.string.storge_space_total)
							+ DownloadStorage.formatSize(Integer.valueOf(str2)
									.intValue())
							+ "/"
							+ fragment.context.getResources().getString(
									R.string.storge_space_left)
							+ DownloadStorage.formatSize(Integer.valueOf(str3)
									.intValue()));
			localActivity.runOnUiThread(localDownloadNewStorageUpdater);
			return;
		} catch (Exception localException) {
			String str1 = "DownloadNewFragment";
			Logger.error(
					str1,
					"Get HC100 storage size error.");
			localException.printStackTrace();
		}
	}

	final DownloadNewFragment fragment;
}
