package com.talletia.ucs.tvcall.ocx.publicaccount;

public class FirePaSessGetPubMenuResultInfo
{
    private String dwSessId = "";
    private int menuNum = 0;
    private PaMainMenuInfo[] paMainMenuInfoArry;
    private String paUuid = "";
    private String userId = "";

    public String getDwSessId()
    {
        return dwSessId;
    }

    public int getMenuNum()
    {
        return menuNum;
    }

    public PaMainMenuInfo[] getPaMainMenuInfoArry()
    {
        return paMainMenuInfoArry;
    }

    public String getPaUuid()
    {
        return paUuid;
    }

    public String getUserId()
    {
        return userId;
    }
}
