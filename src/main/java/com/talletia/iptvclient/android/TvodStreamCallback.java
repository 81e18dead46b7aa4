/*
 * Fetches the catch-up stream of a past programme and decides how to play it. query builds the EPG
 * address from ServerConfig, sends the session cookie and hands the reply to a new instance bound
 * to that programme. onDataReturn reads the first entry of the reply's item array. With no entry
 * or an empty tvod_stream a hint is shown; with authid "0" the stream plays at once through
 * onPayResult. Otherwise PurchaseHelper orders it with this object as its PayCallback. streamUrl
 * carries the address from the reply to the later pay result.
 */
package com.talletia.iptvclient.android;

import android.os.Bundle;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.android.player.PlayerHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The catch-up stream of a past programme (get_tvodbyid.jsp): the first stream plays full screen;
 * a programme of a channel not ordered is ordered first (PurchaseHelper, type "4"), one with no
 * stream is refused with a hint.
 */
class TvodStreamCallback implements HttpRequest.DataCallback, PayCallback {
    final MainActivityNew mainActivity;
    final ProgramItem program;
    /**
     * Set in onDataReturn before any purchase starts, so onPayResult has the address once payment
     * completes.
     */
    String streamUrl;

    TvodStreamCallback(MainActivityNew mainActivity, ProgramItem program) {
        this.mainActivity = mainActivity;
        this.program = program;
    }

    static void query(MainActivityNew mainActivity, ProgramItem program) {
        String url = "http://{epgdomain}/iptvepg/{frame}/get_tvodbyid.jsp?id=" + program.getKey();
        url = url.replace("{epgdomain}", ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort())
                .replace("{frame}", ServerConfig.getFrame());
        HttpRequest request = new HttpRequest();
        request.setHeader("Cookie", ServerConfig.getCookie());
        request.send(url, "GET", new TvodStreamCallback(mainActivity, program));
    }

    @Override
    public void onDataReturn(String data) {
        try {
            JSONArray streams = new JSONObject(data).optJSONArray("item");
            JSONObject stream = streams == null ? null : streams.optJSONObject(0);
            // optString gives "" for a missing key, so a missing stream field and an empty one
            // both lead to the hint.
            if (stream == null || stream.optString("tvod_stream").isEmpty()) {
                ToastMessenger.getInstance().showStatus(R.string.no_program_available);
            } else {
                streamUrl = stream.optString("tvod_stream");
                // An authid of "0" skips ordering and reuses the play path by passing code 0 to
                // onPayResult directly.
                if ("0".equals(stream.optString("authid"))) {
                    onPayResult(0, "");
                } else {
                    String columnCode = stream.optString("columncode");
                    new PurchaseHelper(mainActivity, program.getName(), columnCode, this, null)
                            .purchase(columnCode, stream.optString("tv_id"), "4");
                }
            }
        } catch (Exception e) {
            // A reply that is not valid JSON is only logged; the user sees no hint.
            Logger.error("MainActivityNew", e.getMessage());
        }
    }

    /** Allowed or paid (0): the stream plays. */
    @Override
    public void onPayResult(int returnCode, String returnMsg) {
        // A non-zero code plays nothing and shows no message here.
        if (returnCode == 0) {
            Bundle args = new Bundle();
            args.putString("URL", streamUrl);
            args.putString("programname", program.getName());
            new PlayerHelper().play(program, args, mainActivity);
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // A failed HTTP request gives the same hint as a reply without a stream.
        ToastMessenger.getInstance().showStatus(R.string.no_program_available);
    }
}
