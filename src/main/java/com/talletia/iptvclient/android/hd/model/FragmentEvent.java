/*
 * Carries a fragment to show plus a position that defaults to 0; AccountInfoFragmentHD posts one
 * on the EventBus to switch pages.
 */
package com.talletia.iptvclient.android.hd.model;

import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

public class FragmentEvent {
	private int position = 0;
	private SupportFragment fragment;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public SupportFragment getFragment() {
		return fragment;
	}

	public void setFragment(SupportFragment fragment) {
		this.fragment = fragment;
	}
}
