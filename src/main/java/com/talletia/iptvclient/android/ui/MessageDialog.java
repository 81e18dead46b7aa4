/*
 * Builds and shows an AlertDialog from an inflated layout with a title, content text and two
 * buttons, optionally styling a container and giving it layout params from the listener. Button
 * clicks go through MessageDialogOkClickListener and MessageDialogCancelClickListener, which read
 * the listener, dialog, dismissOnClick and pendingText fields. The setters each show a view with
 * the given text, or hide it with GONE when the text is null.
 */
package com.talletia.iptvclient.android.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class MessageDialog
{
  private static Typeface typeface = null;
  MessageDialogListener listener = null;
  Dialog dialog = null;
  private DialogStyle style = null;
  /**
   * When non-null, the positive click passes this text to onPositiveWithText instead of calling
   * onPositive.
   */
  String pendingText;
  /**
   * When false, a positive click leaves the dialog showing.
   */
  boolean dismissOnClick = true;
  private TextView titleView = null;
  private TextView contentView = null;
  private TextView subtitleView = null;
  private Button positiveButton = null;
  private Button negativeButton = null;
  private DialogActionCallback callback = null;
  private TextView labelView = null;
  private TextView extraView = null;

  public MessageDialog()
  {
  }

  /**
   * With a null context it logs and returns, and the views stay null, so the setters must not be
   * called; the layout must contain the content view, as it is used without a check.
   */
  public MessageDialog(Context context, int dialogId, int layoutId, int containerId, int titleId, int contentId, int positiveId, int negativeId, MessageDialogListener dialogListener)
  {
    if (context == null)
    {
      Logger.log("ConfirmDialog", "create ConfirmDialog failed, context is null");
      return;
    }
    AlertDialog alertDialog = new AlertDialog.Builder(context).create();
    // Only outside touches are blocked; the dialog stays cancelable, so the back key reaches
    // MessageDialogCancelListener.
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.setOnCancelListener(new MessageDialogCancelListener(this, dialogListener));
    // show() must come before setContentView so the window exists when its content is replaced.
    alertDialog.show();
    Window window = alertDialog.getWindow();
    View layoutView = window.getLayoutInflater().inflate(layoutId, null);
    ViewStyler.applyStyle(layoutView);
    window.setContentView(layoutView);
    this.titleView = ((TextView)window.findViewById(titleId));
    this.contentView = ((TextView)window.findViewById(contentId));
    this.positiveButton = ((Button)window.findViewById(positiveId));
    this.negativeButton = ((Button)window.findViewById(negativeId));
    // A container id of zero or less skips both the container and the per-view styling; only the
    // whole inflated layout was styled above.
    if (containerId > 0)
    {
      // Only a LinearLayout or RelativeLayout container gets the listener's layout params; any
      // other type still has its children styled below.
      if ((window.findViewById(containerId) instanceof LinearLayout))
      {
        LinearLayout linearLayout = (LinearLayout)window.findViewById(containerId);
        if ((dialogListener != null) && (dialogListener.getLayoutParams() != null))
          linearLayout.setLayoutParams(dialogListener.getLayoutParams());
        ViewStyler.applyStyle(linearLayout);
      }
      else if ((window.findViewById(containerId) instanceof RelativeLayout))
      {
        RelativeLayout relativeLayout = (RelativeLayout)window.findViewById(containerId);
        if ((dialogListener != null) && (dialogListener.getLayoutParams() != null))
          relativeLayout.setLayoutParams(dialogListener.getLayoutParams());
        ViewStyler.applyStyle(relativeLayout);
      }
      ViewStyler.applyStyle(this.titleView);
      ViewStyler.applyStyle(this.contentView);
      ViewStyler.applyStyle(this.positiveButton);
      ViewStyler.applyStyle(this.negativeButton);
    }
    this.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    // Buttons, listener and dialog are wired only when both buttons exist; otherwise clicks do
    // nothing.
    if ((this.positiveButton != null) && (this.negativeButton != null))
    {
      this.positiveButton.setTypeface(typeface);
      this.negativeButton.setTypeface(typeface);
      this.listener = dialogListener;
      this.dialog = alertDialog;
      MessageDialogOkClickListener okClickListener = new MessageDialogOkClickListener(this);
      this.positiveButton.setOnClickListener(okClickListener);
      MessageDialogCancelClickListener cancelClickListener = new MessageDialogCancelClickListener(this);
      this.negativeButton.setOnClickListener(cancelClickListener);
    }
  }

  /**
   * Passing null hides the title with GONE, so it takes no space; the title view must exist.
   */
  public void setTitle(String text)
  {
    if (text == null)
    {
      this.titleView.setVisibility(View.GONE);
    }
    else
    {
      this.titleView.setText(text);
      this.titleView.setVisibility(View.VISIBLE);
    }
  }

  public void setContent(String text)
  {
    if (text == null)
    {
      this.contentView.setVisibility(View.GONE);
    }
    else
    {
      this.contentView.setText(text);
      this.contentView.setVisibility(View.VISIBLE);
    }
  }

  public void setPositiveText(String text)
  {
    if (text == null)
    {
      this.positiveButton.setVisibility(View.GONE);
    }
    else
    {
      this.positiveButton.setText(text);
      this.positiveButton.setVisibility(View.VISIBLE);
    }
  }

  public void setNegativeText(String text)
  {
    if (text == null)
    {
      this.negativeButton.setVisibility(View.GONE);
    }
    else
    {
      this.negativeButton.setText(text);
      this.negativeButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Implementations may return null from getLayoutParams to keep the container's own params.
   */
  public static abstract interface MessageDialogListener
  {
    public abstract void onCancel();

    public abstract ViewGroup.LayoutParams getLayoutParams();

    public abstract void onPositive();

    public abstract void onPositiveWithText(String text);
  }

  public static abstract interface DialogActionCallback
  {
  }

  public static abstract interface DialogStyle
  {
  }
}
