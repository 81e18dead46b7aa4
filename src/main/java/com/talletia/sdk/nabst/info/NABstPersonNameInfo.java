/*
 * Holds a person's name as four text parts; each part starts as an empty string, so any part never
 * set reads as "" rather than null.
 */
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

    /**
     * The setters store the argument as given, with no check, so passing null replaces the empty
     * default and the getter then returns null.
     */
    public void setFamilyName(String familyName)
    {
        this.familyName = familyName;
    }

    public String getGivenName()
    {
        return givenName;
    }

    public void setGivenName(String givenName)
    {
        this.givenName = givenName;
    }

    public String getMiddleName()
    {
        return middleName;
    }

    public void setMiddleName(String middleName)
    {
        this.middleName = middleName;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
