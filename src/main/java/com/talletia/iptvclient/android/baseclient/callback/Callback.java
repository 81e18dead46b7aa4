/*
 * Declares a single no-argument completion hook named onComplete2.
 */
package com.talletia.iptvclient.android.baseclient.callback;

public interface Callback {
  void onComplete2();
}
