/*
 * Receives download error notifications and only writes the error code and message to the log
 * under the DownloadUtil tag.
 */
package com.talletia.iptvclient.android.baseclient.download;

import com.talletia.androidsdk.download.listener.ErrorListener;
import com.talletia.androidsdk.log.Logger;

final class DownloadErrorCallback implements ErrorListener {
  @Override
  public void onError(String strErrorCode, String strErrorMsg) {
    Logger.log("DownloadUtil", " strErrorCode = "
        + strErrorCode + ", strErrorMsg = " + strErrorMsg);
  }
}
