/*
 * Handles clicks on the confirm dialog's negative button: it closes the dialog and then reports
 * onCancel, but only when a listener was stored.
 */
package com.talletia.iptvclient.android.ui;

import android.view.View;

class ConfirmCancelClickListener
  implements View.OnClickListener
{
  final ConfirmDialog dialog;

  ConfirmCancelClickListener(ConfirmDialog confirmDialog)
  {
    this.dialog = confirmDialog;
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
