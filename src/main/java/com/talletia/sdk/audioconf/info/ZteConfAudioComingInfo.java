package com.talletia.sdk.audioconf.info;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频会议有呼入
 */
public class ZteConfAudioComingInfo {
	
	/**
	 * 与会人员列表
	 */
	private List<String> partyMemberList;

	/**
	 * 电话号码
	 */
	private String callingnum;
	
	/**
	 * 会议唯一ID
	 */
	private String confid;
	
	/**
	 * 呼入类型
	 */
	private int type;
	
    /**
     * The member list starts empty rather than null; only setPartyMemberList can make it null.
     */
    public ZteConfAudioComingInfo() {
    	partyMemberList = new ArrayList<String>();
	}
	
	/**
	 * @return the callingnum
	 */
	public String getCallingnum() {
		return callingnum;
	}

	/**
	 * @return the confid
	 */
	public String getConfid() {
		return confid;
	}

	/**
	 * @return the partyMemberList
	 */
	public List<String> getPartyMemberList() {
		// Returns the stored list itself, so a caller's changes to it change this object.
		return partyMemberList;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param callingnum the callingnum to set
	 */
	public void setCallingnum(String callingnum) {
		this.callingnum = callingnum;
	}

	/**
	 * @param confid the confid to set
	 */
	public void setConfid(String confid) {
		this.confid = confid;
	}

	/**
	 * @param partyMemberList the partyMemberList to set
	 */
	public void setPartyMemberList(List<String> partyMemberList) {
		// Keeps the caller's list, not a copy.
		this.partyMemberList = partyMemberList;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}
}
