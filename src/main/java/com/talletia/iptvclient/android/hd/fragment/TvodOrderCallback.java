/*
 * Payment-result callback that, on result code 0, calls playTvodWithUrls on the owning
 * TvodQueryCallback's fragment with the saved URLs, definitions and JSON, passing authId "0".
 * Other result codes do nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

import org.json.JSONObject;

class TvodOrderCallback implements PayCallback {
    final TvodQueryCallback owner;
    final String[] allPlayUrls;
    final String[] allDefs;
    final JSONObject jsonObj;

    TvodOrderCallback(TvodQueryCallback owner, String[] allPlayUrls, String[] allDefs, JSONObject jsonObj) {
        this.owner = owner;
        this.allPlayUrls = allPlayUrls;
        this.allDefs = allDefs;
        this.jsonObj = jsonObj;
    }

    @Override
    public void onPayResult(int resultCode, String info) {
        if (resultCode == 0) {
            owner.fragment.playTvodWithUrls(owner.queryId, owner.queryCode,
                    allPlayUrls, allDefs, jsonObj, "0");
        }
    }
}
