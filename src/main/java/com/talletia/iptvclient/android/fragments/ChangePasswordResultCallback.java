package com.talletia.iptvclient.android.fragments;

import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.UserMgr;

class ChangePasswordResultCallback
    implements UserMgr.PasswordCallback
{

    final PasswordCheckFragment fragment;

    ChangePasswordResultCallback(PasswordCheckFragment passwordcheckfragment)
    {
        fragment = passwordcheckfragment;
    }

    @Override
    public void onResult(String s, String s1)
    {
        Logger.info("PasswordCheckFragment", (new StringBuilder()).append("returncode = ").append(s).append(",errorMsg = ").append(s1).toString());
        if("0".equalsIgnoreCase(s)){
            fragment.saveNewPassword();
            Toast.makeText(fragment.activity, fragment.getResources().getString(R.string.password_berhasil_diganti), Toast.LENGTH_LONG).show();
            fragment.activity.finish();
        }else{
            Toast.makeText(fragment.activity, s1, Toast.LENGTH_LONG).show();
            fragment.activity.finish();
        }
    }
}
