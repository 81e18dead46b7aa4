/*
 * Row click handler that opens a detail screen through SubscriptionAdapter. When contentType is
 * "3" or billingType is "1", a categoryType of "14" goes to openSeriesDetail with the program and
 * column codes, and any other categoryType goes to openMovieDetail. Every other tap does nothing.
 */
package com.talletia.iptvclient.android.adapter;

import android.view.View;

class ProgramClickListener implements View.OnClickListener {

    final SubscriptionAdapter owner;
    final String contentType;
    final String billingType;
    final String categoryType;
    final String programCode;
    final String columnCode;
    ProgramClickListener(SubscriptionAdapter owner, String contentType, String billingType, String categoryType, String programCode, String columnCode) {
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
                owner.openSeriesDetail(programCode, columnCode);
            } else {
                owner.openMovieDetail(programCode);
            }
        }
    }
}
