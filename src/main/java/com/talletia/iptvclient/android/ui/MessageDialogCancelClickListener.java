/*
 * Handles the message dialog's negative button: when a listener is stored, it dismisses the window
 * first and then calls onCancel.
 */
package com.talletia.iptvclient.android.ui;

import android.view.View;

class MessageDialogCancelClickListener
  implements View.OnClickListener
{
  final MessageDialog dialog;

  MessageDialogCancelClickListener(MessageDialog messageDialog)
  {
    this.dialog = messageDialog;
  }

  @Override
  public void onClick(View view)
  {
    if (this.dialog.listener != null)
    {
      if (this.dialog.dialog != null)
        this.dialog.dialog.dismiss();
      this.dialog.listener.onCancel();
    }
  }
}
