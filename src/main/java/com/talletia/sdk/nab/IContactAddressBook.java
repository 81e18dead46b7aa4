package com.talletia.sdk.nab;

import com.talletia.sdk.enumclass.CommonFlagEnum;
import com.talletia.sdk.enumclass.RCSFlagEnum;

/**
 * Interface fields are implicitly public, static and final, so every implementer shares these
 * constants.
 */
public interface IContactAddressBook
{
    /**
     * Length limits are counted in characters. Nothing in this interface enforces them.
     */
    static final int NAME_CHAR_MAXLENGTH = 60;
    
    static final int MARKNAME_CHAR_MAXLENGTH = 60;
    
    /**
     * Telephone numbers get half the name limit, 30 against 60.
     */
    static final int TEL_CHAR_MAXLENGTH = 30;
    
    /**
     * Operation codes run from 0 to 3 and must stay distinct from one another.
     */
    static final int OPERTYPE_ADD = 0;
    
    static final int OPERTYPE_REMOVE = 1;
    
    static final int OPERTYPE_MODIFY = 2;
    
    static final int OPERTYPE_UPLOAD = 3;
    
    /**
     * Load and upload result codes are consecutive, 8193 to 8196. The OK and FAIL codes of one
     * operation differ by one.
     */
    static final int CONTACT_LOAD_OK = 8193;
    
    static final int CONTACT_LOAD_FAIL = 8194;
    
    static final int CONTACT_UPLOAD_OK = 8195;
    
    static final int CONTACT_UPLOAD_FAIL = 8196;
    
    /**
     * 注册回调接口
     * 
     * @param mIContactAddressBookCallback
     */
    void registerCallback(IContactAddressBookCallback mIContactAddressBookCallback);
    
    /**
     * 联系人删除成功的处理。
     * 
     * @param accountID
     *            用户ID
     * @param contactID
     *            好友ID
     * @param contactName
     *            联系人姓名
     */
    void handleDeleteSuccess(String accountID, String contactID, String contactName);
    
    /**
     * 注销回调接口
     * 
     * @param mIContactAddressBookCallback
     *            notify listener
     */
    void unregisterCallback(IContactAddressBookCallback mIContactAddressBookCallback);
    
    /**
     * 得到联系人的姓名
     * 
     * @return the zte_NabBuddyNameGetFirst
     */
    String zte_NabBuddyNameGetFirst(String accountID, String contactID);
    
    /**
     * 设置联系人的姓名
     * 
     * @param contactID
     * @param accountID
     * @param strFirstname
     */
    void zte_NabBuddyNameSetFirst(String accountID, String contactID, String strFirstname);
    
    /**
     * 获得联系人的电话号码
     * 
     * @param contactID
     * @param accountID
     * @return zte_NabBuddyTelGetTel
     */
    String zte_NabBuddyTelGetTel(String accountID, String contactID);
    
    /**
     * zte_NabBuddyTelSetTel:(设置联系人的电话号码)
     * 
     * @param contactID
     * @param accountID
     * @param strTelNumber
     */
    void zte_NabBuddyTelSetTel(String accountID, String contactID, String strTelNumber);
    
    /**
     * 获取联系人的备注名
     * 
     * @param accountID
     * @param contactID
     * @return zte_BuddyCareerGetremarkname
     */
    String zte_NabCprofPccCareerGetremarkname(String accountID, String contactID);
    
    /**
     * 设置联系人的备注名
     * 
     * @param contactID
     * @param accountID
     * @param mRemarkName
     */
    void zte_NabCprofPccCareerSetremarkname(String accountID, String contactID, String mRemarkName);
    
    /**
     * 获取联系人的RCS标记
     * 
     * @param contactID
     * @param accountID
     * @return zte_BuddyCareerGetRcsFlag
     */
    RCSFlagEnum zte_NabBuddyCareerGetRcsflag(String accountID, String contactID);
    
    /**
     * zte_NabBuddyCareerSetRcsflag:(设置联系人的RCS标记)
     * @param contactID
     * @param accountID
     * @param flag
     */
    void zte_NabBuddyCareerSetRcsflag(String accountID, String contactID, RCSFlagEnum flag);
    
    /**
     * 获得联系人的通畅卡标识
     * 
     * @return zte_NabBuddyCareerGetCommonflag
     */
    CommonFlagEnum zte_NabBuddyCareerGetCommonflagg(String accountID, String contactID);
    
    /**
     * 设置联系人的通畅卡标识
     * @param accountID
     * @param contactID
     * @param commonFlag
     */
    void zte_NabBuddyCareerSetCommonflagg(String accountID, String contactID,
        CommonFlagEnum commonFlag);
    
    /**
     * 通过联系人id获取相应的资料
     * 
     * @return zte_BuddysLoad
     */
    String zte_NabBuddysLoad(String contactID);
    
    /**
     * 修改联系人资料
     * 
     * @param contactID
     */
    String zte_NabBuddysModify(String contactID);
    
    /**
     * 添加一个联系人。
     * 
     * @param accountID
     * @param contactID
     * @return zte_NabBuddysAddBuddy
     */
    String zte_NabBuddysAddBuddy(String accountID, String contactID);
    
    /**
     * zte_NabBuddysRmvBuddy:(删除一个联系人)
     * 
     * @param contactID
     * @param accountID
     * @return zte_BuddysRmvBuddy
     */
    String zte_NabBuddysRmvBuddy(String accountID, String contactID);
    
    /**
     * 上传联系人资料到通讯录服务器。
     * 
     * @return zte_NabBuddysUpload
     */
    String zte_NabBuddysUpload(String contactID);
    
}
