package com.talletia.sdk.nabst.info;

/**
 * 通讯录设置参数数据结构
 *
 */
public class NABstContactsSettingInfo {
    /**
     * 备份标志,1备份，0不备份
     */
    private int autoBackupFlag;

    /**
     * 备份频率如下： 0 每次编辑后自动备份 1 每天自动备份 2 每周自动备份 3 仅手工备份
     */
    private int autoBackupFreq;

    /**
     * 是否仅wifi下备份,1只WiFi下备份，0不只WiFi下备份
     */
    private int autoBackupOnlyWifi;

    /**
     *获取备份标志
     * @return 备份标志,1备份，0不备份
     */
    public int getAutoBackupFlag() {
        return autoBackupFlag;
    }

    /**
     *获取备份频率
     * @return 备份频率如下： 0 每次编辑后自动备份 1 每天自动备份 2 每周自动备份 3 仅手工备份
     */
    public int getAutoBackupFreq() {
        // Defaults to 0, which the field comment gives as backup after every edit.
        return autoBackupFreq;
    }

    /**
     * 获取是否仅wifi下备份
     * @return 是否仅wifi下备份,1只WiFi下备份，0不只WiFi下备份
     */
    public int getAutoBackupOnlyWifi() {
        return autoBackupOnlyWifi;
    }

    /**
     * 设置备份标志
     * @param autoBackupFlag  备份标志,1备份，0不备份
     */
    public void setAutoBackupFlag(int autoBackupFlag) {
        // Stored as given, with no check that it is 1 or 0.
        this.autoBackupFlag = autoBackupFlag;
    }

    /**
     * 设置备份频率
     * @param autoBackupFreq 备份频率, 0 每次编辑后自动备份 1 每天自动备份 2 每周自动备份 3 仅手工备份
     */
    public void setAutoBackupFreq(int autoBackupFreq) {
        // The documented range 0 to 3 is not enforced here.
        this.autoBackupFreq = autoBackupFreq;
    }

    /**
     * 设置是否仅wifi下备份
     *
     * @param autoBackupOnlyWifi 是否仅wifi下备份,1只WiFi下备份，0不只WiFi下备份
     */
    public void setAutoBackupOnlyWifi(int autoBackupOnlyWifi) {
        // Not range-checked either.
        this.autoBackupOnlyWifi = autoBackupOnlyWifi;
    }

}
