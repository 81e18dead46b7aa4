/*
 * Holds a request to delete a user's preferences; its only field is the account id, which is empty
 * until set.
 */
package com.talletia.sdk.nabst.request;

/**
 * 删除用户设置的请求结构
 */
public class NABstDeleteUserPrefReq {
    private String accountid = "";

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }
}
