/*
 * Holds a response's account id, etag and session id as strings that start empty, plus an int
 * operation type that starts at zero, each with a plain getter and setter and no other logic.
 */
package com.talletia.ucs.tvcall.ocx.nab;

public class UploadNabContactBaseResp
{
    private String accountid = "";
    private String etag = "";
    /**
     * Starts at zero, so a response whose setter is never called reports operation type 0.
     */
    private int opertype = 0;
    private String sessionid = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public String getEtag()
    {
        return etag;
    }

    public void setEtag(String etag)
    {
        this.etag = etag;
    }

    public int getOpertype()
    {
        return opertype;
    }

    public void setOpertype(int opertype)
    {
        this.opertype = opertype;
    }

    public String getSessionid()
    {
        return sessionid;
    }

    public void setSessionid(String sessionid)
    {
        this.sessionid = sessionid;
    }
}
