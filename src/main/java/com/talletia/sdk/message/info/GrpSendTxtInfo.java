/*
 * Holds a text message addressed to a list of receivers, with a message id, the text, a notify
 * choice and a message flag. The constructor sets the id and text to empty strings and creates an
 * empty receiver list, while ns and msgSpecialEnum stay null.
 */
package com.talletia.sdk.message.info;

import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;

import java.util.ArrayList;
import java.util.List;

public class GrpSendTxtInfo 
{
    // 接收方联系人ID列表
    private List<String> receiverList;
    // 消息ID
    private String messageId;
    // 文本内容
    private String text;
    //是否需要通知
    private NSEnum ns;
    //消息标记
    private MsgSpecialEnum msgSpecialEnum;

    /**
     * Each instance gets its own new list, so receivers added to one object never appear in
     * another.
     */
    public GrpSendTxtInfo()
    {
        receiverList = new ArrayList<String>();
        messageId = "";
        text = "";

    }

    public String getMessageId()
    {
        return messageId;
    }

    public MsgSpecialEnum getMsgSpecialEnum()
    {
        return msgSpecialEnum;
    }

    public NSEnum getNs()
    {
        return ns;
    }

    /**
     * Returns the live list, so callers may append receiver ids to it in place.
     */
    public List<String> getReceiverList()
    {
        return receiverList;
    }

    public String getText()
    {
        return text;
    }

    public void setMessageId(String messageId)
    {
        this.messageId = messageId;
    }

    public void setMsgSpecialEnum(MsgSpecialEnum msgSpecialEnum)
    {
        this.msgSpecialEnum = msgSpecialEnum;
    }

    public void setNs(NSEnum ns)
    {
        this.ns = ns;
    }

    public void setReceiverList(List<String> receiverList)
    {
        this.receiverList = receiverList;
    }

    public void setText(String text)
    {
        this.text = text;
    }
}
