/*
 * Holds a message do-not-disturb setting as a byte flag and a time string, so an unset object
 * reads as zero and an empty string rather than null.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstMsgDndSettingInfo {
    private byte messageDndFlag = 0;
    private String messageDndTime = "";

    public byte getMessageDndFlag() {
        return messageDndFlag;
    }

    public String getMessageDndTime() {
        return messageDndTime;
    }

    public void setMessageDndFlag(byte messageDndFlag) {
        this.messageDndFlag = messageDndFlag;
    }

    public void setMessageDndTime(String messageDndTime) {
        this.messageDndTime = messageDndTime;
    }

}
