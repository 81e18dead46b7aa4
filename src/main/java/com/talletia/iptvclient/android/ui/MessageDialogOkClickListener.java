/*
 * Handles the message dialog's positive button: when a listener is stored, it may dismiss the
 * window and then reports either plain positive or positive with the stored text.
 */
package com.talletia.iptvclient.android.ui;

import android.view.View;

class MessageDialogOkClickListener
  implements View.OnClickListener
{
  final MessageDialog dialog;

  MessageDialogOkClickListener(MessageDialog messageDialog)
  {
    this.dialog = messageDialog;
  }

  @Override
  public void onClick(View view)
  {
    if (this.dialog.listener != null)
    {
      // Dismisses only when dismissOnClick is true, so the dialog can stay open after the listener
      // runs.
      if ((this.dialog.dialog != null) && (this.dialog.dismissOnClick))
        this.dialog.dialog.dismiss();
      if (this.dialog.pendingText == null)
        this.dialog.listener.onPositive();
      else
        this.dialog.listener.onPositiveWithText(this.dialog.pendingText);
    }
  }
}
