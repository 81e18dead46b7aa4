/*
 * After a room action request, the online user list is reloaded whether the request succeeds or
 * fails, and a failure is also logged.
 */
package com.talletia.iptvclient.android.live.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

/**
 * Live Room Action Request Class
 */
class RoomInsideActionCallback implements HttpRequest.DataCallback {
    final ITVLiveRoomInsideFragment fragment;

    RoomInsideActionCallback(ITVLiveRoomInsideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        // The returned data is only logged; it is not parsed.
        Logger.debug("ITVLiveRoomInside", "getOnlineUserList return data:" + data);
        fragment.loadOnlineUsers();
    }

    @Override
    public void onFailReturn(int returncode, String returndesc) {
        fragment.loadOnlineUsers();
        Logger.error("ITVLiveRoomInside",
                "[cast_error] Live Action Request returncode:" + returncode + ",errormsg:" + returndesc);
    }
}
