package com.talletia.sdk.nabst.info;

public class NABstPersonNameInfo
{
    private String familyName = "";
    private String givenName = "";
    private String middleName = "";
    private String title = "";

    public String getFamilyName()
    {
        return familyName;
    }

    public String getGivenName()
    {
        return givenName;
    }

    public String getMiddleName()
    {
        return middleName;
    }

    public String getTitle()
    {
        return title;
    }
}
