/*
 * Payment callback that keeps the stream data gathered by TvodDetailCallback. When payment returns
 * code 0, it plays the program through the owner's fragment with authid "0"; any other code does
 * nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

import org.json.JSONObject;

class TvodPayCallback implements PayCallback {

    /**
     * The detail callback that supplies both the fragment and the program being bought.
     */
    final TvodDetailCallback owner;
    final String firstStream;
    final String[] streamUrls;
    final String[] definitions;
    final JSONObject item;

    TvodPayCallback(TvodDetailCallback owner, String firstStream, String[] streamUrls,
                    String[] definitions, JSONObject item) {
        this.owner = owner;
        this.firstStream = firstStream;
        this.streamUrls = streamUrls;
        this.definitions = definitions;
        this.item = item;
    }

    @Override
    public void onResult(int returnCode, String returnMsg) {
        if (returnCode == 0) {
            owner.homeFragment.playTvodProgram(owner.tvodInfo, firstStream,
                    streamUrls, definitions, item, "0");
        }
    }
}
