/*
 * Pairs one menu entry with a list of sub-entries and a separately stored count of them.
 */
package com.talletia.sdk.publicaccount.info;

import java.util.List;

/** 
 * <p>文件名称:ZtePaMainMenuInfo.java</p>  
 * <p>文件描述:一级菜单体</p>  
 */
public class ZtePaMainMenuInfo
{
    private ZtePaMenuInfo ztePaMenuInfo;
    
    private List<ZtePaMenuInfo> subMenuLs;
    
    private int submenuNum;

    public List<ZtePaMenuInfo> getSubMenuLs()
    {
        return subMenuLs;
    }

    public int getSubmenuNum()
    {
        return submenuNum;
    }

    public ZtePaMenuInfo getZtePaMenuInfo()
    {
        return ztePaMenuInfo;
    }

    /**
     * The setter stores the caller's list reference, so later edits to that list show through this
     * object.
     */
    public void setSubMenuLs(List<ZtePaMenuInfo> subMenuLs)
    {
        this.subMenuLs = subMenuLs;
    }

    /**
     * submenuNum is not derived from subMenuLs, and nothing here keeps the two in step: a list of
     * 3 entries with submenuNum left at 0 reads as none by count.
     */
    public void setSubmenuNum(int submenuNum)
    {
        this.submenuNum = submenuNum;
    }

    public void setZtePaMenuInfo(ZtePaMenuInfo ztePaMenuInfo)
    {
        this.ztePaMenuInfo = ztePaMenuInfo;
    }
}
