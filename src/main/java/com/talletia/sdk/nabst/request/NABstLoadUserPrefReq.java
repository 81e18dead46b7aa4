/*
 * Holds a request to load a user's preferences; its only field is the account id, which is empty
 * by default.
 */
package com.talletia.sdk.nabst.request;

/**
 * 获取用户设置的请求结构
 */
public class NABstLoadUserPrefReq {
    private String accountid = "";

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }
}
