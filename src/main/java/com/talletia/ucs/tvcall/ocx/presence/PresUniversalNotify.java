/*
 * Carries one notification's accountid, contactid, reason, state and eTag, all as strings that
 * start empty.
 */
package com.talletia.ucs.tvcall.ocx.presence;

public class PresUniversalNotify
{
    private String accountid = "";
    private String contactid = "";
    /**
     * reason and eTag have getters but no setters, so through this class's methods they stay
     * empty. accountid, contactid and state can be replaced, including with null.
     */
    private String reason = "";
    private String state = "";
    private String eTag = "";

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

    public String getReason()
    {
        return reason;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String geteTag()
    {
        return eTag;
    }
}
