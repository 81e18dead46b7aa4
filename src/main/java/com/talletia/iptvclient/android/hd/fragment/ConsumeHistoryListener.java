/*
 * Parses the consumption-history reply into ConsumeRecord objects, keeps them in the fragment's
 * consumeRecords and adds them to its allRecords. Whether the reply parses or the request fails,
 * the consumption side is marked done before the shared flag check.
 */
package com.talletia.iptvclient.android.hd.fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model.ConsumeRecord;

/**
 * Handles the consumption half of the records screen. convertListToGroup2 runs only after both this flag
 * and the order flag are true, so whichever of the two replies arrives last shows the list.
 */
class ConsumeHistoryListener implements HttpRequest.DataCallback {

    final OrderRecordersNewFragmentHD orderRecordersFragment;

    ConsumeHistoryListener(OrderRecordersNewFragmentHD fragment) {
        orderRecordersFragment = fragment;
    }

    /**
     * A failed request still counts as finished, so the order records can be shown on their own
     * instead of the list never being built.
     */
    public void onFailReturn(int errorCode, String errorMsg) {
        orderRecordersFragment.loadingConsume = true;
        if (orderRecordersFragment.loadingOrders) {
            orderRecordersFragment.convertListToGroup2();
        }
        Logger.warn("OrderRecordersNewFragmentHD",
                "queryConsumeList(): returncode =" + errorCode
                        + ", errorMsg is " + errorMsg);
    }

    public void onDataReturn(String content) {
        Logger.debug("OrderRecordersNewFragmentHD", "Consume History date："
                + content.toString());
        ConsumeRecord record = null;
        JSONArray dateItem = null;
        try {
            JSONObject jsonObject = new JSONObject(content);
            // A reply without a consumelist array throws JSONException, which the catch below
            // logs, so nothing from this reply reaches allRecords.
            dateItem = jsonObject

            .getJSONArray("consumelist");

            Logger.debug("OrderRecordersNewFragmentHD", "Consume History dateItem: "
                    + dateItem);

            // consumeRecords holds only the latest reply, but allRecords is not cleared in this
            // class, so each successful reply adds its records on top of whatever allRecords
            // already holds.
            if (orderRecordersFragment.consumeRecords.size() > 0) {
                orderRecordersFragment.consumeRecords.clear();
            }
            for (int j = 0; j < dateItem.length(); j++) {
                JSONObject historyItem = dateItem.getJSONObject(j);
                record = new ConsumeRecord();
                // optString returns an empty string for a missing key, so an incomplete item still
                // becomes a record with blank fields rather than aborting the parse.
                record.setProductName(historyItem.optString("productname"));
                record.setProductCode(historyItem.optString("productcode"));
                record.setProductType(historyItem.optString("producttype"));
                record.setAutoContinue(historyItem.optString("autocontinue"));
                record.setCdrType(historyItem.optString("cdrtype"));
                record.setContentName(historyItem.optString("contentname"));
                record.setFeeCost(historyItem.optString("feecost"));
                record.setBeginTime((historyItem.optString("begintime")));
                record.setEndTime((historyItem.optString("endtime")));
                // 栏目编码
                record.setColumnCode(historyItem.optString("columncode"));
                // 节目编码字段
                record.setProgramCode(historyItem.optString("programcode"));
                // 节目类型字段
                record.setProgramType(historyItem.optString("programtype"));
                // 内容编码
                record.setContentCode(historyItem.optString("contentcode"));
                // 对应电视剧的节目编码
                record.setSeriesProgramCode(historyItem
                        .optString("seriesprogramcode"));
                // 对应电视剧的集数
                record.setSeriesNum(historyItem.optString("seriesnum"));
                // If an item later in the array is not an object, getJSONObject throws; the
                // records parsed so far stay in consumeRecords, but none reach allRecords because
                // addAll runs after the loop.
                orderRecordersFragment.consumeRecords.add(record);
            }
            if (null != orderRecordersFragment.consumeRecords) {
                orderRecordersFragment.allRecords
                        .addAll(orderRecordersFragment.consumeRecords);
            }
        } catch (Exception ex) {
            // Only the exception message is logged; the flag update below still runs.
            Logger.error("OrderRecordersNewFragmentHD", ex.getMessage());
        }

        // This runs after the try block, so success and parse failure both mark the consumption
        // side as done. For example, if the order reply has already set loadingOrders, this reply
        // builds the list; otherwise it only sets its own flag.
        orderRecordersFragment.loadingConsume = true;
        if (orderRecordersFragment.loadingOrders) {
            orderRecordersFragment.convertListToGroup2();
        }
    }
}
