/*
 * Back button of the records screen: pops the activity's fragment back stack.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.view.View;

class RecordsBackClickListener implements View.OnClickListener
{
	final ITVLiveRecordsfragment fragment;

	RecordsBackClickListener(ITVLiveRecordsfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		fragment.activity.getSupportFragmentManager().popBackStack();
	}
}
