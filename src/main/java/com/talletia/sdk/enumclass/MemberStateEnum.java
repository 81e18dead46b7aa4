package com.talletia.sdk.enumclass;

/**
 * State of an audio conference member (IAudioConference.MEMBSTATUS_*).
 */
public enum MemberStateEnum {
	UNKNOWN(0, "UNKNOWN"),
	CONNECTED(1, "CONNECTED"),
	DISCONNECTED(2, "DISCONNECTED"),
	ONHOLD(3, "ONHOLD"),
	ALERTING(4, "ALERTING");

	/**
	 * The constant whose code is the given value; an unknown value gives UNKNOWN.
	 */
	public static MemberStateEnum init(int code) {
		for (MemberStateEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return UNKNOWN;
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
