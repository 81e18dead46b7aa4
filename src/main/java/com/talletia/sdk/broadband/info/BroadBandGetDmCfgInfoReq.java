/*
 * Carries the request fields for fetching DM configuration: session, subscriber and device
 * identifiers, client and terminal details, a version number and a channel id. Every string starts
 * as "", so a field that is never set reads as empty text and not null. Each setter stores its
 * argument unchanged, so passing null does replace that default. No method depends on another, and
 * the setters may be called in any order.
 */
package com.talletia.sdk.broadband.info;

public class BroadBandGetDmCfgInfoReq {

	private String szSessionId = "";
	private String szMsisdn = "";
	/**
	 * Held as an opaque string; nothing in this class checks its format or length or derives it
	 * from other fields.
	 */
	private String szDmCookie = "";
	private String szImsi = "";
	private String szImei = "";
	private String szClientVendor = "";
	private String szClientVersion = "";
	private String szTerminalVendor = "";
	private String szTerminalModel = "";
	private String szTerminalSwVersion = "";
	private String szTerminalType = "";
	/**
	 * The only numeric field; it has no initializer, so it reads 0 until setiVersions is called.
	 */
	private int iVersions;
	private String szChannelId = "";

	public String getSzChannelId() {
		return szChannelId;
	}

	public String getSzClientVendor() {
		return szClientVendor;
	}

	public String getSzClientVersion() {
		return szClientVersion;
	}

	public String getSzDmCookie() {
		return szDmCookie;
	}

	public String getSzImei() {
		return szImei;
	}

	public String getSzImsi() {
		return szImsi;
	}

	public String getSzMsisdn() {
		return szMsisdn;
	}

	public String getSzSessionId() {
		return szSessionId;
	}

	public String getSzTerminalModel() {
		return szTerminalModel;
	}

	public String getSzTerminalSwVersion() {
		return szTerminalSwVersion;
	}

	public String getSzTerminalType() {
		return szTerminalType;
	}

	public String getSzTerminalVendor() {
		return szTerminalVendor;
	}

	public int getiVersions() {
		return iVersions;
	}

	public void setSzChannelId(String szChannelId) {
		this.szChannelId = szChannelId;
	}

	public void setSzClientVendor(String szClientVendor) {
		this.szClientVendor = szClientVendor;
	}

	public void setSzClientVersion(String szClientVersion) {
		this.szClientVersion = szClientVersion;
	}

	public void setSzDmCookie(String szDmCookie) {
		this.szDmCookie = szDmCookie;
	}

	public void setSzImei(String szImei) {
		this.szImei = szImei;
	}

	public void setSzImsi(String szImsi) {
		this.szImsi = szImsi;
	}

	public void setSzMsisdn(String szMsisdn) {
		this.szMsisdn = szMsisdn;
	}

	public void setSzSessionId(String szSessionId) {
		this.szSessionId = szSessionId;
	}

	public void setSzTerminalModel(String szTerminalModel) {
		this.szTerminalModel = szTerminalModel;
	}

	public void setSzTerminalSwVersion(String szTerminalSwVersion) {
		this.szTerminalSwVersion = szTerminalSwVersion;
	}

	public void setSzTerminalType(String szTerminalType) {
		this.szTerminalType = szTerminalType;
	}

	public void setSzTerminalVendor(String szTerminalVendor) {
		this.szTerminalVendor = szTerminalVendor;
	}

	/**
	 * Any int is accepted, including zero and negatives; no range is enforced here.
	 */
	public void setiVersions(int iVersions) {
		this.iVersions = iVersions;
	}
}
