/*
 * Plain holder for one tb_userpresence row, with an etagid key and a localtag string, both null
 * until set. UserPresenceDAO maps it to and from table columns.
 */
package com.talletia.sdk.presence.dao;

/**
 * UserPresence 记录信息
 */
public class UserPresenceInfo
{
    private String etagid;
    
    private String localtag;
    
    public String getEtagid()
    {
        return etagid;
    }
    
    public String getLocaltag()
    {
        return localtag;
    }
    
    public void setEtagid(String etagid)
    {
        this.etagid = etagid;
    }
    
    public void setLocaltag(String localtag)
    {
        this.localtag = localtag;
    }
    
}
