/*
 * Opens the search screen by posting a FragmentEvent carrying a new SearchFragmentHD on the
 * default EventBus; the subscriber handling FragmentEvent performs the navigation.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Bundle;
import android.view.View;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

/** HomeFragmentHD搜索按钮点击监听器，打开搜索界面 */
class HomeSearchClickListener implements View.OnClickListener {

    final HomeFragmentHD homeFragment;

    HomeSearchClickListener(HomeFragmentHD fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SearchFragmentHD searchFragmentHD = new SearchFragmentHD();
        Bundle bundle = new Bundle();
        // The fragment's searchKeyword is read at click time, not when the listener is created,
        // and is passed as the "InitCondition" argument.
        bundle.putString("InitCondition", homeFragment.searchKeyword);
        searchFragmentHD.setArguments(bundle);
        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setFragment(searchFragmentHD);
        EventBus.getDefault().post(fragmentEvent);
    }
}
