package com.talletia.sdk.presence.info;

import com.talletia.sdk.ZteResultInfo;

/**
 * 呈现通用返回信息 
 */
public class ZtePresRespInfo
{
    /**
     * 会话ID
     */
    private String sessionID = "";

    /**
     * 呈现返回信息
     */
    private ZtePresUniversalResp presUniversalResp;
    
    /**
     * 响应信息
     */
    private ZteResultInfo resultInfo;

    /**
     * @return the presUniversalResp
     */
    public ZtePresUniversalResp getPresUniversalResp()
    {
        // Only sessionID has a default, the empty string. presUniversalResp and resultInfo stay
        // null until set.
        return presUniversalResp;
    }

    /**
     * @return the resultInfo
     */
    public ZteResultInfo getResultInfo()
    {
        return resultInfo;
    }

    /**
     * @return the sessionID
     */
    public String getSessionID()
    {
        // The accessor is spelled with a capital ID here, unlike getSessionid in
        // ZtePresModifyNoteResp.
        return sessionID;
    }

    /**
     * @param presUniversalResp the presUniversalResp to set
     */
    public void setPresUniversalResp(ZtePresUniversalResp presUniversalResp)
    {
        this.presUniversalResp = presUniversalResp;
    }

    /**
     * @param resultInfo the resultInfo to set
     */
    public void setResultInfo(ZteResultInfo resultInfo)
    {
        this.resultInfo = resultInfo;
    }

    /**
     * @param sessionID the sessionID to set
     */
    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }
    
    
    
}
