package com.talletia.iptvclient.android.adapter;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.lock.LockService;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

/**
 * Handles the unlock request's result. A returnCode of "0" is success. Any other code shows the
 * server's message and leaves the icon and cache as they were.
 */
class DelLockCallback implements LockService.DelLockCallback {

    final ChannelAdapter adapter;
    final ChannelAdapter.ViewHolder holder;

    DelLockCallback(ChannelAdapter adapter, ChannelAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResult(String returnCode, String message) {
        Logger.debug("AdapterTvNew", "onDelLockReturn =" + returnCode + ";s1" + message);
        if ("0".equals(returnCode)) {
            holder.lockIcon.setImageResource(R.drawable.btn_unlock);
            // Cleared only after a successful change, together with the icon update.
            BlockChecker.clearCache();
            ToastMessenger.getInstance().showText(adapter.activity.getResources().getString(R.string.channel_unlocked));

        } else {
            ToastMessenger.getInstance().showText(message);
        }
    }

}
