/*
 * Holds static flag strings; isFlagEnabled is true only when flag is exactly "1", and an empty
 * flag counts as off.
 */
package com.talletia.iptvclient.common;

import com.talletia.androidsdk.common.util.StringUtils;

public class CommonConfig {
	
	private static String DEFAULT_VALUE = "0";
	private static String flag = "0";
	private static String defaultFlag = "1";
	public static boolean isFlagEnabled() {
		if (!StringUtils.isEmpty(flag)) {
			return flag.equals("1");
		}
		return false;
	}
	public static String getDefaultFlag() {
		return defaultFlag;
	}
	
}
