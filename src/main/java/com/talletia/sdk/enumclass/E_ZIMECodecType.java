package com.talletia.sdk.enumclass;

/**
 * Video codec path of the media engine: software, the Amlogic hardware decoder or Android
 * MediaCodec.
 */
public enum E_ZIMECodecType {
	enumZIME_Software(0),
	enumZIME_AMLOGICHARDWARE(5),
	enumZIME_MediaCodec(6);

	private final int code;

	private E_ZIMECodecType(int code) {
		this.code = code;
	}

	/**
	 * The codec type number that VideoDeviceCallBack.SetCodecType takes for this path.
	 */
	public final int getCode() {
		return code;
	}
}
