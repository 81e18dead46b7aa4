package com.talletia.sdk.enumclass;

public enum PresenceContactTypeEnum {
	BUDDY(0, "BUDDY"),
	BLOCKED(1, "BLOCKED");

	/**
	 * The constant whose code is the given value; an unknown value gives BUDDY.
	 */
	public static PresenceContactTypeEnum init(int code) {
		for (PresenceContactTypeEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return BUDDY;
	}

	private final int code;
	private final String value;

	private PresenceContactTypeEnum(int code, String value) {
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
