/*
 * Shows a status prompt when the device switches to mobile data. Both overrides call the base
 * implementation first. onNetStateChanged then returns early while a player exists or while the
 * app is in the background. The background check uses the context of the CommUtil passed in.
 */
package com.talletia.iptvclient.android.account;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkUtil;
import com.talletia.iptvclient.android.baseclient.utils.CommUtil;
import com.talletia.iptvclient.android.iptvclient.player.common.CommonFunc;

public class NetStateListener extends com.talletia.iptvclient.android.baseclient.netstate.NetStateListener {

    final CommUtil owner;

    public NetStateListener(final CommUtil commUtil) {
        owner = commUtil;
    }

    @Override
    public void onNetStateChanged(NetworkUtil.NetType currentNetType) {
        super.onNetStateChanged(currentNetType);
        // A non-null player suppresses the prompt, so network changes during playback show
        // nothing.
        if (CommonFunc.getPlayer() != null) {
            Logger.debug("CommUtil", "null != CommonFunc.getPlayer()");
            return;
        }
        if (CommUtil.isAppInBackground(owner.context)) {
            Logger.debug("CommUtil", "application is background");
            return;
        }
        // Only CMNET and CMWAP show network_environment_prompt_msg; the wifi and no-network
        // branches take no action.
        if (currentNetType.equals(NetworkUtil.NetType.wifi)) {// wifi环境
        } else if (currentNetType.equals(NetworkUtil.NetType.CMNET) || currentNetType.equals(NetworkUtil.NetType.CMWAP)) { // 2G/3G/4G
            ToastMessenger.getInstance().showStatus(
                    R.string.network_environment_prompt_msg);
        } else if (currentNetType.equals(NetworkUtil.NetType.noneNet)) {
            // 断网

        }
    }

    @Override
    public void onBackgroundCheck() {
        super.onBackgroundCheck();

        // Only the background case is logged here; all real work is left to the base class.
        if (CommUtil.isAppInBackground(owner.context)) {
            Logger.debug("CommUtil", "application is background");
            return;
        }
    }

}
