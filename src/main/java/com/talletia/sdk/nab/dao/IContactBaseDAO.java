package com.talletia.sdk.nab.dao;

import com.talletia.sdk.nab.dao.info.ContactBaseInfo;

import java.util.List;

public interface IContactBaseDAO
{
    /**
     * 删除联系人基本信息
     * @param accountid accountid
     * @param contactid contactid
     * @return boolean
     */
    public abstract boolean deleteByPK(String accountid, String contactid);

    /**
     * 插入联系人基本信息
     * @param info info
     * @return long
     */
    public abstract long insert(ContactBaseInfo info);

    /**
     * 查询联系人基本信息
     * @param wherecause wherecause
     * @return List
     */
    public abstract List<ContactBaseInfo> query(StringBuffer wherecause);

    /**
     * Same as query(StringBuffer), with sort appended to the ordering column. In ContactBaseDAO it
     * must begin with a space.
     */
    public abstract List<ContactBaseInfo> query(StringBuffer wherecause, String sort);

    /**
     * Returns the single row for this key pair, or null when there is none.
     */
    public abstract ContactBaseInfo queryByPK(String accountid, String contactid);

    /**
     * 更新联系人基本信息
     * @param info info
     * @return boolean
     */
    public abstract boolean update(ContactBaseInfo info);
}
