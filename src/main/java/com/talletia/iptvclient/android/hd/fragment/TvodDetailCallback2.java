/*
 * Parses a TVOD detail answer and starts playback through fragment.startTvodPlayback, either
 * directly or after purchase authorization. The dialog is dismissed first, and streams and
 * definitions go into parallel arrays indexed by item. authid "0", or a preview value other than
 * empty or "0", plays at once. Otherwise a PurchaseHelper built from mCurrentChannel hands the
 * arrays and the detail to TvodPreviewAuthCallback. A status other than "ok" does nothing more,
 * while parse errors and request failures show a toast.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class TvodDetailCallback2 implements HttpRequest.DataCallback {
    final LiveChannelMenuFragmentHD fragment;
    final ProgressDialog dialog;
    /**
     * Passed both to startTvodPlayback and as the second argument of requestAuth.
     */
    final String channelId;
    /**
     * Used only for startTvodPlayback, here or later in TvodPreviewAuthCallback.
     */
    final String tvodCode;

    TvodDetailCallback2(LiveChannelMenuFragmentHD fragment, ProgressDialog dialog, String channelId, String tvodCode) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.channelId = channelId;
        this.tvodCode = tvodCode;
    }

    @Override
    public void onDataReturn(String data) {
        this.dialog.dismiss();
        Logger.debug("LiveChannelMenuHDFragment", "sdkQueryTvodById:  onDataReturn,arg0= " + data);
        try {
            JSONObject response = new JSONObject(data);
            if(response.getString("status").equals("ok")) {
                JSONArray items = response.getJSONArray("item");
                // An empty item array throws here, and the catch shows the load-failed toast.
                JSONObject detail = items.getJSONObject(0);
                String[] streams = new String[items.length()];
                String[] definitions = new String[items.length()];
                int index;
                // Fills streams[i] and definitions[i] from item i for i from 0 to length - 1. For
                // example, two items give two-element arrays with tvod_stream and definition in
                // matching slots.
                for(index = 0; true; ++index) {
                    if(index < items.length() && definitions.length != 0 && streams.length != 0) {
                        streams[index] = items.getJSONObject(index).getString("tvod_stream");
                        definitions[index] = items.getJSONObject(index).getString("definition");
                        continue;
                    }

                    break;
                }

                // A missing authid stays "" and so goes through the preview or purchase path.
                String authId = "";
                if(detail.has("authid")) {
                    authId = detail.getString("authid");
                }

                if(!"0".equals(authId)) {
                    String previewDuration = LoginHelper.decryptStatic("TV_Preview_Duration");
                    Logger.debug("LiveChannelMenuHDFragment", "strPreDuration is  ===========  " + previewDuration);
                    // An empty preview value, or "0", falls through to purchase authorization.
                    if(!TextUtils.isEmpty(previewDuration)) {
                        if("0".equals(previewDuration)) {
                        }
                        else {
                            this.fragment.startTvodPlayback(this.channelId, this.tvodCode, streams, definitions, detail, authId);
                            return;
                        }
                    }

                    // The channel name and code come from mCurrentChannel, which must be non-null.
                    // Otherwise the throw reaches the catch and its toast.
                    PurchaseHelper purchaseHelper = new PurchaseHelper(this.fragment.mActivity, this.fragment.mCurrentChannel.getChannelName(), this.fragment.mCurrentChannel.getChannelCode(), new TvodPreviewAuthCallback(this, streams, definitions, detail), null);
                    purchaseHelper.setProgramList(this.fragment.mProgramList);
                    purchaseHelper.requestAuth(this.fragment.mCurrentChannel.getChannelCode(), this.channelId, "4");
                    return;
                }

                // Reached only when authid is "0", so playback is told the content is already
                // authorized.
                this.fragment.startTvodPlayback(this.channelId, this.tvodCode, streams, definitions, detail, authId);
            }
        }
        catch(Exception e) {
            // This catch covers bad JSON, an empty item array and a missing tvod_stream or
            // definition.
            Logger.debug("LiveChannelMenuHDFragment", " exception = " + e.getMessage());
            ToastMessenger.getInstance().showStatus(R.string.load_detil_tvod_failed);
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMessage) {
        Logger.warn("LiveChannelMenuHDFragment", "errorcode:" + errorCode + " ,errormessage:" + errorMessage);
        // Failure dismisses the dialog and shows the same toast as a parse error.
        this.dialog.dismiss();
        ToastMessenger.getInstance().showStatus(R.string.load_detil_tvod_failed);
    }
}
