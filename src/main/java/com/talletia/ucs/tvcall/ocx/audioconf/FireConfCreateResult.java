/*
 * Carries a conference creation result as a plain mutable bean: type, subtype and result codes
 * plus session and conference id strings.
 */
package com.talletia.ucs.tvcall.ocx.audioconf;

public class FireConfCreateResult {
	
	private int type;
	private int subType;
	private int result;
	/**
	 * The int fields default to 0, but these strings stay null until their setters are called.
	 */
	private String sessionid;
	private String confid;
	public int getType() {
		return type;
	}
	public int getSubType() {
		return subType;
	}
	public int getResult() {
		return result;
	}
	public String getSessionid() {
		return sessionid;
	}
	public String getConfid() {
		return confid;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setSubType(int subType) {
		this.subType = subType;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}
	public void setConfid(String confid) {
		this.confid = confid;
	}

}
