/*
 * Holds a string array, a separate int count and a byte setting; the array starts null and the
 * count starts at zero, and setting either one never changes the other.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstExtendSettingInfo
{
    private String[] blackArray;
    private int blackCount = 0;
    private byte disturbingblock = 0;

    public String[] getBlackArray()
    {
        return blackArray;
    }

    public void setBlackArray(String[] blackArray)
    {
        this.blackArray = blackArray;
    }

    public void setBlackCount(int blackCount)
    {
        this.blackCount = blackCount;
    }

    public byte getDisturbingblock()
    {
        return disturbingblock;
    }

    public void setDisturbingblock(byte disturbingblock)
    {
        this.disturbingblock = disturbingblock;
    }
}
