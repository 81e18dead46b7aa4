/*
 * Parses the account-info JSON reply and copies the bound IPTV account and the first parent id
 * into the UserSession's userInfo. Parse errors are printed and a failed request is ignored.
 */
package com.talletia.iptvclient.android;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AccountInfoCallback implements HttpRequest.DataCallback {
    final UserSession loginManager;
    AccountInfoCallback(UserSession userSession) {
        this.loginManager = userSession;
    }

    @Override
    public void onDataReturn(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            String strIPTVAccount = jsonObject.optString("binduserlist");
            // Strips brackets and quotes from the array's text, so ["a","b"] becomes a,b. A
            // missing or empty list leaves an empty string, and the setter below is then skipped.
            strIPTVAccount = strIPTVAccount.replace("[", "");
            strIPTVAccount = strIPTVAccount.replace("]", "");
            strIPTVAccount = strIPTVAccount.replace("\"", "");
            if(!TextUtils.isEmpty(strIPTVAccount))
            {
                loginManager.userInfo.setIptvAccount(strIPTVAccount);
                Logger.debug("LoginImp","getIPTVAccount="+strIPTVAccount);
            }
            // getJSONArray throws when parentidlist is missing or is not an array. The catch then
            // skips the parent id, but the account already set above stays.
            JSONArray jsonArray = jsonObject.getJSONArray("parentidlist");
            if(jsonArray != null && jsonArray.length() >0)
            {
                // Only the first parent id is kept.
                String parentId =  jsonArray.get(0).toString();
                loginManager.userInfo.setParentId(parentId);
                Logger.debug("LoginImp","parentId="+parentId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(int arg0, String arg1) {
        // Ignore
    }
}
