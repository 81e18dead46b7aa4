package com.talletia.sdk.enumclass;

public enum ParticipantStatusEnum {
	INVITING(0, "INVITING"),
	CONNECTED(1, "CONNECTED"),
	DISCONNECTED(2, "DISCONNECTED");

	/**
	 * The constant whose code is the given value; an unknown value gives INVITING.
	 */
	public static ParticipantStatusEnum init(int code) {
		for (ParticipantStatusEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return INVITING;
	}

	private final int code;
	private final String value;

	private ParticipantStatusEnum(int code, String value) {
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
