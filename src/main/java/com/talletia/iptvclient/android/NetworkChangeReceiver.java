/*
 * Broadcast receiver that reacts to network changes by deciding whether to start a login. With no
 * active connected network it shows a network-unavailable toast. Otherwise it does nothing for
 * login statuses 1, 2 or 5, then requires checkNetInfo to return 0 and the session to be
 * initialized, showing a toast and stopping when either check fails. It calls startLogin only when
 * the status read from ActivityCollector is 0.
 */
package com.talletia.iptvclient.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.common.uiframe.ActivityCollector;

class NetworkChangeReceiver extends BroadcastReceiver {
    final UserSession loginManager;
    NetworkChangeReceiver(UserSession userSession) {
        super();
        this.loginManager = userSession;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        final ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. A network that exists but
        // is not yet CONNECTED also counts as unavailable here.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if ((netInfo == null) || (!netInfo.getState().equals(NetworkInfo.State.CONNECTED))) {
            Logger.debug("LoginImp", "@@@@@@@@@ netInfo is null or state is disconnect ");
            ToastMessenger.getInstance().showStatus(R.string.network_not_available);
            return ;
        }

        Logger.debug("LoginImp", "@@@@@@@@@current login status : " + ActivityCollector.getInstance().getLoginStatus());

        if ((2 == ActivityCollector.getInstance().getLoginStatus())
                || (5 == ActivityCollector.getInstance().getLoginStatus())
                || (1 == ActivityCollector.getInstance().getLoginStatus())) {
            return;
        }

        // Any nonzero result from checkNetInfo stops here with a server-connect toast.
        if (0 != loginManager.checkNetInfo(context)) {
            Logger.warn("Login", "getNetInfo failed");
            ToastMessenger.getInstance().showStatus(R.string.server_connect_fail);
            return;
        }

        if (!loginManager.isInitialized()) {
            ToastMessenger.getInstance().showStatus(R.string.network_exception_please_try_later);
            Logger.error("Login", "initLogin failed");
            return;
        }

        // The status is read again here. Statuses that passed the earlier checks but are not 0 end
        // without a login.
        if (ActivityCollector.getInstance().getLoginStatus() == 0) {
            loginManager.startLogin();
        }
    }
}
