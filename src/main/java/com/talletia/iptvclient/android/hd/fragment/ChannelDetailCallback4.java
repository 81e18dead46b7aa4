/*
 * Builds fragment.mSelectedChannel from a channel-detail answer and plays it, or first asks for
 * purchase authorization. The progress dialog is dismissed as soon as any answer arrives. The
 * channel plays at once when authid is "0", or when the preview-duration value is neither empty
 * nor "0". Otherwise a PurchaseHelper is started, and its PreviewAuthCallback plays the channel on
 * result code 0. Unlike the by-id callback, names and logos are stored unchanged, and errors are
 * only logged.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class ChannelDetailCallback4 implements HttpRequest.DataCallback {
    final LiveChannelMenuFragmentHD fragment;
    final ProgressDialog dialog;
    /**
     * Passed to requestAuth as its second argument; it is not otherwise used.
     */
    final String code;

    ChannelDetailCallback4(LiveChannelMenuFragmentHD fragment, ProgressDialog dialog, String code) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("LiveChannelMenuHDFragment", "sdkQueryChannelDetilById:  onDataReturn,arg0= " + data);
        // Dismissing before parsing closes the dialog on every path, so the catch doesn't need to.
        this.dialog.dismiss();
        try {
            JSONObject response = new JSONObject(data);
            JSONArray items = response.getJSONArray("item");
            JSONObject detail = items.getJSONObject(0);
            String playUrls = "";
            String definitions = "";
            int index;
            // Streams and definitions are comma-joined in item order, so entry n of each list
            // belongs to item n.
            for(index = 0; index < items.length(); ++index) {
                if(index == 0) {
                    playUrls = items.getJSONObject(index).getString("live_stream");
                    definitions = items.getJSONObject(index).getString("definition");
                }
                else {
                    playUrls = playUrls + "," + items.getJSONObject(index).getString("live_stream");
                    definitions = definitions + "," + items.getJSONObject(index).getString("definition");
                }
            }

            // A fresh item replaces mSelectedChannel before its fields are set, so a missing
            // required key later leaves it partly filled when the catch runs.
            this.fragment.mSelectedChannel = new ChannelItem();
            this.fragment.mSelectedChannel.setChannelId(detail.getString("id"));
            this.fragment.mSelectedChannel.setChannelName(detail.getString("tv_name"));
            this.fragment.mSelectedChannel.setTvCode(detail.getString("tv_code"));
            this.fragment.mSelectedChannel.setDescription(detail.getString("tv_description"));
            this.fragment.mSelectedChannel.setPosterImage(detail.getString("poster_image"));
            this.fragment.mSelectedChannel.setPlayUrl(playUrls);
            this.fragment.mSelectedChannel.setDrm(detail.getString("isdrm"));
            this.fragment.mSelectedChannel.setSmallLogo1(detail.getString("small_logo1"));
            if(detail.has("columncode")) {
                this.fragment.mSelectedChannel.setColumnCode(detail.getString("columncode"));
            }

            if(detail.has("advertisecontent")) {
                this.fragment.mSelectedChannel.setAdvertiseContent(detail.getString("advertisecontent"));
            }

            this.fragment.mSelectedChannel.setMixNo(detail.getString("mixno"));
            this.fragment.mSelectedChannel.setTelecomCode(detail.getString("telecomcode"));
            this.fragment.mSelectedChannel.setDefinitions(definitions);
            if(detail.has("authid")) {
                this.fragment.mSelectedChannel.setAuthId(detail.getString("authid"));
            }

            if(detail.has("timeshiftenable")) {
                this.fragment.mSelectedChannel.setTimeShiftEnable(detail.getString("timeshiftenable"));
            }

            if(detail.has("tsavailable")) {
                this.fragment.mSelectedChannel.setTsAvailable(detail.getString("tsavailable"));
            }

            this.fragment.mSelectedChannel.setProtection(detail.getString("isprotection"));
            // A tsavailable that doesn't parse as an int counts as 0, and then time shift is never
            // playable.
            int tsAvailable = 0;
            try {
                tsAvailable = Integer.parseInt(this.fragment.mSelectedChannel.getTsAvailable());
            }
            catch(NumberFormatException e) {
            }

            String timeShiftPlayable;
            // "1" requires timeshiftenable "1" and tsavailable above zero. For example, "1" and
            // "2" give "1", while "1" and "0" give "0".
            if("1".equals(this.fragment.mSelectedChannel.getTimeShiftEnable()) && tsAvailable > 0) {
                timeShiftPlayable = "1";
            }
            else {
                timeShiftPlayable = "0";
            }

            this.fragment.mSelectedChannel.setTimeShiftPlayable(timeShiftPlayable);
            // A missing authid becomes "" and goes to the preview or purchase path.
            String authId = (!detail.has("authid") ? "" : detail.getString("authid"));
            if("0".equals(authId)) {
                this.fragment.startChannelPlayer(this.fragment.mSelectedChannel);
            }
            else {
                String previewDuration = LoginHelper.decryptStatic("TV_Preview_Duration");
                Logger.debug("LiveChannelMenuHDFragment", "strPreDuration is  ===========  " + previewDuration);
                // An empty preview value, or "0", falls through to the purchase authorization
                // below.
                if(!TextUtils.isEmpty(previewDuration)) {
                    if("0".equals(previewDuration)) {
                    }
                    else {
                        this.fragment.startChannelPlayer(this.fragment.mSelectedChannel);
                        return;
                    }
                }

                // The helper gets the selected channel's name and code. PreviewAuthCallback keeps
                // this callback so it can reach the fragment when the result arrives.
                PurchaseHelper purchaseHelper = new PurchaseHelper(this.fragment.mActivity, this.fragment.mSelectedChannel.getChannelName(), this.fragment.mSelectedChannel.getChannelCode(), new PreviewAuthCallback(this), null);
                purchaseHelper.setProgramList(this.fragment.mProgramList);
                // requestAuth reads mCurrentChannel, so that field must be set by now. If it
                // throws, the catch below only logs and nothing plays.
                purchaseHelper.requestAuth(this.fragment.mCurrentChannel.getChannelCode(), this.code, "4");
            }
        }
        catch(Exception e) {
            // No toast here and no player start; the user only sees the dialog close.
            Logger.error("LiveChannelMenuHDFragment", "exception = " + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMessage) {
        Logger.warn("LiveChannelMenuHDFragment", "errorcode:" + errorCode + " ,errormessage:" + errorMessage);
        this.dialog.dismiss();
    }
}
