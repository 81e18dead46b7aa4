/*
 * Holds one position as latitude ylat and longitude xlng, both kept as text and both starting as
 * empty strings.
 */
package com.talletia.sdk.message.info;

public class PositionInfo 
{
    //纬度
    private String ylat;
    //经度
    private String xlng;
    
    public PositionInfo()
    {
        ylat="";
        xlng="";
    }
    public String getXlng()
    {
        return xlng;
    }
    public String getYlat()
    {
        return ylat;
    }
    public void setXlng(String xlng)
    {
        this.xlng = xlng;
    }
    public void setYlat(String ylat)
    {
        this.ylat = ylat;
    }
}
