package com.talletia.sdk.nab;

import com.talletia.sdk.base.NativeBase;
import com.talletia.ucs.tvcall.ocx.nab.ContactAddressInfo;
import com.talletia.ucs.tvcall.ocx.nab.ContactAddressResp;
import com.talletia.ucs.tvcall.ocx.nab.ContactBaseInfo;
import com.talletia.ucs.tvcall.ocx.nab.ProfileInfo;
import com.talletia.ucs.tvcall.ocx.nab.ProfileResp;
import com.talletia.ucs.tvcall.ocx.nab.UserPrefsInfo;
import com.talletia.ucs.tvcall.ocx.nab.UserPrefsResp;

/**
 * <p>
 * <strong>Title : INabNative.</strong>
 * </p>
 * <p>
 * <strong>Description : </strong>NabNative接口抽取 
 * 抽取业务模块中和NabNative交互的接口实现.降低耦合度.
 * 方便进行单元测试抽取的接口说明见com.zte.sdk.nab.NabNative.java
 * </p>
 * 
 */

public interface INabNative extends NativeBase
{
    
    /**
     * zte_CliDbSetNabServAddr:(设置nab服务器的地址)
     * 
     * @param sAddr
     * @return
     */
    boolean jni_CliDbSetNabServAddr(String sAddr);
    
    /**
     * zte_CliDbSetNabServPort:(设置nab服务器的端口号)
     * 
     * @param wPort
     * @return
     */
    boolean jni_CliDbSetNabServPort(long wPort);
    
    /**
     * zte_CliDbSetIconPath:(设置头像的存储路径)
     * 
     * @param pszIconPath
     * @return
     */
    boolean jni_CliDbSetIconPath(String pszIconPath);
    
    /**
     * jni_checkNAB:(校验当前登录用户是否存在于nab数据库中)
     * 
     * @param sSessionid
     * @param mProfileInfo
     * @return
     */
    boolean jni_checkNAB(String sSessionid, ProfileInfo mProfileInfo);
    
    /**
     * jni_queryProfile:(用户数据查询)
     * 
     * @param sSessionid
     * @param mProfileInfo
     * @return
     */
    boolean jni_queryProfile(String sSessionid, ProfileInfo mProfileInfo);
    
    /**
     * jni_addProfile:(用户数据添加)
     * 
     * @param sSessionid
     * @param mProfileInfo
     * @return
     */
    boolean jni_addProfile(String sSessionid, ProfileInfo mProfileInfo);
    
    /**
     * jni_deleteProfile:(用户数据删除)
     * 
     * @param sSessionid
     * @param mProfileInfo
     * @return
     */
    boolean jni_deleteProfile(String sSessionid, ProfileInfo mProfileInfo);
    
    /**
     * jni_searchProfile:(根据手机号查找能够查找的信息)
     * 
     * @param lRole
     * @param sSessionid
     * @param mProfileInfo
     * @return
     */
    boolean jni_searchProfile(int lRole, String sSessionid, ProfileInfo mProfileInfo,
        String strFromID);
    
    /**
     * jni_queryUserPrefs:(设置信息查询)
     * 
     * @param sSessionid
     * @param userPrefsInfo
     * @return
     */
    boolean jni_queryUserPrefs(String sSessionid, UserPrefsInfo userPrefsInfo);
    
    /**
     * jni_addUserPrefs:(设置信息添加)
     * 
     * @param sSessionid
     * @param userPrefsInfo
     * @return
     */
    boolean jni_addUserPrefs(String sSessionid, UserPrefsInfo userPrefsInfo);
    
    /**
     * jni_updateUserPrefs:(设置信息修改)
     * 
     * @param sSessionid
     * @param userPrefsInfo
     * @return
     */
    boolean jni_updateUserPrefs(String sSessionid, UserPrefsInfo userPrefsInfo);
    
    /**
     * jni_deleteUserPrefs:(设置信息删除)
     * 
     * @param sSessionid
     * @param userPrefsInfo
     * @return
     */
    boolean jni_deleteUserPrefs(String sSessionid, UserPrefsInfo userPrefsInfo);
    
    /**
     * jni_queryContactAddress:(联系人拓展信息查询)
     * 
     * @param sSessionid
     * @param contactAddressInfo
     * @return
     */
    boolean jni_queryContactAddress(String sSessionid, ContactAddressInfo contactAddressInfo);
    
    /**
     * jni_addContactAddress:(添加联系人拓展信息)
     * 
     * @param sSessionid
     * @param contactAddressInfo
     * @return
     */
    boolean jni_addContactAddress(String sSessionid, ContactAddressInfo contactAddressInfo);
    
    /**
     * jni_deleteContactAddress:(删除联系人拓展信息)
     * 
     * @param sSessionid
     * @param contactAddressInfo
     * @return
     */
    boolean jni_deleteContactAddress(String sSessionid, ContactAddressInfo contactAddressInfo);
    
    /**
     * jni_queryContactBase:(查询联系人基础信息)
     * 
     * @param sAccessTicketID
     * @param sSessionid
     * @param sContactID
     * @return
     */
    boolean jni_queryContactBase(String sAccessTicketID, String sSessionid, String sContactID);
    
