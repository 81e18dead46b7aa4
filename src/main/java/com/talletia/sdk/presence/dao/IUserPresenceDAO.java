/*
 * Contract for storing UserPresenceInfo records keyed by etagid. It covers insert, delete, update,
 * lookup of one record by key, and list queries built from raw where text plus a sort suffix.
 */
package com.talletia.sdk.presence.dao;

import java.util.List;

/**
 * UserPresence 的DAO操作接口
 */
public interface IUserPresenceDAO
{
    public boolean deleteByPK(String etagid);
    
    public long insert(UserPresenceInfo intance);
    
    public List<UserPresenceInfo> query(StringBuffer where);
    
    public List<UserPresenceInfo> query(StringBuffer where, String sortFlag);
    
    public UserPresenceInfo queryByPK(String etagid);
    
    public boolean update(UserPresenceInfo instance);
}
