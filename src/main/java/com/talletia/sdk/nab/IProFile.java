package com.talletia.sdk.nab;

import com.talletia.sdk.enumclass.GenderEnum;

/**
 * profile业务接口
 * 
 */
public interface IProFile
{
    /**
     * 注册回调函数
     * 
     * @param callback IProFileCallback
     */
    void registerCallback(IProFileCallback callback);
    
    /**
     * 注销回调函数
     * 
     * @param callback IProFileCallback
     */
    void unregisterCallback(IProFileCallback callback);
    
    /**
     * 创建profile Object
     * 
     * @param accountId String
     * @return String
     */
    String zte_NabCprofPccAdd(String accountId);
    
    /**
     * 加载所有属性
     * 
     * @param accountId String
     * @return String
     */
    String zte_NabCprofPccLoadAll(String accountId);
    
    /**
     * 上传所有属性
     * 
     * @param accountId String
     * @return String
     */
    String zte_NabCprofPccUploadAll(String accountId);
    
    /**
     * 获得姓名--FirstName
     * 
     * @param accountId String
     * @return FirstName string
     */
    String zte_NabCprofPccNameGetFirst(String accountId);
    
    /**
     * 设置姓名--FirstName
     * 
     * @param accountId String
     * @param firstName String
     */
    void zte_NabCprofPccNameSetFirst(String accountId, String firstName);
    
    /**
     * 获得姓名--FamilyName
     * 
     * @param accountId String
     * @return FamilyName string
     */
    String zte_NabCprofPccNameGetFamily(String accountId);
    
    /**
     * 设置姓名--FamilyName
     *
     * @param accountId String
     * @param familyName String
     */
    void zte_NabCprofPccNameSetFamily(String accountId, String familyName);
    
    /**
     * 获得地址
     * 
     * @param accountId
     * @return String
     */
    String zte_NabCprofPccAddrGetAddr(String accountId);
    
    /**
     * 设置地址
     * 
     * @param accountId
     * @param addr String
     */
    void zte_NabCprofPccAddrSetAddr(String accountId, String addr);
    
    /**
     * 获得出生日期
     * 
     * @param accountId
     * @return String
     */
    String zte_NabCprofPccBirthGetDate(String accountId);
    
    /**
     * 设置出生日期
     *
     * @param accountId
     * @param date String
     */
    void zte_NabCprofPccBirthSetDate(String accountId, String date);
    
    /**
     * 设置办公位置
     * 
     * @param accountId
     * @param officeAddr String
     */
    void zte_NabCprofPccBirthSetOfficeAddr(String accountId, String officeAddr);
    
    /**
     * 获取办公位置
     * 
     * @param accountId
     * @return String
     */
    String zte_NabCprofPccGetOfficeAddr(String accountId);
    
    /**
     * 获得电话号码
     * 
     * @param accountId
     * @return String
     */
    String zte_NabCprofPccTelGetTel(String accountId);
    
    /**
     * 设置电话号码
     *
     * @param accountId
     * @param tel String
     */
    void zte_NabCprofPccTelSetTel(String accountId, String tel);
    
    /**
     * 获取办公电话号码
     *
     * @param accountId
     * @return String
     */
    String zte_NabCprofPccTelGetOfficeTel(String accountId);
    
    /**
     * 设置办公电话
     * 
     * @param accountId
     * @param officeTel String
     */
    void zte_NabCprofPccTelSetOfficeTel(String accountId, String officeTel);
    
    /**
     * 获得工作岗位
     * 
     * @param accountId
     * @return String
     */
    String zte_NabCprofPccCareerGetDuty(String accountId);
    
    /**
     * 设置工作岗位
     *
     * @param accountId
     * @param duty String
     */
    void zte_NabCprofPccCareerSetDuty(String accountId, String duty);
    
    /**
     * 获得性别
     * 
     * @param accountId
     * @return GenderEnum
     */
    GenderEnum zte_NabCprofPccCareerGetGender(String accountId);
    
    /**
     * 设置性别
     * 
     * @param accountId
     * @param gender GenderEnum
     */
    void zte_NabCprofPccCareerSetGender(String accountId, GenderEnum gender);
    
    /**
     * 获得个性签名
     * 
     * @param accountId
     * @return String
     */
    String zte_NabCprofPccCareerGetSignature(String accountId);
    
    /**
     * 设置个性签名
     * 
     * @param accountId
     * @param signature String
     */
    void zte_NabCprofPccCareerSetSignature(String accountId, String signature);
    
    /**
     * 获得电子邮箱地址
     * 
     * @param accountId
     * @return String
     */
    String zte_NabCprofPccCareerGetEmail(String accountId);
    
    /**
     * 设置电子邮箱地址
     * 
     * @param accountId
     * @param email String
     */
    void zte_NabCprofPccCareerSetEmail(String accountId, String email);
    
    /**
     * 获得公司
     * 
     * @param accountId
     * @return String
     */
    String zte_NabCprofPccCareerGetEmployer(String accountId);
    
    /**
     * 设置公司
     * 
     * @param accountId
     * @param employer String
     */
    void zte_NabCprofPccCareerSetEmployer(String accountId, String employer);
    
    /**
     * 获得地区
     * 
     * @param accountId
     * @return String
     */
    String zte_NabCprofPccCareerGetArea(String accountId);
    
    /**
     * 设置地区
     * 
     * @param accountId
     * @param area String
     */
    void zte_NabCprofPccCareerSetArea(String accountId, String area);
    
    /**
     * 获得头像文件保存路径
     * 
     * @param accountId
     * @return String
     */
    String zte_NabCprofPccCareerGetIcon(String accountId);
    
    /**
     * 设置头像文件保存路径
     * 
     * @param accountId
     * @param icon 头像文件保存路径
     */
    void zte_NabCprofPccCareerSetIcon(String accountId, String icon);
    
}
