/*
 * Handles the server reply to a create-room request from ITVCreateLivingRoomFragment. The progress
 * dialog is cancelled first on both the data path and the failure path. A JSON reply with code
 * "0000" has its room parsed into the fragment and passed, as the Parcelable argument "room", to a
 * new ITVLivingOnAirFragment. That fragment is posted on the EventBus as a FragmentEvent. Codes
 * "0001" and "0002" and unparsable data log the error, show a toast and make the start button
 * clickable again so the user can retry.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.live.util.LiveJsonParser;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 创建直播间
 *
 */
class CreateRoomCallback implements HttpRequest.DataCallback
{

    final ITVCreateLivingRoomFragment fragment;

    CreateRoomCallback(ITVCreateLivingRoomFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onDataReturn(String data) {
        String tag = "create living room";
        Logger.info("ITVCreateLivingRoom", tag + " return data:" + data);
        // 取消进度条
        fragment.progressDialog.cancel();
        // 直播间信息
        try {
            JSONObject json = new JSONObject(data);
            String returnCode = json.optString("code");
            // Any code other than the three handled values falls to the empty default: no toast is
            // shown and the start button keeps its state.
            switch (returnCode)
            {
                case "0000":
                    // 下一个Fragment显示直播间
                    JSONObject jsonRoom = json.optJSONObject("room");
                    // 直播间信息
                    fragment.room = LiveJsonParser.parseRoom(jsonRoom);

                    ITVLivingOnAirFragment userDrawFragment=new ITVLivingOnAirFragment();
                    Bundle bundle=new Bundle();
                    // The key "room" is the one ITVLivingOnAirFragment.onCreateView reads with
                    // getParcelable, and that screen needs it to be present.
                    bundle.putParcelable("room",fragment.room);
                    userDrawFragment.setArguments(bundle);
                    FragmentEvent fragEvent = new FragmentEvent();
                    fragEvent.setFragment(userDrawFragment);
                    // Posting the event is the only step here that moves the user to the on-air
                    // screen.
                    EventBus.getDefault().post(fragEvent);
                    break;
                case "0001":
                    String msg = json.optString("message");
                    Logger.error("ITVCreateLivingRoom", "[cast_error] " + tag + " ," + "returncode:" + returnCode + ",errormsg:" + msg);
                    fragment.startButton.setClickable(true);
                    Toast.makeText(fragment.activity, "create living room fail",
                            Toast.LENGTH_LONG).show();
                    break;

                case "0002":
                    msg = json.optString("message");
                    Logger.error("ITVCreateLivingRoom", "[cast_error] " + tag + "," + "returncode:" + returnCode + ",errormsg:" + msg);
                    fragment.startButton.setClickable(true);
                    Toast.makeText(fragment.activity, "create living room fail",
                            Toast.LENGTH_LONG).show();
                    break;
                default:
            }
        } catch (Exception e) {
            Logger.error("ITVCreateLivingRoom", "[cast_error] return data is not a json object");
            Toast.makeText(fragment.activity, "create living room fail",
                    Toast.LENGTH_LONG).show();
            fragment.startButton.setClickable(true);
        }
    }

    /**
     * On a transport failure no toast is shown, unlike the error codes in onDataReturn; only the
     * log and the re-enabled button tell the user.
     */
    @Override
    public void onFailReturn(int returnCode, String msg)
    {
        fragment.progressDialog.cancel();
        Logger.error("ITVCreateLivingRoom", "[cast_error] create livingroom,errorcode:"
                + returnCode + ",errormsg:" + msg);
        fragment.startButton.setClickable(true);
    }
}
