/*
 * Click handler that requests info for the selected channel with show set to true. The click is
 * ignored when isOperateLimited(2000L) returns true or when selectedChannelCode is empty.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

class ClickDebounceListener implements View.OnClickListener {

    private final TvFragmentNew fragment;

    ClickDebounceListener(TvFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.isOperateLimited(2000L)) {
            if (!StringUtils.isEmpty(fragment.selectedChannelCode)) {
                fragment.requestChannelInfo(fragment.selectedChannelCode, true);
            }
        }
    }
}
