package com.talletia.sdk.nab.dao;

import com.talletia.sdk.nab.dao.info.ProfileBaseInfo;

import java.util.List;

public interface IProfileBaseDAO
{

    /**
     * 删除用户通用信息
     * @param accountid accountid
     * @return boolean
     */

    public abstract boolean deleteByPK(String accountid);

    /**
     * 插入用户通用信息
     * @param info info
     * @return long
     */

    public abstract long insert(ProfileBaseInfo info);

    /**
     * 查询用户通用信息
     * @param wherecause wherecause
     * @return List
     */

    public abstract List<ProfileBaseInfo> query(StringBuffer wherecause);

    /**
     * sort is appended to the ordering column name. In ProfileBaseDAO this gives, for example,
     * "accountid desc".
     */
    public abstract List<ProfileBaseInfo> query(StringBuffer wherecause, String sort);

    /**
     * Returns the row for accountid, or null when none exists.
     */
    public abstract ProfileBaseInfo queryByPK(String accountid);

    /**
     * 更新用户通用信息
     * @param info info
     * @return boolean
     */

    public abstract boolean update(ProfileBaseInfo info);
}
