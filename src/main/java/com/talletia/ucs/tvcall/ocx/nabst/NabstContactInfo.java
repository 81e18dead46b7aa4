/*
 * Holds one contact record: four strings for birthday, contact id, note and organisation name that
 * start empty, and four nested parts for address, communication addresses, groups and name. The
 * nested parts have no initial value, so each stays null until its setter is called, while the
 * strings never start null. Every setter stores the given reference without copying it.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstContactInfo
{
    private String birthday = "";
    private String contactid = "";
    private String note = "";
    private String orgName = "";
    private NabstPersonAddressList tAddress;
    private NabstCommAddrInfo tCommAddr;
    private NabstGroupList tGroup;
    private NabstPersonNameInfo tName;

    public String getBirthday()
    {
        return birthday;
    }

    public void setBirthday(String birthday)
    {
        this.birthday = birthday;
    }

    public String getContactid()
    {
        return contactid;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    public String getNote()
    {
        return note;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public String getOrgName()
    {
        return orgName;
    }

    public void setOrgName(String orgName)
    {
        this.orgName = orgName;
    }

    /**
     * Stores the caller's reference, so later edits to that list through the caller show through
     * this contact.
     */
    public void settAddress(NabstPersonAddressList tAddress)
    {
        this.tAddress = tAddress;
    }

    public void settCommAddr(NabstCommAddrInfo tCommAddr)
    {
        this.tCommAddr = tCommAddr;
    }

    public NabstGroupList gettGroup()
    {
        return tGroup;
    }

    public void settGroup(NabstGroupList tGroup)
    {
        this.tGroup = tGroup;
    }

    /**
     * Returns null for a contact whose name was never set, even though the string fields of the
     * same contact default to empty.
     */
    public NabstPersonNameInfo gettName()
    {
        return tName;
    }

    public void settName(NabstPersonNameInfo tName)
    {
        this.tName = tName;
    }
}
