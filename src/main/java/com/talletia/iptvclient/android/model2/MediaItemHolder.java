/*
 * Mutable holder for one OrderInfo: getOrderInfo returns null until setOrderInfo is called, and
 * afterwards the last value set.
 */
package com.talletia.iptvclient.android.model2;

import com.talletia.iptvclient.android.model.OrderInfo;

public class MediaItemHolder {
    // Data
    private OrderInfo orderInfo;

    public void setOrderInfo(OrderInfo info) {
        this.orderInfo = info;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }
}
