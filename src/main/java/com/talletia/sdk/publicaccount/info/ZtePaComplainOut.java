/*
 * Mutable holder for three strings (a PA uuid, a user id and a session id), each null until its
 * setter runs; setters overwrite with no checks.
 */
package com.talletia.sdk.publicaccount.info;

public class ZtePaComplainOut
{
    private String paUuid;    
    private String userId;
    private String dwSessId;
    
    public String getDwSessId()
    {
        return dwSessId;
    }
    public String getPaUuid()
    {
        return paUuid;
    }
    public String getUserId()
    {
        return userId;
    }
    public void setDwSessId(String dwSessId)
    {
        this.dwSessId = dwSessId;
    }
    public void setPaUuid(String paUuid)
    {
        this.paUuid = paUuid;
    }
    public void setUserId(String userId)
    {
        this.userId = userId;
    }
    
}
