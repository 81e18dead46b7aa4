/*
 * Plain holder for one tb_userpresence_flag row: a sessionid string and three int flags that
 * UserPresenceFlagDAO writes and reads column by column.
 */
package com.talletia.sdk.presence.dao;

/**
 * UserPresenceFlag 记录信息
 */
public class UserPresenceFlagInfo
{
    private String sessionid;
    
    /**
     * The flags default to 0, so an object written without setting them stores 0 in all three
     * columns.
     */
    private int flag_1;
    
    private int flag_2;
    
    private int flag_3;
    
    public int getFlag_1()
    {
        return flag_1;
    }
    
    public int getFlag_2()
    {
        return flag_2;
    }
    
    public int getFlag_3()
    {
        return flag_3;
    }
    
    public String getSessionid()
    {
        return sessionid;
    }
    
    public void setFlag_1(int flag_1)
    {
        this.flag_1 = flag_1;
    }
    
    public void setFlag_2(int flag_2)
    {
        this.flag_2 = flag_2;
    }
    
    public void setFlag_3(int flag_3)
    {
        this.flag_3 = flag_3;
    }
    
    public void setSessionid(String sessionid)
    {
        this.sessionid = sessionid;
    }
    
}
