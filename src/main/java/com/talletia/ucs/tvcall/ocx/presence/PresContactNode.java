/*
 * Carries one contact entry: an int contactType that starts at 0 and has no setter, and a
 * contactid string that starts empty.
 */
package com.talletia.ucs.tvcall.ocx.presence;

public class PresContactNode
{
    private int contactType = 0;
    private String contactid = "";

    public int getContactType()
    {
        return contactType;
    }

    public String getContactid()
    {
        return contactid;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }
}
