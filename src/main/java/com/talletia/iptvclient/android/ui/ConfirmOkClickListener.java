/*
 * Handles clicks on the confirm dialog's positive button: when a listener is stored, it dismisses
 * the window and then calls onConfirm.
 */
package com.talletia.iptvclient.android.ui;

import android.view.View;

class ConfirmOkClickListener
  implements View.OnClickListener
{
  final ConfirmDialog dialog;

  ConfirmOkClickListener(ConfirmDialog confirmDialog)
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
      this.dialog.listener.onConfirm();
    }
  }
}
