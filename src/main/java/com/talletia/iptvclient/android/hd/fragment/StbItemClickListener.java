package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.common.DeviceIdUtil;
import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.baseclient.account.UserSession;

/**
 * A tap on a set-top box row makes that box the current one and hands it the downloads (the box
 * is told who downloads); its answer comes to STBMgrDownloadCallback.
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
            SDKDownloadMgr.getInstance().setStbDownload(device, LoginManager.getInstance().getUserName(),
                    DeviceIdUtil.getDeviceId(fragment.getActivity()), new UserSession(fragment.getActivity()).getUserToken(),
                    new STBMgrDownloadCallback(this));
        }
    }
}
