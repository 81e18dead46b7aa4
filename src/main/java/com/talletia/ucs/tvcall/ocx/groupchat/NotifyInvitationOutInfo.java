package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 处理会话邀请通知返回
 * 
 */
public class NotifyInvitationOutInfo {
	private String chatId;
	/**
	 * result starts at 0 and the string fields at null. getResult cannot tell a stored 0 from a
	 * value never set.
	 */
	private int result;
	private String sessionId;

	/**
	 * 获取chatId
	 * 
	 * @return
	 */
	public String getChatId() {
		return chatId;
	}

	/**
	 * 获取result
	 * 
	 * @return
	 */
	public int getResult() {
		return result;
	}

	/**
	 * 获取sessionId
	 * 
	 * @return
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * 设置chatId
	 * 
	 * @param chatId
	 *            要设置的chatId
	 */
	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	/**
	 * 设置result
	 * 
	 * @param result
	 *            要设置的result
	 */
	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * 设置sessionId
	 * 
	 * @param sessionId
	 *            要设置的sessionId
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
