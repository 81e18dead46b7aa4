package com.talletia.sdk.nabst.info;

/**
 * 消息提醒设置参数数据结构
 */
public class NABstMsgReminderSettingInfo {
    /**
     * 是否震动提醒,1震动，0不震动
     */
    private int viaVibration;

    /**
     * 是否提示音提醒,1是，0不是
     */
    private int viaVoice;

    /**
     *获取是否震动提醒
     * @return 是否震动提醒,1震动，0不震动
     */
    public int getViaVibration() {
        // Both flags default to 0, so a new object means no vibration and no sound.
        return viaVibration;
    }

    /**
     *获取是否提示音提醒
     *@return 是否提示音提醒,1是，0不是
     */
    public int getViaVoice() {
        return viaVoice;
    }

    /**
     *  设置是否震动提醒
     * @param viaVibration 是否震动提醒,1震动，0不震动
     */
    public void setViaVibration(int viaVibration) {
        // Stored as given; only 1 and 0 have a documented meaning.
        this.viaVibration = viaVibration;
    }

    /**
     *设置是否提示音提醒
     * @param viaVoice 是否提示音提醒,1是，0不是
     */
    public void setViaVoice(int viaVoice) {
        this.viaVoice = viaVoice;
    }

}
