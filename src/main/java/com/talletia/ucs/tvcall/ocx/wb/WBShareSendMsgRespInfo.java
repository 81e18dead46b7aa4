/*
 * Returns the msgid of a sent share message, which starts empty until set.
 */
package com.talletia.ucs.tvcall.ocx.wb;

public class WBShareSendMsgRespInfo
{
    private String msgid = "";

    public String getMsgid()
    {
        return msgid;
    }

    public void setMsgid(String msgid)
    {
        this.msgid = msgid;
    }
}
