/*
 * Holds magid and receiverUri strings plus integer refresh and state values; the strings start
 * null and the ints start 0, and the setters accept any value unchecked, so zero or negative
 * refresh and state pass straight through.
 */
package com.talletia.ucs.tvcall.ocx.message;

public class SingleSendTypingInfo
{
    public String magid;
    
    public String receiverUri;
    
    public int refresh;
    
    public int state;

	public String getMagid() {
		return magid;
	}

	public String getReceiverUri() {
		return receiverUri;
	}

	public int getRefresh() {
		return refresh;
	}

	public int getState() {
		return state;
	}

	public void setMagid(String magid) {
		this.magid = magid;
	}

	public void setReceiverUri(String receiverUri) {
		this.receiverUri = receiverUri;
	}

	public void setRefresh(int refresh) {
		this.refresh = refresh;
	}

	public void setState(int state) {
		this.state = state;
	}
}
