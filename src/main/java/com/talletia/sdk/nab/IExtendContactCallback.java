package com.talletia.sdk.nab;

import com.talletia.ucs.tvcall.ocx.nab.ContactAddressInfo;

/**
 * <p>
 * <strong>Title : IExtendContactCallback</strong>
 * </p>
 * <p>
 * <strong>Description : </strong>IExtendContactCallback
 * </p>
 * 
 */
public interface IExtendContactCallback
{
    
    /**
     * 联系人详细信息加载成功.
     * 
     * @param sessionID
     * @param accountID
     * @param contactID
     */
    void zte_CBNabBuddysLoadOk(String sessionID, String accountID, String contactID);
    
    /**
     * 联系人详细信息加载失败.
     * 
     * @param sessionID
     * @param accountID
     * @param contactID
     */
    void zte_CBNabBuddysLoadFailed(String sessionID, String accountID, String contactID);
    
    /**
     * 查找联系人成功.
     * 
     * @param sessionID
     * @param contactAddressInfo
     */
    void zte_CBNabBuddysFindBuddyOk(String sessionID, ContactAddressInfo contactAddressInfo);
    
    /**
     * 查询联系人失败.
     * 
     * @param sessionID
     * @param notifyResult
     * @param contactAddressInfo
     */
    void zte_CBNabBuddysFindBuddyFailed(String sessionID, int notifyResult,
        ContactAddressInfo contactAddressInfo);
    
}
