/*
 * Holds the reply to a DM configuration request: a result code and message, a validity value,
 * identity and domain strings, an auth type, two address and port pairs, two group URIs and a
 * password. Unlike the request classes, no field has an initializer, so unset strings read as null
 * and unset numbers as 0. Callers must check for null before they use a string. Each setter stores
 * its argument as given, with no validation or conversion.
 */
package com.talletia.sdk.broadband.info;

public class BroadBandGetDmCfgInfoRsp {

	private String szSessionId;
	private String szResultCode;
	private String szResultMessage;
	/**
	 * Declared long, unlike the int port fields, so values beyond the int range fit; this class
	 * sets no unit for it.
	 */
	private long iDmCfgInfoValidity;
	private String szImpi;
	private String szGroupSendAsUri;
	private String szGroupChatAsUri;
	private String szImsDomain;
	private String szAuthType;
	/**
	 * The two address and port pairs are separate fields and not a list: szPcscfAddrOne goes with
	 * iPcscfPortOne and the Two fields go together. Nothing ensures that a port is set whenever
	 * its address is.
	 */
	private String szPcscfAddrOne;
	private int iPcscfPortOne;
	private String szPcscfAddrTwo;
	private int iPcscfPortTwo;
	/**
	 * Stored as a plain String, and the getter returns it as is.
	 */
	private String szImpuPassword;
	private String szImpu;

	public String getSzAuthType() {
		return szAuthType;
	}

	public String getSzGroupChatAsUri() {
		return szGroupChatAsUri;
	}

	public String getSzGroupSendAsUri() {
		return szGroupSendAsUri;
	}

	public String getSzImpi() {
		return szImpi;
	}

	public String getSzImpu() {
		return szImpu;
	}

	public String getSzImpuPassword() {
		return szImpuPassword;
	}

	public String getSzImsDomain() {
		return szImsDomain;
	}

	public String getSzPcscfAddrOne() {
		return szPcscfAddrOne;
	}

	public String getSzPcscfAddrTwo() {
		return szPcscfAddrTwo;
	}

	public String getSzResultCode() {
		return szResultCode;
	}

	public String getSzResultMessage() {
		return szResultMessage;
	}

	public String getSzSessionId() {
		return szSessionId;
	}

	public long getiDmCfgInfoValidity() {
		return iDmCfgInfoValidity;
	}

	public int getiPcscfPortOne() {
		return iPcscfPortOne;
	}

	public int getiPcscfPortTwo() {
		return iPcscfPortTwo;
	}

	public void setSzAuthType(String szAuthType) {
		this.szAuthType = szAuthType;
	}

	public void setSzGroupChatAsUri(String szGroupChatAsUri) {
		this.szGroupChatAsUri = szGroupChatAsUri;
	}

	public void setSzGroupSendAsUri(String szGroupSendAsUri) {
		this.szGroupSendAsUri = szGroupSendAsUri;
	}

	public void setSzImpi(String szImpi) {
		this.szImpi = szImpi;
	}

	public void setSzImpu(String szImpu) {
		this.szImpu = szImpu;
	}

	public void setSzImpuPassword(String szImpuPassword) {
		this.szImpuPassword = szImpuPassword;
	}

	public void setSzImsDomain(String szImsDomain) {
		this.szImsDomain = szImsDomain;
	}

	public void setSzPcscfAddrOne(String szPcscfAddrOne) {
		this.szPcscfAddrOne = szPcscfAddrOne;
	}

	public void setSzPcscfAddrTwo(String szPcscfAddrTwo) {
		this.szPcscfAddrTwo = szPcscfAddrTwo;
	}

	public void setSzResultCode(String szResultCode) {
		this.szResultCode = szResultCode;
	}

	public void setSzResultMessage(String szResultMessage) {
		this.szResultMessage = szResultMessage;
	}

	public void setSzSessionId(String szSessionId) {
		this.szSessionId = szSessionId;
	}

	public void setiDmCfgInfoValidity(long iDmCfgInfoValidity) {
		this.iDmCfgInfoValidity = iDmCfgInfoValidity;
	}

	/**
	 * Any int is accepted; values outside 0 to 65535 are not rejected here, and the same holds for
	 * setiPcscfPortTwo.
	 */
	public void setiPcscfPortOne(int iPcscfPortOne) {
		this.iPcscfPortOne = iPcscfPortOne;
	}

	public void setiPcscfPortTwo(int iPcscfPortTwo) {
		this.iPcscfPortTwo = iPcscfPortTwo;
	}
}
