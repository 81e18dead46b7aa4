package com.talletia.sdk.enumclass;

public enum MemberStateEnum {
	INVITED(0, "INVITED"),
	JOINED(1, "JOINED"),
	LEFT(2, "LEFT");

	/**
	 * The constant whose code is the given value; an unknown value gives INVITED.
	 */
	public static MemberStateEnum init(int code) {
		for (MemberStateEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return INVITED;
	}

	private final int code;
	private final String value;

	private MemberStateEnum(int code, String value) {
		this.code = code;
		this.value = value;
	}

	public final int getCode() {
		return code;
	}

	public final String getValue() {
		return value;
	}
}
