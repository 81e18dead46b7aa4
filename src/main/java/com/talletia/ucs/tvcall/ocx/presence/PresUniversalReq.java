/*
 * Collects the inputs of one request: account and contact ids, actionMode and documentType codes,
 * an icon file name, a password and an eTag.
 */
package com.talletia.ucs.tvcall.ocx.presence;

public class PresUniversalReq
{
    private String accountid = "";
    /**
     * actionMode and documentType are plain ints that default to 0. Nothing here limits them to
     * any set of values.
     */
    private int actionMode = 0;
    private String contactid = "";
    private int documentType = 0;
    private String iconFilename = "";
    /**
     * The password is held as a plain String, and getPassword returns it unchanged.
     */
    private String password = "";
    /**
     * eTag can be written through seteTag, but this class has no getter for it.
     */
    private String eTag = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public int getActionMode()
    {
        return actionMode;
    }

    public void setActionMode(int actionMode)
    {
        this.actionMode = actionMode;
    }

    public String getContactid()
    {
        return contactid;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    public int getDocumentType()
    {
        return documentType;
    }

    public void setDocumentType(int documentType)
    {
        this.documentType = documentType;
    }

    public String getIconFilename()
    {
        return iconFilename;
    }

    public void setIconFilename(String iconFilename)
    {
        this.iconFilename = iconFilename;
    }

    public String getPassword()
    {
        return password;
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
