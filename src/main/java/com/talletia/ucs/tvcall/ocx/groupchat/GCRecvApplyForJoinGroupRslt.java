/*
 * Carries a chat id and an int option type from a join-group application result.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 接收对方申请加入群和管理员需审核结果的返回类
 */
public class GCRecvApplyForJoinGroupRslt
{
    private String chatId = "";
    
    /**
     * optionType reads 0 until set and has no range check.
     */
    private int optionType;
    
    

	public String getChatId() {
		return chatId;
	}

	public int getOptionType() {
		return optionType;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public void setOptionType(int optionType) {
		this.optionType = optionType;
	}
    
    
    
}
