/*
 * Row click handler for SubscriptionAdapter2 that opens a detail fragment. If contentType is "3"
 * or billingType is "1", a categoryType of "14" opens the series detail and any other value opens
 * the movie detail; otherwise the tap does nothing.
 */
package com.talletia.iptvclient.android.adapter;

import android.view.View;

class SubscriptionClickListener implements View.OnClickListener {

    final SubscriptionAdapter2 owner;
    final String contentType;
    final String billingType;
    final String categoryType;
    final String programCode;
    final String columnCode;

    /**
     * SubscriptionAdapter2 passes a record's product type, cdrType and program type as the
     * content, billing and category types.
     */
    SubscriptionClickListener(SubscriptionAdapter2 owner, String contentType, String billingType, String categoryType, String programCode, String columnCode) {
        this.owner = owner;
        this.contentType = contentType;
        this.billingType = billingType;
        this.categoryType = categoryType;
        this.programCode = programCode;
        this.columnCode = columnCode;
    }

    @Override
    public void onClick(View view) {
        if ("3".equals(contentType) || "1".equals(billingType)) {
            if ("14".equals(categoryType)) {
                owner.showSeriesDetail(programCode, columnCode);
            } else {
                owner.showMovieDetail(programCode);
            }
        }
    }
}
