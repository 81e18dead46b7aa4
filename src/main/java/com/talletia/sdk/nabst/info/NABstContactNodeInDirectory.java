package com.talletia.sdk.nabst.info;

/**
 * One contact's entry in a directory listing. Id, ETag and change type default to empty, 0 and 0.
 */
public class NABstContactNodeInDirectory {
    /**
     * 联系人ID
     */
    private String contactid = "";

    /**
     * 联系人ETag
     */
    private int eTag = 0;

    /**
     * 变更类型
     */
    private byte changedType = 0;

    /**
     * 获取变更类型
     *
     * @return changedType 变更类型
     */
    public byte getChangedType() {
        // changedType is a byte, so only -128 to 127 fit.
        return changedType;
    }

    /**
     * 获取联系人ID
     *
     * @return contactid 联系人ID
     */
    public String getContactid() {
        return contactid;
    }

    /**
     * 获取联系人ETag
     *
     * @return eTag 联系人ETag
     */
    public int geteTag() {
        // The ETag here is an int, while NabstAccountInfo keeps its tags as strings.
        return eTag;
    }

    /**
     * 设置变更类型
     *
     * @param changedType 变更类型
     */
    public void setChangedType(byte changedType) {
        this.changedType = changedType;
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
     * 设置联系人ETag
     *
     * @param eTag 联系人ETag
     */
    public void seteTag(int eTag) {
        this.eTag = eTag;
    }
}
