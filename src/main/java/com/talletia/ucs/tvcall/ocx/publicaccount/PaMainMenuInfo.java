package com.talletia.ucs.tvcall.ocx.publicaccount;

public class PaMainMenuInfo
{
    private PaMenuInfo paMenuInfo;
    private PaMenuInfo[] subMenuArry;
    private int submenuNum = 0;

    public PaMenuInfo getPaMenuInfo()
    {
        return paMenuInfo;
    }

    public void setPaMenuInfo(PaMenuInfo paMenuInfo)
    {
        this.paMenuInfo = paMenuInfo;
    }

    public PaMenuInfo[] getSubMenuArry()
    {
        return subMenuArry;
    }

    public void setSubMenuArry(PaMenuInfo[] subMenuArry)
    {
        this.subMenuArry = subMenuArry;
    }

    public int getSubmenuNum()
    {
        return submenuNum;
    }

    public void setSubmenuNum(int submenuNum)
    {
        this.submenuNum = submenuNum;
    }
}
