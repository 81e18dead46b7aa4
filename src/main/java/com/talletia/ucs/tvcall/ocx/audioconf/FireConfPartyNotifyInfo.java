/*
 * Carries a conference party notification as a mutable bean: type and subtype codes, a conference
 * id, one calling number and a list of called numbers.
 */
package com.talletia.ucs.tvcall.ocx.audioconf;

import java.util.List;

public class FireConfPartyNotifyInfo {
	
	private int type;
	private int subType;
	private String confid;
	private String callingnum;
	private List<String> callednum;
	public int getType() {
		return type;
	}
	public int getSubType() {
		return subType;
	}
	public String getConfid() {
		return confid;
	}
	public String getCallingnum() {
		return callingnum;
	}
	public List<String> getCallednum() {
		return callednum;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setSubType(int subType) {
		this.subType = subType;
	}
	public void setConfid(String confid) {
		this.confid = confid;
	}
	public void setCallingnum(String callingnum) {
		this.callingnum = callingnum;
	}
	/**
	 * Stores the list reference itself, so later changes the caller makes to that list show
	 * through getCallednum.
	 */
	public void setCallednum(List<String> callednum) {
		this.callednum = callednum;
	}

}
