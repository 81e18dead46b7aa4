package com.talletia.iptvclient.android.baseclient.utils;

import android.content.Context;

import java.io.File;

/**
 * Cache files in the app's internal cache folder.
 */
public class InternalCacheUtil {

	public static File getCacheFile(Context context, String uniqueName) {
		return new File(context.getCacheDir(), uniqueName);
	}
}
