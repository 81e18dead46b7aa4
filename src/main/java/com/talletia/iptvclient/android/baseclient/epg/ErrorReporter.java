package com.talletia.iptvclient.android.baseclient.epg;

import com.talletia.androidsdk.log.Logger;

/**
 * Reports an EPG error under a log tag (the tag its upload results are logged with).
 */
public class ErrorReporter {
  private static ErrorReporter instance;

  final String logTag;

  ErrorReporter(String logTag) {
    this.logTag = logTag;
  }

  public static synchronized ErrorReporter getInstance() {
    if (instance == null) {
      instance = new ErrorReporter("EpgError");
    }
    return instance;
  }

  /** A failed EPG call: its code and what was asked, to the error log. */
  public void report(String code, String message) {
    Logger.error(logTag, "[" + code + "] " + message);
  }
}
