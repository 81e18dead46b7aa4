/*
 * Mutable record for a basic-profile sync task: one account id with local and remote etags, a
 * local status and an etag comparison result, without a contact id.
 */
package com.talletia.sdk.nab.sync;

/**
 * 同步个人基础信息的任务信息
 * 
 */
public class ProfileBaseSyncTaskInfo
{
    /**
     * accountid starts as null, while both etags start as empty strings.
     */
    private String accountid;
    private String localEtag = "";
    private String remoteEtag = "";

    /**
     * Both ints start at 0; the class gives no meaning to other values.
     */
    private int localStatus = 0;
    private int etagCompare = 0;

    public String getAccountid()
    {
        return accountid;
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
