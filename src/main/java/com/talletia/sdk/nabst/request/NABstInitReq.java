/*
 * Holds an initialization request; its only field is the account id, which defaults to an empty
 * string.
 */
package com.talletia.sdk.nabst.request;

/**
 *
 * 类描述：初始化请求结构
 */
public class NABstInitReq {
    private String accountid = "";

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }
}
