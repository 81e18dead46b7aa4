package com.talletia.sdk.enumclass;

public enum MediaTypeEnum {
	text(0, "text"),
	image(1, "image"),
	audio(2, "audio"),
	video(3, "video"),
	articleSingle(4, "articleSingle"),
	articleMulti(5, "articleMulti");

	/**
	 * The constant whose code is the given value; an unknown value gives text.
	 */
	public static MediaTypeEnum init(int code) {
		for (MediaTypeEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return text;
	}

	private final int code;
	private final String value;

	private MediaTypeEnum(int code, String value) {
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
