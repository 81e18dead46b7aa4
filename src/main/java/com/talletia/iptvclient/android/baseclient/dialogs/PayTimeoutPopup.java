/*
 * Bottom popup shown after a payment times out, offering a confirm action and a cancel. The
 * constructor inflates the layout and wires the confirm text view to PayTimeoutConfirmListener,
 * which calls the package-private listener. It wires the cancel text view to
 * PayTimeoutCancelListener. showWithDim halves the host window's alpha and the dismiss override
 * sets it back to 1, both only when the context is a FragmentActivity.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;

/**
 * 支付超时的popup
 *
 */
public class PayTimeoutPopup extends PopupWindow {

    /**
     * Holds the view with id txtview_confirm, which acts as the confirm button.
     */
    private TextView titleText;

    private TextView cancelButton;

    /**
     * May be null; the confirm listener then only dismisses.
     */
    PayTimeoutListener listener;

    private View contentView;

    private Context context;

    public PayTimeoutPopup(Context context, PayTimeoutListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater =
            (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pay_timeout_try_again, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new BitmapDrawable());
        // Outside touch, together with the background drawable above and focus, lets a tap outside
        // or Back close the popup through dismiss without calling the listener.
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_bottom_up);

        // bindViews must run first, because bindListeners uses the fields it sets.
        bindViews();
        bindListeners();
    }

    /**
     * 初始化控件
     */
    private void bindViews() {

        titleText = (TextView) contentView.findViewById(R.id.txtview_confirm);
        cancelButton = (TextView) contentView.findViewById(R.id.txtview_cancel);

    }

    private void bindListeners() {

        cancelButton.setOnClickListener(new PayTimeoutCancelListener(this));

        titleText.setOnClickListener(new PayTimeoutConfirmListener(this));

    }

    public void showWithDim(View anchor) {
        //设置在底部显示 //
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

        // Dimming is skipped for other context types, and dismiss skips the restore on the same
        // check, so the two stay matched.
        if (context instanceof android.support.v4.app.FragmentActivity) {
            WindowManager.LayoutParams lp = ((android.support.v4.app.FragmentActivity)context).getWindow().getAttributes();
            lp.alpha = 0.5f;
            ((android.support.v4.app.FragmentActivity)context).getWindow().setAttributes(lp);
        }

    }

    @Override
    public void dismiss() {
        if (context instanceof android.support.v4.app.FragmentActivity) {
            WindowManager.LayoutParams lp = ((android.support.v4.app.FragmentActivity)context).getWindow().getAttributes();
            lp.alpha = 1f;
            ((android.support.v4.app.FragmentActivity)context).getWindow().setAttributes(lp);
        }
        super.dismiss();
    }

    public interface PayTimeoutListener {
        public void onConfirm();
    }
}
