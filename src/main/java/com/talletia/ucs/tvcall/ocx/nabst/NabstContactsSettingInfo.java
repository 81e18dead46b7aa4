/*
 * Holds three byte settings, each starting at zero, with a plain getter and setter for each and no
 * range checks.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstContactsSettingInfo
{
    private byte autoBackupFlag = 0;
    /**
     * Kept as a raw byte with no unit or range enforced here, so any value from -128 to 127 is
     * stored and returned unchanged.
     */
    private byte autoBackupFreq = 0;
    private byte autoBackupOnlyWifi = 0;

    public byte getAutoBackupFlag()
    {
        return autoBackupFlag;
    }

    public void setAutoBackupFlag(byte autoBackupFlag)
    {
        this.autoBackupFlag = autoBackupFlag;
    }

    public byte getAutoBackupFreq()
    {
        return autoBackupFreq;
    }

    public void setAutoBackupFreq(byte autoBackupFreq)
    {
        this.autoBackupFreq = autoBackupFreq;
    }

    public byte getAutoBackupOnlyWifi()
    {
        return autoBackupOnlyWifi;
    }

    public void setAutoBackupOnlyWifi(byte autoBackupOnlyWifi)
    {
        this.autoBackupOnlyWifi = autoBackupOnlyWifi;
    }
}
