/*
 * On click, builds a TCWebFragment with an empty argument Bundle and posts it inside a
 * FragmentEvent on the default EventBus. Whichever subscriber receives the event is left to
 * display it.
 */
package com.talletia.iptvclient.android.settings;

import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.talletia.iptvclient.android.hd.model.FragmentEvent;

class OpenWebClickListener implements View.OnClickListener {
    final TCFragment fragment;

    OpenWebClickListener(TCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TCWebFragment tcWebFragment = new TCWebFragment();
        Bundle bundle = new Bundle();
        // The arguments are set even though the Bundle is empty, so the fragment's getArguments()
        // returns a Bundle rather than null.
        tcWebFragment.setArguments(bundle);

        FragmentEvent event = new FragmentEvent();
        event.setFragment(tcWebFragment);
        EventBus.getDefault().post(event);
    }
}
