package com.talletia.sdk.nabst.info;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact record. Strings start empty and lists start as empty ArrayLists, but personName starts
 * null, so callers must check it.
 */
public class NABstContactInfo {
    /**
     * 联系人ID
     */
    private String contactid = "";

    /**
     * 联系人姓名
     */
    private NABstPersonNameInfo personName;

    /**
     * 电话信息列表
     */
    private List<NABstPersonTelInfo> telList = new ArrayList<NABstPersonTelInfo>();

    /**
     * 电子邮件信息列表
     */
    private List<String> emailList = new ArrayList<String>();

    /**
     * 地址信息列表
     */
    private List<NABstPersonAddressInfo> addressList = new ArrayList<NABstPersonAddressInfo>();

    /**
     * 单位信息
     */
    private String orgName = "";

    /**
     * 联系人所属分组ID列表
     */
    private List<String> groupList = new ArrayList<String>();

    /**
     * 生日
     */
    private String birthday = "";

    /**
     * 备注信息
     */
    private String note = "";

    /**
     * 获取地址信息列表
     *
     * @return 地址信息列表
     */
    public List<NABstPersonAddressInfo> getAddressList() {
        // Returns the held list itself, so a caller's edits change this contact.
        return addressList;
    }

    /**
     * 获取生日
     *
     * @return 生日
     */
    public String getBirthday() {
        return birthday;
    }

    /**
     * 获取联系人ID
     *
     * @return 联系人ID
     */
    public String getContactid() {
        return contactid;
    }

    /**
     * 获取电子邮件信息列表
     *
     * @return 电子邮件信息列表
     */
    public List<String> getEmailList() {
        return emailList;
    }

    /**
     * 获取所属分组ID列表
     *
     * @return 所属分组ID列表
     */
    public List<String> getGroupList() {
        return groupList;
    }

    /**
     * 获取备注
     *
     * @return 备注
     */
    public String getNote() {
        return note;
    }

    /**
     * 获取单位信息
     *
     * @return 单位信息
     */
    public String getOrgName() {
        return orgName;
    }

    /**
     * 获取联系人姓名
     *
     * @return 联系人姓名
     */
    public NABstPersonNameInfo getPersonName() {
        // Null until setPersonName is called.
        return personName;
    }

    /**
     * 获取电话信息列表
     *
     * @return 电话信息列表
     */
    public List<NABstPersonTelInfo> getTelList() {
        return telList;
    }

    /**
     * 设置地址信息列表
     *
     * @param addressList 地址信息列表
     */
    public void setAddressList(List<NABstPersonAddressInfo> addressList) {
        // The given list is kept, not copied. Passing null replaces the empty default, and the
        // getter then returns null. The other list setters behave the same.
        this.addressList = addressList;
    }

    /**
     * 设置生日
     *
     * @param birthday 生日 birthday
     */
    public void setBirthday(String birthday) {
        // Null is accepted here and replaces the empty-string default; the other string setters
        // behave the same.
        this.birthday = birthday;
    }

    /**
     * 设置联系人ID
     *
     * @param contactid 联系人ID
     */
    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    /**
     * 设置电子邮件信息列表
     *
     * @param emailList 电子邮件信息列表
     */
    public void setEmailList(List<String> emailList) {
        this.emailList = emailList;
    }

    /**
     * 设置所属分组ID列表
     *
     * @param groupList 所属分组ID列表
     */
    public void setGroupList(List<String> groupList) {
        this.groupList = groupList;
    }

    /**
     * 设置备注
     *
     * @param note 备注
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * 设置单位信息
     *
     * @param orgName 单位信息
     */
    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * 设置联系人姓名
     *
     * @param personName 联系人姓名
     */
    public void setPersonName(NABstPersonNameInfo personName) {
        this.personName = personName;
    }

    /**
     * 设置电话信息列表
     *
     * @param telList 电话信息列表
     */
    public void setTelList(List<NABstPersonTelInfo> telList) {
        this.telList = telList;
    }
}
