/*
 * Gender with matching code and value; initWithValue maps 1 to MALE, 2 to FEMALE and any other int
 * to UNKNOWN, so it never fails.
 */
package com.talletia.sdk.enumclass;

public enum GenderEnum {

	UNKNOWN(0, 0), MALE(1, 1), FEMALE(2, 2);

	public static GenderEnum initWithValue(int mode) {
		if (1 == mode) {
			return MALE;
		}

		else if (2 == mode) {
			return FEMALE;
		}

		else {
			return UNKNOWN;
		}
	}

	private int code = 0;

	private int value = 0;

	GenderEnum(int code, int enumType) {
		this.code = code;
		this.value = enumType;
	}

	public final int getCode() {
		return code;
	}

	public final int getValue() {
		return value;
	}
}
