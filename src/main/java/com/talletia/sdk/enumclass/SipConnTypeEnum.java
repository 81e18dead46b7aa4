/*
 * SIP transport kinds, each with a code and a name. init tests UDP, TCP and TLS codes in order and
 * otherwise returns UNKOWN, so 99 and any other unmatched int give UNKOWN.
 */
package com.talletia.sdk.enumclass;

public enum SipConnTypeEnum {

	UDP(0, "UDP"), 
	
	TCP(1, "TCP"), 
	
	TLS(2, "TLS"),
	
	UNKOWN(99,"UNKOWN");

	public static SipConnTypeEnum init(int mode){
		
		if (mode == UDP.getCode()) {
			return UDP;
		} else if (mode == TCP.getCode()) {
			return TCP;
		} else if (mode == TLS.getCode()) {
			return TLS;
		} else {
			return UNKOWN;
		}
	}
	
	
	
	private String value = "";
	private int code = 0;

	private SipConnTypeEnum(int code, String enumType) {
		this.code = code;
		this.value = enumType;
	}

	public final int getCode() {
		return code;
	}

	public final String getValue() {
		return value;
	}

	/**
	 * Codes are read when init runs, so setting TCP's code to 5 makes init(1) return UNKOWN for
	 * all callers.
	 */
	public final void setCode(int code) {
		this.code = code;
	}

	public final void setValue(String s) {
		this.value = s;
	}
}
