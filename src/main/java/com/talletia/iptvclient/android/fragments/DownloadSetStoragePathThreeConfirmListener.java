/*
 * Confirm-button listener that stores storage type 3 in DownloadSettings. It then calls
 * refreshStorageOptions on the fragment held by the owning click listener.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadSetStoragePathThreeConfirmListener implements
		DialogInterface.OnClickListener {
     DownloadSetStoragePathThreeConfirmListener(DownloadSetStoragePathThreeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DownloadSettings.getInstance().setStorageType(3);
		this.owner.fragment.refreshStorageOptions();
	}

	final DownloadSetStoragePathThreeClickListener owner;
}
