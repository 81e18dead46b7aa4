/*
 * Holds a request to load one contact's information, identified by the account id and the contact
 * id. Both are empty strings until their setters replace them.
 */
package com.talletia.sdk.nabst.request;

/**
 * 获取联系人的信息
 */
public class NABstLoadContactReq {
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
