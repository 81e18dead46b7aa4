/*
 * Carries a detail-request result: a session id, a user id and one ZtePaDetailInfo. Each setter
 * stores the given reference without checks, so any field stays null until it is set.
 */
package com.talletia.sdk.publicaccount.info;

/**
 * 公共账信息详细信息输出的参数封装类
 *
 */
public class ZtePaSessGetPubDetailOut
{
    private String dwSessId;
    
    private String userId;
    
    private ZtePaDetailInfo ztePaDetailInfo;

    
    public String getDwSessId()
    {
        return dwSessId;
    }

    public String getUserId()
    {
        return userId;
    }

    public ZtePaDetailInfo getZtePaDetailInfo()
    {
        return ztePaDetailInfo;
    }

    public void setDwSessId(String dwSessId)
    {
        this.dwSessId = dwSessId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setZtePaDetailInfo(ZtePaDetailInfo ztePaDetailInfo)
    {
        this.ztePaDetailInfo = ztePaDetailInfo;
    }
    
}
