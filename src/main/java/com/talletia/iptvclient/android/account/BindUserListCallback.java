/*
 * Handles the bound-user query reply. It caches the bound user ids in
 * AccountBindHelper.cachedUserId and stores the first parent id on the session. It then pushes the
 * cached ids to the session and, if requested, shows the success toast; the failure path does the
 * same using whatever was cached before.
 */
package com.talletia.iptvclient.android.account;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑字查询回调接口
 */
final class BindUserListCallback implements HttpRequest.DataCallback {
    final com.talletia.iptvclient.android.baseclient.account.UserSession client;

    final boolean showToast;
    
    final Context context;
    
    BindUserListCallback(com.talletia.iptvclient.android.baseclient.account.UserSession client, boolean showToast, Context context){
        this.client = client;
        this.showToast = showToast;
        this.context = context;
    }

    @Override
    public void onDataReturn(String data) {
        try {
            JSONObject resultObj = new JSONObject(data);
            // The list's JSON text is flattened by stripping brackets and quotes, so ["u1","u2"]
            // becomes u1,u2. An empty result keeps the ids cached earlier.
            String userIds = resultObj.optString("binduserlist").replace("[",
                    "").replace("]", "").replace("\"", "");
            if (!TextUtils.isEmpty(userIds)) {
                AccountBindHelper.cachedUserId = userIds;
            }
            
            // getJSONArray throws when parentidlist is absent. The user ids are already cached by
            // then, and only the first parent id is kept.
            JSONArray idList = resultObj
                    .getJSONArray("parentidlist");
            if (idList != null && idList.length() > 0) {
                String parentID = idList.get(0).toString();
                client.setParentId(parentID);
                Logger.debug(AccountBindHelper.TAG,
                        "parentId=" + parentID);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // Both callbacks end the same way: they give the session the cached ids, or an empty
        // string if none, and show the success toast when showToast is set.
        if (TextUtils.isEmpty(AccountBindHelper.cachedUserId)) {
            client.setBindUserIds("");
        } else {
            client.setBindUserIds(AccountBindHelper.cachedUserId);
        }
        
        if (showToast) {
            Toast.makeText(context,
                            R.string.connect_iptv_account_success,
                            Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String msg) {
        if (TextUtils.isEmpty(AccountBindHelper.cachedUserId)) {
            client.setBindUserIds("");
        } else {
            client.setBindUserIds(AccountBindHelper.cachedUserId);
        }
        
        if (showToast) {
            Toast.makeText(context,
                            R.string.connect_iptv_account_success,
                            Toast.LENGTH_LONG)
                    .show();
        }
    }
}
