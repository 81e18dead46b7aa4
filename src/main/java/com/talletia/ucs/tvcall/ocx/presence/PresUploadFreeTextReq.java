/*
 * Holds the inputs for uploading free text: accountid, the freeText itself, a password and a
 * sessionID. All four are strings that start empty and have plain getters and setters.
 */
package com.talletia.ucs.tvcall.ocx.presence;

public class PresUploadFreeTextReq
{
    private String accountid = "";
    private String freeText = "";
    /**
     * getPassword returns the stored string unchanged, and nothing in this class masks or clears
     * it.
     */
    private String password = "";
    private String sessionID = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public String getFreeText()
    {
        return freeText;
    }

    public void setFreeText(String freeText)
    {
        this.freeText = freeText;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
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
