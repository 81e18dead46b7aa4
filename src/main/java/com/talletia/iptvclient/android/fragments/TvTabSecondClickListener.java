/*
 * Switches the TV page to pager page 1 and mirrors the first tab's visibility and colour swaps. It
 * then asks the second page fragment to make sure its content is loaded.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.iptvclient.android.fastway.R;

class TvTabSecondClickListener implements View.OnClickListener {
    final DetilTvFragment host;

    TvTabSecondClickListener(DetilTvFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View v) {
        if ((System.currentTimeMillis() - host.lastClickTime) >= 200) {
            host.bottomLine.setVisibility(View.GONE);
            host.bottomLineRed.setVisibility(View.VISIBLE);
            host.bottomLineLive.setVisibility(View.VISIBLE);
            host.bottomLineLiveRed.setVisibility(View.GONE);
            host.liveTitle.setTextColor(host.context.getResources().getColor(R.color.grey));
            host.onDemandTitle.setTextColor(host.context.getResources().getColor(com.saiwubigkoo.pickerview.R.color.black));
            // Unlike the first tab, this one moves the pager only after the visual updates.
            host.viewPager.setCurrentItem(1);
            host.lastClickTime = System.currentTimeMillis();
            // ensureLoaded is called only when the host has at least two page fragments and slot 1
            // is non-null, so a tap before the fragments exist changes the tabs without loading
            // anything.
            if (host.pageFragments.size() > 1 && host.pageFragments.get(1) != null)
                ((TvonDemandFragment) host.pageFragments.get(1)).ensureLoaded();
        }
    }
}
