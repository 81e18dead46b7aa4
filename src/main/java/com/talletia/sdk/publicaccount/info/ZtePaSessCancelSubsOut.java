/*
 * Holds the result of cancelling a subscription as a PA uuid, a user id and a session id. Each is
 * null until set, and setters overwrite without checks.
 */
package com.talletia.sdk.publicaccount.info;

/** 
 * <p>文件名称:ZtePaSessCancelSubsOut.java</p>  
 * <p>文件描述:取消订阅结果</p> 
 */
public class ZtePaSessCancelSubsOut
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
