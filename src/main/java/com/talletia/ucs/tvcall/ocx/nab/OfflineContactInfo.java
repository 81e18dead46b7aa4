/*
 * Groups one contact's data as public fields: ids, names, phone numbers, addresses, email, birth
 * date, icon file, etag, a password and three byte fields. Every String except userpassword starts
 * empty and every byte starts 0, so an unfilled instance reads as blank rather than null. Each
 * field has a getter and setter that store and return values unchanged, with no validation.
 */
package com.talletia.ucs.tvcall.ocx.nab;

public class OfflineContactInfo
{
    /**
     * Only field with no initializer, so it stays null until set while every other String here
     * defaults to empty; callers comparing it with equals should guard for null.
     */
    public String userpassword;
    
    public String contactid = "";
    
    public String accountid = "";
    
    public String duty = "";
    
    public String email = "";
    
    public String etag = "";
    
    public String firstLetter = "";
    
    public String name = "";
    
    public String nickName = "";
    
    /**
     * Raw byte that starts at 0; no constants limit it, so the setter accepts any value from -128
     * to 127.
     */
    public byte commonflag = 0;
    
    public String spellName = "";
    
    /**
     * Follows the same rule as commonflag: a signed byte, 0 until set, with no check on which
     * values are allowed.
     */
    public byte rcsflag = 0;
    
    public String iconFile = "";
    
    public String mobileId = "";
    
    public byte ability = 0;
    
    public String officeAddr = "";
    
    public String birthDate = "";
    
    public String address = "";
    
    public String displayAttrValue = "";
    
    public String tel = "";
    
    public String officetel = "";
    
    public String hometel = "";
    
    public byte getAbility()
    {
        return ability;
    }
    
    public String getAccountid()
    {
        return accountid;
    }
    
    public String getAddress()
    {
        return address;
    }
    
    public String getBirthDate()
    {
        return birthDate;
    }
    
    public byte getCommonflag()
    {
        return commonflag;
    }
    
    public String getContactid()
    {
        return contactid;
    }
    
    public String getDisplayAttrValue()
    {
        return displayAttrValue;
    }
    
    public String getDuty()
    {
        return duty;
    }
    
    public String getEmail()
    {
        return email;
    }
    
    public String getEtag()
    {
        return etag;
    }
    
    public String getFirstLetter()
    {
        return firstLetter;
    }
    
    public String getHometel()
    {
        return hometel;
    }
    
    public String getIconFile()
    {
        return iconFile;
    }
    
    public String getMobileId()
    {
        return mobileId;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getNickName()
    {
        return nickName;
    }
    
    public String getOfficeAddr()
    {
        return officeAddr;
    }
    
    public String getOfficetel()
    {
        return officetel;
    }
    
    public byte getRcsflag()
    {
        return rcsflag;
    }
    
    public String getSpellName()
    {
        return spellName;
    }
    
    public String getTel()
    {
        return tel;
    }
    
    /**
     * Can return null even on a freshly built instance, because userpassword has no initializer;
     * the other getters here return empty strings until something sets them to null.
     */
    public String getUserpassword()
    {
        return userpassword;
    }
    
    /**
     * Takes a byte, so an int value must be cast first; out-of-range ints wrap instead of failing,
     * for example (byte)130 stores -126.
     */
    public void setAbility(byte ability)
    {
        this.ability = ability;
    }
    
    /**
     * Stores the argument as given; passing null replaces the empty default, so later getAccountid
     * calls return null.
     */
    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }
    
    public void setAddress(String address)
    {
        this.address = address;
    }
    
    public void setBirthDate(String birthDate)
    {
        this.birthDate = birthDate;
    }
    
    public void setCommonflag(byte commonflag)
    {
        this.commonflag = commonflag;
    }
    
    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }
    
    public void setDisplayAttrValue(String displayAttrValue)
    {
        this.displayAttrValue = displayAttrValue;
    }
    
    public void setDuty(String duty)
    {
        this.duty = duty;
    }
    
    public void setEmail(String email)
    {
        this.email = email;
    }
    
    /**
     * Overwrites the etag unconditionally; the previous value is not kept anywhere in this object.
     */
    public void setEtag(String etag)
    {
        this.etag = etag;
    }
    
    public void setFirstLetter(String firstLetter)
    {
        this.firstLetter = firstLetter;
    }
    
    public void setHometel(String hometel)
    {
        this.hometel = hometel;
    }
    
    public void setIconFile(String iconFile)
    {
        this.iconFile = iconFile;
    }
    
    public void setMobileId(String mobileId)
    {
        this.mobileId = mobileId;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }
    
    public void setOfficeAddr(String officeAddr)
    {
        this.officeAddr = officeAddr;
    }
    
    public void setOfficetel(String officetel)
    {
        this.officetel = officetel;
    }
    
    public void setRcsflag(byte rcsflag)
    {
        this.rcsflag = rcsflag;
    }
    
    public void setSpellName(String spellName)
    {
        this.spellName = spellName;
    }
    
    public void setTel(String tel)
    {
        this.tel = tel;
    }
    
    public void setUserpassword(String userpassword)
    {
        this.userpassword = userpassword;
    }
    
}
