package com.talletia.sdk.enumclass;

public enum PriorityEnum {
	NORMAL(0, "NORMAL"),
	URGENT(1, "URGENT");

	/**
	 * The constant whose code is the given value; an unknown value gives NORMAL.
	 */
	public static PriorityEnum init(int code) {
		for (PriorityEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return NORMAL;
	}

	private final int code;
	private final String value;

	private PriorityEnum(int code, String value) {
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
