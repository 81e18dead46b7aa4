/*
 * Builds and shows a modal AlertDialog whose window content comes from a layout resource, then
 * looks up its title, message, detail and two buttons by id and styles them. The two button click
 * listeners read the package-private listener and dialog fields to dismiss the window and call
 * onConfirm or onCancel. setTexts fills the views and shows the dialog again.
 */
package com.talletia.iptvclient.android.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.common.callback.CallbackListener;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class ConfirmDialog
{
  private static Typeface typeface = null;
  /**
   * Read by the click listeners; both fields stay null unless the constructor found both buttons,
   * in which case clicks do nothing.
   */
  ConfirmListener listener = null;
  Dialog dialog = null;
  private RelativeLayout root = null;
  private TextView titleView = null;
  private TextView messageView = null;
  private TextView detailView = null;
  private Button positiveButton = null;
  private Button negativeButton = null;
  private CallbackListener callback = null;
  private boolean singleButtonMode = false;

  public ConfirmDialog()
  {
  }

  /**
   * With a null context it logs and returns, leaving every view null, so a later setTexts changes
   * nothing; showBothButtons must not be null because it is unboxed.
   */
  public ConfirmDialog(Context context, int dialogId, int layoutId, int rootId, int titleId, int messageId, int detailId, int positiveId, int negativeId, Boolean showBothButtons, ConfirmListener confirmListener)
  {
    if (context == null)
    {
      Logger.log("ConfirmDialog", "create ConfirmDialog failed, context is null");
      return;
    }
    AlertDialog alertDialog = new AlertDialog.Builder(context).create();
    // Touches outside and the back key are both blocked, so only the buttons close the dialog.
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.setCancelable(false);
    ConfirmCancelListener cancelListener = new ConfirmCancelListener(this, confirmListener);
    alertDialog.setOnCancelListener(cancelListener);
    // show() comes before setContentView so the alert's window exists when its content is replaced
    // by the custom layout.
    alertDialog.show();
    Window window = alertDialog.getWindow();
    window.setContentView(layoutId);
    this.root = ((RelativeLayout)window.findViewById(rootId));
    this.titleView = ((TextView)window.findViewById(titleId));
    this.messageView = ((TextView)window.findViewById(messageId));
    this.detailView = ((TextView)window.findViewById(detailId));
    // Scrolling lets a long detail text be read inside a fixed-height view.
    if (this.detailView != null)
      this.detailView.setMovementMethod(ScrollingMovementMethod.getInstance());
    this.positiveButton = ((Button)window.findViewById(positiveId));
    this.negativeButton = ((Button)window.findViewById(negativeId));
    ViewStyler.applyStyle(this.root);
    ViewStyler.applyStyle(this.titleView);
    ViewStyler.applyStyle(this.messageView);
    ViewStyler.applyStyle(this.detailView);
    ViewStyler.applyStyle(this.positiveButton);
    ViewStyler.applyStyle(this.negativeButton);
    // Buttons are wired only when both ids resolve; a layout missing either one gets no click
    // handling at all.
    if ((this.positiveButton != null) && (this.negativeButton != null))
    {
      this.positiveButton.setTypeface(typeface);
      this.negativeButton.setTypeface(typeface);
      this.listener = confirmListener;
      this.dialog = alertDialog;
      this.singleButtonMode = (!showBothButtons.booleanValue());
      if (this.singleButtonMode)
      {
        // In single-button mode the positive button gets its own background and the negative one
        // is removed from the layout with GONE.
        this.positiveButton.setBackgroundResource(R.drawable.confirm_dialog_singlebutton_style);
        this.positiveButton.setVisibility(View.VISIBLE);
        this.negativeButton.setVisibility(View.GONE);
      }
      else
      {
        this.positiveButton.setVisibility(View.VISIBLE);
        this.negativeButton.setVisibility(View.VISIBLE);
      }
      ConfirmOkClickListener okClickListener = new ConfirmOkClickListener(this);
      this.positiveButton.setOnClickListener(okClickListener);
      ConfirmCancelClickListener cancelClickListener = new ConfirmCancelClickListener(this);
      this.negativeButton.setOnClickListener(cancelClickListener);
    }
  }

  /**
   * Any view the constructor could not find is skipped; calling show() again re-displays a dialog
   * that was dismissed earlier.
   */
  public void setTexts(String title, String message, String detail, String positiveText, String negativeText)
  {
    if (this.titleView != null)
      this.titleView.setText(title);
    if (this.messageView != null)
      this.messageView.setText(message);
    if (this.detailView != null)
      this.detailView.setText(detail);
    if (this.positiveButton != null)
      this.positiveButton.setText(positiveText);
    if (this.negativeButton != null)
      this.negativeButton.setText(negativeText);
    if (this.dialog != null)
      this.dialog.show();
  }

  public static abstract interface ConfirmListener
  {
    public abstract void onCancel();

    public abstract void onConfirm();
  }
}
