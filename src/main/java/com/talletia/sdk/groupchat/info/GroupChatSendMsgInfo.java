/*
 * Carries one outgoing group-chat message: the chat id, the content and its MIME type, all strings
 * that start at "" and are stored by the setters without checks.
 */
package com.talletia.sdk.groupchat.info;

public class GroupChatSendMsgInfo
{
    private String chatId = "";
    private String content = "";
    private String mime = "";

    public String getChatId()
    {
        return chatId;
    }

    public void setChatId(String chatId)
    {
        this.chatId = chatId;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getMime()
    {
        return mime;
    }

    public void setMime(String mime)
    {
        this.mime = mime;
    }
}
