/*
 * Carries one menu result for a paUuid and userId under a dwSessId: the top-level PaMainMenuInfo
 * entries plus a menuNum count.
 */
package com.talletia.ucs.tvcall.ocx.publicaccount;

public class FirePaSessGetPubMenuResultInfo
{
    private String dwSessId = "";
    /**
     * menuNum is set independently of paMainMenuInfoArry, which starts null. Iterate by the
     * array's own length after a null check.
     */
    private int menuNum = 0;
    private PaMainMenuInfo[] paMainMenuInfoArry;
    /**
     * paUuid has no setter, so through this class's methods it stays empty.
     */
    private String paUuid = "";
    private String userId = "";

    public String getDwSessId()
    {
        return dwSessId;
    }

    public void setDwSessId(String dwSessId)
    {
        this.dwSessId = dwSessId;
    }

    public int getMenuNum()
    {
        return menuNum;
    }

    public void setMenuNum(int menuNum)
    {
        this.menuNum = menuNum;
    }

    public PaMainMenuInfo[] getPaMainMenuInfoArry()
    {
        return paMainMenuInfoArry;
    }

    public void setPaMainMenuInfoArry(PaMainMenuInfo[] paMainMenuInfoArry)
    {
        this.paMainMenuInfoArry = paMainMenuInfoArry;
    }

    public String getPaUuid()
    {
        return paUuid;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}
