/*
 * Handles the reply to a bound-user query for AccountNewFragment. It records the bound user IDs
 * and the first parent ID in the fragment's userInfoStore, then refreshes the first page's bind
 * state and, if asked, shows a toast. Both reply paths end by saving the fragment's extraText, so
 * a failed query keeps whatever list was held before.
 */
package com.talletia.iptvclient.android.fragments;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AccountUserListCallback implements HttpRequest.DataCallback {
    final AccountNewFragment fragment;

    AccountUserListCallback(AccountNewFragment fragment, boolean showToast) {
        this.fragment = fragment;
        this.showToast = showToast;
    }

    /**
     * When true, the connect-success toast follows the bind-state refresh.
     */
    final boolean showToast;

    public void onDataReturn(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);

            // For an array value, optString gives its JSON text, e.g. ["u1","u2"], which the
            // replaces below turn into u1,u2; quotes inside IDs are removed too.
            String bindUserList = jsonObject.optString("binduserlist");
            // strip the JSON array brackets and quotes, leaving a plain comma-separated list
            bindUserList = bindUserList.replace("[", "");
            bindUserList = bindUserList.replace("]", "");
            bindUserList = bindUserList.replace("\"", "");

            // An empty list leaves extraText as it was rather than clearing it.
            if (!TextUtils.isEmpty(bindUserList)) {
                fragment.extraText = bindUserList;
            }
            // getJSONArray throws when parentidlist is missing, jumping to the catch after
            // binduserlist has already been taken.
            JSONArray jsonArray = jsonObject.getJSONArray("parentidlist");
            if (jsonArray != null) {
                if (jsonArray.length() > 0) {
                    String parent = jsonArray.get(0).toString();
                    fragment.userInfoStore.setParentId(parent);

                    Logger.debug("AccountNewFragment", "parentId" + "=" + parent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A null or empty extraText is saved as "", so the store never receives null from here.
        if (TextUtils.isEmpty(fragment.extraText)) {
            fragment.userInfoStore.setBindUserIds("");
        } else {
            fragment.userInfoStore.setBindUserIds(fragment.extraText);
        }

        // The page at index 0 is cast to AccountInfoFragment; any other type there throws
        // ClassCastException.
        Fragment infoPage = fragment.fragments.get(0);
        if (infoPage != null) {
            ((AccountInfoFragment) infoPage).refreshBindState();
        }

        if (showToast) {
            Toast.makeText(fragment.activity, R.string.connect_iptv_account_success, Toast.LENGTH_LONG).show();
        }

    }

    public void onFailReturn(int reasonCode, String errorCode) {
        if (TextUtils.isEmpty(fragment.extraText)) {
            fragment.userInfoStore.setBindUserIds("");
        } else {
            fragment.userInfoStore.setBindUserIds(fragment.extraText);
        }
        Fragment infoPage = fragment.fragments.get(0);
        if (infoPage != null) {
            ((AccountInfoFragment) infoPage).refreshBindState();
        }
        if (showToast) {
            Toast.makeText(fragment.activity, R.string.connect_iptv_account_success, Toast.LENGTH_LONG).show();
        }

    }
}
