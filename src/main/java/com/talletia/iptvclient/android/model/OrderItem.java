package com.talletia.iptvclient.android.model;

import org.json.JSONObject;

/**
 * A subscription read from the user's order list (productcode, productname, producttype,
 * autocontinue, contenttype, columncode, programcode, begintime, endtime, status).
 */
public class OrderItem extends SubscriptionItem {

    public static OrderItem fromJson(JSONObject json) {
        OrderItem item = new OrderItem();
        item.productCode = json.optString("productcode");
        item.productName = json.optString("productname");
        item.billingType = json.optString("autocontinue");
        item.categoryType = json.optString("producttype");
        item.contentType = json.optString("contenttype");
        item.columnCode = json.optString("columncode");
        item.programCode = json.optString("programcode");
        item.startTime = json.optString("begintime");
        item.endTime = json.optString("endtime");
        item.status = json.optString("status");
        return item;
    }
}
