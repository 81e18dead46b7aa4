/*
 * Mutable bean holding an account ID, an etag, a session ID and a list of ContactBaseInfo entries,
 * each with a getter and setter.
 */
package com.talletia.ucs.tvcall.ocx.nab;

import java.util.List;

public class LoadNabContactBaseResp
{
    private String accountid = "";
    /**
     * Null until setContactBaseInfoList is called; the setter keeps the caller's list reference,
     * so later changes to that list show through getContactBaseInfoList.
     */
    private List<ContactBaseInfo> contactBaseInfoList;
    private String etag = "";
    private String sessionid = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public List<ContactBaseInfo> getContactBaseInfoList()
    {
        return contactBaseInfoList;
    }

    public void setContactBaseInfoList(List<ContactBaseInfo> contactBaseInfoList)
    {
        this.contactBaseInfoList = contactBaseInfoList;
    }

    public String getEtag()
    {
        return etag;
    }

    public void setEtag(String etag)
    {
        this.etag = etag;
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
