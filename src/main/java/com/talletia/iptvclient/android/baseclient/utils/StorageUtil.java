package com.talletia.iptvclient.android.baseclient.utils;

import android.os.Build;
import android.os.Environment;

/**
 * Storage checks for the cache helpers.
 */
public class StorageUtil {

	/** External storage is mounted and writable. */
	public static boolean isExternalCacheAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isGingerbreadOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}
}
