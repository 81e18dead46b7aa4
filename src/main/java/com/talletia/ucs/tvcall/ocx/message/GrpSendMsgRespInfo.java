/*
 * Holds the reply to a group send: an int result, a session id, a message id, and an error code
 * and reason, all read and written through plain accessors that check nothing.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class GrpSendMsgRespInfo {
	private int result;
	/**
	 * sessionId and errorReason have no initializer, so they read null until set, unlike
	 * messageId.
	 */
	private String sessionId;
	private String messageId = "";
	private int errorCode;
	private String errorReason;

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorReason() {
		return errorReason;
	}

	public String getMessageId() {
		return this.messageId;
	}

	public int getResult() {
		return result;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorReason(String errorReason) {
		this.errorReason = errorReason;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

}
