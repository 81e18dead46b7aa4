/*
 * Chooses which audio codec is tried first; each constant pairs a numeric code with its own name.
 */
package com.talletia.sdk.enumclass;

public enum AudioCodecPriorityEnum {
	AMR_FIRST(0, "AMR_FIRST"),
	OPUS_FIRST(1, "OPUS_FIRST");

	private final int code;
	private final String value;

	private AudioCodecPriorityEnum(int code, String value) {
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
