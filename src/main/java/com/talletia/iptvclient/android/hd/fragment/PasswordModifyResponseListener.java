/*
 * Handles the reply to a limit-password change. When returncode is "0", the new password is stored
 * in the fragment's userInfo, a success toast is shown and the screen returns to its normal
 * layout; otherwise the server's errormsg is shown in a toast.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;

import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

class PasswordModifyResponseListener implements HttpRequest.DataCallback {

    final ParentalControlFragmentHD parentalControlFragment;
    /**
     * The password to store comes from the constructor, not from the reply.
     */
    final String newPassword;

    PasswordModifyResponseListener(ParentalControlFragmentHD fragment,
            String password) {
        parentalControlFragment = fragment;
        newPassword = password;
    }

    /**
     * Failures are only logged, with no toast, and the layouts stay as they are.
     */
    public void onFailReturn(int errorCode, final String errorMsg) {
        Logger.debug("ParentalControlFragment",
                "modifyLimitpassword onFailReturn,arg0= " + errorMsg + " ,arg1="
                        + errorCode);
    }

    public void onDataReturn(String content) {
        Logger.debug("ParentalControlFragment", "modifyLimitpassword:  onDataReturn,arg0= " + content);
        JSONObject json;
        try {
            json = new JSONObject(content);
            // getString throws when returncode is missing; the catch below then prints the trace
            // and nothing is shown to the user.
            String type = json.getString("returncode");
            if (type.equals("0")) {
                // The local limit password changes only after the server reports success.
                parentalControlFragment.userInfo
                        .setLimitPassword(newPassword);
                Toast.makeText(
                        parentalControlFragment.getActivity(),
                        parentalControlFragment.getResources().getString(
                                R.string.modify_password_success),
                        Toast.LENGTH_LONG).show();

                parentalControlFragment.normalLayout
                        .setVisibility(View.VISIBLE);
                parentalControlFragment.editLayout
                        .setVisibility(View.INVISIBLE);
                parentalControlFragment.confirmLayout
                        .setVisibility(View.INVISIBLE);
            } else {
                // A missing errormsg also throws and ends in the catch, so no toast appears.
                Toast.makeText(parentalControlFragment.getActivity(),
                        json.getString("errormsg"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // Any JSON error is printed and leaves userInfo and the layouts unchanged.
            e.printStackTrace();
        }

    }

}
