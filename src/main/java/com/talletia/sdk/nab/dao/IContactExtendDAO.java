package com.talletia.sdk.nab.dao;

import com.talletia.sdk.nab.dao.info.ContactExtendInfo;

import java.util.List;

public interface IContactExtendDAO
{
    /**
     * 删除联系人扩展信息
     * @param accountid accountid
     * @param contactid contactid
     * @return boolean
     */
    public abstract boolean deleteByPK(String accountid, String contactid);

    /**
     * 插入联系人扩展信息
     * @param info info
     * @return long
     */
    public abstract long insert(ContactExtendInfo info);

    /**
     * Sorts by contactid, descending, in ContactExtendDAO.
     */
    public abstract List<ContactExtendInfo> query(StringBuffer wherecause);

    /**
     * sort is appended right after the ordering column name, so " desc" or " asc" need their
     * leading space.
     */
    public abstract List<ContactExtendInfo> query(StringBuffer wherecause, String sort);

    /**
     * 查询联系人扩展信息
     * @param accountid accountid
     * @param contactid contactid
     * @return info
     */
    public abstract ContactExtendInfo queryByPK(String accountid, String contactid);

    /**
     * 更新联系人扩展信息
     * @param info info
     * @return boolean
     */
    
    public abstract boolean update(ContactExtendInfo info);
}
