/*
 * Holds a per-contact message do-not-disturb setting as a contact id, starting empty, and a byte
 * flag that starts at zero.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstSingMsgDndSettingInfo {
    private byte flag;
    private String contactid = "";

    public String getContactid() {
        return contactid;
    }

    public byte getFlag() {
        return flag;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

}
