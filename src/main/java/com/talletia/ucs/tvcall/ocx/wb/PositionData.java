/*
 * Holds one point as xlng and ylat strings. The values stay text, so callers must parse them
 * before doing arithmetic.
 */
package com.talletia.ucs.tvcall.ocx.wb;

public class PositionData
{
    private String xlng = "";
    private String ylat = "";

    public String getXlng()
    {
        return xlng;
    }

    public void setXlng(String xlng)
    {
        this.xlng = xlng;
    }

    public String getYlat()
    {
        return ylat;
    }

    public void setYlat(String ylat)
    {
        this.ylat = ylat;
    }
}
