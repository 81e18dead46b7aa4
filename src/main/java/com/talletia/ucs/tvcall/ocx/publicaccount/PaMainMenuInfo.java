/*
 * Holds one top-level PaMenuInfo with its sub-menu array and count. All three are getter-only; the
 * objects start null and the count starts at 0.
 */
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

    public PaMenuInfo[] getSubMenuArry()
    {
        return subMenuArry;
    }

    public int getSubmenuNum()
    {
        return submenuNum;
    }
}
