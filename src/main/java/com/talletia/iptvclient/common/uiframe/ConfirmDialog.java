/*
 * Builds and shows an AlertDialog with a custom layout holding a title, a scrolling message and
 * one or two buttons, whose view ids the caller supplies. Each constructor creates and shows the
 * dialog first, then inflates the layout into its window and looks up the views by id. It can
 * optionally resize and style a frame view, and it wires the button clicks to listener objects
 * that read the package-private dialog, callback and dismissOnConfirm fields. The setters
 * afterwards fill or hide each view, where a null text hides it.
 */
package com.talletia.iptvclient.common.uiframe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.androidsdk.log.Logger;

public class ConfirmDialog {

    private TextView titleView = null;
    private TextView messageView = null;
    private TextView hintView = null;
    private Button positiveButton = null;
    private Button negativeButton = null;
    
    /**
     * Package-private so the button listeners can dismiss it. It is set only when the button
     * lookup succeeds; otherwise it stays null, and dismiss and setTexts skip it.
     */
    Dialog dialog = null;
    private TextView subtitleView = null;
    private TextView footerView = null;
    /**
     * Static, so one value is shared by all instances and passed to setTypeface on each wired
     * button.
     */
    private static Typeface sharedTypeface = null;
    
    /**
     * Receives the dialog's outcome. When getLayoutParams returns null, the frame view keeps the
     * layout params from the inflated layout.
     */
    public interface DialogCallback {

        void onConfirm();

        void onCancel();

        ViewGroup.LayoutParams getLayoutParams();
    }

    /**
     * Read by the button listeners. Like dialog, it is assigned only once the buttons are found.
     */
    DialogCallback callback = null;

    public interface ConfirmDialogEventsA {
    }

    public interface ConfirmDialogEventsB {
    }

    private ConfirmDialogEventsB dismissCallback = null;
    private ConfirmDialogEventsA eventCallback = null;
    
    /**
     * Defaults to true, so a confirm click closes the dialog unless this is cleared first.
     */
    boolean dismissOnConfirm = true;

    /**
     * Creates an instance with no window or views. dismiss and setTexts do nothing on it, since
     * dialog and every view are null.
     */
    public ConfirmDialog() {
        // empty
    }

    public ConfirmDialog(Context context, int windowStyle, int layoutId, int frameLayoutId, int titleId, int msgId,
            int okBtnId, int cancelBtnId, DialogCallback dialogCallback) {
        // With a null context it logs and returns, leaving every field null.
        if (context == null) {
            Logger.debug("ConfirmDialog", "create ConfirmDialog failed, context is null");
            return;
        }

        // 创建Dialog
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // Touching outside does not close the dialog. A cancel, such as from the back key, reaches
        // the callback through ConfirmDialogCancelListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new ConfirmDialogCancelListener(this,dialogCallback));
        // Shown before setContentView because an AlertDialog installs its own content when first
        // shown, which would replace a view set earlier.
        dialog.show();

        // 指定布局
        Window window = dialog.getWindow();
        LayoutInflater inflater = window.getLayoutInflater();
        View v = inflater.inflate(layoutId, null);
        ViewStyler.apply(v);
        window.setContentView(v);

        // 绑定组件
        titleView = (TextView) window.findViewById(titleId);
        messageView = (TextView) window.findViewById(msgId);
        positiveButton = (Button) window.findViewById(okBtnId);
        negativeButton = (Button) window.findViewById(cancelBtnId);

        // 修改样式
        if (frameLayoutId > 0) {
            if (window.findViewById(frameLayoutId) instanceof LinearLayout) {
                LinearLayout frameLinearLayout = (LinearLayout) window.findViewById(frameLayoutId);
                if ((dialogCallback != null) && (dialogCallback.getLayoutParams() != null)) {
                    frameLinearLayout.setLayoutParams(dialogCallback.getLayoutParams());
                }
                ViewStyler.apply(frameLinearLayout);
            } else if (window.findViewById(frameLayoutId) instanceof RelativeLayout) {
                RelativeLayout frameRelativeLayout = (RelativeLayout) window.findViewById(frameLayoutId);
                if ((dialogCallback != null) && (dialogCallback.getLayoutParams() != null)) {
                    frameRelativeLayout.setLayoutParams(dialogCallback.getLayoutParams());
                }
                ViewStyler.apply(frameRelativeLayout);
            }

            ViewStyler.apply(titleView);
            ViewStyler.apply(messageView);
            ViewStyler.apply(positiveButton);
            ViewStyler.apply(negativeButton);
        }

        // Lets a long message scroll inside its text view.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The listeners, callback and dialog field are set only when both buttons were found by
        // id. Otherwise clicks are not wired and dismiss cannot reach the window.
        if ((positiveButton != null) && (negativeButton != null)) {
            positiveButton.setTypeface(sharedTypeface);
            negativeButton.setTypeface(sharedTypeface);
            callback = dialogCallback;
            this.dialog = dialog;
            // 增加两个按钮事件的监听
            positiveButton.setOnClickListener(new ConfirmButtonListener(this));
            negativeButton.setOnClickListener(new CancelButtonListener(this));
        }
    }

