package com.talletia.iptvclient.android.baseclient.download;

import com.talletia.androidsdk.download.listener.TaskOperListener;
import com.talletia.androidsdk.log.Logger;

final class MobileNetTaskListener implements TaskOperListener {
  @Override
  public void onTaskOperReturn(String s, String s1, String s2) {
    Logger.log("DownloadUtil", "onTaskOperReturn NET_MOBILE s = " + s +
        ", s1 = " + s1 + ", s2 = " + s2);
    // This behaves like the no-network listener apart from the log label. The result strings are
    // not forwarded.
    if (DownloadUtil.operListener != null) {
      DownloadUtil.operListener.onOperReturn();
    }
  }
}
