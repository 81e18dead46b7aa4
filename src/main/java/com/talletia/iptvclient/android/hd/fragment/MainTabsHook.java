package com.talletia.iptvclient.android.hd.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.widget.BottomBar;

/**
 * Registered by MainActivityHD: gives the bottom bar of MainFragmentHD the listener that adds the
 * "mine" tab, once the fragment has built its view.
 */
public class MainTabsHook extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f instanceof MainFragmentHD) {
            BottomBar bar = (BottomBar) v.findViewById(R.id.bottomBar);
            bar.setOnTabSelectedListener(new MineTabListener((MainFragmentHD) f));
        }
    }
}
