/*
 * Request holder carrying an organisation name string together with account, contact and session
 * ids; all four fields start empty, and the setters store values unchanged.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstUpLoadContactOrgNameReq
{
    private String accountid = "";
    private String contactid = "";
    /**
     * Empty by default; no trimming or length check happens here, so whatever setOrgname receives
     * is returned as is by getOrgname.
     */
    private String orgname = "";
    private String sessionID = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public String getContactid()
    {
        return contactid;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    public String getOrgname()
    {
        return orgname;
    }

    public void setOrgname(String orgname)
    {
        this.orgname = orgname;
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
