/*
 * Applies the user-info response to the main activity's session: the parental limit level, the
 * limit password and a derived limit flag. It then announces the change with an AccountSwitchEvent
 * on the default EventBus. A failed request or malformed response is only logged and leaves the
 * session unchanged.
 */
package com.talletia.iptvclient.android;

import android.text.TextUtils;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model2.AccountSwitchEvent;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback implements HttpRequest.DataCallback {
    final MainActivityNew mainActivity;

    UserInfoCallback(MainActivityNew man) {
        this.mainActivity = man;
    }

    @Override
    public void onFailReturn(int arg1, String arg0) {
        Logger.debug("MainActivityNew", "QueryUserInfo onFailReturn,arg0= " + arg0 + " ,arg1=" + arg1);
    }

    @Override
    public void onDataReturn(String response) {
        Logger.debug("MainActivityNew", "QueryUserInfo:  onDataReturn");
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when returncode is absent, which skips the whole
            // update. A code other than "0" also leaves the session untouched and posts nothing.
            if (jsonObject.getString("returncode").equals("0")) {
                Logger.debug("MainActivityNew", "limitlevel" + jsonObject.optString("limitlevel"));
                String limitLevel = jsonObject.optString("limitlevel");
                // optString gives an empty string for a missing field, so an empty or non-numeric
                // limitlevel keeps the previous level. The password and flag below are still
                // updated.
                try {
                    this.mainActivity.userSession.setLimitLevel(Integer.parseInt(limitLevel));
                } catch (NumberFormatException e) {
                    Logger.debug("MainActivityNew", "limitlevel not numeric: " + limitLevel);
                }
                this.mainActivity.userSession.setLimitPassword(jsonObject.optString("limitpwd"));
                String blockTitleLevel = LoginHelper.encryptStatic("blocktitlelevel");
                // The flag is "1" only for a non-empty level other than "0" that equals the string
                // LoginHelper.encryptStatic returns for the blocktitlelevel key. For example, a
                // level of "" or "0" always gives "0", whatever that string is.
                if (!TextUtils.isEmpty(limitLevel) && !"0".equals(limitLevel) && limitLevel.equals(blockTitleLevel)) {
                    this.mainActivity.userSession.setLimitFlag("1");
                } else {
                    this.mainActivity.userSession.setLimitFlag("0");
                }
                EventBus.getDefault().post(new AccountSwitchEvent());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
