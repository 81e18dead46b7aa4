/*
 * A themed dialog with a fixed frame of title row, content area and button row. The title and
 * button rows are switched visible only when a title or button is set. setContentView is
 * overridden so that callers fill only the inner content area. Button clicks go through
 * PositiveClickListener and NegativeClickListener, which call the caller's listener and then
 * dismiss. show() chooses button backgrounds from whichever buttons are visible.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class CommonDialog extends Dialog implements DialogInterface {
    private TextView titleView;
    private ImageView iconView;
    private LinearLayout titleLayout;
    private LinearLayout contentContainer;
    private LinearLayout contentLayout;
    private LinearLayout buttonLayout;
    private TextView dividerLine;
    /**
     * Package-private so that the click listeners can pass this button's view id to the caller's
     * listener.
     */
    Button positiveButton;
    Button negativeButton;
    private Context context;

    public CommonDialog(Context context) {
        super(context, R.style.commonDialogTheme);
        // Calls super directly because this class's own setContentView override would write into
        // contentLayout, which is still null at this point.
        super.setContentView(R.layout.view_common_dialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        contentContainer = (LinearLayout) this.findViewById(R.id.ll_content);
        dividerLine = (TextView) this.findViewById(R.id.line);
        titleLayout = (LinearLayout) this
                .findViewById(R.id.comm_dialog_title_parent);
        buttonLayout = (LinearLayout) this.findViewById(R.id.comm_dialog_bottom);

        titleView = (TextView) this.findViewById(R.id.comm_dialog_title);
        iconView = (ImageView) this.findViewById(R.id.comm_dialog_icon);
        contentLayout = (LinearLayout) this.findViewById(R.id.comm_dialog_content);
        positiveButton = (Button) this.findViewById(R.id.comm_dialog_positive_button);
        negativeButton = (Button) this.findViewById(R.id.comm_dialog_negative_button);

        ViewStyler.applyStyle(titleLayout);
        ViewStyler.applyStyle(buttonLayout);
        ViewStyler.applyStyle(titleView);
        ViewStyler.applyStyle(contentLayout);
        ViewStyler.applyStyle(positiveButton);
        ViewStyler.applyStyle(negativeButton);
        ViewStyler.applyStyle(contentContainer);
        ViewStyler.applyStyle(dividerLine);
    }

    /**
     * Shows the title row as well as setting its text, so a title appears only once one of these
     * setters runs.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(int resId) {
        titleView.setText(resId);
        titleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces only the inner content area, not the dialog window, and drops any earlier content
     * first. Inflating with a null parent means the root's layout_ attributes from the XML are not
     * applied.
     */
    @Override
    public void setContentView(int layoutResID) {
        contentLayout.removeAllViewsInLayout();
        LayoutInflater inflater = LayoutInflater.from(context);
        contentLayout.addView(inflater.inflate(layoutResID, null));
    }

    /**
     * Same replacement as the layout-id overload, but the caller supplies an already built view.
     */
    @Override
    public void setContentView(View view) {
        contentLayout.removeAllViewsInLayout();
        contentLayout.addView(view);
    }

    /**
     * Reveals the button row and this button. The caller's listener is wrapped so that the dialog
     * is always dismissed after the click, and a null listener only dismisses.
     */
    public void setPositiveButton(int textId, final OnClickListener listener) {
        buttonLayout.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(textId);
        positiveButton.setOnClickListener(new PositiveClickListener(this,
                listener));
    }

    public void setNegativeButton(int textId, final OnClickListener listener) {
        buttonLayout.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(textId);
        negativeButton.setOnClickListener(new NegativeClickListener(this,
                listener));
    }

    /**
     * Inflates a styled message TextView, sizes it to wrap its text, and routes it through
     * setContentView, so it replaces any earlier content.
     */
    public void setMessage(CharSequence text) {
        TextView msg = (TextView) LayoutInflater.from(context).inflate(
                R.layout.view_common_dialog_message, null);
        msg.setText(text);
        msg.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        this.setContentView(msg);

        ViewStyler.applyStyle(msg);
    }

    // 自动关闭的弹出框
    public void showAutoCloseMessage(CharSequence text) {
        // Builds the auto-close message view but does not show the dialog; the caller still calls
        // show().
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.auto_close_dialog, null);
        TextView dialog_message = (TextView) v.findViewById(R.id.text_dialog);
        RelativeLayout autoCloseDialogLayout = (RelativeLayout) v
                .findViewById(R.id.rl_dialog);
        dialog_message.setText(text);

        ViewStyler.applyStyle(dialog_message);
        ViewStyler.applyStyle(autoCloseDialogLayout);

        // Hides the normal content area and divider, then swaps everything in the outer container
        // for the message view on a white background.
        contentLayout.setVisibility(View.GONE);
        dividerLine.setVisibility(View.GONE);
        contentContainer.removeAllViewsInLayout();
        contentContainer.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        contentContainer.addView(v);
    }

    /**
     * Resolves the string resource first and then behaves exactly like setMessage.
     */
    public void setMessageId(int resId) {
        setMessage(context.getResources().getString(resId));
    }

    @Override
    public void show() {
        // Set the buttons before calling show. With both visible, they get left and right
        // selectors and the divider between them appears. With one visible, it gets the full-width
        // selector. With none visible, nothing changes.
        if(positiveButton.getVisibility() == View.VISIBLE && 
                negativeButton.getVisibility() == View.VISIBLE) {
            positiveButton.setBackgroundResource(R.drawable.common_dlg_rightbtn_selector);
            negativeButton.setBackgroundResource(R.drawable.common_dlg_leftbtn_selector);
            this.findViewById(R.id.devider_positive_negative).setVisibility(View.VISIBLE);
        } else if(positiveButton.getVisibility() == View.VISIBLE) {
            positiveButton.setBackgroundResource(R.drawable.common_dlg_fullbtn_selector);
        } else if(negativeButton.getVisibility() == View.VISIBLE) {
            negativeButton.setBackgroundResource(R.drawable.common_dlg_fullbtn_selector);
        }
        super.show();
    }

}
