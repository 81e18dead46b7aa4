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

    public String getPcscfAddress()
    {
        return pcscfAddress;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getUserPwd()
    {
        return userPwd;
    }
}
