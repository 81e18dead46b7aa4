package com.talletia.iptvclient.android.adapter;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.lock.LockService;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

/**
 * Handles the lock request's result. A returnCode of "0" is success. Any other code shows the
 * server's message and leaves the icon and cache unchanged.
 */
class AddLockCallback implements LockService.AddLockCallback {
    final ChannelAdapter adapter;
    final ChannelAdapter.ViewHolder holder;

    AddLockCallback(ChannelAdapter adapter, ChannelAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResult(String returnCode, String message) {
        Logger.debug("AdapterTvNew", "onAddLockReturn =" + message);
        if ("0".equals(returnCode)) {
            // The icon and cache change only on success.
            holder.lockIcon.setImageResource(R.drawable.btn_lock);
            BlockChecker.clearCache();
            ToastMessenger.getInstance().showText(adapter.activity.getResources().getString(R.string.channel_locked));
        } else {
            ToastMessenger.getInstance().showText(message);
        }
    }
}
