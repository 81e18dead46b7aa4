/*
 * Turns the reply to a TVOD programme lookup into playback or a purchase. The progress dialog is
 * dismissed first in both callbacks. The item array is read into parallel arrays of stream URLs
 * and definitions, and the first non-empty stream is chosen. When authid is "0", or a preview
 * duration other than empty or "0" is configured, playback starts through the fragment's
 * startPlayback. Otherwise a PurchaseHelper runs with a PayCallback2 that starts playback once
 * payment succeeds. No stream, a transport failure or a parse error each show the no-program
 * toast.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.android.baseclient.searchmodel.ProgramInfo;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class PopularQueryCallback implements HttpRequest.DataCallback {
    /**
     * Package-private so PayCallback2 can read the fragment, columnBean and tvodCode through its
     * parent reference.
     */
    final SearchTvodFragmentHD fragment;
    private final ProgressDialog progressDialog;
    final ProgramInfo columnBean;
    final String tvodCode;

    PopularQueryCallback(SearchTvodFragmentHD fragment, ProgressDialog progressDialog,
                                ProgramInfo columnBean, String tvodCode) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.columnBean = columnBean;
        this.tvodCode = tvodCode;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.warn("SearchTvodFragmentHD", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
        progressDialog.dismiss();
        Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.no_program_available), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataReturn(String data) {
        String strUrl = null;
        Logger.debug("SearchTvodFragmentHD", "sdkQueryPopularById:  onDataReturn,arg0= " + data);
        progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(data);
            JSONArray ja = json.getJSONArray("item");
            // The first item supplies authid, columncode and tv_id for the whole reply; an empty
            // item array throws here and ends in the toast.
            JSONObject info = ja.getJSONObject(0);
            // Both arrays are indexed like the item array, e.g. three items give arrays of length
            // 3 with entry i taken from item i; a missing tvod_stream or definition key throws.
            String[] strCPFs = new String[ja.length()];
            String[] definitions = new String[ja.length()];

            for (int i = 0; i < ja.length(); i++) {
                strCPFs[i] = ja.getJSONObject(i).getString("tvod_stream");
                definitions[i] = ja.getJSONObject(i).getString("definition");
            }

            // Picks the first non-empty stream, e.g. streams "", X, Y choose X; if all are empty
            // strUrl stays null.
            for (int i = 0; i < strCPFs.length; i++) {
                if (StringUtils.isEmpty(strCPFs[i])) continue;
                strUrl = strCPFs[i];
                break;
            }

            if (!StringUtils.isEmpty(strUrl)) {
                String isfreeItem = info.getString("authid");
                if ("0".equals(isfreeItem)) {
                    fragment.startPlayback(columnBean, strUrl, strCPFs, definitions,
                            info, isfreeItem, tvodCode);
                } else {
                    // The preview duration is read through LoginHelper.decryptStatic; any value
                    // other than empty or "0" lets a paid item play without a purchase here.
                    String strPreDuration = LoginHelper.decryptStatic("TV_Preview_Duration");
                    Logger.debug("SearchTvodFragmentHD", "strPreDuration is  ===========  " + strPreDuration);
                    if (!TextUtils.isEmpty(strPreDuration) && !"0".equals(strPreDuration)) {
                        fragment.startPlayback(columnBean, strUrl, strCPFs, definitions,
                                info, isfreeItem, tvodCode);
                    } else {
                        // The login prompt is shown when the EPG request is not logged in, and the
                        // purchase below is still started in the same call.
                        if (!fragment.epgRequest.isLoggedIn()) {
                            LoginPromptHelper.showLoginConfirm(fragment.activity, false);
                        }
                        String columncode = info.getString("columncode");
                        PurchaseHelper buyProgram = new PurchaseHelper(
                                fragment.activity,
                                columnBean.getChannelName(),
                                columncode,
                                new PayCallback2(this, strUrl, strCPFs, definitions, info),
                                null
                        );
                        buyProgram.setParentView(fragment.gridView);
                        // gridView is set as the parent view before purchase is called with the
                        // columncode, the item's tv_id and the fixed type "4".
                        buyProgram.purchase(columncode, info.getString("tv_id"), "4");
                    }
                }
            } else {
                Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.no_program_available), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.no_program_available), Toast.LENGTH_SHORT).show();
            Logger.debug("SearchTvodFragmentHD", "sdkQueryPopularById exception = " + e.getMessage());
        }
    }
}
