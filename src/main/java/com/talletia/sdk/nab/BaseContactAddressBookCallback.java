package com.talletia.sdk.nab;

import java.util.List;

/**
 * 
 * @brief 地址簿基本信息回调函数实现
 * 
 */
public class BaseContactAddressBookCallback implements IContactAddressBookCallback {

    /**
     * 
     * 添加好友结果失败.
     * 
     * @param sessionId 会话ID
     * @param accountId 账号
     * @param contactId 联系人账号
     */
    @Override
    public void zte_CBNabBuddyCbSetBuddyAddFailed(String sessionId, String accountId, String contactId) {

    }

    /**
     * 
     * 添加好友结果返回成功.
     * 
     * @param sessionId 会话ID
     * @param accountId 账号
     * @param contactId 联系人账号
     */
    @Override
    public void zte_CBNabBuddyCbSetBuddyAddOk(String sessionId, String accountId, String contactId) {

    }

    /**
     * 
     * 删除好友结果失败.
     * 
     * @param sessionId 会话ID
     * @param accountId 账号
     * @param contactId 联系人账号
     */
    @Override
    public void zte_CBNabBuddyCbSetBuddyRmvFailed(String sessionId, String accountId, String contactId) {

    }

    /**
     * 
     * 删除好友结果返回成功.
     * 
     * @param sessionId 会话ID
     * @param accountId 账号
     * @param contactId 联系人账号
     */
    @Override
    public void zte_CBNabBuddyCbSetBuddyRmvOk(String sessionId, String accountId, String contactId) {

    }

    /**
     * 
     * 加载地址簿失败.
     * 
     * @param sessionId 会话ID
     * @param accountId 用户账号
     */
    @Override
    public void zte_CBNabBuddysLoadFailed(String sessionId, String accountId) {

    }

    /**
     * 下载通讯录成功.
     * 
     * @param sessionId 会话ID号
     * @param accountId 用户账号
     * @param contactIds 联系人列表
     */
    @Override
    public void zte_CBNabBuddysLoadOk(String sessionId, String accountId, List<String> contactIds) {

    }

    /**
     * 
     * 通讯录变化结果处理失败.
     * 
     * @param sessionId 会话ID
     * @param accountId 用户账号
     * @param contactId 联系人账号
     */
    @Override
    public void zte_CBNabBuddysModifyFailed(String sessionId, String accountId, String contactId) {

    }

    /**
     * 通讯录变化结果处理成功.
     * 
     * @param sessionId 会话ID号
     * @param accountId 用户账号
     * @param contactId 联系人账号
     */
    @Override
    public void zte_CBNabBuddysModifyOk(String sessionId, String accountId, String contactId) {

    }

}
