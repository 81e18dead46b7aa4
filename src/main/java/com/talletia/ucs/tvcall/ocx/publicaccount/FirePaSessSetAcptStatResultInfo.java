package com.talletia.ucs.tvcall.ocx.publicaccount;

public class FirePaSessSetAcptStatResultInfo
{
    private String dwSessId = "";
    private String paUuid = "";

    public String getDwSessId()
    {
        return dwSessId;
    }

    public String getPaUuid()
    {
        return paUuid;
    }
}
