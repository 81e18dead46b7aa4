package com.talletia.iptvclient.android.baseclient.download;

import com.talletia.androidsdk.download.listener.TaskOperListener;
import com.talletia.androidsdk.log.Logger;

final class NetNoneTaskListener implements TaskOperListener {
  @Override
  public void onTaskOperReturn(String s, String s1, String s2) {
    Logger.log("DownloadUtil", "onTaskOperReturn NET_NONE s = " + s +
        ", s1 = " + s1 + ", s2 = " + s2);
    // operListener is a shared static field and may be unset, so it is checked. The three
    // arguments are only logged.
    if (DownloadUtil.operListener != null) {
      DownloadUtil.operListener.onOperReturn();
    }
  }
}
