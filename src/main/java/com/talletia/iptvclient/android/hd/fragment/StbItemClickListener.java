package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.androidsdk.cast.bean.Device;

/**
 * A tap on a set-top box row makes that box the current one.
 */
class StbItemClickListener implements AdapterView.OnItemClickListener {
    final STBMgrFragmentHD fragment;

    StbItemClickListener(STBMgrFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Device device = (Device) parent.getItemAtPosition(position);
        if (device != null) {
            this.fragment.connectDevice(device);
        }
    }
}
