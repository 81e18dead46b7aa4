/*
 * Handles the room query made by the close-air fragment. A reply is logged, parsed by the
 * fragment's parseRoom into its room field and shown with showRoomInfo. A transport failure is
 * only logged with its code and message.
 */
package com.talletia.iptvclient.android.live.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

class CloseAirCallback implements HttpRequest.DataCallback{

    final ITVLiveCloseAirFragment fragment;

    CloseAirCallback(ITVLiveCloseAirFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {

        // 解析数据
        Logger.info("ITVLiveCloseAirFragment", "query data from network,return data:" + data);

        fragment.room = fragment.parseRoom(data);

        // 显示
        fragment.showRoomInfo(fragment.room);
    }

    /**
     * Nothing on screen changes on failure, and the fragment's room keeps its earlier value.
     */
    @Override
    public void onFailReturn(int errorCode, String msg) {
        Logger.error("ITVLiveCloseAirFragment", "[cast_error] errorcode:" + errorCode
                + ",errormsg:" + msg);
    }
}
