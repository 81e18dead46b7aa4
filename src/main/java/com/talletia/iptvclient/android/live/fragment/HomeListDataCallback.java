/*
 * Merges the result of a home room-list request into the fragment's shared state. On success it
 * ends the pull-to-refresh animation, parses the page, appends it to rooms, advances pageNumber
 * and sets firstLoad, which HomeListRefreshListener checks before asking for another page. On
 * failure it only ends the refresh and redraws the list. Both paths show an empty-list toast while
 * rooms is empty.
 */
package com.talletia.iptvclient.android.live.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.live.bean.Room;

import java.util.List;

/**
 * Handles the room list returned for the home list.
 */
class HomeListDataCallback implements HttpRequest.DataCallback {
    final ITVLiveHomeListFragment fragment;

    HomeListDataCallback(ITVLiveHomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("ITVLiveHomeHotFragment", "wyx return data=" + data);
        Logger.debug("ITVLiveHomeHotFragment", "return data=" + data);
        fragment.listView.onRefreshComplete();
        // A totalCount of 0 starts the list over; HomeListRefreshListener sets it to 1 before
        // paging, so later pages are appended instead.
        if (fragment.totalCount == 0) {
            fragment.rooms.clear();
        }
        List<Room> pageRooms;
        pageRooms = fragment.parseRoomList(data);

        fragment.removeCurrentUserRooms(pageRooms);

        fragment.rooms.addAll(pageRooms);
        fragment.adapter.notifyDataSetChanged();
        // Only a successful page moves pageNumber forward; onFailReturn leaves it unchanged.
        fragment.pageNumber++;
        if (fragment.rooms.size() == 0) {
            ToastMessenger.getInstance().showText("暂无直播哟！");
        }
        fragment.firstLoad = true;
    }

    @Override
    public void onFailReturn(int returncode, String returndesc) {
        fragment.listView.onRefreshComplete();
        fragment.adapter.notifyDataSetChanged();
        if (fragment.rooms.size() == 0) {
            ToastMessenger.getInstance().showText("暂无直播哟！");
        }
        Logger.error("ITVLiveHomeHotFragment", "[cast_error] get list failed! errorcode:" + returncode + ",errormsg:" + returndesc);
        fragment.firstLoad = true;
    }
}
