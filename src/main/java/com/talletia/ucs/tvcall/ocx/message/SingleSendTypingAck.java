/*
 * Pairs a session ID string with a ResultInfo; both fields are public and start null, so callers
 * may skip the setters and write the fields directly.
 */
package com.talletia.ucs.tvcall.ocx.message;

import com.talletia.ucs.tvcall.ocx.ResultInfo;

public class SingleSendTypingAck
{
    public String szSessionID;
    
    public ResultInfo tResultInfo;

	public String getSzSessionID() {
		return szSessionID;
	}

	public ResultInfo gettResultInfo() {
		return tResultInfo;
	}

	public void setSzSessionID(String szSessionID) {
		this.szSessionID = szSessionID;
	}

	public void settResultInfo(ResultInfo tResultInfo) {
		this.tResultInfo = tResultInfo;
	}
}
