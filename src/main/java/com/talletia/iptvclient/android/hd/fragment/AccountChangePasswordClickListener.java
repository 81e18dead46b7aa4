/*
 * Opens a bottom-anchored popup with the account password-change options when the bound view is
 * clicked. The popup is kept in the fragment's popupWindow field rather than a local, and the
 * fragment's window is dimmed to half alpha while the popup shows.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;

class AccountChangePasswordClickListener implements OnClickListener {

    final AccountInfoFragmentHD accountInfoFragment;

    AccountChangePasswordClickListener(AccountInfoFragmentHD fragment) {
        accountInfoFragment = fragment;
    }

    public void onClick(View v) {
        View view = LayoutInflater.from(accountInfoFragment.activity).inflate(
                R.layout.account_change_password_popwindow_hd, null);
        // The last argument makes the popup focusable, so it takes key and touch focus from the
        // window underneath it.
        accountInfoFragment.popupWindow = new PopupWindow(view,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        accountInfoFragment.popupWindow.setTouchable(true);
        accountInfoFragment.popupWindow
                .setTouchInterceptor(new NoOpTouchListener(this));
        accountInfoFragment.popupWindow.setBackgroundDrawable(accountInfoFragment
                .getResources().getDrawable(R.color.mid_window_bg));
        // Each of the three options gets a listener built from this instance rather than from the
        // fragment directly.
        TextView oldchangePasswordEw = (TextView) view
                .findViewById(R.id.old_method_change_password);
        oldchangePasswordEw
                .setOnClickListener(new STBMgrChangePasswordClickListener(this));
        TextView newchangePasswordEw = (TextView) view
                .findViewById(R.id.new_method_change_password);
        newchangePasswordEw.setOnClickListener(new DismissClickListener(this));
        TextView cancelChangePasswordEw = (TextView) view
                .findViewById(R.id.cancel);
        cancelChangePasswordEw
                .setOnClickListener(new DialogDismissClickListener(this));
        accountInfoFragment.popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // v only supplies the window the popup is shown in, so the popup is anchored to the bottom
        // of that window with no offset, not to v.
        accountInfoFragment.popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        accountInfoFragment.setWindowAlpha(0.5f);
        // The dismiss listener is attached only after the popup is shown and the window is dimmed.
        accountInfoFragment.popupWindow
                .setOnDismissListener(accountInfoFragment.new PopupDismissListener());
    }

}
