/*
 * Mutable bean describing a contact: an identifier, two name strings and two integer codes,
 * roletype and state. Strings default to empty and integers to zero, so an instance that has not
 * been filled in reads as blank rather than null.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

public class ParticipantOutInfo
{
    private String contactId = "";
    private String contactName = "";
    /**
     * Exposed read-only; unlike the other four fields, it has no setter.
     */
    private String contactNameEn = "";
    private int roletype = 0;
    private int state = 0;

    public String getContactId()
    {
        return contactId;
    }

    public void setContactId(String contactId)
    {
        this.contactId = contactId;
    }

    public String getContactName()
    {
        return contactName;
    }

    public void setContactName(String contactName)
    {
        this.contactName = contactName;
    }

    public String getContactNameEn()
    {
        return contactNameEn;
    }

    public int getRoletype()
    {
        return roletype;
    }

    public void setRoletype(int roletype)
    {
        this.roletype = roletype;
    }

    public int getState()
    {
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
    }
}
