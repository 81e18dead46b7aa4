/*
 * Payment result callback for a TVOD program that needed a purchase. On result code 0 it plays the
 * stream captured when this listener was built, using the owning TvodDataCallback's fragment and
 * program, with auth id 0.
 */
package com.talletia.iptvclient.android.fragments;

import org.json.JSONObject;

import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

class TvodAuthResultListener implements PayCallback
{
    final TvodDataCallback owner;
    final String streamUrl;
    final String[] streamUrls;
    final String[] definitions;
    final JSONObject tvodItem;

    TvodAuthResultListener(TvodDataCallback owner, String streamUrl, String[] streamUrls, String[] definitions, JSONObject tvodItem)
    {
        this.owner = owner;
        this.streamUrl = streamUrl;
        this.streamUrls = streamUrls;
        this.definitions = definitions;
        this.tvodItem = tvodItem;
    }

    @Override
    public void onPayResult(int resultCode, String orderNumber)
    {
        // Any non-zero result code is ignored, and no message is shown.
        if(resultCode == 0)
        {

            owner.fragment.playTvodStream(owner.program, streamUrl, streamUrls, definitions, tvodItem, "0");
        }
    }
}
