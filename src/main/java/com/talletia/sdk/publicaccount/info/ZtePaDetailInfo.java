/*
 * Carries the detail record of one public account as flat public fields. Each field has a getter
 * and setter that read or write it directly, with no validation or conversion. Because the fields
 * are public, callers can also skip the accessors, and both paths use the same storage. String
 * fields start as null and int fields start as 0, so a reader cannot tell an unset int status from
 * one set to 0.
 */
package com.talletia.sdk.publicaccount.info;

public class ZtePaDetailInfo
{
    /**
     * Accessors for the c-prefixed fields are named getc... and setc..., keeping the field names'
     * case as they stand.
     */
    public String cPa_uuid;

    public String cType;

    public String cName;

    public String cCompany;

    public String cIntro;

    /**
     * telCap is a plain int with no range check, so any value, including a negative one, is stored
     * as given.
     */
    public int telCap;

    public String logo;

    public String email;

    public String tel;

    public String addr;

    public String zip;

    /**
     * updatetime and menutimestamp are strings, so no format or ordering is enforced here, and
     * comparing them compares text, not time.
     */
    public String updatetime;

    /**
     * memutype and menutimestamp are separate fields with separate accessors, and setting one
     * never changes the other.
     */
    public int memutype;

    public String menutimestamp;

    /**
     * activestatus, acceptstatus and subscribestatus are raw ints rather than enums, so any value
     * passes through unchecked.
     */
    public int activestatus;

    public int recommendlevel;

    public String field;

    public int idtype;

    public String qrcode;

    public int acceptstatus;

    public int subscribestatus;

    /**
     * Getters return the stored field as is, and a String getter returns null if its setter was
     * never called.
     */
    public int getAcceptstatus()
    {
        return acceptstatus;
    }

    public int getActivestatus()
    {
        return activestatus;
    }

    public String getAddr()
    {
        return addr;
    }

    public String getEmail()
    {
        return email;
    }

    public String getField()
    {
        return field;
    }

    public int getIdtype()
    {
        return idtype;
    }

    public String getLogo()
    {
        return logo;
    }

    public int getMemutype()
    {
        return memutype;
    }

    public String getMenutimestamp()
    {
        return menutimestamp;
    }

    public String getQrcode()
    {
        return qrcode;
    }

    public int getRecommendlevel()
    {
        return recommendlevel;
    }

    public int getSubscribestatus()
    {
        return subscribestatus;
    }

    public String getTel()
    {
        return tel;
    }

    public int getTelCap()
    {
        return telCap;
    }

    public String getUpdatetime()
    {
        return updatetime;
    }

    public String getZip()
    {
        return zip;
    }

    public String getcCompany()
    {
        return cCompany;
    }

    public String getcIntro()
    {
        return cIntro;
    }

    public String getcName()
    {
        return cName;
    }

    public String getcPa_uuid()
    {
        return cPa_uuid;
    }

    public String getcType()
    {
        return cType;
    }

    /**
     * Setters overwrite the field unconditionally, and String setters accept null.
     */
    public void setAcceptstatus(int acceptstatus)
    {
        this.acceptstatus = acceptstatus;
    }

    public void setActivestatus(int activestatus)
    {
        this.activestatus = activestatus;
    }

    public void setAddr(String addr)
    {
        this.addr = addr;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setField(String field)
    {
        this.field = field;
    }

    public void setIdtype(int idtype)
    {
        this.idtype = idtype;
    }

    public void setLogo(String logo)
    {
        this.logo = logo;
    }

    public void setMemutype(int memutype)
    {
        this.memutype = memutype;
    }

    public void setMenutimestamp(String menutimestamp)
    {
        this.menutimestamp = menutimestamp;
    }

    public void setQrcode(String qrcode)
    {
        this.qrcode = qrcode;
    }

    public void setRecommendlevel(int recommendlevel)
    {
        this.recommendlevel = recommendlevel;
    }

    public void setSubscribestatus(int subscribestatus)
    {
        this.subscribestatus = subscribestatus;
    }

    public void setTel(String tel)
    {
        this.tel = tel;
    }

    public void setTelCap(int telCap)
    {
        this.telCap = telCap;
    }

    public void setUpdatetime(String updatetime)
    {
        this.updatetime = updatetime;
    }

    public void setZip(String zip)
    {
        this.zip = zip;
    }

    public void setcCompany(String cCompany)
    {
        this.cCompany = cCompany;
    }

    public void setcIntro(String cIntro)
    {
        this.cIntro = cIntro;
    }

    public void setcName(String cName)
    {
        this.cName = cName;
    }

    public void setcPa_uuid(String cPa_uuid)
    {
        this.cPa_uuid = cPa_uuid;
    }

    public void setcType(String cType)
    {
        this.cType = cType;
    }
}
