/*
 * Handles the server reply to an IPTV account bind request. It always dismisses the progress
 * dialog first, then reads returncode. On success it refreshes the bound-user list, account,
 * password, device list and session. On failure it shows a toast chosen by the code and logs the
 * code and error message.
 */
package com.talletia.iptvclient.android.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑字返回回调接口
 */
final class BindResponseCallback implements HttpRequest.DataCallback {

    final ProgressDialog progressDialog;

    final Context context;

    final com.talletia.iptvclient.android.baseclient.account.UserSession client;

    final String account;

    final UserSession userSession;

    BindResponseCallback(ProgressDialog dialog, Context context
            , com.talletia.iptvclient.android.baseclient.account.UserSession client,
            String account, UserSession userSession) {
        progressDialog = dialog;
        this.context = context;
        this.client = client;
        this.account = account;
        this.userSession = userSession;
    }

    @Override
    public void onDataReturn(String data) {
        // Dismissed before parsing on both the data and failure paths, so a malformed body still
        // closes the progress dialog.
        progressDialog.dismiss();
        try {
            JSONObject resultObj = new JSONObject(data);
            // optString yields an empty string for a missing field, which falls through to the
            // generic failure toast ending in " ()".
            String resultCode = resultObj.optString("returncode");
            String errorMsg = resultObj.optString("errormsg");
            // 0 and 74144054 are both handled as success. The bound-user list is re-queried with a
            // success toast, the account is stored only if non-empty, the stored IPTV password is
            // cleared, and device and session data are refreshed.
            if (resultCode.equals("0") || resultCode.equals("74144054")) {
                AccountBindHelper.queryBindUser(context, client, true);
                if (!StringUtils.isEmpty(account)) {
                    client.setIptvAccount(account);
                }
                client.setIptvPassword("");

                DeviceManager.getInstance().refresh();
                userSession.reload();
            }
            else if (resultCode.equals("74144053")) {
                Toast.makeText(
                        context,
                        context.getResources().getString(
                                R.string.connect_iptv_account_fail_for_too_many)
                                + " (" + resultCode + ")", Toast.LENGTH_LONG)
                        .show();
                Logger.debug(AccountBindHelper.TAG, "bind iptvaccount resultCode="
                        + resultCode + "errormsg=" + errorMsg);
            }
            else if (resultCode.equals("74144052")) {
                Toast.makeText(
                        context,
                        context.getResources().getString(
                                R.string.connect_iptv_account_not_exsit)
                                + " (" + resultCode + ")", Toast.LENGTH_LONG)
                        .show();
                Logger.debug(AccountBindHelper.TAG, "bind iptvaccount resultCode="
                        + resultCode + "errormsg=" + errorMsg);
            }
            else {
                Toast.makeText(
                        context,
                        context.getResources().getString(
                                R.string.connect_iptv_account_fail) + " ("
                                + resultCode + ")", Toast.LENGTH_LONG).show();
                Logger.debug(AccountBindHelper.TAG, "bind iptvaccount resultCode="
                        + resultCode + "errormsg=" + errorMsg);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context,
                    context.getResources().getString(R.string.connect_iptv_account_fail),
                    Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        progressDialog.dismiss();
        Toast.makeText(
                context,
                context.getResources().getString(R.string.connect_iptv_account_fail) + " ("
                        + errorCode + ")", Toast.LENGTH_LONG).show();
        Logger.debug(AccountBindHelper.TAG, "bind iptvaccount resultCode=" + errorCode
                + "errormsg=" + errorMsg);
    }
}
