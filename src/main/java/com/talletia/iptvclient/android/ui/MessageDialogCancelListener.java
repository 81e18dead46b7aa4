/*
 * Forwards a cancel of the message dialog, such as from the back key, to the listener given at
 * construction.
 */
package com.talletia.iptvclient.android.ui;

import android.content.DialogInterface;

class MessageDialogCancelListener
  implements DialogInterface.OnCancelListener
{
  final MessageDialog dialog;
  final MessageDialog.MessageDialogListener listener;

  MessageDialogCancelListener(MessageDialog messageDialog, MessageDialog.MessageDialogListener dialogListener)
  {
    this.dialog = messageDialog;
    this.listener = dialogListener;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface)
  {
    // Uses the constructor argument, which is set even when the dialog's own listener field stayed
    // null.
    this.listener.onCancel();
  }
}
