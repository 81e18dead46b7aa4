/*
 * Holds one telephone entry: the number text, which starts empty, a byte type code and a byte
 * marker for an RCS user, both zero until set.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstPersonTelInfo {
    private byte rcsUser;
    private byte telType;
    private String telStr = "";

    public byte getRcsUser() {
        return rcsUser;
    }

    public String getTelStr() {
        return telStr;
    }

    public byte getTelType() {
        return telType;
    }

    public void setRcsUser(byte rcsUser) {
        this.rcsUser = rcsUser;
    }

    public void setTelStr(String telStr) {
        this.telStr = telStr;
    }

    public void setTelType(byte telType) {
        this.telType = telType;
    }

}
