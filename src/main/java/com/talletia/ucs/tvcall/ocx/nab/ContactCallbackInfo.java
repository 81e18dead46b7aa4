package com.talletia.ucs.tvcall.ocx.nab;

public class ContactCallbackInfo
{
    private ContactAddressInfo contactAddressInfo;
    private int opertype = 0;
    private String sessionID = "";
    private int lResult = 0;

    public ContactAddressInfo getContactAddressInfo()
    {
        return contactAddressInfo;
    }

    public int getOpertype()
    {
        return opertype;
    }

    public String getSessionID()
    {
        return sessionID;
    }

    public int getlResult()
    {
        return lResult;
    }
}
