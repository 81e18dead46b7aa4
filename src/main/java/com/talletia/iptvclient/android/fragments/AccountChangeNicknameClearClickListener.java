/*
 * Click handler that empties the owning nickname fragment's edit field by setting its text to the
 * empty string.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class AccountChangeNicknameClearClickListener implements View.OnClickListener {
	AccountChangeNicknameClearClickListener(AccountChangeNicknameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.nicknameEdit.setText("");
		return;
	}

	final AccountChangeNicknameFragment fragment;
}
