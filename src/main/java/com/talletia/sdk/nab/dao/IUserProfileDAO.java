package com.talletia.sdk.nab.dao;

import com.talletia.sdk.nab.dao.info.UserProfileInfo;

import java.util.List;

public interface IUserProfileDAO
{

    /**
     * 刪除用戶個人信息
     * @param accountid accountid
     * @return boolean
     */

    public abstract boolean deleteByPK(String accountid);

    /**
     * 插入用戶個人信息
     * @param info info
     * @return long
     */

    public abstract long insert(UserProfileInfo info);

    /**
     * 查询用戶個人信息
     * @param wherecause wherecause
     * @return List
     */

    public abstract List<UserProfileInfo> query(StringBuffer wherecause);

    /**
     * Variant of query(StringBuffer) that also takes a sort argument.
     */
    public abstract List<UserProfileInfo> query(StringBuffer wherecause, String sort);

    /**
     * Looks up one profile by accountid, the same key used by deleteByPK.
     */
    public abstract UserProfileInfo queryByPK(String accountid);

    /**
     * 更新用戶個人信息
     * @param info info
     * @return boolean
     */

    public abstract boolean update(UserProfileInfo info);
}
