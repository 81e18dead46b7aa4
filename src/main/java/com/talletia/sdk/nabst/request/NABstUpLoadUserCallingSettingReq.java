/*
 * Holds a request to upload a user's call settings: the account id, empty by default, and a
 * calling settings object.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstCallingSettingInfo;

/**
 * 设置用户电话设置的请求结构
 */
public class NABstUpLoadUserCallingSettingReq {
	private String accountid = "";
    /**
     * Null until setCallSettingInfo is called; the getter returns whatever was last set.
     */
    private NABstCallingSettingInfo callSettingInfo;

    public String getAccountid() {
        return accountid;
    }

    public NABstCallingSettingInfo getCallSettingInfo() {
        return callSettingInfo;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setCallSettingInfo(NABstCallingSettingInfo callSettingInfo) {
        this.callSettingInfo = callSettingInfo;
    }
}
