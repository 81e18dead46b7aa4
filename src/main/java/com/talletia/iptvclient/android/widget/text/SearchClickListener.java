/*
 * Requests the search screen by posting a FragmentEvent carrying a new SearchFragmentNew on the
 * default EventBus. Whichever subscriber handles FragmentEvent decides how to show it.
 */
package com.talletia.iptvclient.android.widget.text;

import android.view.View;

import com.talletia.iptvclient.android.fragments.SearchFragmentNew;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

final class SearchClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        SearchFragmentNew searchFragment = new SearchFragmentNew();
        FragmentEvent event = new FragmentEvent();
        event.setFragment(searchFragment);
        EventBus.getDefault().post(event);
    }
}
