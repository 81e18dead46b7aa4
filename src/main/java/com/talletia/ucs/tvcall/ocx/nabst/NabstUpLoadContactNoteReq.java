/*
 * Request holder that carries a note string alongside account, contact and session ids; every
 * field is a string that starts empty and is stored exactly as passed.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactNoteReq
{
    private String accountid = "";
    private String contactid = "";
    /**
     * Empty rather than null until setNote runs; a null argument replaces it with null.
     */
    private String note = "";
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

    public String getNote()
    {
        return note;
    }

    public void setNote(String note)
    {
        this.note = note;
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
