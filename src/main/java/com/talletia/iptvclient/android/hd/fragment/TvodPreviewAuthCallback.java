/*
 * Keeps the stream and definition arrays and the detail that TvodDetailCallback2 parsed. When the
 * purchase authorization returns result code 0, it starts TVOD playback with authid "0"; other
 * codes do nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

import org.json.JSONObject;

class TvodPreviewAuthCallback implements PayCallback {
    final TvodDetailCallback2 parent;
    final String[] streams;
    final String[] definitions;
    final JSONObject detail;

    TvodPreviewAuthCallback(TvodDetailCallback2 parent, String[] streams, String[] definitions, JSONObject detail) {
        this.parent = parent;
        this.streams = streams;
        this.definitions = definitions;
        this.detail = detail;
    }

    @Override
    public void onResult(int resultCode, String message) {
        if(resultCode == 0) {
            // channelId and tvodCode are read from the final fields of the parent callback.
            this.parent.fragment.startTvodPlayback(this.parent.channelId, this.parent.tvodCode, this.streams, this.definitions, this.detail, "0");
        }
    }
}
