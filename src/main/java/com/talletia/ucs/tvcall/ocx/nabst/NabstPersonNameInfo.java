package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstPersonNameInfo
{
    private String familyName = "";
    private String givenName = "";
    private String middleName = "";
    private String title = "";

    public void setFamilyName(String familyName)
    {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName)
    {
        this.givenName = givenName;
    }

    public void setMiddleName(String middleName)
    {
        this.middleName = middleName;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
