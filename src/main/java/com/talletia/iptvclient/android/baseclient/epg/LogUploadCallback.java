/*
 * Receives the outcome of a log upload and only logs both result strings under the tag of the
 * ErrorReporter given at construction.
 */
package com.talletia.iptvclient.android.baseclient.epg;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.log.upload.UploadResultCallback;

class LogUploadCallback implements UploadResultCallback {
  /**
   * Supplies logTag, read anew on each result.
   */
  final ErrorReporter reporter;

  LogUploadCallback(ErrorReporter errorReporter) {
    reporter = errorReporter;
  }

  @Override
  public void onResult(String result, String detail) {
    Logger.log(reporter.logTag,
        "upload login error log result: arg0=" + result + ",arg1="
            + detail);
  }
}
