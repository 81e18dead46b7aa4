/*
 * Mutable bean bundling a ContactAddressInfo with an integer opertype, a session ID string and an
 * integer lResult, each with a getter and setter.
 */
package com.talletia.ucs.tvcall.ocx.nab;

public class ContactCallbackInfo
{
    /**
     * Has no initialiser, so getContactAddressInfo returns null until setContactAddressInfo is
     * called.
     */
    private ContactAddressInfo contactAddressInfo;
    private int opertype = 0;
    private String sessionID = "";
    private int lResult = 0;

    public ContactAddressInfo getContactAddressInfo()
    {
        return contactAddressInfo;
    }

    public void setContactAddressInfo(ContactAddressInfo contactAddressInfo)
    {
        this.contactAddressInfo = contactAddressInfo;
    }

    public int getOpertype()
    {
        return opertype;
    }

    public void setOpertype(int opertype)
    {
        this.opertype = opertype;
    }

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    /**
     * The accessor names keep the field's lower-case l, giving getlResult and setlResult.
     */
    public int getlResult()
    {
        return lResult;
    }

    public void setlResult(int lResult)
    {
        this.lResult = lResult;
    }
}
