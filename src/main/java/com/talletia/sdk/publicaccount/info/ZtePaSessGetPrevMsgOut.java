/*
 * Returns a page of earlier messages for one PA: its uuid, a session id, a total message count and
 * the list of message contents.
 */
package com.talletia.sdk.publicaccount.info;

import java.util.List;

/** 
 * <p>文件名称:ZtePaSessGetPrevMsgOut.java</p>  
 * <p>文件描述:获取历史消息信息列表</p>
 */
public class ZtePaSessGetPrevMsgOut
{
    //公众账号的唯一ID
    private String paUuid;

    //用于标识一次会话的Id
    private String dwSessId;

    //pa的信息总条数
    private int msgnum;

    //该pa的信息内容列表
    private List<ZtePaMsgContent> ztePaMsgContents;

    public String getDwSessId()
    {
        return dwSessId;
    }

    public int getMsgnum()
    {
        return msgnum;
    }

    public String getPaUuid()
    {
        return paUuid;
    }

    public List<ZtePaMsgContent> getZtePaMsgContents()
    {
        return ztePaMsgContents;
    }

    public void setDwSessId(String dwSessId)
    {
        this.dwSessId = dwSessId;
    }

    /**
     * msgnum is set apart from the list, so it can differ from the list's size, for example 40 in
     * total with 10 entries on this page.
     */
    public void setMsgnum(int msgnum)
    {
        this.msgnum = msgnum;
    }

    public void setPaUuid(String paUuid)
    {
        this.paUuid = paUuid;
    }

    /**
     * The setter keeps the caller's list reference rather than a copy.
     */
    public void setZtePaMsgContents(List<ZtePaMsgContent> ztePaMsgContents)
    {
        this.ztePaMsgContents = ztePaMsgContents;
    }

}
