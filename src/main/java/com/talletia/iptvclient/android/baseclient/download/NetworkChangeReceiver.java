/*
 * Listens for connectivity broadcasts and turns the active network's type name into a numeric code
 * stored on the DownloadTaskMgr. It then asks the manager to react, but only while the manager's
 * status is 1.
 */
package com.talletia.iptvclient.android.baseclient.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.talletia.androidsdk.log.Logger;

class NetworkChangeReceiver extends BroadcastReceiver {
  final DownloadTaskMgr taskMgr;

  NetworkChangeReceiver(DownloadTaskMgr mgr) {
    taskMgr = mgr;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    ConnectivityManager connectivityManager;
    NetworkInfo networkINfo;
    String action = intent.getAction();
    // Any other action is only logged and changes nothing.
    if (!action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
      Logger.log("DownloadModule", "mNetWorkReceiver action error,action is:" + action);
    } else {
      connectivityManager = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      networkINfo = connectivityManager.getActiveNetworkInfo();
      // network type codes: 1 = none, 2 = mobile, 3 = wifi
      if (networkINfo != null) {
        String str = networkINfo.getTypeName();
        Logger.log("DownloadModule", "NetWork Changed to:" + str);
        // Mobile matches in any case but WIFI only exactly, so another type name (or "wifi" in
        // lower case) leaves the stored type as it was.
        if (str.equalsIgnoreCase("mobile")) {
          taskMgr.setNetworkType(2);
        } else if (str.equals("WIFI")) {
          taskMgr.setNetworkType(3);
        }
        // Runs after the type is stored; a lost network (null info) takes the else branch and
        // never calls onNetworkChanged.
        if (taskMgr.status == 1) {
          taskMgr.onNetworkChanged();
        }
      } else {
        taskMgr.setNetworkType(1);
        Logger.log("DownloadModule", "NetWork Changed to:null");
      }
    }
  }
}
