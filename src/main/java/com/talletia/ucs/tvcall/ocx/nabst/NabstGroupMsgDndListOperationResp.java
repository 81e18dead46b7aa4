/*
 * Carries a response's account id, contact id and session id as strings that start empty, plus a
 * byte operation type and a result object, each with a plain getter and setter.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class NabstGroupMsgDndListOperationResp
{
    private String accountid = "";
    private String contactid = "";
    /**
     * Starts at zero and is a separate field from any request's operation type, so it holds only
     * what its own setter was given.
     */
    private byte operationType = 0;
    /**
     * Has no initial value, so getResultInfo returns null until its setter is called.
     */
    private ResultInfo resultInfo;
    private String sessionID = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public String getContactid()
    {
        return contactid;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    public byte getOperationType()
    {
        return operationType;
    }

    public void setOperationType(byte operationType)
    {
        this.operationType = operationType;
    }

    public ResultInfo getResultInfo()
    {
        return resultInfo;
    }

    public void setResultInfo(ResultInfo resultInfo)
    {
        this.resultInfo = resultInfo;
    }

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }
}
