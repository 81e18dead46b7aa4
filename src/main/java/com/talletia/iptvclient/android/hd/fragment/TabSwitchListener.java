/*
 * Switches the bottom bar's content fragment. If the target fragment was already added, it is
 * shown and the current one is hidden; otherwise the target is loaded into the base container.
 * currentIndex is updated in both cases.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.widget.BottomBar;

/**
 * BottomBar Tab切换监听器，处理各标签页的切换行为
 */
class TabSwitchListener implements BottomBar.BottomBarTabListener {

    final MainFragmentHD mainFragment;

    TabSwitchListener(MainFragmentHD mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onTabSelected(int position, int prevPosition) {
        // 已加载过的页面直接切换显示，否则先加载
        if (mainFragment.findFragment(mainFragment.fragments.get(position).getClass()) != null) {
            mainFragment.showHideFragment(mainFragment.fragments.get(position), mainFragment.fragments.get(mainFragment.currentIndex));
        } else {
            mainFragment.loadRootFragment(com.iptvclient.android.fastway.R.id.base_container, mainFragment.fragments.get(position));
        }
        // Updated last because the show and hide step above needs the previous index to know which
        // fragment to hide.
        mainFragment.currentIndex = position;
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabPreselected(int position) {
    }
}
