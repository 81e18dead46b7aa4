/*
 * Groups the inputs for auditing a join-group request, namely chat, proposer URL, audit type and
 * token, as a mutable bean. All four fields start as null.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 初始化群聊邀请审核的结构体
 */
public class GCAuditJoinGroupInfo
{
    private String chatId;
    
    private String proposerURL;
    
    /**
     * auditedType is held as a String, not an int, and is passed through unchecked.
     */
    private String auditedType;
    
    private String token;

	public String getAuditedType() {
		return auditedType;
	}

	public String getChatId() {
		return chatId;
	}

	public String getProposerURL() {
		return proposerURL;
	}

	public String getToken() {
		return token;
	}

	public void setAuditedType(String auditedType) {
		this.auditedType = auditedType;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public void setProposerURL(String proposerURL) {
		this.proposerURL = proposerURL;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
