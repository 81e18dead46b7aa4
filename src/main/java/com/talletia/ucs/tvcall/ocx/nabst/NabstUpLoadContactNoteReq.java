package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactNoteReq
{
    private String accountid = "";
    private String contactid = "";
    private String note = "";
    private String sessionID = "";

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }
}
