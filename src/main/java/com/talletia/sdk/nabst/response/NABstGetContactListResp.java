/*
 * Holds two strings, a byte actionMode, an int nabEtag and a list of NABstContactNodeInDirectory
 * entries, all stored and returned unchanged by their getters and setters.
 */
package com.talletia.sdk.nabst.response;

import com.talletia.sdk.nabst.info.NABstContactNodeInDirectory;

import java.util.List;

public class NABstGetContactListResp {

    private String sessionID = "";
    private String accountid = "";
    /**
     * No initializer: as a byte field it starts at 0, the same as nabEtag below.
     */
    private byte actionMode;
    private int nabEtag = 0;
    /**
     * Stays null until setContactList runs; the stored list is the caller's own reference, not a
     * copy.
     */
    private List<NABstContactNodeInDirectory> contactList;

    public String getAccountid() {
        return accountid;
    }

    public byte getActionMode() {
        return actionMode;
    }

    public List<NABstContactNodeInDirectory> getContactList() {
        return contactList;
    }

    public int getNabEtag() {
        return nabEtag;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setActionMode(byte actionMode) {
        this.actionMode = actionMode;
    }

    public void setContactList(List<NABstContactNodeInDirectory> contactList) {
        this.contactList = contactList;
    }

    public void setNabEtag(int nabEtag) {
        this.nabEtag = nabEtag;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

}
