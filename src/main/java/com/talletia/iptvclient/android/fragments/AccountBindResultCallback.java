/*
 * Handles the server reply to an account-bind request made from AccountNewFragment, reading and
 * writing the fragment's fields directly. Both paths first dismiss the fragment's bindDialog. A
 * parsed reply then either runs the success steps or shows a failure toast chosen by the returned
 * code. A failed request shows the generic failure toast.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class AccountBindResultCallback implements HttpRequest.DataCallback {
    final AccountNewFragment fragment;

    AccountBindResultCallback(AccountNewFragment fragment) {
        this.fragment = fragment;
    }

    public void onDataReturn(String content) {
        // Dismissed before parsing, so the dialog closes even when the content is not valid JSON.
        fragment.bindDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(content);
            // optString gives "" for a missing key, so resultCode is never null; a reply without
            // returncode falls to the generic failure branch and shows " ()".
            String resultCode = jsonObject.optString("returncode");
            String message = jsonObject.optString("errormsg");
            if (resultCode.equals("0") || resultCode.equals("74144054")) {
                fragment.queryBindUser(true);

                // Only a non-empty deviceId is stored, so an empty one never overwrites the saved
                // value.
                if (!StringUtils.isEmpty(fragment.deviceId)) {
                    fragment.userInfoStore.setDeviceId(fragment.deviceId);
                }

                // The pending bind info is cleared only on the success path, before the account
                // info refresh.
                fragment.userInfoStore.setPendingBindInfo("");
                fragment.accountManager.refreshAccountInfo();

            } else if (resultCode.equals("74144053")) {
                // The toast text is the resource string plus the code in brackets; for example,
                // code 74144053 gives the too-many string followed by " (74144053)".
                Toast.makeText(
                        fragment.activity,
                        fragment.activity.getResources().getString(R.string.connect_iptv_account_fail_for_too_many)
                                + " (" + resultCode + ")"
                        , Toast.LENGTH_LONG)

                        .show();
                Logger.debug("AccountNewFragment", "bind iptvaccount resultCode=" + resultCode + "errormsg=" + message);
            } else if (resultCode.equals("74144052")) {
                Toast.makeText(
                        fragment.activity,
                        fragment.activity.getResources().getString(R.string.connect_iptv_account_not_exsit)
                                + " (" + resultCode + ")"
                        , Toast.LENGTH_LONG)

                        .show();
                Logger.debug("AccountNewFragment", "bind iptvaccount resultCode=" + resultCode + "errormsg=" + message);
            } else {
                Toast.makeText(
                        fragment.activity,
                        fragment.activity.getResources().getString(R.string.connect_iptv_account_fail)
                                + " (" + resultCode + ")"
                        , Toast.LENGTH_LONG)

                        .show();
                Logger.debug("AccountNewFragment", "bind iptvaccount resultCode=" + resultCode + "errormsg=" + message);
            }
        } catch (JSONException e) {
            // Unparseable content only prints a stack trace: no toast is shown, and the dialog is
            // already gone.
            e.printStackTrace();
        }

    }

    public void onFailReturn(int reasonCode, String errorCode) {
        fragment.bindDialog.dismiss();
        Toast.makeText(
                fragment.activity,
                fragment.activity.getResources()
                        .getString(R.string.connect_iptv_account_fail)
                        + " (" + reasonCode + ")"

                , Toast.LENGTH_LONG).show();
        Logger.debug("AccountNewFragment", "bind iptvaccount resultCode="
                + reasonCode + "errormsg=" + errorCode);
    }
}
