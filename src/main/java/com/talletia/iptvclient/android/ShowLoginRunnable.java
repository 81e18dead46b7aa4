/*
 * Runnable that opens a fresh login page. It wraps a new LoginNewFragment in a FragmentEvent and
 * passes it to the main activity's showFragment, so the switch can be posted as a task.
 */
package com.talletia.iptvclient.android;

import com.talletia.iptvclient.android.fragments.LoginNewFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;

class ShowLoginRunnable implements Runnable {
    final MainActivityNew mainActivity;

    ShowLoginRunnable(MainActivityNew man) {
        this.mainActivity = man;
    }

    @Override
    public void run() {
        LoginNewFragment fragment = new LoginNewFragment();
        FragmentEvent event = new FragmentEvent();
        event.setFragment(fragment);
        this.mainActivity.showFragment(event);
    }
}
