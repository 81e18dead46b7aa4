/*
 * Opens the room under a tapped home-list row: the room is passed as the "room" Parcelable
 * argument of a new ITVLiveRoomInsideFragment, which is posted on the default EventBus inside a
 * FragmentEvent.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.live.bean.Room;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户点击直播频道进行播放时的监听
 */
class HomeListItemClickListener implements AdapterView.OnItemClickListener
{
	final ITVLiveHomeListFragment fragment;
	
	HomeListItemClickListener(ITVLiveHomeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are one ahead of rooms, so position 1 maps to rooms.get(0).
		Room room = fragment.rooms.get(position - 1);

		// This local variable hides the fragment field for the rest of the method.
		ITVLiveRoomInsideFragment fragment = new ITVLiveRoomInsideFragment();
		Bundle args = new Bundle();
		args.putParcelable("room", room);
		fragment.setArguments(args);
		FragmentEvent fe = new FragmentEvent();
		fe.setFragment(fragment);
		EventBus.getDefault().post(fe);
	}
}
