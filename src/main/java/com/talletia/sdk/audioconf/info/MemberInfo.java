/*
 * Holds one conference member's number and state as a mutable bean; lpCallee starts as an empty
 * string, while state stays null until setState is called.
 */
package com.talletia.sdk.audioconf.info;

import com.talletia.sdk.enumclass.MemberStateEnum;

/**
 * 会议成员信息
 */
public class MemberInfo {

	/**
	 * 成员号码
	 */
	public String lpCallee = "";
	
	/**
	 * 会议成员状态
	 */
	public MemberStateEnum state;

	public String getLpCallee() {
		return lpCallee;
	}

	public MemberStateEnum getState() {
		return state;
	}

	public void setLpCallee(String lpCallee) {
		this.lpCallee = lpCallee;
	}

	public void setState(MemberStateEnum state) {
		this.state = state;
	}
}
