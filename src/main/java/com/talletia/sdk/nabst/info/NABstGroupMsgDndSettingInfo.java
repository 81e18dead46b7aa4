package com.talletia.sdk.nabst.info;

/**
 * 通讯录群消息免打扰设置参数数据结构
 */
public class NABstGroupMsgDndSettingInfo {
    /**
     * 分组ID
     */
    private String groupid;

    /**
     * 是否免打扰，1免打扰，0不免打扰
     */
    private int flag;

    /**
     * 组名
     */
    private String groupName;

    /**
     * 获取是否免打扰
     *
     * @return 是否免打扰，1免打扰，0不免打扰
     */
    public int getFlag() {
        return flag;
    }

    /**
     * 获取组名
     *
     * @return 组名
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * 获取分组ID
     *
     * @return 分组Id
     */
    public String getGroupid() {
        // groupid and groupName start null, unlike the empty-string defaults in some other info
        // classes.
        return groupid;
    }

    /**
     *设置是否免打扰
     * @param flag 是否免打扰，1免打扰，0不免打扰
     */
    public void setFlag(int flag) {
        // Stored as given; only 1 and 0 carry the documented meaning.
        this.flag = flag;
    }

    /**
     *设置组名
     * @param groupName 组名
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * 设置分组ID
     *
     * @param groupId  分组ID
     */
    public void setGroupid(String groupId) {
        this.groupid = groupId;
    }
}
