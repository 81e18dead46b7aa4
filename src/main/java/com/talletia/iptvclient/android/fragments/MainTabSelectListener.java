/*
 * Bridges BottomBar's tab callbacks to MainFragment: on a selection it shows the new tab page,
 * hides the previous one by their indexes in fragment.fragments, and records currentIndex.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.android.widget.BottomBar;

/**
 * Switches MainFragment's tab pages: the selected page is shown and the previous one hidden.
 */
class MainTabSelectListener implements BottomBar.BottomBarTabListener {
    final MainFragment fragment;

    MainTabSelectListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position, int prevPosition) {
        // The bar's positions index fragments directly, so both lists must be in the same order;
        // currentIndex is updated after the switch, and getCurrentTab reads it.
        fragment.showHideFragment(fragment.fragments.get(position), fragment.fragments.get(prevPosition));
        fragment.currentIndex = position;
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabPreselected(int position) {
    }
}