    /**
     * jni_addContactBase:(添加联系人基础信息)
     * 
     * @param wCount
     * @param sAccessTicketID
     * @param sSessionid
     * @param sContactID
     * @param pContactInfo
     * @return
     */
    boolean jni_addContactBase(int wCount, String sAccessTicketID, String sSessionid,
        String sContactID, ContactBaseInfo[] pContactInfo);
    
    /**
     * jni_deleteContactBase:(删除联系人基础信息)
     * 
     * @param sAccessTicketID
     * @param sSessionid
     * @param sContactID
     * @return
     */
    boolean jni_deleteContactBase(String sAccessTicketID, String sSessionid, String sContactID);
    
    // 返回用的方法 call func
    
    /**
     * java_CheckNAB:(响应CB_nab_cproc_initOk回调接口)
     * 
     * @param sSessionid
     * @param lResult
     * @param sAccountID
     * @param proResp
     * @param mUserPrefsResp
     * @param wStatus
     * @param dContactVer
     * @param dConfigVer
     * @param pContactChange
     */
    void java_CheckNAB(String sSessionid, int lResult, String sAccountID, ProfileResp proResp,
        UserPrefsResp mUserPrefsResp, int wStatus, int dContactVer, int dConfigVer,
        ContactAddressResp[] pContactChange);
    
    /**
     * java_queryProfile:(响应CB_nab_query_profileOk回调接口)
     * 
     * @param sSessionid
     * @param lResult
     * @param proResp
     */
    void java_queryProfile(String sSessionid, int lResult, ProfileInfo proResp);
    
    /**
     * java_addProfile:(响应CB_nab_add_profileOk回调接口)
     * 
     * @param sSessionid
     * @param lResult
     * @param proResp
     */
    void java_addProfile(String sSessionid, int lResult, ProfileInfo proResp);
    
    /**
     * java_updateProfile:(响应CB_nab_update_profileOk回调接口)
     * 
     * @param sSessionid
     * @param lResult
     * @param proInfo
     */
    void java_updateProfile(String sSessionid, int lResult, ProfileInfo proInfo);
    
    /**
     * java_deleteProfile:(响应CB_nab_delete_profileOk回调接口)
     * 
     * @param sSessionid
     * @param lResult
     * @param proInfo
     */
    void java_deleteProfile(String sSessionid, int lResult, ProfileInfo proInfo);
    
    /**
     * java_searchProfile:(响应查找用户资料的回调接口)
     * 
     * @param lRole
     * @param sSessionid
     * @param lResult
     * @param proInfo
     * @param strFromID
     */
    void java_searchProfile(int lRole, String sSessionid, int lResult, ProfileInfo proInfo,
        String strFromID);
    
    /**
     * java_queryContactAddress:(查询联系人拓展信息)
     * 
     * @param sSessionid
     * @param lResult
     * @param pInfo
     */
    void java_queryContactAddress(String sSessionid, int lResult, ContactAddressInfo pInfo);
    
    /**
     * java_addContactAddress:(添加联系人拓展信息)
     * 
     * @param sSessionid
     * @param lResult
     * @param mContactAddressInfo
     */
    void java_addContactAddress(String sSessionid, int lResult,
        ContactAddressInfo mContactAddressInfo);
    
    /**
     * java_deleteContactAddress:(删除联系人拓展信息)
     * 
     * @param sSessionid
     * @param lResult
     * @param mContactAddressInfo
     */
    void java_deleteContactAddress(String sSessionid, int lResult,
        ContactAddressInfo mContactAddressInfo);
    
    /**
     * java_searchContactAddress:(查找联系人拓展信息)
     * 
     * @param sSessionid
     * @param lResult
     * @param mContactAddressInfo
     */
    void java_searchContactAddress(String sSessionid, int lResult,
        ContactAddressInfo mContactAddressInfo);
    
    /**
     * java_QueryNabContactBase:(响应CB_nab_query_contact_baseOk回调接口)
     * 
     * @param sAccountID
     * @param lResult
     * @param sSessionid
     * @param sContactID
     * @param wContactCount
     * @param pContactInfo
     */
    void java_QueryNabContactBase(String sAccountID, int lResult, String sSessionid,
        String sContactID, int wContactCount, ContactBaseInfo[] pContactInfo);
    
    /**
     * java_AddNabContactBase:(响应CB_nab_add_contact_baseOk回调接口)
     * 
     * @param lResult
     * @param sSessionid
     * @param lResnum
     * @param sAccountID
     * @param sContactID
     */
    void java_AddNabContactBase(int lResult, String sSessionid, int lResnum, String sAccountID,
        String sContactID);
    
    /**
     * java_DelNabContactBase:(响应CB_nab_delete_contact_baseOk回调接口)
     * 
     * @param sAccountID
     * @param lResult
     * @param sSessionid
     * @param sContactID
     */
    void java_DelNabContactBase(String sAccountID, int lResult, String sSessionid,
        String sContactID);
    
}
