/*
 * Holds a received join-group application: chat id, proposer URL and the stated reason, each
 * starting as an empty string.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 接收别人加入群聊的通知类
 */
public class GCRecvJoinGroupApplication
{
    private String chatId = "";
    
    /**
     * Defaults to empty rather than null, unlike the same field in the audit classes.
     */
    private String proposerURL = "";
    
    private String reason = "";

	public String getChatId() {
		return chatId;
	}

	public String getProposerURL() {
		return proposerURL;
	}

	public String getReason() {
		return reason;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public void setProposerURL(String proposerURL) {
		this.proposerURL = proposerURL;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
    
    
}
