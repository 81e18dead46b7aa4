/*
 * Holds one address of a contact as a text value plus an integer type code, with plain getters and
 * setters.
 */
package com.talletia.sdk.nabst.info;

/**
 * 通讯录个人地址信息数据结构
 *
 */
public class NABstPersonAddressInfo {
    /**
     * 地址字符串
     */
    private String addressStr = "";

    /**
     * 地址类型 1:默认 2:家庭地址 3:工作地址
     */
    private int addressType;

    /**
     * Starts as an empty string rather than null and stays so until a setter passes another value.
     */
    public String getAddressStr() {
        return addressStr;
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }
}
