/*
 * Switches the TV page to pager page 0 and swaps which view of each bottom-line pair is shown. It
 * colours the live title black and the on-demand title grey.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.saiwubigkoo.pickerview.R;

class TvTabFirstClickListener implements View.OnClickListener {
    final DetilTvFragment host;

    TvTabFirstClickListener(DetilTvFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View v) {
        // Clicks less than 200 ms after the last accepted one on either tab are ignored, since
        // both tab listeners share lastClickTime.
        if ((System.currentTimeMillis() - host.lastClickTime) >= 200) {
            host.viewPager.setCurrentItem(0);
            host.bottomLineLive.setVisibility(View.GONE);
            host.bottomLineLiveRed.setVisibility(View.VISIBLE);
            host.bottomLine.setVisibility(View.VISIBLE);
            host.bottomLineRed.setVisibility(View.GONE);
            // The black comes from the pickerview library's R, and the grey from the app's own R.
            host.liveTitle.setTextColor(host.context.getResources().getColor(R.color.black));
            host.onDemandTitle.setTextColor(host.context.getResources().getColor(com.iptvclient.android.fastway.R.color.grey));
            host.lastClickTime = System.currentTimeMillis();
        }
    }
}
