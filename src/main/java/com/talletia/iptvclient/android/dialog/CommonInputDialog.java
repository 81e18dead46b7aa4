/*
 * Shows a themed dialog with an optional title bar, a replaceable content area, a password field
 * and up to two buttons. Callers set the title, content and buttons before show(), which picks
 * button backgrounds according to which buttons are visible. Button clicks go through
 * PositiveButtonListener and NegativeButtonListener, and the forgot-password text opens a new
 * ForgetPasswordDialog.
 */
package com.talletia.iptvclient.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class CommonInputDialog extends Dialog implements DialogInterface, View.OnClickListener {

    private Context context = null;
    private LinearLayout titleParent;
    private LinearLayout bottomLayout;
    private LinearLayout contentWrapper;
    private TextView titleText;
    private ImageView icon;
    private LinearLayout contentLayout;
    /**
     * Package-visible so that the button listeners can pass this button's view id to the callback.
     */
    Button positiveButton;
    Button negativeButton;
    private EditText passwordInput;
    private TextView forgetPasswordText;
    private TextView tipsText;
    private ImageView divider;

    public CommonInputDialog(Context context) {
        super(context, R.style.commonDialogTheme);
        // Must call super: the override below calls removeAllViewsInLayout on contentLayout, which
        // stays null until initViews runs.
        super.setContentView(R.layout.view_common_input_dialog);
        this.context = context;
        initViews();
    }

    /**
     * 初始化布局文件
     */
    private void initViews() {
        contentWrapper = (LinearLayout) findViewById(R.id.ll_content);
        divider = (ImageView) findViewById(R.id.line);
        titleParent = (LinearLayout) findViewById(R.id.comm_dialog_title_parent);
        bottomLayout = (LinearLayout) findViewById(R.id.comm_dialog_bottom);
        titleText = (TextView) findViewById(R.id.comm_dialog_title);
        icon = (ImageView) findViewById(R.id.comm_dialog_icon);
        contentLayout = (LinearLayout) findViewById(R.id.comm_dialog_content);
        positiveButton = (Button) findViewById(R.id.comm_dialog_positive_button);
        negativeButton = (Button) findViewById(R.id.comm_dialog_negative_button);

        passwordInput = (EditText) findViewById(R.id.parental_password);
        forgetPasswordText = (TextView) findViewById(R.id.forget_password);
        tipsText = (TextView) findViewById(R.id.txtvew_show_tips);

        ViewStyler.applyStyle(titleParent);
        ViewStyler.applyStyle(bottomLayout);
        ViewStyler.applyStyle(titleText);
        ViewStyler.applyStyle(contentLayout);
        ViewStyler.applyStyle(positiveButton);
        ViewStyler.applyStyle(negativeButton);
        ViewStyler.applyStyle(contentWrapper);
        ViewStyler.applyStyle(passwordInput);
        ViewStyler.applyStyle(divider);
        ViewStyler.applyStyle(tipsText);
        ViewStyler.applyStyle(forgetPasswordText);

        // Only the forgot-password text uses this dialog as its click listener; onClick dispatches
        // by view id.
        forgetPasswordText.setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
        // Setting a title shows the title bar, and nothing in this class hides it again.
        titleParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        titleText.setText(titleId);
        titleParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void setContentView(int resId) {
        contentLayout.removeAllViewsInLayout();
        // Inflated with a null parent, so the layout_ attributes on the resource's root view are
        // not applied when it is added.
        View view = LayoutInflater.from(context).inflate(resId, null);
        contentLayout.addView(view);
    }

    @Override
    public void setContentView(View view) {
        contentLayout.removeAllViewsInLayout();
        contentLayout.addView(view);
    }

    public void setPositiveButton(int textId, final OnClickListener listener) {
        bottomLayout.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(textId);
        // A positive click calls the listener but does not dismiss the dialog; a null listener is
        // allowed.
        positiveButton.setOnClickListener(new PositiveButtonListener(this, listener));
    }

    public void setNegativeButton(int textId, final OnClickListener listener) {
        bottomLayout.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(textId);
        // Unlike the positive button, a negative click always dismisses the dialog after the
        // listener runs.
        negativeButton.setOnClickListener(new NegativeButtonListener(this, listener));
    }

    public void setTipsText(String text){
        tipsText.setVisibility(View.VISIBLE);
        tipsText.setText(text);
    }
    @Override
    public void show() {
        // 在这里专门设置一下button上View的state样式，当满足一下条件时需要这样加载
        if (positiveButton.getVisibility() == View.VISIBLE && negativeButton.getVisibility() == View.VISIBLE) {
            // If both buttons are visible, they get the left and right selectors; if only one is,
            // it gets the full-width selector; if neither is, the backgrounds are left as they
            // were.
            positiveButton.setBackgroundResource(R.drawable.common_dlg_rightbtn_selector);
            negativeButton.setBackgroundResource(R.drawable.common_dlg_leftbtn_selector);
        } else if (positiveButton.getVisibility() == View.VISIBLE) {
            positiveButton.setBackgroundResource(R.drawable.common_dlg_fullbtn_selector);
        } else if (negativeButton.getVisibility() == View.VISIBLE) {
            negativeButton.setBackgroundResource(R.drawable.common_dlg_fullbtn_selector);
        }
        // Backgrounds are set again on each show, so a change in button visibility between shows
        // still gets the matching selector.
        super.show();
    }

    /**
     * Callers read the entered text through this field, for example inside a button listener.
     */
    public EditText getPasswordInput() {
        return passwordInput;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_password:
                showForgetPasswordDialog();
                break;
        }
    }

    public void showForgetPasswordDialog(){
        // Each click builds a new ForgetPasswordDialog with this dialog's context.
        ForgetPasswordDialog dialog = new ForgetPasswordDialog(getContext());
        dialog.showDialog();
    }
}
