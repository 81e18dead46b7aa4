package com.talletia.ucs.tvcall.ocx.presence;

public class PresUniversalResp
{
    private String accountid = "";
    private int actionMode = 0;
    private String contactid = "";
    private int documentType = 0;
    private String iconFilename = "";
    private String eTag = "";

    public String getAccountid()
    {
        return accountid;
    }

    public int getActionMode()
    {
        return actionMode;
    }

    public String getContactid()
    {
        return contactid;
    }

    public int getDocumentType()
    {
        return documentType;
    }

    public String getIconFilename()
    {
        return iconFilename;
    }

    public String geteTag()
    {
        return eTag;
    }
}
