/*
 * Handles the channel query response for the remote control screen. It builds a ChannelItem from
 * the first entry of the "data" array and joins every entry's playurl and definition into
 * comma-separated strings. The item is stored on the owning fragment. The channel is then played
 * at once, played when a non-zero preview duration is configured, or sent through TVOD
 * authorization by PurchaseHelper, whose PreviewCallback plays it after a successful payment.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelService;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.TvodAuthRequest;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

class ChannelListCallback implements ChannelService.ResultListener {
    final RemoteControlFragment owner;
    ChannelListCallback(RemoteControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String returnCode, String errorMessage, String message) {
        Logger.debug("RemoteControlFragment", "returncode= " + returnCode + "  errmsg " + errorMessage + "  msg " + message);
        // Dismissed before parsing, so the spinner also goes away for non-zero return codes, which
        // are otherwise ignored.
        this.owner.dismissProgress();
        String playUrls;
        String definitions;
        if("0".equals(returnCode)) {
            try {
                JSONObject response = new JSONObject(message);
                JSONArray data = response.getJSONArray("data");
                ChannelItem channel = new ChannelItem();
                playUrls = "";
                definitions = "";

                // Entry 0 supplies the channel fields and starts both lists, and later entries are
                // appended after a comma. Three entries with urls a, b and c give "a,b,c".
                // Definitions are joined in the same order, so the nth url pairs with the nth
                // definition.
                for(int i = 0; i < data.length(); ++i) {
                    JSONObject item = data.getJSONObject(i);
                    if(i != 0 || item == null) {
                        playUrls = playUrls + "," + data.getJSONObject(i).getString("playurl");
                        definitions = definitions + "," + data.getJSONObject(i).getString("definition");
                    } else {
                        channel = ChannelItem.fromJson(item);
                        playUrls = data.getJSONObject(i).getString("playurl");
                        definitions = data.getJSONObject(i).getString("definition");
                    }

                    // Set on every pass, so after the last entry the item holds the full joined
                    // lists.
                    channel.setDefinitions(definitions);
                    channel.setPlayUrls(playUrls);
                }

                // An empty data array leaves a fresh, blank ChannelItem here.
                this.owner.channelItem = channel;
                // An auth id of exactly "0" plays with no purchase check.
                if(!TextUtils.isEmpty(this.owner.channelItem.getAuthId()) && this.owner.channelItem.getAuthId().equals("0")) {
                    this.owner.dismissProgress();
                    this.owner.playChannel();
                } else {
                    this.owner.dismissProgress();
                    // A configured duration that is neither empty nor "0" allows free preview and
                    // skips authorization.
                    String previewDuration = LoginHelper.decryptStatic("TV_Preview_Duration");
                    Logger.debug("RemoteControlFragment", "strPreDuration is  ===========  " + previewDuration);
                    // 如果没有开启自由预览，则判断当前频道是否有购买，未购买则弹出购买框
                    if(!TextUtils.isEmpty(previewDuration) && !"0".equals(previewDuration)) {
                        this.owner.playChannel();
                    } else {
                        // The authorization request is filled from the channel's content, column,
                        // media service and product fields.
                        TvodAuthRequest authRequest = new TvodAuthRequest();
                        authRequest.setContentCode(channel.getChannelCode());
                        authRequest.setColumnCode(channel.getColumnCode());
                        authRequest.setMediaServices(channel.getMediaServices());
                        authRequest.setProductType(channel.getProductType());
                        authRequest.setAuthType("0");
                        // PreviewCallback plays the channel only when the pay result code is 0.
                        PurchaseHelper purchaseHelper = new PurchaseHelper(this.owner.activity, authRequest, new PreviewCallback(this), null);
                        purchaseHelper.setTag(this.owner.tag);
                        purchaseHelper.authorize(channel);
                    }
                }
            } catch (Exception e) {
                // Any parse error or missing key is only logged, and nothing is played.
                Logger.error("RemoteControlFragment", e.getMessage());
                this.owner.dismissProgress();
            }
        }

    }
}
