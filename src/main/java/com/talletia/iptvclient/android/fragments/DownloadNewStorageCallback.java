/*
 * Storage-info listener that builds a text line from the reported total and free space and hands
 * it to DownloadNewStorageUpdater through runOnUiThread. The updater writes the line into the
 * fragment's storage label, so the view is only changed inside that posted runnable.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;

import com.iptvclient.android.fastway.R;

import com.talletia.androidsdk.download.listener.StorageInfoListener;
import com.talletia.iptvclient.android.baseclient.download.DownloadStorage;
import com.talletia.androidsdk.log.Logger;

import java.util.HashMap;

class DownloadNewStorageCallback implements StorageInfoListener {
	DownloadNewStorageCallback(DownloadNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStorageInfoReturn(String code, String message,
			HashMap<String, String> info) {
		Logger.debug("DownloadNewFragment", "s = " + code + ", s1 = "
				+ message + ", map = " + info);
		try {
			String totalSpace = info.get("totalspace");
			String freeSpace = info.get("freespace");
			Logger.debug("DownloadNewFragment", "totalSize = " + totalSpace + ", freeSize = "
					+ freeSpace);
			// The fragment's context must be an Activity; otherwise the cast throws and the catch
			// below handles it.
			Activity activity = (Activity) this.fragment.context;
			// Both sizes are parsed with Integer.valueOf and passed to DownloadStorage.formatSize.
			// A null map, a missing key or non-numeric text throws into the catch, and the label
			// then keeps its previous text.
			DownloadNewStorageUpdater updater = new DownloadNewStorageUpdater(
					this,
					fragment.context.getResources().getString(
							R.string.download_filter_stb)
							+ "\uff1a   "
							+ fragment.context.getResources().getString(
									R.string.storge_space_total)
							+ DownloadStorage.formatSize(Integer.valueOf(totalSpace)
									.intValue())
							+ "/"
							+ fragment.context.getResources().getString(
									R.string.storge_space_left)
							+ DownloadStorage.formatSize(Integer.valueOf(freeSpace)
									.intValue()));
			activity.runOnUiThread(updater);
			return;
		} catch (Exception e) {
			Logger.error(
					"DownloadNewFragment",
					"Get HC100 storage size error.");
			e.printStackTrace();
		}
	}

	final DownloadNewFragment fragment;
}
