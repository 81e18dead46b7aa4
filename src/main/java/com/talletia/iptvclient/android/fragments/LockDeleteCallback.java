/*
 * Handles the reply to removing a parental lock. On code "0" it clears the lock flag at every
 * position whose channel code equals lockCode, refreshes the adapter and re-reads the lock list.
 * On any other code it toasts and logs the server message.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.lock.LockService;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

/**
 * 锁删除回调
 */
class LockDeleteCallback implements LockService.DelLockCallback {

    private final TvChannelsLockFragment fragment;
    private final String lockCode;

    LockDeleteCallback(TvChannelsLockFragment fragment, String lockCode) {
        this.fragment = fragment;
        this.lockCode = lockCode;
    }

    @Override
    public void onResult(String returnCode, String returnMessage) {
        Logger.info("TvChannelsLockFragment", "onDelLockReturn=" + returnMessage);
        // TextUtils.equals accepts a null returnCode, which falls to the failure branch.
        if (TextUtils.equals(returnCode, "0")) {
            // lockStates sets the bound and channelList is read at the same index, so channelList
            // must be at least as long as lockStates.
            for (int i = 0; i < fragment.lockStates.size(); i++) {
                if (fragment.channelList.get(i).getCode().equals(lockCode)) {
                    fragment.lockStates.set(i, false);
                }
            }
            fragment.lockAdapter.notifyDataSetChanged();
            // The lock list is read again after the adapter refresh; its answer updates the lock view.
            fragment.refreshLockState();
        } else {
            ToastMessenger.getInstance().showText(returnMessage);
            Logger.info("TvChannelsLockFragment", "sdkRequestDelLock onFailReturn,arg0= " + returnCode + " ,arg1=" + returnMessage);
        }
    }
}
