package com.talletia.sdk.nab;

import java.util.List;

/**
 * <p>
 * <strong>Title : IContactAddressBookCallback</strong>
 * </p>
 * <p>
 * <strong>Description : </strong>IContactAddressBookCallback
 * </p>
 *
 */
public interface IContactAddressBookCallback
{
    /**
     * 添加联系人失败.
     * 
     * @param sessionID
     * @param accountID
     * @param contactID
     */
    void zte_CBNabBuddyCbSetBuddyAddFailed(String sessionID, String accountID, String contactID);
    
    /**
     * 添加联系人成功.
     * 
     * @param sessionID
     * @param accountID
     * @param contactID
     */
    void zte_CBNabBuddyCbSetBuddyAddOk(String sessionID, String accountID, String contactID);
    
    /**
     * 删除联系人失败.
     * 
     * @param sessionID
     * @param accountID
     * @param contactID
     */
    void zte_CBNabBuddyCbSetBuddyRmvFailed(String sessionID, String accountID, String contactID);
    
    /**
     * 删除联系人成功.
     * 
     * @param sessionID
     * @param accountID
     * @param contactID
     */
    void zte_CBNabBuddyCbSetBuddyRmvOk(String sessionID, String accountID, String contactID);
    
    /**
     * 当一个联系人的详细信息变化失败时调用
     * 
     * @param sessionID
     * @param accountID
     * @param contactID
     */
    void zte_CBNabBuddysModifyFailed(String sessionID, String accountID, String contactID);
    
    /**
     * 当一个联系人的详细信息变化时调用
     * 
     * @param sessionID
     * @param accountID
     * @param contactID
     */
    void zte_CBNabBuddysModifyOk(String sessionID, String accountID, String contactID);
    
    /**
     * 加载完成通讯录的回调.
     * 
     * @param sessionID
     * @param accountID
     * @param contactIDList
     */
    void zte_CBNabBuddysLoadOk(String sessionID, String accountID, List<String> contactIDList);
    
    /**
     * 联系人列表加载失败.
     * 
     * @param sessionID
     * @param accountID
     */
    void zte_CBNabBuddysLoadFailed(String sessionID, String accountID);
    
}
