package com.talletia.sdk.nab;

import com.talletia.sdk.enumclass.GenderEnum;

/**
 * <p>
 * <strong>Title : </strong>IExtendContact
 * </p>
 * <p>
 * <strong>Description : </strong>IExtendContact
 * </p>
 * 
 */
public interface IExtendContact
{
    /**
     * zte_NabBuddysFindBuddy passes this as lRole to jni_searchProfile. ExtendContact's search
     * handlers compare it with getOpertype, and this value sends results to the find-buddy
     * callbacks.
     */
    static final int OPERTYPE_SEARCHPROFILE_BASE = 0;
    
    /**
     * With this value, a successful search starts uploading the extended info. A failed search is
     * dropped without notifying listeners.
     */
    static final int OPERTYPE_SEARCHPROFILE_UPLOADEXTENDCONTACT = 1;
    
    /**
     * Result codes for loading extended info: 4113 for success and 4114 for failure. The two must
     * stay distinct.
     */
    static final int ExtendContact_lOAD_OK = 4113;
    
    static final int ExtendContact_lOAD_FAIL = 4114;
    
    // 通讯录的方法
    /**
     * 添加监听器
     * 
     * @param callback notify listener
     */
    void registerCallback(IExtendContactCallback callback);
    
    /**
     * 删除监听器
     * 
     * @param callback 要删除的监听.
     */
    void unregisterCallback(IExtendContactCallback callback);
    
    /**
     * 得到联系人的生日
     * 
     * @return zte_BuddyBirthGetDate
     */
    String zte_NabBuddyBirthGetDate(String accountID, String contactID);
    
    /**
     * 获取联系人的区域
     * 
     * @return zte_BuddyCareerGetArea
     */
    String zte_NabBuddyCareerGetArea(String accountID, String contactID);
    
    /**
     * 获取联系人的职责
     * 
     * @return zte_BuddyCareerGetDuty
     */
    String zte_NabBuddyCareerGetDuty(String accountID, String contactID);
    
    /**
     * 获取联系人的Email
     * 
     * @return zte_BuddyCareerGetEmail
     */
    String zte_NabBuddyCareerGetEmail(String accountID, String contactID);
    
    /**
     * 获取联系人的雇佣者
     * 
     * @return zte_BuddyCareerGetEmployer
     */
    String zte_NabBuddyCareerGetEmployer(String accountID, String contactID);
    
    /**
     * 获取联系人的性别
     * 
     * @return GenderEnum the zte_BuddyCareerGetGender
     */
    GenderEnum zte_NabBuddyCareerGetGender(String accountID, String contactID);
    
    /**
     * 获取联系人的头像
     * 
     * @return zte_BuddyCareerGetIcon
     */
    String zte_NabBuddyCareerGetIcon(String accountID, String contactID);
    
    /**
     * 获取联系人的签名信息
     * 
     * @return zte_BuddyCareerGetSignature
     */
    String zte_NabBuddyCareerGetSignature(String accountID, String contactID);
    
    /**
     * 获取联系人的办公地址
     * 
     * @return zte_BuddyGetOfficeAddr
     */
    String zte_NabBuddyGetOfficeAddr(String accountID, String contactID);
    
    /**
     * 获取联系人的办公电话号码
     * 
     * @return zte_BuddyTelGetOfficeTel
     */
    String zte_NabBuddyTelGetOfficeTel(String accountID, String contactID);
    
    /**
     * 查找一个联系人
     * 
     * @return zte_BuddysFindBuddy
     */
    String zte_NabBuddysFindBuddy(String accountID, String contactID);
    
    /**
     * 加载一个联系人信息
     * 
     * @return zte_BuddysLoad
     */
    String zte_NabBuddysLoad(String accountID, String contactID);
    
    /**
     * zte_BuddysUpload:(根据accountid和contactid和上传approperties联系人资料)
     * 
     * @return zte_BuddysUpload
     */
    String zte_NabBuddysUpload(String accountID, String contactID);
    
    /**
     * zte_BuddysCleanLocalData:(根据accountid和contactid清除联系人的缓存信息)
     */
    void zte_NabcleanLocalData(String accountID, String contactID);
    
}
