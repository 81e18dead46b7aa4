/*
 * Cancel-button handler for BindStbPopup: it only dismisses the popup, which undoes the dim, and
 * never calls the pairing listener.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

class BindStbCancelListener implements View.OnClickListener {
  private final BindStbPopup target;

  BindStbCancelListener(BindStbPopup target) {
    this.target = target;
  }

  public void onClick(View view) {
    target.dismiss();
  }
}
