/*
 * Plain mutable holder for a token together with the user, session and room identifiers that go
 * with it; each field starts null and changes only through its setter.
 */
package com.talletia.iptvclient.android.live.bean;

public class TokenInfo {
	private String token;
	private String userId;
	private String sessionId;
	private String roomId;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
	
}
