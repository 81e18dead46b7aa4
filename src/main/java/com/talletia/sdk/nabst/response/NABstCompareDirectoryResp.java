/*
 * Holds two strings, three ints and a list of NABstContactNodeInDirectory entries, each reached
 * only through its own getter and setter; nothing is computed or checked.
 */
package com.talletia.sdk.nabst.response;

import com.talletia.sdk.nabst.info.NABstContactNodeInDirectory;

import java.util.List;

public class NABstCompareDirectoryResp {

    private String sessionID="";
    private String accountid="";
    /**
     * The three int fields default to 0, so a reader cannot tell a 0 that was set from one never
     * set.
     */
    private int personChangedType=0;
    private int userConfigChangedType=0;
    private int nabEtag=0;
    /**
     * No default: getContactList returns null until setContactList is called, and the setter
     * stores the caller's list reference, so later changes to that list show through the getter.
     */
    private List<NABstContactNodeInDirectory> contactList;


    public String getAccountid() {
        return accountid;
    }

    public List<NABstContactNodeInDirectory> getContactList() {
        return contactList;
    }

    public int getNabEtag() {
        return nabEtag;
    }

    public int getPersonChangedType() {
        return personChangedType;
    }

    public String getSessionID() {
        return sessionID;
    }

    public int getUserConfigChangedType() {
        return userConfigChangedType;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setContactList(List<NABstContactNodeInDirectory> contactList) {
        this.contactList = contactList;
    }

    public void setNabEtag(int nabEtag) {
        this.nabEtag = nabEtag;
    }

    public void setPersonChangedType(int personChangedType) {
        this.personChangedType = personChangedType;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setUserConfigChangedType(int userConfigChangedType) {
        this.userConfigChangedType = userConfigChangedType;
    }





}
