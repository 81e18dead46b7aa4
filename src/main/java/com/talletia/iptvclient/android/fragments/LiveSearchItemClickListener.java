/*
 * When a live search result is tapped, posts a TitleHolder built from that program's user name
 * onto the default EventBus.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.baseclient.model.SessionConfig;
import com.talletia.iptvclient.android.model2.TitleHolder;

import org.greenrobot.eventbus.EventBus;

class LiveSearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchLiveFragment fragment;

    LiveSearchItemClickListener(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SessionConfig model;
        // The tap is skipped when programs is null, when the position is at or past the list's
        // size, or when the entry itself is null.
        if (this.fragment.programs != null && position < this.fragment.programs.size() && (model = this.fragment.programs.get(position)) != null) {
            EventBus.getDefault().post(new TitleHolder(model.getUserName()));
        }
    }
}
