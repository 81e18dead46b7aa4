/*
 * Holds the state of one file or voice message in a group chat as a mutable bean. It has
 * identifiers, a transfer URL, sizes and durations, a small-picture path, a timestamp, a file path
 * and three int flags. String fields start empty and int fields start at 0. Nothing here checks a
 * value or keeps fields in step, so consistency between fields is left to the callers.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 消息文件基类
 */
public class GroupChatFileBase
{
    // 群聊id
    private String chatId = "";
    
    // 群组文件传输id
    private String filetranId = "";
    
    // 文件的消息ID
    private String messageId = "";
    
    // 文件传输的URL,用于传输文件
    private String sendUrl = "";
    
    // 文件大小
    private int fileLen = 0;
    
    // 语音的时长
    private int timeLen = 0;
    
    // 文件小图的存储路径
    private String smallPic = "";
    
    // 日期和时间
    private String dateTime = "";
    
    // 成功接收的文件的临时路径或者发送的文件的原始路径
    private String fileName = "";
    
    // 文件类型
    private int messageType = 0;
    
    // 消息标志，标志消息的角色是发送者还是接收者
    private int msgFlag = 0;
    
    /**
     * barcycleTime starts at 0 and is set only through its setter; nothing here reads or changes
     * it.
     */
    private int barcycleTime = 0;
    
    /**
     * getFileFlag starts at 0 and, like the other flags, accepts any int without a range check.
     */
    private int getFileFlag = 0;

	public int getBarcycleTime()
	{
		return barcycleTime;
	}

	public String getChatId()
	{
		return chatId;
	}

	public String getDateTime()
	{
		return dateTime;
	}

	public int getFileLen()
	{
		return fileLen;
	}

	public String getFileName()
	{
		return fileName;
	}

	public String getFiletranId()
	{
		return filetranId;
	}

	/**
	 * The accessor name doubles the get prefix because the field is itself named getFileFlag, so
	 * JavaBeans introspection reports a property called getFileFlag.
	 */
	public int getGetFileFlag()
	{
		return getFileFlag;
	}

	public String getMessageId()
	{
		return messageId;
	}

	public int getMessageType()
	{
		return messageType;
	}

	public int getMsgFlag()
	{
		return msgFlag;
	}

	public String getSendUrl()
	{
		return sendUrl;
	}

	public String getSmallPic()
	{
		return smallPic;
	}

	public int getTimeLen()
	{
		return timeLen;
	}

	public void setBarcycleTime(int barcycleTime)
	{
		this.barcycleTime = barcycleTime;
	}

	public void setChatId(String chatId)
	{
		this.chatId = chatId;
	}

	public void setDateTime(String dateTime)
	{
		this.dateTime = dateTime;
	}

	public void setFileLen(int fileLen)
	{
		this.fileLen = fileLen;
	}

	/**
	 * The same field holds either a received file's temporary path or a sent file's original path,
	 * so callers must check msgFlag to know which one it is.
	 */
	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public void setFiletranId(String filetranId)
	{
		this.filetranId = filetranId;
	}

	public void setGetFileFlag(int getFileFlag)
	{
		this.getFileFlag = getFileFlag;
	}

	public void setMessageId(String messageId)
	{
		this.messageId = messageId;
	}

	public void setMessageType(int messageType)
	{
		this.messageType = messageType;
	}

	public void setMsgFlag(int msgFlag)
	{
		this.msgFlag = msgFlag;
	}

	public void setSendUrl(String sendUrl)
	{
		this.sendUrl = sendUrl;
	}

	public void setSmallPic(String smallPic)
	{
		this.smallPic = smallPic;
	}

	public void setTimeLen(int timeLen)
	{
		this.timeLen = timeLen;
	}

    
}
