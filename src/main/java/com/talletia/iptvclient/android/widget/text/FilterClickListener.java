/*
 * Click handler for the FILTER header button; its onClick has an empty body.
 */
package com.talletia.iptvclient.android.widget.text;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
