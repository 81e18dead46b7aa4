/*
 * Storage-info listener that builds a label from the reported total and free space. It posts the
 * label through runOnUiThread to DownloadedTVSeriesStorageUpdater, which sets the fragment's
 * storage text.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;

import com.iptvclient.android.fastway.R;

import com.talletia.androidsdk.download.listener.StorageInfoListener;
import com.talletia.androidsdk.log.Logger;

import java.util.HashMap;

class DownloadedTVSeriesStorageCallback implements StorageInfoListener {
    DownloadedTVSeriesStorageCallback(DownloadedTVSeriesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStorageInfoReturn(String code, String message,
			HashMap<String, String> info) {
		Logger.debug("DownloadedFragment", "s = " + code + ", s1 = "
				+ message + ", map = " + info);
		try {
			// The map values go into the text as received, with no size formatting. A null map
			// throws, the catch logs it, and the label keeps its previous text.
			String totalSpace = info.get("totalspace");
			String freeSpace = info.get("freespace");
			Logger.debug("DownloadedFragment", "totalSize = " + totalSpace + ", freeSize = "
					+ freeSpace);
			// The fragment's context must be an Activity; otherwise the cast throws and the catch
			// below handles it the same way.
			Activity activity = (Activity) this.fragment.context;
			DownloadedTVSeriesStorageUpdater updater = new DownloadedTVSeriesStorageUpdater(
					this,
					fragment.context.getResources().getString(
							R.string.download_filter_stb)
							+ "\uff1a   "
							+ fragment.context.getResources().getString(
									R.string.storge_space_total)
							+ totalSpace
							+ "/"
							+ fragment.context.getResources().getString(
									R.string.storge_space_left) + freeSpace);
			activity.runOnUiThread(updater);
			return;
		} catch (Exception e) {
			Logger.error("DownloadedFragment",
					"Get HC100 storage size error.");
			e.printStackTrace();
		}
	}

	final DownloadedTVSeriesFragment fragment;
}
