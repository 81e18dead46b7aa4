package com.talletia.sdk.nabst.info;

/**
 * 消息免打扰设置参数数据结构
 *
 */
public class NABstMsgDndSettingInfo {
    /**
     * 免打扰标志,1免打扰，0不免打扰
     */
    private int messageDndFlag;

    /**
     *  免打扰时间
     */
    private String messageDndTime = "";

    /**
     * 获取免打扰标志
     *
     * @return 免打扰标志,1免打扰，0不免打扰
     */
    public int getMessageDndFlag() {
        // Defaults to 0, not muted.
        return messageDndFlag;
    }

    /**
     * 获取免打扰时间
     *
     * @return 免打扰时间
     */
    public String getMessageDndTime() {
        // Starts as an empty string, not null; this class sets no time format.
        return messageDndTime;
    }

    /**
     * 设置免打扰标志
     *
     * @param messageDndFlag 免打扰标志,1免打扰，0不免打扰
     */
    public void setMessageDndFlag(int messageDndFlag) {
        // Not range-checked.
        this.messageDndFlag = messageDndFlag;
    }

    /**
     * 设置 免打扰时间
     *
     * @param messageDndTime  免打扰时间
     */
    public void setMessageDndTime(String messageDndTime) {
        this.messageDndTime = messageDndTime;
    }

}
