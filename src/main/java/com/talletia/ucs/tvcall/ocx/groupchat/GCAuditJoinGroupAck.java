/*
 * Carries the chat id and the proposer URL from a join-group audit result, with plain accessors.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 接收管理员或群主是否同意加入群聊的通知类
 */
public class GCAuditJoinGroupAck
{
    private String chatId = "";
    
    /**
     * proposerURL has no initializer, so it reads null until set, while chatId starts empty.
     */
    private String proposerURL;
    
    public String getChatId()
    {
        return chatId;
    }

    public String getProposerURL()
    {
        return proposerURL;
    }

    public void setChatId(String chatId)
    {
        this.chatId = chatId;
    }

    public void setProposerURL(String proposerURL)
    {
        this.proposerURL = proposerURL;
    }
    
}
