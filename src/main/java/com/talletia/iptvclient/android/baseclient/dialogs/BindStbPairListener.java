/*
 * Pair-button handler for BindStbPopup: it closes the popup first, then reports the popup's
 * deviceId to its listener.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

/**
 * 点击配对之后的listener
 *
 */
class BindStbPairListener implements View.OnClickListener {
  private final BindStbPopup target;

  BindStbPairListener(BindStbPopup target) {
    this.target = target;
  }

  public void onClick(View view) {
    // With no listener set, the tap does nothing and the popup stays open.
    if (target.listener != null) {
      target.dismiss();
      target.listener.onPair(target.deviceId);
    }
  }
}
