/*
 * Message kind, each with a numeric code and a name string; init returns READ_AND_BURN only when
 * the int equals its current code, otherwise COMMON.
 */
package com.talletia.sdk.enumclass;

public enum MsgSpecialEnum {

	COMMON(0, "COMMON"),

	READ_AND_BURN(1, "READ_AND_BURN");

	private String value = "";

	private int code = 1;

	private MsgSpecialEnum(int code, String enumType) {
		this.code = code;
		this.value = enumType;
	}

	public static MsgSpecialEnum init(int mode) {
		if (mode == READ_AND_BURN.getCode()) {
			return READ_AND_BURN;
		} else {
			return COMMON;
		}
	}

	public final int getCode() {
		return code;
	}

	public final String getValue() {
		return value;
	}

	/**
	 * Enum constants are shared singletons, so this changes the code for every user, and init
	 * compares against it at call time.
	 */
	public final void setCode(int code) {
		this.code = code;
	}

	public final void setValue(String s) {
		this.value = s;
	}
}
