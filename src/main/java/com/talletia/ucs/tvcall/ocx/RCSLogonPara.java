package com.talletia.ucs.tvcall.ocx;

/**
 * Logon parameters handed to the engine: IMS user, auth id, password, P-CSCF address and port, IMS domain and terminal register type.
 */
public class RCSLogonPara
{
    private String imsDomain = "";
    private String pcscfAddress = "";
    private long pcscfPort = 0L;
    private int regType = 0;
    private String reserved = "";
    private String userAuthId = "";
    private String userName = "";
    private String userPwd = "";

    public RCSLogonPara(String userName, String userAuthId, String userPwd, String pcscfAddress, long pcscfPort, String imsDomain, int regType, String reserved)
    {
        this.userName = userName;
        this.userAuthId = userAuthId;
        this.userPwd = userPwd;
        this.pcscfAddress = pcscfAddress;
        this.pcscfPort = pcscfPort;
        this.imsDomain = imsDomain;
        this.regType = regType;
        this.reserved = reserved;
    }

    public String getImsDomain()
    {
        return imsDomain;
    }

    public void setImsDomain(String imsDomain)
    {
        this.imsDomain = imsDomain;
    }

    public String getPcscfAddress()
    {
        return pcscfAddress;
    }

    public void setPcscfAddress(String pcscfAddress)
    {
        this.pcscfAddress = pcscfAddress;
    }

    public long getPcscfPort()
    {
        return pcscfPort;
    }

    public void setPcscfPort(long pcscfPort)
    {
        this.pcscfPort = pcscfPort;
    }

    public int getRegType()
    {
        return regType;
    }

    public void setRegType(int regType)
    {
        this.regType = regType;
    }

    public String getReserved()
    {
        return reserved;
    }

    public void setReserved(String reserved)
    {
        this.reserved = reserved;
    }

    public String getUserAuthId()
    {
        return userAuthId;
    }

    public void setUserAuthId(String userAuthId)
    {
        this.userAuthId = userAuthId;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getUserPwd()
    {
        return userPwd;
    }

    public void setUserPwd(String userPwd)
    {
        this.userPwd = userPwd;
    }
}
