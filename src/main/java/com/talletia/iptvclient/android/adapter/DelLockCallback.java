/*
 * Handles the server reply to the unlock request sent by ChannelAdapter.removeLock, mirroring
 * AddLockCallback. Return code "0" shows the unlocked icon on the stored holder, clears the
 * channel's entry in the adapter's lock flags when that list exists, clears BlockChecker's cache
 * and shows a confirmation toast. Any other code shows the server's message.
 */
package com.talletia.iptvclient.android.adapter;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.lock.LockService;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

class DelLockCallback implements LockService.DelLockCallback {

    final ChannelAdapter adapter;
    final ChannelAdapter.ViewHolder holder;
    final ChannelItem channel;

    DelLockCallback(ChannelAdapter adapter, ChannelAdapter.ViewHolder holder, ChannelItem channel) {
        this.adapter = adapter;
        this.holder = holder;
        this.channel = channel;
    }

    @Override
    public void onResult(String returnCode, String message) {
        Logger.debug("AdapterTvNew", "onDelLockReturn =" + returnCode + ";s1" + message);
        if ("0".equals(returnCode)) {
            holder.lockIcon.setImageResource(R.drawable.btn_unlock);
            if (adapter.lockFlags != null) {
                // indexOf matches by equals, so the flag that is cleared is at the channel's
                // current position in the adapter's list.
                adapter.lockFlags.set(adapter.channels.indexOf(channel), false);
            }
            BlockChecker.clearCache();
            ToastMessenger.getInstance().showText(adapter.activity.getResources().getString(R.string.channel_unlocked));

        } else {
            ToastMessenger.getInstance().showText(message);
        }
    }

}
