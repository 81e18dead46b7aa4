package com.talletia.sdk.nabst.info;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录扩展参数数据结构
 *
 */
public class NABstExtendSettingInfo {
    /**
     * 免打扰电话列表
     */
    private List<String> blackArray = new ArrayList<String>();

    /**
     * 是否免打扰 0 不阻止来电 1 阻止过滤列表之外的来电 2 阻止过滤列表内的来电
     */
    private int disturbingblock;

    /**
     * 获取免打扰电话列表
     *
     * @return 免打扰电话列表
     */
    public List<String> getBlackArray() {
        // Returns the held list itself; adding to it changes this setting.
        return blackArray;
    }

    /**
     * 获取是否免打扰
     *
     * @return 是否免打扰 0 不阻止来电 1 阻止过滤列表之外的来电 2 阻止过滤列表内的来电
     */
    public int getDisturbingblock() {
        return disturbingblock;
    }

    /**
     *  设置免打扰电话列表
     * @param blackArray 免打扰电话列表
     */
    public void setBlackArray(List<String> blackArray) {
        this.blackArray = blackArray;
    }

    /**
     * 设置是否免打扰
     * @param disturbingblock 是否免打扰 0 不阻止来电 1 阻止过滤列表之外的来电 2 阻止过滤列表内的来电
     */
    public void setDisturbingblock(int disturbingblock) {
        // Expected 0, 1 or 2. Modes 1 and 2 read blackArray in opposite senses, and the value is
        // not checked.
        this.disturbingblock = disturbingblock;
    }

}
