package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.common.DeviceIdUtil;
import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

/**
 * A tap on a set-top box row: that box is used from now on and the downloads are handed to it
 * (the box is told who downloads); its answer comes to StbDownloadResultCallback.
 */
class StbDownloadHolder implements AdapterView.OnItemClickListener {
    final STBMgrFragment fragment;

    StbDownloadHolder(STBMgrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        Device device = fragment.devices.get(position);
        DeviceManager.getInstance().setCurrentDevice(device);
        fragment.deviceAdapter.notifyDataSetChanged();
        SDKDownloadMgr.getInstance().setStbDownload(device, LoginManager.getInstance().getUserName(),
                DeviceIdUtil.getDeviceId(fragment.getActivity()), new UserSession(fragment.getActivity()).getUserToken(),
                new StbDownloadResultCallback(this));
    }
}
