/*
 * Bridges ConfirmDialog's callback to the helper's ConfirmHintListener, forwarding confirm and
 * cancel unchanged. It also supplies the dialog box size as 470 by 260 design units, passed
 * through ViewStyler's scaling.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

class ConfirmHintDialogCallback implements
    ConfirmDialog.DialogCallback {
  private final ConfirmHintDialogHelper target;

  ConfirmHintDialogCallback(ConfirmHintDialogHelper target) {
    this.target = target;
  }

  @Override
  public void onConfirm() {
    // The helper's listener must be non-null, or this method and onCancel throw
    // NullPointerException.
    target.listener.onConfirm();
  }

  @Override
  public void onCancel() {
    target.listener.onCancel();
  }

  @Override
  public ViewGroup.LayoutParams getLayoutParams() {
    int width = ViewStyler.scaleWidth(470);
    int height = ViewStyler.scaleHeight(260);
    return new RelativeLayout.LayoutParams(width, height);
  }
}
