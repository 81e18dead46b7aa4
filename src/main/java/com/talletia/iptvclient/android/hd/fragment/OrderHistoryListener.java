/*
 * Parses the order-history reply into ConsumeRecord objects, keeps them in the fragment's
 * orderRecords and adds them to its allRecords. The order reply is read from the same consumelist
 * key as the consumption reply, and the order side is marked done on failure as well as on
 * success.
 */
package com.talletia.iptvclient.android.hd.fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model.ConsumeRecord;

/**
 * Handles the order half of the records screen. convertListToGroup2 runs only after both this flag and the
 * consumption flag are true, so the later of the two replies shows the list.
 */
class OrderHistoryListener implements HttpRequest.DataCallback {

    final OrderRecordersNewFragmentHD orderRecordersFragment;

    OrderHistoryListener(OrderRecordersNewFragmentHD fragment) {
        orderRecordersFragment = fragment;
    }

    /**
     * Failure sets the order flag just as success does, so a completed consumption query can still
     * show its records alone.
     */
    public void onFailReturn(int errorCode, String errorMsg) {
        orderRecordersFragment.loadingOrders = true;
        if (orderRecordersFragment.loadingConsume) {
            orderRecordersFragment.convertListToGroup2();
        }
        Logger.warn("OrderRecordersNewFragmentHD",
                "queryOrderList(): returncode = " + errorCode + "errorMsg is "
                        + errorMsg);
    }

    public void onDataReturn(String content) {
        Logger.debug("OrderRecordersNewFragmentHD", "Order History date: "
                + content.toString());
        ConsumeRecord record = null;
        JSONArray dateItem = null;
        try {
            JSONObject jsonObject = new JSONObject(content);
            // A reply without a consumelist array throws and is caught below, so this reply
            // contributes nothing to allRecords.
            dateItem = jsonObject

            .getJSONArray("consumelist");

            Logger.debug("OrderRecordersNewFragmentHD", "Order History dateItem: "
                    + dateItem);
            // orderRecords is emptied before each parse, but allRecords is not cleared here, so
            // records from earlier replies stay in it.
            if (orderRecordersFragment.orderRecords.size() > 0) {
                orderRecordersFragment.orderRecords.clear();
            }
            for (int i = 0; i < dateItem.length(); i++) {
                JSONObject historyItem = dateItem.getJSONObject(i);
                record = new ConsumeRecord();
                // A missing key makes optString return an empty string, so absent fields are blank
                // rather than failing the item.
                record.setProductName(historyItem.optString("productname"));
                record.setProductCode(historyItem.optString("productcode"));
                record.setProductType(historyItem.optString("producttype"));
                record.setAutoContinue(historyItem.optString("autocontinue"));
                record.setContentName(historyItem.optString("contentname"));
                record.setCdrType(historyItem.optString("cdrtype"));
                record.setFeeCost(historyItem.optString("feecost"));
                record.setBeginTime(historyItem.optString("begintime"));
                record.setEndTime(historyItem.optString("endtime"));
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

                // When a later array entry is not an object, the records added so far remain in
                // orderRecords but are not copied to allRecords, because addAll comes after the
                // loop.
                orderRecordersFragment.orderRecords.add(record);
            }

            if (null != orderRecordersFragment.orderRecords) {
                orderRecordersFragment.allRecords
                        .addAll(orderRecordersFragment.orderRecords);
            }
        } catch (Exception ex) {
            // Only the message is logged; control continues to the flag update below.
            Logger.error("OrderRecordersNewFragmentHD", ex.getMessage());
        }

        // Because this sits outside the try block, a parse error still marks the order side as
        // done. For example, if the consumption reply came first, this call builds the list; if
        // this reply comes first, it only sets the flag.
        orderRecordersFragment.loadingOrders = true;
        if (orderRecordersFragment.loadingConsume) {
            orderRecordersFragment.convertListToGroup2();
        }
    }
}
