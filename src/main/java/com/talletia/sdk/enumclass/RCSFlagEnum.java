/*
 * Three-state flag with code equal to value; initWithValue maps 1 to YES, 2 to YES_REFUSE and any
 * other int to NO.
 */
package com.talletia.sdk.enumclass;

public enum RCSFlagEnum {

	NO(0, 0), YES(1, 1), YES_REFUSE(2,2);

	public static RCSFlagEnum initWithValue(int mode) {
		if (1 == mode) {
			return YES;
		}
		else if (2 == mode){
			return YES_REFUSE;
		}

		else {
			return NO;
		}
	}

	private int code = 0;
	private int value = 0;

	RCSFlagEnum(int code, int enumType) {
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
