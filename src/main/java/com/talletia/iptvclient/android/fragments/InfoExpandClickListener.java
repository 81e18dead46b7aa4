/*
 * Toggles the expandable info area using the fragment's expandState, where 0 means collapsed. Each
 * click flips the container's visibility and the expand icon together, and clicks are ignored
 * while the fragment is busy.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.iptvclient.android.fastway.R;

class InfoExpandClickListener implements View.OnClickListener {
    final DetailSeriesInfoFragment fragment;

    InfoExpandClickListener(DetailSeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.isBusy()) {
            // Any value other than 0 counts as expanded, so the click collapses.
            if (this.fragment.expandState == 0) {
                this.fragment.expandState = 1;
                this.fragment.expandContainer.setVisibility(View.VISIBLE);
                this.fragment.expandIcon.setImageResource(R.drawable.detail_more_show_style);
                return;
            }
            this.fragment.expandState = 0;
            this.fragment.expandContainer.setVisibility(View.GONE);
            this.fragment.expandIcon.setImageResource(R.drawable.detail_more_style);
        }
    }
}
