package com.talletia.sdk.enumclass;

import java.util.ArrayList;
import java.util.List;

public enum VideoFormateEnum {
	AUTO(0, "AUTO", 0, 0),
	QCIF(1, "QCIF", 176, 144),
	CIF(2, "CIF", 352, 288),
	VGA(3, "VGA", 640, 480),
	HD720(4, "HD720", 1280, 720);

	/**
	 * The constant whose code is the given value; an unknown value gives AUTO.
	 */
	public static VideoFormateEnum init(int code) {
		for (VideoFormateEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return AUTO;
	}

	/**
	 * The formats with a fixed size, smallest first; AUTO is left out.
	 */
	public static List<VideoFormateEnum> toList() {
		List<VideoFormateEnum> list = new ArrayList<VideoFormateEnum>();
		for (VideoFormateEnum e : values()) {
			if (e != AUTO) {
				list.add(e);
			}
		}
		return list;
	}

	private final int code;
	private final String value;
	private final int width;
	private final int height;

	private VideoFormateEnum(int code, String value, int width, int height) {
		this.code = code;
		this.value = value;
		this.width = width;
		this.height = height;
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public final int getCode() {
		return code;
	}

	public final String getValue() {
		return value;
	}
}
