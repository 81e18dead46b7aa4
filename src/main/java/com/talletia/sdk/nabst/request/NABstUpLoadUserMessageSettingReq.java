/*
 * Holds a request to upload a user's message settings: the account id and a message settings
 * object.
 */
package com.talletia.sdk.nabst.request;

import com.talletia.sdk.nabst.info.NABstMessageSettingInfo;

/**
 * 上传用户短信设置信息请求结构
 */
public class NABstUpLoadUserMessageSettingReq {
    private String accountid = "";
    /**
     * Created when the request is built, so getMessageSettingInfo returns a non-null object to
     * fill in unless null is later passed to the setter.
     */
    private NABstMessageSettingInfo messageSettingInfo = new NABstMessageSettingInfo();

    public String getAccountid() {
        return accountid;
    }

    public NABstMessageSettingInfo getMessageSettingInfo() {
        return messageSettingInfo;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setMessageSettingInfo(NABstMessageSettingInfo messageSettingInfo) {
        this.messageSettingInfo = messageSettingInfo;
    }
}
