/*
 * Contract for storing UserPresenceFlagInfo records keyed by sessionid. It offers the same insert,
 * delete, update, key lookup and where-text list query operations as the etagid store.
 */
package com.talletia.sdk.presence.dao;

import java.util.List;

/**
 * UserPresenceFlag 的DAO操作接口
 */
public interface IUserPresenceFlagDAO
{
    public boolean deleteByPK(String sessionid);
    
    public long insert(UserPresenceFlagInfo intance);
    
    public List<UserPresenceFlagInfo> query(StringBuffer where);
    
    public List<UserPresenceFlagInfo> query(StringBuffer where, String sortFlag);
    
    public UserPresenceFlagInfo queryByPK(String sessionid);
    
    public boolean update(UserPresenceFlagInfo instance);
}
