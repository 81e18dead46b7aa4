/*
 * Chooses a base directory for SDK files: the primary external storage directory when it is
 * mounted and writable, otherwise the first existing, writable volume reported by the storage
 * manager. The result is an empty string when neither gives a path, so callers that build paths
 * from it get paths starting at the root.
 */
package com.talletia.sdk.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StoragePathHelper {

	private final static String tag = StoragePathHelper.class.getName();

	public static String getStoragePath() {
		String searchPath = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			boolean isCanWrite = Environment.getExternalStorageDirectory().canWrite();
			if (isCanWrite) {
				searchPath = Environment.getExternalStorageDirectory().getPath();
			}
		}
		// 外部存储不可写时，查找其他可写的存储卷
		if ((searchPath == null || ("").equalsIgnoreCase(searchPath.trim())) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			searchPath = findExtraStoragePath();
		}
		return (searchPath == null ? "" : searchPath);
	}

	@TargetApi(9)
	private static String findExtraStoragePath() {
		String[] paths = null;
		try {
			StorageManager storageManager = (StorageManager) AppContext.getContext().getSystemService(
					Context.STORAGE_SERVICE);
			// getVolumePaths is looked up by name at run time; any failure is logged and leaves
			// paths null, so null is returned.
			Method getVolumePathsMethod = storageManager.getClass().getMethod("getVolumePaths");
			paths = (String[]) getVolumePathsMethod.invoke(storageManager);
		} catch (IllegalArgumentException e) {
			SdkLogger.error(tag, " getExtralcard IllegalArgumentException.", e);
		} catch (IllegalAccessException e) {
			SdkLogger.error(tag, " getExtralcard IllegalAccessException.", e);
		} catch (InvocationTargetException e) {
			SdkLogger.error(tag, " getExtralcard InvocationTargetException.", e);
		} catch (NoSuchMethodException e) {
			SdkLogger.error(tag, " getExtralcard NoSuchMethodException.", e);
		} catch (RuntimeException e) {
			SdkLogger.error(tag, " getExtralcard RuntimeException.", e);
		}

		String path = null;
		if (paths != null) {
			for (String tmpPath : paths) {
				File file = new File(tmpPath);
				if (file.exists() && file.canWrite()) {
					path = tmpPath;
					break;
				}
			}
		}
		// Logs the chosen path at warn level, or null when no volume exists and is writable.
		SdkLogger.warn(tag, "SDK getExtralcard:" + path);
		return path;
	}
}
