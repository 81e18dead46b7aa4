/*
 * Switches the download pager to page 0, giving the first tab the text_red_new4 colour and the
 * second tab account_text_color.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.iptvclient.android.fastway.R;

class DownloadTabFirstClickListener implements View.OnClickListener {
    final DownloadNewFragment host;

    DownloadTabFirstClickListener(DownloadNewFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View view) {
        // Times are in milliseconds. A click less than 200 ms after the last accepted one on
        // either tab is dropped, because lastClickTime is shared and only advances on an accepted
        // click.
        if ((System.currentTimeMillis() - host.lastClickTime) >= 200) { //防止重复点击
            host.viewPager.setCurrentItem(0);
            host.firstTab.setTextColor(host.getResources().getColor(R.color.text_red_new4));
            host.secondTab.setTextColor(host.getResources().getColor(R.color.account_text_color));
            host.lastClickTime = System.currentTimeMillis();
        }
    }
}
