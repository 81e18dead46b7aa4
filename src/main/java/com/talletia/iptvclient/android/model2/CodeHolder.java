/*
 * Holds one code string, set at construction and read through getCode.
 */
package com.talletia.iptvclient.android.model2;

public class CodeHolder {
 	private String code;
 	
 	public CodeHolder(String code) {
		this.code = code;
	}
 	
	public String getCode() {
		return code;
	}
}
