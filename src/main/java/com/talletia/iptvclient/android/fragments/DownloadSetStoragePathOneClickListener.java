/*
 * Click handler for the storage type 1 option. It opens a confirmation dialog, and only that
 * dialog's confirm button applies the change.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.iptvclient.android.fastway.R;

import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadSetStoragePathOneClickListener implements View.OnClickListener {
    DownloadSetStoragePathOneClickListener(DownloadSetStorageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// When type 1 is already the stored setting, the click does nothing and no dialog appears.
		if (DownloadSettings.getInstance().getStorageType() == 1)
			return;
		CommonDialog dialog = new CommonDialog(this.fragment.getActivity());
		// Outside touches and the back key are disabled, which leaves confirm and cancel as the
		// choices; cancel is given no listener.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setTitle(R.string.change_confirm);
		dialog.setMessageId(R.string.switch_storage_path_confirm);
		dialog.setPositiveButton(R.string.confirm, new DownloadSetStoragePathOneConfirmListener(this));
		dialog.setNegativeButton(R.string.common_cancel, null);
		dialog.show();
	}

	final DownloadSetStorageFragment fragment;
}
