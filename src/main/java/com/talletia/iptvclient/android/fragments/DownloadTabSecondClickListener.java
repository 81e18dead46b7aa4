/*
 * Switches the download pager to page 1 and swaps the tab colours, so the second tab takes
 * text_red_new4 and the first takes account_text_color.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.iptvclient.android.fastway.R;

class DownloadTabSecondClickListener implements View.OnClickListener {
    final DownloadNewFragment host;

    DownloadTabSecondClickListener(DownloadNewFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View view) {
        // A click less than 200 ms after the last accepted one, from either tab listener, is
        // ignored; for example, with the last accepted click at 1000 ms, a click at 1150 ms is
        // dropped.
        if ((System.currentTimeMillis() - host.lastClickTime) >= 200) { //防止重复点击
            host.viewPager.setCurrentItem(1);
            host.firstTab.setTextColor(host.getResources().getColor(R.color.account_text_color));
            host.secondTab.setTextColor(host.getResources().getColor(R.color.text_red_new4));
            host.lastClickTime = System.currentTimeMillis();
        }
    }
}
