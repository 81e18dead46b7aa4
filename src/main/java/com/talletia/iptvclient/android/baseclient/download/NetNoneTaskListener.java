/*
 * Handles the result of a task operation issued when there is no network: logs the code, message
 * and task id, then notifies the shared DownloadUtil.operListener if one is set.
 */
package com.talletia.iptvclient.android.baseclient.download;

import com.talletia.androidsdk.download.listener.TaskOperListener;
import com.talletia.androidsdk.log.Logger;

final class NetNoneTaskListener implements TaskOperListener {
  @Override
  public void onTaskOperReturn(String code, String message, String taskId) {
    Logger.log("DownloadUtil", "onTaskOperReturn NET_NONE s = " + code +
        ", s1 = " + message + ", s2 = " + taskId);
    // The listener is a static field that may be unset, so the check skips the notification
    // instead of failing.
    if (DownloadUtil.operListener != null) {
      DownloadUtil.operListener.onOperReturn();
    }
  }
}
