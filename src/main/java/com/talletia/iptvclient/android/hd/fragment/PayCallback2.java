/*
 * Starts playback after a purchase, using the stream details captured when the purchase was set
 * up. Only returnCode 0 plays. The column bean and tvod code come from the PopularQueryCallback
 * that created this callback, and the free flag is passed as "0". Other results are only logged.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

import org.json.JSONObject;

class PayCallback2 implements PayCallback {
    private final PopularQueryCallback parent;
    private final String strUrl;
    private final String[] strCPFs;
    private final String[] definitions;
    private final JSONObject info;

    PayCallback2(PopularQueryCallback parent, String strUrl, String[] strCPFs,
                        String[] definitions, JSONObject info) {
        this.parent = parent;
        this.strUrl = strUrl;
        this.strCPFs = strCPFs;
        this.definitions = definitions;
        this.info = info;
    }

    @Override
    public void onPayResult(int returnCode, String returnMsg) {
        Logger.debug("SearchTvodFragmentHD",
                "payCallback:  returnCode= " + returnCode + " returnMsg= " + returnMsg);
        if (returnCode == 0) {
            parent.fragment.startPlayback(parent.columnBean, strUrl, strCPFs, definitions,
                    info, "0", parent.tvodCode);
        }
    }
}
