/*
 * Holds one phone entry of a contact: the number text, an integer type code and an integer
 * RCS-user marker.
 */
package com.talletia.sdk.nabst.info;

/**
 * 通讯录个人电话信息数据结构
 */
public class NABstPersonTelInfo {
    /**
     * 电话字符串
     */
    private String telStr;

    /**
     * 电话类型
     */
    private int telType;

    /**
     * 是否为RCS用户
     */
    private int rcsUser;

    public int getRcsUser() {
        return rcsUser;
    }

    /**
     * No initializer, so this is null until set, unlike addressStr in the address holder.
     */
    public String getTelStr() {
        return telStr;
    }

    public int getTelType() {
        return telType;
    }

    /**
     * Both int fields default to 0 when their setters are never called.
     */
    public void setRcsUser(int rcsUser) {
        this.rcsUser = rcsUser;
    }

    public void setTelStr(String telStr) {
        this.telStr = telStr;
    }

    public void setTelType(int telType) {
        this.telType = telType;
    }

}
