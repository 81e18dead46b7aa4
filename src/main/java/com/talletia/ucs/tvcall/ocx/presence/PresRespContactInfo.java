package com.talletia.ucs.tvcall.ocx.presence;

public class PresRespContactInfo
{
    private String accountid = "";
    private PresContactNode[] presContactNodes;

    public String getAccountid()
    {
        return accountid;
    }

    public PresContactNode[] getPresContactNodes()
    {
        return presContactNodes;
    }
}
