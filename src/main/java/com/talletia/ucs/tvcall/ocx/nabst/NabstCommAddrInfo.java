package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstCommAddrInfo
{
    private String[] email;
    private int emailCount = 0;
    private NabstPersonTelInfo[] telArray;
    private int telCount = 0;

    public String[] getEmail()
    {
        return email;
    }

    public void setEmail(String[] email)
    {
        this.email = email;
    }

    public int getEmailCount()
    {
        return emailCount;
    }

    public void setEmailCount(int emailCount)
    {
        this.emailCount = emailCount;
    }

    public NabstPersonTelInfo[] getTelArray()
    {
        return telArray;
    }

    public void setTelArray(NabstPersonTelInfo[] telArray)
    {
        this.telArray = telArray;
    }

    public int getTelCount()
    {
        return telCount;
    }

    public void setTelCount(int telCount)
    {
        this.telCount = telCount;
    }
}
