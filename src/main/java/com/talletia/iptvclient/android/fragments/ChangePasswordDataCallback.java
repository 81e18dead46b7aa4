package com.talletia.iptvclient.android.fragments;

import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.baseclient.account.ErrorMessages;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePasswordDataCallback
    implements HttpRequest.DataCallback
{

    final PasswordCheckFragment fragment;

    ChangePasswordDataCallback(PasswordCheckFragment passwordcheckfragment)
    {
        fragment = passwordcheckfragment;
    }

    @Override
    public void onDataReturn(String s)
    {
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            String s1 = jsonobject.optString("returncode");
            String s2 = jsonobject.optString("errormsg");
            if(s1.equals("0")){
                fragment.saveNewPassword();
                Toast.makeText(fragment.activity, fragment.getResources().getString(R.string.password_berhasil_diganti), Toast.LENGTH_LONG).show();
                fragment.activity.finish();
            }else{
                String errcodeRes = "";
                try
                {
                    errcodeRes = ErrorMessages.getMessage(s2, Integer.valueOf(s1).intValue());
                }
                catch (NumberFormatException numberformatexception)
                {
                    numberformatexception.printStackTrace();
                }
                if(!StringUtils.isEmpty(errcodeRes)){
                    s2 = errcodeRes;
                }
                Toast.makeText(fragment.activity, s2, Toast.LENGTH_LONG).show();
                fragment.activity.finish();
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int i, String s)
    {
        String errcodeRes = ErrorMessages.getMessage(s, i);
        if(!StringUtils.isEmpty(errcodeRes)){
            s = errcodeRes;
        }
        Toast.makeText(fragment.activity, s, Toast.LENGTH_LONG).show();
        fragment.activity.finish();
    }
}
