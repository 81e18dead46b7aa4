/*
 * Stores sessionID and accountid strings plus an int operationType through plain getters and
 * setters that neither check nor convert values.
 */
package com.talletia.sdk.nabst.response;

public class NABstGroupMsgDndListOperationResp {

    private String sessionID = "";
    private String accountid = "";
    /**
     * Defaults to 0; the setter accepts any int, so no range is enforced here.
     */
    private int operationType = 0;


    public String getAccountid() {
        return accountid;
    }

    public int getOperationType() {
        return operationType;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

}
