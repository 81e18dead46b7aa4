package com.talletia.ucs.tvcall.ocx.presence;

public class PresUploadFreeTextReq
{
    private String accountid = "";
    private String freeText = "";
    private String password = "";
    private String sessionID = "";

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setFreeText(String freeText)
    {
        this.freeText = freeText;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }
}
