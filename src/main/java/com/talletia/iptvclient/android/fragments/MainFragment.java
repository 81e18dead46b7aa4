package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.widget.BottomBar;
import com.talletia.iptvclient.android.widget.TabItemView;

import java.util.ArrayList;

/**
 * The phone's main page: the tabs Home, TV, VOD and Mine above a bottom bar. All four tab pages
 * are added at once; a tab click shows its page and hides the one shown before.
 */
public class MainFragment extends SupportFragment {

    final ArrayList<SupportFragment> fragments = new ArrayList<>();
    int currentIndex;
    BottomBar bottomBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.phone_main_fragment, container, false);
        bottomBar = (BottomBar) view.findViewById(R.id.bottomBar);
        bottomBar.addItem(new TabItemView(getActivity(), R.drawable.tab_home_normal, R.drawable.tab_home_selected, getString(R.string.wonderful)))
                .addItem(new TabItemView(getActivity(), R.drawable.tab_tv_normal, R.drawable.tab_tv_selected, getString(R.string.tv)))
                .addItem(new TabItemView(getActivity(), R.drawable.tab_vod_normal, R.drawable.tab_vod_selected, getString(R.string.video)))
                .addItem(new TabItemView(getActivity(), R.drawable.tab_mine_normal, R.drawable.tab_mine_selected, getString(R.string.tab_mine)));
        bottomBar.setOnTabSelectedListener(new MainTabSelectListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragments.clear();
        HomeFragment home = findFragment(HomeFragment.class);
        if (home == null) {
            fragments.add(new HomeFragment());
            fragments.add(new TvFragmentNew());
            fragments.add(new VideoFragment());
            fragments.add(new MineFragment());
            loadMultipleRootFragment(R.id.main_tab_container, 0, fragments);
        } else {
            // Restored: the tab pages are still there.
            fragments.add(home);
            fragments.add(findFragment(TvFragmentNew.class));
            fragments.add(findFragment(VideoFragment.class));
            fragments.add(findFragment(MineFragment.class));
        }
    }

    public SupportFragment getCurrentTab() {
        return fragments.isEmpty() ? null : fragments.get(currentIndex);
    }

    /** Back goes to the tab shown: the TV tab's player leaves full screen first. */
    @Override
    public boolean handleBack() {
        SupportFragment tab = getCurrentTab();
        return tab != null && tab.handleBack();
    }

    /** Hidden under a page or shown again: the tab shown hears it too (the TV tab stops its player, Home its banner). */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SupportFragment tab = getCurrentTab();
        if (tab != null) {
            tab.onHiddenChanged(hidden);
        }
    }
}
