/*
 * Carries the outcome of a card message send: an int send type plus the message id and the chat id
 * it belongs to.
 */
package com.talletia.ucs.tvcall.ocx.card;

public class CardSendMsgRespInfo
{
    
    // 消息类型
    private int sendType;
    
    
    // 消息id
    private String msgid = "";
    
    
    // 对话id
    private String chatid = "";

	public String getChatid()
	{
		return chatid;
	}

	public String getMsgid()
	{
		return msgid;
	}

	public int getSendType()
	{
		// sendType is a primitive int, so it reads 0 until set, while both ids start as empty
		// strings.
		return sendType;
	}

	public void setChatid(String chatid)
	{
		this.chatid = chatid;
	}

	public void setMsgid(String msgid)
	{
		this.msgid = msgid;
	}

	public void setSendType(int sendType)
	{
		this.sendType = sendType;
	}

}
