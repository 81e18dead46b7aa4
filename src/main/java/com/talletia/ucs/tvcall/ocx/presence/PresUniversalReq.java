package com.talletia.ucs.tvcall.ocx.presence;

public class PresUniversalReq
{
    private String accountid = "";
    private int actionMode = 0;
    private String contactid = "";
    private int documentType = 0;
    private String iconFilename = "";
    private String password = "";
    private String eTag = "";

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setActionMode(int actionMode)
    {
        this.actionMode = actionMode;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    public void setDocumentType(int documentType)
    {
        this.documentType = documentType;
    }

    public void setIconFilename(String iconFilename)
    {
        this.iconFilename = iconFilename;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void seteTag(String eTag)
    {
        this.eTag = eTag;
    }
}
