/*
 * Handles the reply to adding a parental lock. On code "0" it marks as locked each position whose
 * channel code equals lockCode, refreshes the adapter and re-reads the lock list. Otherwise it
 * toasts the server message.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.service.lock.LockService;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

/**
 * 锁添加回调
 */
class LockAddCallback implements LockService.AddLockCallback {

    private final TvChannelsLockFragment fragment;
    private final String lockCode;

    LockAddCallback(TvChannelsLockFragment fragment, String lockCode) {
        this.fragment = fragment;
        this.lockCode = lockCode;
    }

    @Override
    public void onResult(String returnCode, String returnMessage) {
        if ("0".equals(returnCode)) {
            // The loop is bounded by lockStates while channelList is read at the same index, so
            // the two lists must line up position by position.
            for (int i = 0; i < fragment.lockStates.size(); i++) {
                if (fragment.channelList.get(i).getCode().equals(lockCode)) {
                    fragment.lockStates.set(i, true);
                }
            }
            fragment.lockAdapter.notifyDataSetChanged();
            // The lock list is read again after the adapter update; its answer updates the lock view.
            fragment.refreshLockState();
        } else {
            ToastMessenger.getInstance().showText(returnMessage);
        }
    }
}
