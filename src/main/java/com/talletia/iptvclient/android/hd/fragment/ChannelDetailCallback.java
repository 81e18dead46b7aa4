/*
 * Parses a channel-detail HTTP response into a new ChannelItem, installs it as both otherChannel
 * and currentChannel on the live TV detail fragment, and decides whether to play it. The progress
 * dialog passed in is dismissed on success and on failure, so the caller shows it before sending
 * the request. Playback happens only once isFirstLoad is false. Channels with authid "0" play at
 * once, and so do channels when the preview duration is non-empty and not "0". Otherwise a TVOD
 * purchase starts, and its ChannelPayCallback plays the channel on success. Any exception while
 * parsing is caught and logged, leaving the fragment fields as far as they got.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.LoginPopup;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.TvodAuthRequest;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class ChannelDetailCallback implements HttpRequest.DataCallback {
    final ProgressDialog dialog;
    final DetilTVNewFragmentHD fragment;
    /**
     * Column code of the request, copied unchanged into the TVOD auth request when a purchase is
     * needed.
     */
    final String columnCode;

    ChannelDetailCallback(DetilTVNewFragmentHD detilTVNewFragmentHD, ProgressDialog progressDialog, String columnCode) {
        this.fragment = detilTVNewFragmentHD;
        this.dialog = progressDialog;
        this.columnCode = columnCode;
    }

    @Override
    public void onFailReturn(int errorcode, String errormessage) {
        Logger.warn("DetilTVNewFragmentHD", "errorcode:" + errorcode + " ,errormessage:" + errormessage);
        // A failed request only logs and closes the dialog; the fragment's channel fields keep
        // their previous values.
        this.dialog.dismiss();
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("DetilTVNewFragmentHD", "sdkQueryChannelDetilById:  onDataReturn,arg0= " + data);
        // The dialog is closed before parsing, so a parse exception still leaves it dismissed.
        this.dialog.dismiss();
        try {
            JSONObject channelJson = new JSONObject(data);
            // Any status other than "ok" is silently ignored; a missing status key throws and is
            // logged by the catch below.
            if (channelJson.getString("status").equals("ok")) {
                JSONArray channelItem = channelJson.getJSONArray("item");
                // Scalar fields come from the first item only; an empty item array throws here, so
                // nothing on the fragment is changed.
                JSONObject firstItem = channelItem.getJSONObject(0);
                String liveStream = "";
                String definition = "";
                int i = 0;
                // Joins every item's live_stream and definition into comma-separated strings in
                // item order, so the two lists stay index-aligned: items {a, hd} and {b, sd} give
                // "a,b" and "hd,sd".
                while (i < channelItem.length()) {
                    if (i == 0) {
                        liveStream = channelItem.getJSONObject(i).getString("live_stream");
                        definition = channelItem.getJSONObject(i).getString("definition");
                    } else {
                        liveStream = liveStream + "," + channelItem.getJSONObject(i).getString("live_stream");
                        definition = definition + "," + channelItem.getJSONObject(i).getString("definition");
                    }
                    i++;
                }
                // A fresh ChannelItem replaces otherChannel; keys read with getString are required
                // and a missing one aborts the rest of the update, while keys guarded by has() are
                // optional.
                this.fragment.otherChannel = new ChannelItem();
                this.fragment.otherChannel.setChannelId(firstItem.getString("id"));
                this.fragment.otherChannel.setChannelName(firstItem.getString("tv_name"));
                this.fragment.otherChannel.setChannelCode(firstItem.getString("tv_code"));
                this.fragment.otherChannel.setDescription(firstItem.getString("tv_description"));
                this.fragment.otherChannel.setPosterImage(firstItem.getString("poster_image"));
                this.fragment.otherChannel.setLiveStreams(liveStream);
                this.fragment.otherChannel.setIsDrm(firstItem.getString("isdrm"));
                this.fragment.otherChannel.setSmallLogo(firstItem.getString("small_logo1"));
                if (firstItem.has("columncode")) {
                    this.fragment.otherChannel.setColumnCode(firstItem.getString("columncode"));
                }
                if (firstItem.has("advertisecontent")) {
                    this.fragment.otherChannel.setAdvertiseContent(firstItem.getString("advertisecontent"));
                }
                this.fragment.otherChannel.setMixNo(firstItem.getString("mixno"));
                this.fragment.otherChannel.setTelecomCode(firstItem.getString("telecomcode"));
                this.fragment.otherChannel.setDefinitions(definition);
                if (firstItem.has("authid")) {
                    this.fragment.otherChannel.setAuthId(firstItem.getString("authid"));
                }
                if (firstItem.has("timeshiftenable")) {
                    this.fragment.otherChannel.setTimeShiftEnable(firstItem.getString("timeshiftenable"));
                }
                if (firstItem.has("tsavailable")) {
                    this.fragment.otherChannel.setTsAvailable(firstItem.getString("tsavailable"));
                }
                this.fragment.otherChannel.setIsProtection(firstItem.getString("isprotection"));
                // From here currentChannel and otherChannel refer to the same object, so a setter
                // called on either affects both.
                this.fragment.currentChannel = this.fragment.otherChannel;
                this.fragment.titleText.setText(this.fragment.currentChannel.getChannelName());
                this.fragment.programNameText.setText(this.fragment.currentChannel.getChannelName());
                // Time shift counts as supported only when timeshiftenable is "1" and the duration
                // parses to a positive number; an unparsable duration falls back to 0, which gives
                // "0".
                int pos = 0;
                try {
                    pos = Integer.parseInt(this.fragment.otherChannel.getTimeShiftDuration());
                } catch (NumberFormatException e) {
                }
                String timeShiftSupported;
                if ("1".equals(this.fragment.otherChannel.getTimeShiftEnable()) && pos > 0) {
                    timeShiftSupported = "1";
                } else {
                    timeShiftSupported = "0";
                }
                this.fragment.otherChannel.setTimeShiftSupported(timeShiftSupported);
                this.fragment.currentChannel.setTimeShiftSupported(timeShiftSupported);
                // authid is read again from the JSON; when absent it stays empty, which is not
                // "0", so the channel goes down the preview/purchase path.
                String authId = "";
                if (firstItem.has("authid")) {
                    authId = firstItem.getString("authid");
                }
                // On the first load the channel is only displayed; the item click listeners clear
                // isFirstLoad before querying, so later responses may start playback.
                if (!this.fragment.isFirstLoad) {
                    if ("0".equals(authId)) {
                        this.fragment.playChannel(this.fragment.otherChannel);
                        return;
                    }
                    String strPreview = LoginHelper.decryptStatic("TV_Preview_Duration");
                    Logger.debug("DetilTVNewFragmentHD", "strPreDuration is  ===========  " + strPreview);
                    // No preview allowed: authorize before playing
                    if (TextUtils.isEmpty(strPreview) || "0".equals(strPreview)) {
                        // The login popup is skipped when the device type is 2, and the purchase
                        // below starts in either case.
                        if (2 != ActivityCollector.getInstance().getDeviceType()) {
                            new LoginPopup(this.fragment.activity, "").showAt(this.fragment.activity.findViewById(R.id.progressIndicator));
                        }
                        // Content type "4" and purchase type "0" are fixed here; content code, mix
                        // number and telecom code come from the parsed channel.
                        TvodAuthRequest tvodRequest = new TvodAuthRequest();
                        tvodRequest.setContentCode(this.fragment.otherChannel.getContentCode());
                        tvodRequest.setMixNo(this.fragment.otherChannel.getMixNo());
                        tvodRequest.setColumnCode(this.columnCode);
                        tvodRequest.setTelecomCode(this.fragment.otherChannel.getTelecomCode());
                        tvodRequest.setContentType("4");
                        tvodRequest.setPurchaseType("0");
                        // ChannelPayCallback keeps this callback to reach the fragment and plays
                        // otherChannel when the purchase returns 0.
                        PurchaseHelper purchaseHelper = new PurchaseHelper(this.fragment.activity, tvodRequest, new ChannelPayCallback(this), null);
                        purchaseHelper.setTriggerView(this.fragment.programList);
                        purchaseHelper.start();
                        return;
                    }
                    // A non-empty preview duration other than "0" lets the channel play without
                    // authorization.
                    this.fragment.playChannel(this.fragment.otherChannel);
                }
            }
        } catch (Exception e) {
            Logger.error("DetilTVNewFragmentHD", "exception = " + e.getMessage());
        }
    }
}
