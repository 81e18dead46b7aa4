/*
 * Holds a request to delete a contact as two strings, the account id and the contact id. Each
 * starts empty and is replaced exactly as given by its setter.
 */
package com.talletia.sdk.nabst.request;

/**
 * 删除联系人的请求结构
 */
public class NABstDeleteContactReq {
    private String accountid = "";
    private String contactid = "";

    public String getAccountid() {
        return accountid;
    }

    public String getContactid() {
        return contactid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }
}
