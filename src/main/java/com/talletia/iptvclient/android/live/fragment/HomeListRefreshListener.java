package com.talletia.iptvclient.android.live.fragment;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.talletia.iptvclient.android.R;

/**
 * Loads the next page of rooms when the list asks for more,
 * or tells the user that everything is already loaded.
 */
class HomeListRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener
{
	final ITVLiveHomeListFragment fragment;

	HomeListRefreshListener(ITVLiveHomeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLastItemVisible()
	{
		// Requests only while pages remain and firstLoad is set; HomeListDataCallback sets
		// firstLoad again after every success or failure.
		if (fragment.pageNumber <= fragment.pageCount) {
            if (fragment.firstLoad) {
				// A nonzero totalCount makes HomeListDataCallback append the next page instead of
				// clearing the rooms.
				fragment.totalCount = 1;
                fragment.loadRooms();
            }
        } else {
			Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.Loaded_all), Toast.LENGTH_SHORT).show();
        }
	}
}
