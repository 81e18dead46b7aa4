/*
 * Holds two byte settings, both starting at zero, each with a plain getter and setter; any byte
 * from -128 to 127 is accepted without a check.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstCallingSettingInfo
{
    private byte dialKeypadTone = 0;
    private byte dialKeypadVibration = 0;

    public byte getDialKeypadTone()
    {
        return dialKeypadTone;
    }

    public void setDialKeypadTone(byte dialKeypadTone)
    {
        this.dialKeypadTone = dialKeypadTone;
    }

    public byte getDialKeypadVibration()
    {
        return dialKeypadVibration;
    }

    public void setDialKeypadVibration(byte dialKeypadVibration)
    {
        this.dialKeypadVibration = dialKeypadVibration;
    }
}
