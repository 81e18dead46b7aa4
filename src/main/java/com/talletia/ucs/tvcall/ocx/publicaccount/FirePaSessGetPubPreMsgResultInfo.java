/*
 * Returns a batch of PaMsgContent items with their msgnum count, the pauuid they belong to and a
 * sessionid. Every field is settable.
 */
package com.talletia.ucs.tvcall.ocx.publicaccount;

public class FirePaSessGetPubPreMsgResultInfo
{
    /**
     * msgnum is stored as given and is not tied to paMsgContentArry.length. The array starts null,
     * and its reference is shared with whoever set it.
     */
    private int msgnum = 0;
    private PaMsgContent[] paMsgContentArry;
    private String pauuid = "";
    private String sessionid = "";

    public int getMsgnum()
    {
        return msgnum;
    }

    public void setMsgnum(int msgnum)
    {
        this.msgnum = msgnum;
    }

    public PaMsgContent[] getPaMsgContentArry()
    {
        return paMsgContentArry;
    }

    public void setPaMsgContentArry(PaMsgContent[] paMsgContentArry)
    {
        this.paMsgContentArry = paMsgContentArry;
    }

    public String getPauuid()
    {
        return pauuid;
    }

    public void setPauuid(String pauuid)
    {
        this.pauuid = pauuid;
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
