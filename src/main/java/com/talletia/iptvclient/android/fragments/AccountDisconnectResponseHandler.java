/*
 * Handles the server's reply to an IPTV account disconnect request, working on the fragment
 * reached through the owning UserBindStarter. Both callbacks close the fragment's progress dialog
 * before doing anything else. A JSON reply with returncode 0 clears the stored IPTV account and
 * password, refreshes the bind state, resets the device manager and shows a success toast. Any
 * other code shows a failure toast whose text comes from ErrorMessages, and logs the code and
 * message.
 */
package com.talletia.iptvclient.android.fragments;

import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.ErrorMessages;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

import org.json.JSONException;
import org.json.JSONObject;

class AccountDisconnectResponseHandler implements HttpRequest.DataCallback {
    final UserBindStarter owner;

    AccountDisconnectResponseHandler(UserBindStarter userBindStarter) {
        owner = userBindStarter;
    }

    @Override
    public void onDataReturn(String response) {
        // The dialog is closed before parsing, so it also closes when the reply is an error code
        // or is not valid JSON.
        owner.owner.fragment.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // optInt returns 0 when returncode is missing or not numeric, so such a reply takes
            // the success branch.
            if (json.optInt("returncode") == 0) {
                owner.owner.fragment.userInfo.setIptvAccount("");
                owner.owner.fragment.userInfo.setIptvPassword("");
                owner.owner.fragment.refreshBindState();
                DeviceManager.getInstance().reset();
                // getActivity returns null once the fragment is detached, so the toast is skipped
                // instead of being built without a context.
                if (owner.owner.fragment.getActivity() != null) {
                    Toast.makeText(owner.owner.fragment.getActivity(), R.string.disconnect_iptv_account_success, Toast.LENGTH_LONG).show();
                }
            } else {
                String returnCode = json.optString("returncode");
                String errorMsg = json.optString("errormsg");
                if (owner.owner.fragment.getActivity() != null) {
                    String message = ErrorMessages.getMessage(errorMsg, Integer.parseInt(returnCode));
                    // The text is the failure resource string, a comma, then the mapped message;
                    // for example "Disconnect failed" and "Timeout" give "Disconnect
                    // failed,Timeout".
                    String text = (new StringBuilder()).append(owner.owner.fragment.getResources().getString(R.string.disconnect_iptv_account_fail)).append(",").append(message).toString();
                    Toast.makeText(owner.owner.fragment.getActivity(), text, Toast.LENGTH_LONG).show();
                }
                Logger.debug("AccountInfoFragment", (new StringBuilder()).append("resultCode:").append(returnCode).append("errormsg:").append(errorMsg).toString());
            }
        } catch (JSONException e) {
            // On malformed JSON the stack trace is printed and nothing else happens: the dialog is
            // already closed and no toast appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // A transport failure only closes the dialog; no message is shown and the stored account
        // is left unchanged.
        owner.owner.fragment.progressDialog.dismiss();
    }
}
