/*
 * Two-state flag whose code and value are equal; initWithValue maps 1 to YES and every other int,
 * including negatives, to NO.
 */
package com.talletia.sdk.enumclass;

public enum CommonFlagEnum {

	NO(0, 0), YES(1, 1);

	public static CommonFlagEnum initWithValue(int mode) {
		if (1 == mode) {
			return YES;
		}

		else {
			return NO;
		}
	}

	private int code = 0;
	private int value = 0;

	CommonFlagEnum(int code, int enumType) {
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
