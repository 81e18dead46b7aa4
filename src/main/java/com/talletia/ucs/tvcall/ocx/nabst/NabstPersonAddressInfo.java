/*
 * Holds one address entry as a byte type code and its text, with the text starting empty instead
 * of null; setters do no checking.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstPersonAddressInfo {
    private byte addressType;
    private String addressStr = "";

    public String getAddressStr() {
        return addressStr;
    }

    public byte getAddressType() {
        return addressType;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public void setAddressType(byte addressType) {
        this.addressType = addressType;
    }

}
