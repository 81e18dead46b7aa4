/*
 * Configuration holder with a service name, an icon path, a server address and a server port. The
 * service name and icon path have setters only, while the address and port have both accessors;
 * the port is an int that starts at 0 and is not range-checked when set.
 */
package com.talletia.ucs.tvcall.ocx.presence;

public class PresCfgPara
{
    private String szPresAPServiceName = "";
    private String szPresIconPath = "";
    private String szPresServerAddr = "";
    private int nPresServerPort = 0;

    public void setSzPresAPServiceName(String szPresAPServiceName)
    {
        this.szPresAPServiceName = szPresAPServiceName;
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
