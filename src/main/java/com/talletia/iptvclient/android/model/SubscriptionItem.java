/*
 * Holds a subscribed product's fields as read-only strings. Subclasses fill the protected fields,
 * as OrderItem.fromJson does from an order-list row, and the getters return them unchanged.
 */
package com.talletia.iptvclient.android.model;

/**
 * One subscribed product of the user, as the subscription list shows it.
 */
public class SubscriptionItem {
    /**
     * A field that no subclass sets stays null; OrderItem's optString reads store "" for missing
     * keys instead.
     */
    protected String productCode;
    protected String productName;
    protected String billingType;
    protected String categoryType;
    protected String contentType;
    protected String columnCode;
    protected String programCode;
    /**
     * Start and end times stay as the text that was stored; nothing here parses or compares them.
     */
    protected String startTime;
    protected String endTime;
    protected String status;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getBillingType() {
        return billingType;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getColumnCode() {
        return columnCode;
    }

    public String getProgramCode() {
        return programCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }
}
