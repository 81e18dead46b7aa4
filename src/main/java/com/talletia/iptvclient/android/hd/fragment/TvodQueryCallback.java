/*
 * Handles the HTTP reply to a TVOD query for DetilTVNewFragmentHD and decides whether to play at
 * once or to run a purchase first. With status "ok", each element of the item array adds a
 * tvod_stream URL and a definition to two arrays of equal length, and the first element supplies
 * authid. playTvodWithUrls is called directly when authid is "0" or when a non-empty, non-zero
 * preview duration is returned. Otherwise a PurchaseHelper runs, and TvodOrderCallback plays after
 * a successful payment. Request failures and parse errors show the load_detil_tvod_failed toast.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.android.baseclient.model.TvodAuthRequest;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class TvodQueryCallback implements HttpRequest.DataCallback {
    final DetilTVNewFragmentHD fragment;
    /**
     * The id and code of the queried program are passed unchanged to playTvodWithUrls, and queryId
     * also becomes the auth request's program id.
     */
    final String queryId;
    final String queryCode;

    TvodQueryCallback(DetilTVNewFragmentHD fragment, String queryId, String queryCode) {
        this.fragment = fragment;
        this.queryId = queryId;
        this.queryCode = queryCode;
    }

    @Override
    public void onFailReturn(int err, String msg) {
        Logger.warn("DetilTVNewFragmentHD", "errorcode:" + err + " ,errormessage:" + msg);
        ToastMessenger.getInstance().showStatus(R.string.load_detil_tvod_failed);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("DetilTVNewFragmentHD", "sdkQueryTvodById:  onDataReturn,arg0= " + data);
        try {
            JSONObject jsonobj = new JSONObject(data);
            String status = jsonobj.getString("status");
            // Any status other than "ok" returns without a toast and without playing.
            if (status.equals("ok")) {
                JSONArray jsonarr = jsonobj.getJSONArray("item");
                // An empty item array makes getJSONObject(0) throw, which ends in the catch with
                // the failure toast.
                JSONObject jsonObj = jsonarr.getJSONObject(0);
                String[] allPlayUrls = new String[jsonarr.length()];
                String[] allDefs = new String[jsonarr.length()];

                // Both arrays are filled by index, so allPlayUrls[i] and allDefs[i] describe the
                // same stream. For example, two elements give two URLs and two definitions in
                // matching order.
                for (int i = 0; i < jsonarr.length() && (allDefs.length != 0) && (allPlayUrls.length != 0); i++) {
                    allPlayUrls[i] = jsonarr.getJSONObject(i).getString("tvod_stream");
                    allDefs[i] = jsonarr.getJSONObject(i).getString("definition");
                }

                String authId = "";
                if (jsonObj.has("authid")) {
                    authId = jsonObj.getString("authid");
                }
                // An authid of "0" plays directly and passes that authid on.
                if ("0".equals(authId)) {
                    fragment.playTvodWithUrls(queryId, queryCode, allPlayUrls, allDefs, jsonObj, authId);
                } else {
                    String strPreDuration = LoginHelper.decryptStatic("TV_Preview_Duration");
                    Logger.debug("DetilTVNewFragmentHD", "strPreDuration is  ===========  " + strPreDuration);
                    if (TextUtils.isEmpty(strPreDuration) || "0".equals(strPreDuration)) {
                        // The content id, content code and media code come from the fragment's
                        // currentChannel. A null currentChannel throws here and ends in the catch
                        // with the failure toast.
                        TvodAuthRequest authRequest = new TvodAuthRequest();
                        authRequest.setContentId(fragment.currentChannel.getContentId());
                        authRequest.setContentCode(fragment.currentChannel.getContentCode());
                        authRequest.setProgramId(queryId);
                        authRequest.setMediaCode(fragment.currentChannel.getMediaCode());
                        // The content type and auth type are fixed to "4" and "0" for every TVOD
                        // purchase request built here.
                        authRequest.setContentType("4");
                        authRequest.setAuthType("0");
                        PurchaseHelper helper = new PurchaseHelper(fragment.activity, authRequest,
                                new TvodOrderCallback(this, allPlayUrls, allDefs, jsonObj), null);
                        // The fragment's programList is handed to the purchase helper before
                        // execute() starts the purchase flow.
                        helper.setProgramList(fragment.programList);
                        helper.execute();
                    } else {
                        // A configured preview duration allows playback without a purchase,
                        // passing along the authid that was not "0".
                        fragment.playTvodWithUrls(queryId, queryCode, allPlayUrls, allDefs, jsonObj, authId);
                    }

                }
            }
        } catch (Exception e) {
            Logger.debug("DetilTVNewFragmentHD", " exception = " + e.getMessage());
            ToastMessenger.getInstance().showStatus(R.string.load_detil_tvod_failed);
        }
    }
}
