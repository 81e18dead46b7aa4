/*
 * Mutable record for one contact sync task. It pairs an account id and a contact id with local and
 * remote etags, a local status and an etag comparison result.
 */
package com.talletia.sdk.nab.sync;

/**
 * 同步好友的任务信息
 */
public class ContactSyncTaskInfo
{
    /**
     * accountid and contactId start as null, unlike the etags, which start empty.
     */
    private String accountid;
    private String contactId;
    private String localEtag = "";
    private String remoteEtag = "";

    /**
     * Both ints default to 0; other values are assigned by callers and are not interpreted here.
     */
    private int localStatus = 0;
    private int etagCompare = 0;

    public String getAccountid()
    {
        return accountid;
    }

    public String getContactId()
    {
        return contactId;
    }

    public int getEtagCompare()
    {
        return etagCompare;
    }

    public String getLocalEtag()
    {
        return localEtag;
    }

    public int getLocalStatus()
    {
        return localStatus;
    }

    public String getRemoteEtag()
    {
        return remoteEtag;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setContactId(String contactId)
    {
        this.contactId = contactId;
    }

    public void setEtagCompare(int etagCompare)
    {
        this.etagCompare = etagCompare;
    }

    public void setLocalEtag(String localEtag)
    {
        this.localEtag = localEtag;
    }

    public void setLocalStatus(int localStatus)
    {
        this.localStatus = localStatus;
    }

    public void setRemoteEtag(String remoteEtag)
    {
        this.remoteEtag = remoteEtag;
    }
}
