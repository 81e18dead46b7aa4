package com.talletia.sdk.enumclass;

/**
 * State of the presence subscription to a buddy, as the server reports it.
 */
public enum PresenceContactTypeEnum {
	PENDING(0, "pending"),
	ACTIVE(1, "active"),
	TERMINATED(2, "terminated");

	/**
	 * The constant whose code is the given value; an unknown value gives PENDING.
	 */
	public static PresenceContactTypeEnum init(int code) {
		for (PresenceContactTypeEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return PENDING;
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
