/*
 * Pairs a callee string with an integer state. Both fields are public, so the getters and setters
 * are optional routes to them.
 */
package com.talletia.ucs.tvcall.ocx.audioconf;

public class VoiceConfMemState {
	public String lpCallee = "";
	public int state = 0;
	public String getLpCallee() {
		return lpCallee;
	}
	public int getState() {
		return state;
	}
	public void setLpCallee(String lpCallee) {
		this.lpCallee = lpCallee;
	}
	public void setState(int state) {
		this.state = state;
	}
	
}
