/*
 * Records which dwSessId and paUuid a status-setting result belongs to. Both are strings that
 * start empty and are replaced by their setters.
 */
package com.talletia.ucs.tvcall.ocx.publicaccount;

public class FirePaSessSetAcptStatResultInfo
{
    private String dwSessId = "";
    private String paUuid = "";

    public String getDwSessId()
    {
        return dwSessId;
    }

    public void setDwSessId(String dwSessId)
    {
        this.dwSessId = dwSessId;
    }

    public String getPaUuid()
    {
        return paUuid;
    }

    public void setPaUuid(String paUuid)
    {
        this.paUuid = paUuid;
    }
}
