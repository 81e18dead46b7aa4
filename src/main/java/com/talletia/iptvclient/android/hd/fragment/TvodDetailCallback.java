/*
 * Handles the on-demand program detail response for HomeFragmentHD and decides between playing and
 * purchasing. All entries of the "item" array fill parallel arrays of streams and definitions, and
 * the first non-empty stream becomes the one to play. With no such stream, the user is told none
 * is available. An authid of "0", or a nonzero preview duration, plays through playTvodProgram.
 * Otherwise PurchaseHelper is started with a TvodPayCallback that plays once payment succeeds.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem2;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点播详情查询回调
 */
class TvodDetailCallback implements DataCallback {

    final HomeFragmentHD homeFragment;
    /**
     * The program whose detail was requested; it is passed on to playTvodProgram and read by
     * TvodPayCallback.
     */
    final ProgramItem2 tvodInfo;

    TvodDetailCallback(HomeFragmentHD fragment, ProgramItem2 tvodInfo) {
        this.homeFragment = fragment;
        this.tvodInfo = tvodInfo;
    }

    @Override
    public void onDataReturn(String data) {

        JSONObject item;

        try {
            JSONObject jresdata = new JSONObject(data);
            JSONArray arrayItem = jresdata.getJSONArray("item");
            // An empty array makes getJSONObject(0) throw, which shows the load-failed toast.
            item = arrayItem.getJSONObject(0);

            String[] tvod_stream = new String[arrayItem.length()];
            String[] definition = new String[arrayItem.length()];
            String tvodStream = null;

            for (int i = 0; i < arrayItem.length(); i++) {
                tvod_stream[i] = arrayItem.getJSONObject(i).getString("tvod_stream");
                definition[i] = arrayItem.getJSONObject(i).getString("definition");
            }

            // With streams "", "u2", "u3" the chosen stream is "u2". The full arrays are still
            // passed on, so each definition stays paired with its stream by index.
            for (int j = 0; j < tvod_stream.length; j++) {
                if (!StringUtils.isEmpty(tvod_stream[j])) {
                    tvodStream = tvod_stream[j];
                    break;
                }
            }

            if (!StringUtils.isEmpty(tvodStream)) {

                // authid is read with getString, so a missing key ends in the JSONException
                // handler.
                String authId = item.getString("authid");

                if ("0".equals(authId)) {
                    // 已鉴权可播放状态
                    homeFragment.playTvodProgram(tvodInfo, tvodStream, tvod_stream, definition, item, authId);
                } else {
                    String strPreDuration = LoginHelper.decryptStatic("TV_Preview_Duration");
                    Logger.info("HomeFragmentHD", "strPreDuration is  ===========  " + strPreDuration);
                    if (TextUtils.isEmpty(strPreDuration) || "0".equals(strPreDuration)) {

                        String columnCode = item.getString("columncode");

                        // Loading is dismissed before the purchase flow starts; on the play paths
                        // this callback does not dismiss it.
                        homeFragment.dismissLoading();

                        PurchaseHelper purchase = new PurchaseHelper(homeFragment.getActivity(),
                                tvodInfo.getProductId(), columnCode,
                                new TvodPayCallback(this, tvodStream, tvod_stream, definition, item),
                                null);
                        purchase.setLogoView(homeFragment.logoIcon);
                        // The purchase uses the item's columncode and tv_id with the type argument
                        // "4".
                        purchase.purchase(columnCode, item.getString("tv_id"), "4");
                    } else {
                        homeFragment.playTvodProgram(tvodInfo, tvodStream, tvod_stream, definition, item, authId);
                    }
                }
            } else {
                homeFragment.dismissLoading();
                Toast.makeText(homeFragment.getActivity(),
                        homeFragment.getResources().getString(R.string.no_program_available),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            homeFragment.dismissLoading();
            Logger.info("HomeFragmentHD", e.getMessage());
            Toast.makeText(homeFragment.getActivity(),
                    homeFragment.getResources().getString(R.string.load_detil_tvod_failed),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.error("HomeFragmentHD", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
        homeFragment.dismissLoading();
        Toast.makeText(homeFragment.getActivity(), homeFragment.getResources().getString(R.string.no_program_available),
                Toast.LENGTH_SHORT).show();
    }
}
