package com.talletia.ucs.tvcall.ocx.publicaccount;

public class FirePaSessGetPubLstRecmdInfo
{
    private String dwSessId = "";
    private PaInfo[] paInfosArry;
    private int panum = 0;
    private String userId = "";

    public String getDwSessId()
    {
        return dwSessId;
    }

    public PaInfo[] getPaInfosArry()
    {
        return paInfosArry;
    }

    public int getPanum()
    {
        return panum;
    }

    public String getUserId()
    {
        return userId;
    }
}
