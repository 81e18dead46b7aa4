package com.talletia.sdk.enumclass;

public enum PresenceContactListTypeEnum {
	RLS(0, "RLS"),
	WATCHER(1, "WATCHER"),
	BLOCK(2, "BLOCK"),
	REVOKE(3, "REVOKE"),
	RCS(4, "RCS");

	/**
	 * The constant whose code is the given value; an unknown value gives RLS.
	 */
	public static PresenceContactListTypeEnum init(int code) {
		for (PresenceContactListTypeEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return RLS;
	}

	private final int code;
	private final String value;

	private PresenceContactListTypeEnum(int code, String value) {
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
