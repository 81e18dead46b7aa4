package com.talletia.ucs.tvcall.ocx.nab;

import java.util.List;

public class LoadNabContactBaseResp
{
    private String accountid = "";
    private List<ContactBaseInfo> contactBaseInfoList;
    private String etag = "";
    private String sessionid = "";

    public String getAccountid()
    {
        return accountid;
    }

    public List<ContactBaseInfo> getContactBaseInfoList()
    {
        return contactBaseInfoList;
    }

    public String getEtag()
    {
        return etag;
    }

    public String getSessionid()
    {
        return sessionid;
    }
}
