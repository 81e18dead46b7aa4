package com.talletia.sdk.nabst.info;

/**
 * 通讯录拨号盘设置参数数据结构
 *
 */
public class NABstCallingSettingInfo {
    /**
     * 拨号时是否振动，1振动，0不振动
     */
    private int dialKeypadVibration;

    /**
     * 拨号时是否响声，1响声，0不响声
     */
    private int dialKeypadTone;

    /**
     *获取拨号时是否响声
     * @return 是否响声，1响声，0不响声
     */
    public int getDialKeypadTone() {
        return dialKeypadTone;
    }

    /**
     * 获取拨号时是否振动
     * @return 是否振动，1振动，0不振动
     */
    public int getDialKeypadVibration() {
        return dialKeypadVibration;
    }

    /**
     *设置拨号时是否响声
     * @param dialKeypadTone 是否响声，1响声，0不响声
     */
    public void setDialKeypadTone(int dialKeypadTone) {
        // Stored as given; values other than 1 and 0 are not rejected.
        this.dialKeypadTone = dialKeypadTone;
    }

    /**
     *设置拨号时是否振动
     * @param dialKeypadVibration 是否振动，1振动，0不振动
     */
    public void setDialKeypadVibration(int dialKeypadVibration) {
        // Like the tone flag, this value is not range-checked.
        this.dialKeypadVibration = dialKeypadVibration;
    }

}
