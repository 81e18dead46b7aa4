/*
 * Describes one member to add to a group chat: the chat id, the member URI and two display names.
 * All four fields start empty and have plain accessors.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 添加群成员结构体
 */

public class GroupChatAddMembReq
{
    private String chatid = "";
    
    private String memberUri = "";
    
    private String displayname = "";
    
    /**
     * displaynameEn is a separate field; neither display name is filled in from the other, so both
     * must be set explicitly.
     */
    private String displaynameEn = "";

	public String getChatid() {
		return chatid;
	}

	public String getDisplayname() {
		return displayname;
	}

	public String getDisplaynameEn() {
		return displaynameEn;
	}

	public String getMemberUri() {
		return memberUri;
	}

	public void setChatid(String chatid) {
		this.chatid = chatid;
	}

	public void setDisplayname(String displayname) {
		this.displayname = displayname;
	}

	public void setDisplaynameEn(String displaynameEn) {
		this.displaynameEn = displaynameEn;
	}

	public void setMemberUri(String memberUri) {
		this.memberUri = memberUri;
	}

    
}
