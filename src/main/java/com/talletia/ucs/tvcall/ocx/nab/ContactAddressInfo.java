/*
 * Mutable bean of contact details: account and contact identifiers, an etag, family name,
 * birthdate, a gender code, employer, duty, office address and phone, email, icon, signature, area
 * and a userpassword field. Strings start empty and the byte gender starts at zero; each field has
 * a setter, and all but userpassword also have a getter.
 */
package com.talletia.ucs.tvcall.ocx.nab;

public class ContactAddressInfo
{
    private String accountid = "";
    private String area = "";
    /**
     * A plain string with no format check, so setBirthdate keeps any text, including an empty one.
     */
    private String birthdate = "";
    private String contactid = "";
    private String duty = "";
    private String email = "";
    private String employer = "";
    /**
     * Stored and returned as given; no method here compares or updates it.
     */
    private String etag = "";
    private String familyname = "";
    /**
     * A byte, so setGender accepts any value from -128 to 127 and stores it without checking.
     */
    private byte gender = 0;
    private String icon = "";
    private String officeaddr = "";
    private String officetel = "";
    private String signature = "";
    /**
     * setUserpassword stores the value, but the class declares no getter for it and no other
     * method here reads it.
     */
    private String userpassword = "";

    public String getAccountid()
    {
        return accountid;
    }

    /**
     * Like every setter here, this stores its argument as is, so passing null replaces the
     * empty-string default and later getter calls return null.
     */
    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public String getArea()
    {
        return area;
    }

    public void setArea(String area)
    {
        this.area = area;
    }

    public String getBirthdate()
    {
        return birthdate;
    }

    public void setBirthdate(String birthdate)
    {
        this.birthdate = birthdate;
    }

    public String getContactid()
    {
        return contactid;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    public String getDuty()
    {
        return duty;
    }

    public void setDuty(String duty)
    {
        this.duty = duty;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getEmployer()
    {
        return employer;
    }

    public void setEmployer(String employer)
    {
        this.employer = employer;
    }

    public String getEtag()
    {
        return etag;
    }

    public void setEtag(String etag)
    {
        this.etag = etag;
    }

    public String getFamilyname()
    {
        return familyname;
    }

    public void setFamilyname(String familyname)
    {
        this.familyname = familyname;
    }

    public byte getGender()
    {
        return gender;
    }

    public void setGender(byte gender)
    {
        this.gender = gender;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public String getOfficeaddr()
    {
        return officeaddr;
    }

    public void setOfficeaddr(String officeaddr)
    {
        this.officeaddr = officeaddr;
    }

    public String getOfficetel()
    {
        return officetel;
    }

    public void setOfficetel(String officetel)
    {
        this.officetel = officetel;
    }

    public String getSignature()
    {
        return signature;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    public void setUserpassword(String userpassword)
    {
        this.userpassword = userpassword;
    }
}
