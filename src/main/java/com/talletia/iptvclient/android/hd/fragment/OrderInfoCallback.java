/*
 * Handles the HTTP reply to an order-info query for one DownloadTask. It reads the first element
 * of the JSON item array, derives an expiry date with DownloadNewFragmentHD.parseExpiredDate and
 * records it through DownloadTaskMgr.updateOrderEndTime. Request failures and parse errors are
 * only logged, which leaves the task's stored end time unchanged.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance is bound to a single task, so one query reply updates only that task.
 */
class OrderInfoCallback implements HttpRequest.DataCallback {
    final DownloadNewFragmentHD fragment;
    final DownloadTask task;

    OrderInfoCallback(DownloadNewFragmentHD fragment, DownloadTask task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMessage) {
        Logger.warn("DownloadNewFragmentHD", "errorcode:" + errorCode + " ,errormessage:"
                + errorMessage);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("DownloadNewFragmentHD", "sdkQueryOrderInfoForEach content:  onDataReturn,arg0= "
                + data);
        try {
            JSONObject jsonObj = new JSONObject(data);
            JSONArray jsonarr = jsonObj.getJSONArray("item");
            Date endTime = null;
            if (jsonarr != null) {
                // An empty item array makes getJSONObject(0) throw. The exception lands in the
                // catch and the update is skipped.
                JSONObject order = jsonarr.getJSONObject(0);
                endTime = DownloadNewFragmentHD.parseExpiredDate(order);
                DownloadTaskMgr.getInstance().updateOrderEndTime(task, endTime);
                Logger.debug("DownloadNewFragmentHD", "finish update order info for video:" + task.getName());
            }
        } catch (Exception e) {
            Logger.error("DownloadNewFragmentHD", "exception : " + e.getMessage());
        }
    }
}
