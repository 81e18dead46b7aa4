/*
 * Holds the result of adding a subscription as a PA uuid, a user id and a session id, null until
 * set. It has the same shape as ZtePaSessCancelSubsOut and ZtePaComplainOut, but the types are
 * unrelated, so one cannot stand in for another.
 */
package com.talletia.sdk.publicaccount.info;

/** 
 * <p>文件名称:ZtePaSessAddSubsOut.java</p>  
 * <p>文件描述:订阅添加信息</p>  
 */
public class ZtePaSessAddSubsOut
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
