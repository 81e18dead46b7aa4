/*
 * Mutable bean of a contact's displayname, remarkname, tel string, a friendisdnaddr string and two
 * byte flags, commonflag and rcsflag, each with a getter and setter.
 */
package com.talletia.ucs.tvcall.ocx.nab;

public class ContactBaseInfo
{
    /**
     * Both flags are bytes starting at zero; the setters accept any value from -128 to 127 without
     * checking, so callers decide which values are meaningful.
     */
    private byte commonflag = 0;
    private String displayname = "";
    private String friendisdnaddr = "";
    private byte rcsflag = 0;
    private String remarkname = "";
    private String tel = "";

    public byte getCommonflag()
    {
        return commonflag;
    }

    public void setCommonflag(byte commonflag)
    {
        this.commonflag = commonflag;
    }

    public String getDisplayname()
    {
        return displayname;
    }

    public void setDisplayname(String displayname)
    {
        this.displayname = displayname;
    }

    public String getFriendisdnaddr()
    {
        return friendisdnaddr;
    }

    public void setFriendisdnaddr(String friendisdnaddr)
    {
        this.friendisdnaddr = friendisdnaddr;
    }

    public byte getRcsflag()
    {
        return rcsflag;
    }

    public void setRcsflag(byte rcsflag)
    {
        this.rcsflag = rcsflag;
    }

    public String getRemarkname()
    {
        return remarkname;
    }

    public void setRemarkname(String remarkname)
    {
        this.remarkname = remarkname;
    }

    public String getTel()
    {
        return tel;
    }

    public void setTel(String tel)
    {
        this.tel = tel;
    }
}
