/*
 * Holds one user profile as public fields: account id, first and family names, addresses, phone
 * numbers, birth date, employer, duty, email, icon, etag, signature, area, a byte gender, a
 * password and eContactBaseTag. Every string starts empty and gender starts 0, so a new instance
 * returns no null until a setter or direct write stores one. Getters and setters pass values
 * through without checks.
 */
package com.talletia.ucs.tvcall.ocx.nab;

public class ProfileInfo
{
    public String accountid = "";
    
    public String firstname = "";
    
    public String familyname = "";
    
    public String addr = "";
    
    public String uri = "";
    
    public String tel = "";
    
    public String officetel = "";
    
    public String birthdate = "";
    
    public String officeaddr = "";
    
    public String employer = "";
    
    public String duty = "";
    
    public String email = "";
    
    public String icon = "";
    
    public String etag = "";
    
    public String signature = "";
    
    public String area = "";
    
    /**
     * Signed byte with 0 as default; no constants restrict it, so any value from -128 to 127 can
     * be stored.
     */
    public byte gender = 0;
    
    /**
     * Starts empty here, unlike OfflineContactInfo.userpassword, which starts null, so code moving
     * values between the two classes should not rely on either default.
     */
    public String userpassword = "";

	/**
	 * Defaults to empty here but to null in ProfileResp.eContactBaseTag, so copying from a fresh
	 * ProfileResp through the setter puts null into this field.
	 */
	public String eContactBaseTag = "";
    
    public String getAccountid()
    {
        return accountid;
    }
    
    public String getAddr()
    {
        return addr;
    }
    
    public String getArea()
    {
        return area;
    }
    
    public String getBirthdate()
    {
        return birthdate;
    }
    
    public String getDuty()
    {
        return duty;
    }
    
    public String getEmail()
    {
        return email;
    }
    
    public String getEmployer()
    {
        return employer;
    }
    
    public String getEtag()
    {
        return etag;
    }
    
    public String getFamilyname()
    {
        return familyname;
    }
    
    public String getFirstname()
    {
        return firstname;
    }
    
    public byte getGender()
    {
        return gender;
    }
    
    public String getIcon()
    {
        return icon;
    }
    
    public String getOfficeaddr()
    {
        return officeaddr;
    }
    
    public String getOfficetel()
    {
        return officetel;
    }
    
    public String getSignature()
    {
        return signature;
    }
    
    public String getTel()
    {
        return tel;
    }
    
    public String getUri()
    {
        return uri;
    }
    
    public String getUserpassword()
    {
        return userpassword;
    }
    
    /**
     * No trimming or null check: the argument is stored as is, so null overrides the empty
     * default.
     */
    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }
    
    public void setAddr(String addr)
    {
        this.addr = addr;
    }
    
    public void setArea(String area)
    {
        this.area = area;
    }
    
    public void setBirthdate(String birthdate)
    {
        this.birthdate = birthdate;
    }
    
    public void setDuty(String duty)
    {
        this.duty = duty;
    }
    
    public void setEmail(String email)
    {
        this.email = email;
    }
    
    public void setEmployer(String employer)
    {
        this.employer = employer;
    }
    
    public void setEtag(String etag)
    {
        this.etag = etag;
    }
    
    public void setFamilyname(String familyname)
    {
        this.familyname = familyname;
    }
    
    public void setFirstname(String firstname)
    {
        this.firstname = firstname;
    }
    
    /**
     * Accepts any byte; an int must be cast first and wraps outside -128..127, for example
     * (byte)255 stores -1.
     */
    public void setGender(byte gender)
    {
        this.gender = gender;
    }
    
    public void setIcon(String icon)
    {
        this.icon = icon;
    }
    
    public void setOfficeaddr(String officeaddr)
    {
        this.officeaddr = officeaddr;
    }
    
    public void setOfficetel(String officetel)
    {
        this.officetel = officetel;
    }
    
    public void setSignature(String signature)
    {
        this.signature = signature;
    }
    
    public void setTel(String tel)
    {
        this.tel = tel;
    }
    
    public void setUri(String uri)
    {
        this.uri = uri;
    }
    
    public void setUserpassword(String userpassword)
    {
        this.userpassword = userpassword;
    }

	public String geteContactBaseTag() {
		return eContactBaseTag;
	}

	public void seteContactBaseTag(String eContactBaseTag) {
		this.eContactBaseTag = eContactBaseTag;
	}
}
