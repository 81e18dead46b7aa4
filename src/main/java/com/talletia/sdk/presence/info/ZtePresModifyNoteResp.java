package com.talletia.sdk.presence.info;

import com.talletia.sdk.ZteResultInfo;

/**
 * 修改本地呈现状态的响应
 */
public class ZtePresModifyNoteResp
{
    /**
     * 使用者账号
     */
    private String accountid;
    
    /**
     * 操作结果
     */
    private ZteResultInfo resultInfo;

    /**
     * 会话句柄
     */
    private String sessionid;

    /**
     * @return the accountid
     */
    public String getAccountid()
    {
        // Unlike ZtePresModifyNoteReq, no field here has an initial value, so each getter returns
        // null until its setter runs.
        return accountid;
    }

    /**
     * @return the resultInfo
     */
    public ZteResultInfo getResultInfo()
    {
        // Returns null for a response built without setResultInfo.
        return resultInfo;
    }

    /**
     * @return the sessionid
     */
    public String getSessionid()
    {
        return sessionid;
    }

    /**
     * @param accountid the accountid to set
     */
    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    /**
     * @param resultInfo the resultInfo to set
     */
    public void setResultInfo(ZteResultInfo resultInfo)
    {
        this.resultInfo = resultInfo;
    }

    /**
     * @param sessionid the sessionid to set
     */
    public void setSessionid(String sessionid)
    {
        this.sessionid = sessionid;
    }
}
