/*
 * Handles the confirm button by copying the trimmed inputs into the popup, validating the field
 * the current mode needs, and handing the login to MainActivityHD. In SMS mode a login token from
 * an earlier code request is also required; without it a hint toast appears and the popup stays
 * open. On success the keyboard is hidden, the countdown stopped and the popup dismissed; a failed
 * check leaves the popup open.
 */
package com.talletia.iptvclient.android.account;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.hd.MainActivityHD;

class ConfirmClickListener implements View.OnClickListener
{
    final LoginPopup popup;

    ConfirmClickListener(LoginPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        // Must run first: the checks and login calls below read the popup's cached fields, not the
        // views.
        popup.readInputs();

        boolean validInputs;
        if(popup.smsLoginMode){
            validInputs = popup.checkValidateCode();
        }else{
            validInputs = popup.checkPassword();
        }

        if (validInputs)
        {
            if (popup.smsLoginMode)
            {
                // loginToken is set only by LoginCodeCallback, after the server answers a code
                // request with result "0".
                if (StringUtils.isEmpty(popup.loginToken)
                        || StringUtils.isEmpty(popup.validateCode))
                {
                    ToastMessenger.getInstance().showText(popup.activity.getString(R.string.get_auth_hint));
                    return;
                }
                // The code and token are saved before the login request, which sends an empty
                // password in SMS mode.
                if (popup.activity instanceof MainActivityHD)
                {
                    ((MainActivityHD) popup.activity).saveLoginInfo(true, popup.validateCode, popup.loginToken);
                    ((MainActivityHD) popup.activity).requestLogin(popup.username, "");
                }

            }
            else
            {
                ((MainActivityHD) popup.activity).setAutoLogin(true);
                ((MainActivityHD) popup.activity).requestLogin(popup.username, popup.password);
            }

            // 隐藏登录框时隐藏输入法
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
            {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }

            popup.validateCodeTimer.cancel();
            popup.dismiss();
        }
    }
}
