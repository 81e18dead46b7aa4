package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Only empties the nickname field; nothing is saved here.
 */
class AccountChangeNicknameClearClickListener implements View.OnClickListener {
	AccountChangeNicknameClearClickListener(AccountChangeNicknameFragment paramAccountChangeNicknameFragment) {
		this.fragment = paramAccountChangeNicknameFragment;
	}

	@Override
	public void onClick(View paramView) {
		this.fragment.nicknameEdit.setText("");
		return;
	}

	final AccountChangeNicknameFragment fragment;
}
