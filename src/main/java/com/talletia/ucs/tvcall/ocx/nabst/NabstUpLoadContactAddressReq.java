/*
 * Carries an account id, a contact id and a session id, all starting empty, plus an address list
 * for that contact, each with a plain getter and setter.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactAddressReq
{
    private String accountid = "";
    private String contactid = "";
    private String sessionID = "";
    /**
     * Starts null and is stored by reference, so gettAddress returns null until it is set, and
     * later edits the caller makes show through.
     */
    private NabstPersonAddressList tAddress;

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

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public NabstPersonAddressList gettAddress()
    {
        return tAddress;
    }

    public void settAddress(NabstPersonAddressList tAddress)
    {
        this.tAddress = tAddress;
    }
}
