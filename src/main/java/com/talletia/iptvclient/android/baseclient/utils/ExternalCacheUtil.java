/*
 * Resolves a named cache path, using external storage when it is usable and the app's internal
 * cache directory otherwise.
 */
package com.talletia.iptvclient.android.baseclient.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Environment;

import java.io.File;

@TargetApi(9)
public class ExternalCacheUtil {

	public static File getExternalCacheDir(Context context) {
		return context.getExternalCacheDir();
	}

	public static boolean isStorageRemovable() {
		if (StorageUtil.isGingerbreadOrLater()) {
			return Environment.isExternalStorageRemovable();
		}
		// Before Gingerbread, storage is assumed removable, so only the mounted state can select
		// external storage.
		return true;
	}

	public static File getDiskCacheFile(Context context, String uniqueName) {
		final File externalCacheDir = getExternalCacheDir(context);
		// External is used when storage is mounted or built-in and the app's external cache
		// directory exists. The returned File is a path only and is not created.
		final String cachePath = (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				|| !isStorageRemovable()) && externalCacheDir != null ? externalCacheDir
				.getPath() : context.getCacheDir().getPath();

		return new File(cachePath + File.separator + uniqueName);
	}

}
