/*
 * Exit button of the room: reports state "1" to the server, then pops the activity's fragment back
 * stack.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.view.View;

/**
 * Exit button: reports leaving the room and goes back.
 */
class RoomInsideExitClickListener implements View.OnClickListener {
	final ITVLiveRoomInsideFragment fragment;

	RoomInsideExitClickListener(ITVLiveRoomInsideFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// reportState is called before the back stack is popped.
		fragment.reportState("1", new RoomInsideExitCallback(this));
		fragment.activity.getSupportFragmentManager().popBackStack();
	}
}
