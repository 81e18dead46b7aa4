package com.talletia.sdk.nabst.info;

/**
 * 单用户消息免打扰设置参数数据结构
 */
public class NABstSingleMsgDndSettingInfo {
    /**
     * 联系人ID
     */
    private String contactid;

    /**
     * 是否免打扰,1免打扰，0不免打扰
     */
    private int flag;

    /**
     * 获取联系人ID
     * @return 联系人Id
     */
    public String getContactid() {
        // Null until set. The flag defaults to 0, meaning not muted.
        return contactid;
    }
    
    /**
     * 获取是否免打扰
     * @return 是否免打扰
     */
    public int getFlag() {
        return flag;
    }

    /**
     * 设置 单个联系人ID
     *
     * @param contactid 联系人ID
     */
    public void setContactid(String contactid) {
        this.contactid = contactid;
    }
    
    /**
     *设置是否免打扰
     * @param flag 是否免打扰，1免打扰，0不免打扰
     */
    public void setFlag(int flag) {
        // Not range-checked.
        this.flag = flag;
    }
}
