package com.talletia.ucs.tvcall.ocx.presence;

public class PresCfgPara
{
    private String szPresAPServiceName = "";
    private String szPresIconPath = "";
    private String szPresServerAddr = "";
    private int nPresServerPort = 0;

    public String getSzPresAPServiceName()
    {
        return szPresAPServiceName;
    }

    public void setSzPresAPServiceName(String szPresAPServiceName)
    {
        this.szPresAPServiceName = szPresAPServiceName;
    }

    public String getSzPresIconPath()
    {
        return szPresIconPath;
    }

    public void setSzPresIconPath(String szPresIconPath)
    {
        this.szPresIconPath = szPresIconPath;
    }

    public String getSzPresServerAddr()
    {
        return szPresServerAddr;
    }

    public void setSzPresServerAddr(String szPresServerAddr)
    {
        this.szPresServerAddr = szPresServerAddr;
    }

    public int getnPresServerPort()
    {
        return nPresServerPort;
    }

    public void setnPresServerPort(int nPresServerPort)
    {
        this.nPresServerPort = nPresServerPort;
    }
}
