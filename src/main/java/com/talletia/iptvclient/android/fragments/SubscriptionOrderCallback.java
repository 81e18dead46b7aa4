/*
 * Handles the result of the order-list query for the subscription fragment. On result code "0" it
 * parses the "data" array into OrderItem objects, appends them to orderList and then appends all
 * of orderList to displayList; parse errors are only logged. Whatever the result, it marks the
 * fragment as loaded and calls refreshOrders if a load was pending.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.auth.order.OrderCallback;
import com.talletia.iptvclient.android.model.OrderItem;

import org.json.JSONArray;
import org.json.JSONObject;

class SubscriptionOrderCallback implements OrderCallback {

    final SubscriptionFragment fragment;

    SubscriptionOrderCallback(SubscriptionFragment subscriptionFragment) {
        fragment = subscriptionFragment;
    }

    @Override
    public void onResult(String resultCode, String resultMessage, String data) {
        Logger.info("SubscriptionFragment", "queryOrderList data : " + data);
        if (TextUtils.equals(resultCode, "0")) {
            try {
                JSONArray orderArray = new JSONObject(data).getJSONArray("data");
                OrderItem orderItem;
                for (int i = 0; i < orderArray.length(); i++) {
                    orderItem = OrderItem.fromJson(orderArray.getJSONObject(i));
                    fragment.orderList.add(orderItem);
                }
                if (fragment.orderList != null) {
                    fragment.displayList.addAll(fragment.orderList);
                }
            } catch (Exception e) {
                Logger.error("SubscriptionFragment", e.getMessage());
            }
        }
        // loaded is set even after a failing result code or a parse error, so a pending refresh
        // still runs.
        fragment.loaded = true;
        if (fragment.loadPending) {
            fragment.refreshOrders();
        }
    }
}
