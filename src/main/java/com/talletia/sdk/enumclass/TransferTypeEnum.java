package com.talletia.sdk.enumclass;

public enum TransferTypeEnum {
	BLIND_TRANSFER(0, "BLIND_TRANSFER"),
	CONSULT_TRANSFER(1, "CONSULT_TRANSFER");

	/**
	 * The constant whose code is the given value; an unknown value gives BLIND_TRANSFER.
	 */
	public static TransferTypeEnum init(int code) {
		for (TransferTypeEnum e : values()) {
			if (e.code == code) {
				return e;
			}
		}
		return BLIND_TRANSFER;
	}

	private final int code;
	private final String value;

	private TransferTypeEnum(int code, String value) {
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
