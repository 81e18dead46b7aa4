/*
 * Carries an account id and a session id, both starting empty, and a local etag held as an int,
 * with a plain getter and setter for each.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstCompareDirectoryReq
{
    private String accountid = "";
    /**
     * An int that starts at zero, so a request whose etag was never set reads the same as one set
     * to 0.
     */
    private int localNabEtag = 0;
    private String sessionID = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public int getLocalNabEtag()
    {
        return localNabEtag;
    }

    public void setLocalNabEtag(int localNabEtag)
    {
        this.localNabEtag = localNabEtag;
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
