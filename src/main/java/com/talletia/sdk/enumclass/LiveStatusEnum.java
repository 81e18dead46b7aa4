package com.talletia.sdk.enumclass;

public enum LiveStatusEnum {
	OFFLINE(0, "OFFLINE"),
	ONLINE(1, "ONLINE");

	/**
	 * The constant whose code is the given value; an unknown value gives OFFLINE.
	 */
	public static LiveStatusEnum init(int code) {
		for (LiveStatusEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return OFFLINE;
	}

	private final int code;
	private final String value;

	private LiveStatusEnum(int code, String value) {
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