    /**
     * Single-button form: the one button id becomes the positive button, negativeButton stays
     * null, clicks go to DialogButtonListener and a cancel goes to
     * ConfirmDialogSimpleCancelListener.
     */
    public ConfirmDialog(Context context, int windowStyle, int layoutId, int frameLayoutId, int titleId, int msgId,
            int btnId, DialogCallback dialogCallback) {
        if (context == null) {
            Logger.debug("ConfirmDialog", "create ConfirmDialog failed, context is null");
            return;
        }

        // 创建Dialog
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new ConfirmDialogSimpleCancelListener(this, dialogCallback));
        dialog.show();

        // 指定布局
        Window window = dialog.getWindow();
        LayoutInflater inflater = window.getLayoutInflater();
        View v = inflater.inflate(layoutId, null);
        ViewStyler.apply(v);
        window.setContentView(v);

        // 绑定组件
        titleView = (TextView) window.findViewById(titleId);
        messageView = (TextView) window.findViewById(msgId);
        positiveButton = (Button) window.findViewById(btnId);

        // 修改样式
        if (frameLayoutId > 0) {
            if (window.findViewById(frameLayoutId) instanceof LinearLayout) {
                LinearLayout frameLinearLayout = (LinearLayout) window.findViewById(frameLayoutId);
                if ((dialogCallback != null) && (dialogCallback.getLayoutParams() != null)) {
                    frameLinearLayout.setLayoutParams(dialogCallback.getLayoutParams());
                }
                ViewStyler.apply(frameLinearLayout);
            } else if (window.findViewById(frameLayoutId) instanceof RelativeLayout) {
                RelativeLayout frameRelativeLayout = (RelativeLayout) window.findViewById(frameLayoutId);
                if ((dialogCallback != null) && (dialogCallback.getLayoutParams() != null)) {
                    frameRelativeLayout.setLayoutParams(dialogCallback.getLayoutParams());
                }
                ViewStyler.apply(frameRelativeLayout);
            }

            ViewStyler.apply(titleView);
            ViewStyler.apply(messageView);
            ViewStyler.apply(positiveButton);
        }

        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (positiveButton != null) {
            positiveButton.setTypeface(sharedTypeface);
            callback = dialogCallback;
            this.dialog = dialog;
            // 增加按钮事件的监听
            positiveButton.setOnClickListener(new DialogButtonListener(this));
        }
    }

    /**
     * Fills the title, message and both buttons in one call. A null string hides that view, and
     * views that were not found are skipped. It ends by showing the dialog, which also reopens it
     * after a dismiss.
     */
    public void setTexts(String title, String content, String ok, String cancel) {

        if (titleView != null) {
            if (title == null) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }
        }
        if (messageView != null) {
            if (content == null) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(content);
                messageView.setVisibility(View.VISIBLE);
            }
        }
        if (positiveButton != null) {
            if (ok == null) {
                positiveButton.setVisibility(View.GONE);
            } else {
                positiveButton.setText(ok);
                positiveButton.setVisibility(View.VISIBLE);
            }
        }
        if (negativeButton != null) {
            if (cancel == null) {
                negativeButton.setVisibility(View.GONE);
            } else {
                negativeButton.setText(cancel);
                negativeButton.setVisibility(View.VISIBLE);
            }
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {

        // Checking isShowing first makes repeat calls no-ops.
        if ((dialog != null) && (dialog.isShowing())) {
            dialog.dismiss();
        }
    }

    /**
     * The four single-field setters follow setTexts' rule that null hides the view. Unlike
     * setTexts, they do not check the view, so the dialog must have been built with that id
     * present, and they do not call show.
     */
    public void setTitle(String title) {

        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(String message) {

        if (message == null) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In the single-button form this sets the only button.
     */
    public void setPositiveText(String positiveText) {

        if (positiveText == null) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setText(positiveText);
            positiveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs the two-button form, since the single-button form leaves negativeButton null.
     */
    public void setNegativeText(String negativeText) {

        if (negativeText == null) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negativeText);
            negativeButton.setVisibility(View.VISIBLE);
        }
    }

}
