package com.talletia.ucs.tvcall.ocx.publicaccount;

public class FirePaSessGetPubPreMsgResultInfo
{
    private int msgnum = 0;
    private PaMsgContent[] paMsgContentArry;
    private String pauuid = "";
    private String sessionid = "";

    public int getMsgnum()
    {
        return msgnum;
    }

    public PaMsgContent[] getPaMsgContentArry()
    {
        return paMsgContentArry;
    }

    public String getPauuid()
    {
        return pauuid;
    }

    public String getSessionid()
    {
        return sessionid;
    }
}
