package com.talletia.iptvclient.android.hd.fragment;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.widget.BottomBar;

/**
 * Bottom bar listener of the tablet main screen. The tab after the loaded screens is "mine": it
 * shows MineFragmentHD in their container. Every other tab goes to TabSwitchListener, which
 * switches between the loaded screens.
 */
public class MineTabListener implements BottomBar.BottomBarTabListener {

    final MainFragmentHD mainFragment;
    private final TabSwitchListener tabSwitchListener;
    private MineFragmentHD mineFragment;
    private boolean mineShown = false;

    public MineTabListener(MainFragmentHD mainFragment) {
        this.mainFragment = mainFragment;
        this.tabSwitchListener = new TabSwitchListener(mainFragment);
    }

    @Override
    public void onTabSelected(int position, int prevPosition) {
        if (position >= mainFragment.fragments.size()) {
            if (mineFragment == null) {
                mineFragment = new MineFragmentHD();
                mainFragment.addChildFragment(R.id.base_container, mineFragment);
            }
            mainFragment.showHideFragment(mineFragment, mainFragment.fragments.get(mainFragment.currentIndex));
            mineShown = true;
        } else if (mineShown) {
            mainFragment.showHideFragment(mainFragment.fragments.get(position), mineFragment);
            mainFragment.currentIndex = position;
            mineShown = false;
        } else {
            tabSwitchListener.onTabSelected(position, prevPosition);
        }
    }

    @Override
    public void onTabUnselected(int position) {
        tabSwitchListener.onTabUnselected(position);
    }

    @Override
    public void onTabPreselected(int position) {
        tabSwitchListener.onTabPreselected(position);
    }
}
