/*
 * Holds two byte switches for message reminders, one for voice and one for vibration; both start
 * at zero and are stored as given.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstMsgReminderSettingInfo {
    private byte viaVoice = 0;
    private byte viaVibration = 0;

    public byte getViaVibration() {
        return viaVibration;
    }

    public byte getViaVoice() {
        return viaVoice;
    }

    public void setViaVibration(byte viaVibration) {
        this.viaVibration = viaVibration;
    }

    public void setViaVoice(byte viaVoice) {
        this.viaVoice = viaVoice;
    }

}
