/*
 * Toggles the popup between password login and SMS code login: shows one input row, hides the
 * other, and relabels the switch link with the mode the next tap would switch to.
 */
package com.talletia.iptvclient.android.account;

import android.view.View;

import com.iptvclient.android.fastway.R;

class LoginMethodClickListener implements View.OnClickListener
{
    final LoginPopup popup;

    LoginMethodClickListener(LoginPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        if (popup.smsLoginMode)
        {
            popup.passwordLayout.setVisibility(View.VISIBLE);
            popup.validateCodeLayout.setVisibility(View.GONE);
            popup.loginMethodText.setText(popup.activity.getResources().getString(R.string.pop_login_sms_login));
        }
        else
        {
            popup.passwordLayout.setVisibility(View.GONE);
            popup.validateCodeLayout.setVisibility(View.VISIBLE);
            popup.loginMethodText.setText(popup.activity.getResources().getString(R.string.pop_login_password_login));
        }

        // 清空验证码和密码输入
        popup.validateCodeInput.setText("");
        popup.passwordInput.setText("");
        // Flipped last, so the branch above tests the mode being left; both fields are cleared
        // first so no input carries into the other mode.
        popup.smsLoginMode = !popup.smsLoginMode;
    }
}
