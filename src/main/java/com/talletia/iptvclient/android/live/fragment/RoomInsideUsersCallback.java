/*
 * Appends a page of online users to the fragment's users list, redraws, advances pageIndex and
 * sets canLoad.
 */
package com.talletia.iptvclient.android.live.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import java.util.List;

class RoomInsideUsersCallback implements HttpRequest.DataCallback {
    final ITVLiveRoomInsideFragment fragment;

    RoomInsideUsersCallback(ITVLiveRoomInsideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.info("ITVLiveRoomInside", "getOnlineUserListFromNetwork data=" + data);

        List newPartUsers;
        newPartUsers = fragment.parseUsers(data);
        // Pages are appended, never replaced, so users grows with each successful page.
        fragment.users.addAll(newPartUsers);

        fragment.userAdapter.notifyDataSetChanged();
        // pageIndex moves only on success, which RoomInsideScrollListener compares with pageCount.
        fragment.pageIndex++;
        fragment.canLoad = true;
    }

    @Override
    public void onFailReturn(int returncode, String returndesc) {
        Logger.error("ITVLiveRoomInside", "[cast_error] getOnlineUserlist errorcode:" + returncode + ",errormsg:" + returndesc);
        // On failure canLoad is reset but pageIndex stays unchanged.
        fragment.canLoad = true;
    }
}
