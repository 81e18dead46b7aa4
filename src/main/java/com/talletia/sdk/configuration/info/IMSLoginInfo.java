/*
 * Mutable holder for login parameters: proxy address and port, domain, user name, auth id,
 * password and registration type. Strings start empty, the port starts at 0 and the registration
 * type starts null. Setters store whatever they get without checks, so null or out-of-range values
 * pass straight through to the getters.
 */
package com.talletia.sdk.configuration.info;

import com.talletia.sdk.enumclass.TerminalRegisterTypeEnum;

public class IMSLoginInfo {

	private String p_cscf_address = "";

	/**
	 * Port paired with the address above, kept as a long with no range check.
	 */
	private long p_cscf_prot = 0;

	private String imsDomain = "";

	private String userName = "";

	private String userAuthId = "";

	private String userPwd = "";

	/**
	 * Stays null until setRegTypeEnum is called, unlike the string fields, which start empty.
	 */
	private TerminalRegisterTypeEnum regTypeEnum;

	public String getImsDomain() {
		return imsDomain;
	}

	public String getP_cscf_address() {
		return p_cscf_address;
	}

	public long getP_cscf_prot() {
		return p_cscf_prot;
	}

	public TerminalRegisterTypeEnum getRegTypeEnum() {
		return regTypeEnum;
	}

	public String getUserAuthId() {
		return userAuthId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setImsDomain(String imsDomain) {
		this.imsDomain = imsDomain;
	}

	public void setP_cscf_address(String cscfAddr) {
		this.p_cscf_address = cscfAddr;
	}

	public void setP_cscf_prot(long cscfPort) {
		this.p_cscf_prot = cscfPort;
	}

	public void setRegTypeEnum(TerminalRegisterTypeEnum registerTypeEnum) {
		this.regTypeEnum = registerTypeEnum;
	}

	public void setUserAuthId(String userAuthId) {
		this.userAuthId = userAuthId;

	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}
}
