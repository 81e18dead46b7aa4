/*
 * Groups an array of PresContactNode entries under one accountid.
 */
package com.talletia.ucs.tvcall.ocx.presence;

public class PresRespContactInfo
{
    private String accountid = "";
    /**
     * Null until setPresContactNodes is called. The setter stores and the getter returns the same
     * array reference, so an edit made through either one is visible through both.
     */
    private PresContactNode[] presContactNodes;

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public PresContactNode[] getPresContactNodes()
    {
        return presContactNodes;
    }

    public void setPresContactNodes(PresContactNode[] presContactNodes)
    {
        this.presContactNodes = presContactNodes;
    }
}
