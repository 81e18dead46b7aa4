/*
 * Declares a single completion notification that takes no arguments and returns no result.
 */
package com.talletia.iptvclient.android.widget;

public interface Callback {
  void onComplete();
}
