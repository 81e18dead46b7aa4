package com.talletia.iptvclient.android.baseclient.epg;

/**
 * Reports an EPG error under a log tag (the tag its upload results are logged with).
 */
class ErrorReporter {
  final String logTag;

  ErrorReporter(String logTag) {
    this.logTag = logTag;
  }
}
