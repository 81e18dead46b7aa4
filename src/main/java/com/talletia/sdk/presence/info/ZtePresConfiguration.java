/*
 * Mutable holder for presence settings: access point service name, icon path, server address and
 * server port, read and written only through its getters and setters.
 */
package com.talletia.sdk.presence.info;

/**
 * 呈现能力配置信息
 */
public class ZtePresConfiguration
{
    /**
     * 接入点服务名称
     */
    private String ztePresAPServiceName = "";
    
    /**
     * 获取呈现小图标路径
     */
    private String ztePresIconPath = "";
    
    /**
     * 初始化服务器IP地址
     */
    private String ztePresServerAddr = "";
    
    /**
     * 初始化服务器端口
     */
    private int ztePresServerPort;
    
    public String getZtePresAPServiceName()
    {
        return ztePresAPServiceName;
    }
    
    public String getZtePresIconPath()
    {
        return ztePresIconPath;
    }
    
    public String getZtePresServerAddr()
    {
        return ztePresServerAddr;
    }
    
    /**
     * The port is an int with no range check, so it stays 0 until set and any value, negative
     * included, is accepted.
     */
    public int getZtePresServerPort()
    {
        return ztePresServerPort;
    }
    
    /**
     * The three string fields start as "" rather than null, but these setters store whatever is
     * passed, null included.
     */
    public void setZtePresAPServiceName(String ztePresAPServiceName)
    {
        this.ztePresAPServiceName = ztePresAPServiceName;
    }
    
    public void setZtePresIconPath(String ztePresIconPath)
    {
        this.ztePresIconPath = ztePresIconPath;
    }
    
    public void setZtePresServerAddr(String ztePresServerAddr)
    {
        this.ztePresServerAddr = ztePresServerAddr;
    }
    
    public void setZtePresServerPort(int ztePresServerPort)
    {
        this.ztePresServerPort = ztePresServerPort;
    }
    
}
