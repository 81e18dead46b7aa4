/*
 * Holds the data for a request to add a user's preferences: the account id, empty by default, and
 * a personal user setting object.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstPersonalUserSettingInfo;

/**
 * 添加用户设置的请求结构
 */
public class NABstAddUserPrefReq {
    private String accountid = "";
    /**
     * Starts with its own settings instance, so callers can fill it in through getUserSettingInfo
     * without calling the setter. It becomes null only if null is passed to the setter.
     */
    private NABstPersonalUserSettingInfo userSettingInfo = new NABstPersonalUserSettingInfo();

    public String getAccountid() {
        return accountid;
    }

    public NABstPersonalUserSettingInfo getUserSettingInfo() {
        return userSettingInfo;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setUserSettingInfo(NABstPersonalUserSettingInfo userSettingInfo) {
        this.userSettingInfo = userSettingInfo;
    }
}
