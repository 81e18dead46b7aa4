/*
 * Pages in online users for the horizontal list in two steps: onScroll sets a flag when the last
 * item is visible, and onScrollStateChanged acts on it once scrolling goes idle.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.widget.Toast;

import it.sephiroth.android.library.widget.AbsHListView;

/**
 * Loads the next page of online users once the horizontal list is scrolled to its end.
 */
class RoomInsideScrollListener implements AbsHListView.OnScrollListener {
	final ITVLiveRoomInsideFragment fragment;

	RoomInsideScrollListener(ITVLiveRoomInsideFragment fragment) {
		this.fragment = fragment;
		scrolledToEnd = false;
	}

	private boolean scrolledToEnd;

	@Override
	public void onScrollStateChanged(AbsHListView view, int scrollState) {
		if (scrolledToEnd && scrollState == AbsHListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// pageIndex is advanced by RoomInsideUsersCallback after each loaded page, so past
			// pageCount only the toast is shown.
			if (fragment.pageIndex <= fragment.pageCount) {
				fragment.loadOnlineUsers();
			} else {
				Toast.makeText(fragment.activity, "已加载全部", Toast.LENGTH_SHORT).show();
			}
			// The flag is cleared so a later idle that does not reach the end loads nothing.
			scrolledToEnd = false;
		}
	}

	@Override
	public void onScroll(AbsHListView view, int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		// E.g. first 5, visible 4, total 9: 5 + 4 = 9 sets the flag; an empty list (0 + 0 = 0)
		// sets it too.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {// 滚到最后一条记录处标识jiazai
			scrolledToEnd = true;
		}
	}
}
