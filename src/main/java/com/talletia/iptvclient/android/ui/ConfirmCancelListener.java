/*
 * Forwards a cancel of the underlying dialog to the ConfirmListener that was given when the dialog
 * was built.
 */
package com.talletia.iptvclient.android.ui;

import android.content.DialogInterface;

class ConfirmCancelListener
  implements DialogInterface.OnCancelListener
{
  final ConfirmDialog dialog;
  final ConfirmDialog.ConfirmListener listener;

  ConfirmCancelListener(ConfirmDialog confirmDialog, ConfirmDialog.ConfirmListener confirmListener)
  {
    this.dialog = confirmDialog;
    this.listener = confirmListener;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface)
  {
    // This listener comes straight from the constructor argument, not from the dialog's listener
    // field, so it is set even when the buttons were not found.
    this.listener.onCancel();
  }
}
