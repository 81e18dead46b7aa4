/*
 * Mutable holder for one offline contact as exchanged with NabOfflineService. It holds account and
 * contact ids plus name, nickname, address, three phone numbers, birth date and email, all as
 * plain strings.
 */
package com.talletia.sdk.nab.offline.info;

public class ContactOfflineInfo
{
    /**
     * Every field starts as an empty string, so getters return empty rather than null until a
     * setter stores null; NabOfflineService.transInfoToOcx copies empty strings but skips nulls.
     */
    private String accountid = "";
    private String contactid = "";
    /**
     * familyname maps to and from the native name field.
     */
    private String familyname = "";
    private String nickName = "";
    private String addr = "";
    private String tel = "";
    private String officetel = "";
    private String hometel = "";
    private String birthdate = "";
    private String email = "";

    public String getAccountid()
    {
        return accountid;
    }

    public String getAddr()
    {
        return addr;
    }

    public String getBirthdate()
    {
        return birthdate;
    }

    public String getContactid()
    {
        return contactid;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFamilyname()
    {
        return familyname;
    }

    public String getHometel()
    {
        return hometel;
    }

    public String getNickName()
    {
        return nickName;
    }

    public String getOfficetel()
    {
        return officetel;
    }

    public String getTel()
    {
        return tel;
    }

    /**
     * Setters store the value as given, including null, with no trimming or validation.
     */
    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public void setAddr(String addr)
    {
        this.addr = addr;
    }

    public void setBirthdate(String birthdate)
    {
        this.birthdate = birthdate;
    }

    public void setContactid(String contactid)
    {
        this.contactid = contactid;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFamilyname(String familyname)
    {
        this.familyname = familyname;
    }

    public void setHometel(String hometel)
    {
        this.hometel = hometel;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public void setOfficetel(String officetel)
    {
        this.officetel = officetel;
    }

    public void setTel(String tel)
    {
        this.tel = tel;
    }

}
