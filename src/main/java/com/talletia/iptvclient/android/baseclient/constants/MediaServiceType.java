/*
 * Lists media service types, each with a numeric code; toString gives that code as text, so string
 * concatenation yields, for example, 2 for HLS rather than the constant name.
 */
package com.talletia.iptvclient.android.baseclient.constants;

/**
 * 
 * enum MediaServiceType  媒体服务类型  
 *
 */

public enum MediaServiceType {
	/** RTSP */
	TYPE_MEDIASERVICE_RTSP(1),
	/** HLS */
	TYPE_MEDIASERVICE_HLS(2),
	/** RTSP,HLS */
	TYPE_MEDIASERVICE_HLS_RTSP(3),
	/** Silverlight */
	TYPE_MEDIASERVICE_SILVERLIGHT(4),
	/** Adobe */
	TYPE_MEDIASERVICE_ADOBE(8);

	private final int value;

	private MediaServiceType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
	
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
