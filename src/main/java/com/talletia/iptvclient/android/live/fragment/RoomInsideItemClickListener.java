/*
 * Reacts to taps in the room's horizontal list by showing a long toast with the tapped position,
 * built for the sephiroth AdapterView.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.view.View;
import android.widget.Toast;

import it.sephiroth.android.library.widget.AdapterView;

class RoomInsideItemClickListener implements AdapterView.OnItemClickListener
{
	final ITVLiveRoomInsideFragment fragment;

	RoomInsideItemClickListener(ITVLiveRoomInsideFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Toast.makeText(fragment.activity, "you click" + position, Toast.LENGTH_LONG).show();
	}
}
