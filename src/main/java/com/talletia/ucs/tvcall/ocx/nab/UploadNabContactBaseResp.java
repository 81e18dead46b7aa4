package com.talletia.ucs.tvcall.ocx.nab;

public class UploadNabContactBaseResp
{
    private String accountid = "";
    private String etag = "";
    private int opertype = 0;
    private String sessionid = "";

    public String getAccountid()
    {
        return accountid;
    }

    public String getEtag()
    {
        return etag;
    }

    public int getOpertype()
    {
        return opertype;
    }

    public String getSessionid()
    {
        return sessionid;
    }
}
