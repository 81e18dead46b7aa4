/*
 * Carries an account id, a contact id and a session id, all starting empty, plus two byte fields
 * starting at zero, with a plain getter or setter for each.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstLoadContactReq
{
    private String accountid = "";
    /**
     * A raw byte with no range check, so any value from -128 to 127 is kept as given.
     */
    private byte changedType = 0;
    private String contactid = "";
    /**
     * Starts at zero and is changed only through its setter.
     */
    private byte isInnerOper = 0;
    private String sessionID = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public byte getChangedType()
    {
        return changedType;
    }

    public void setChangedType(byte changedType)
    {
        this.changedType = changedType;
    }

    public String getContactid()
    {
        return contactid;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    public void setIsInnerOper(byte isInnerOper)
    {
        this.isInnerOper = isInnerOper;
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
