/*
 * Picks a cache location by name: under the external cache when StorageUtil reports it usable,
 * otherwise the internal cache.
 */
package com.talletia.iptvclient.android.baseclient.utils;

import android.content.Context;

import java.io.File;

public class CacheFileUtil {

	/**
	 * 通过对内置存储和外部延展存储来获取Cache缓存文件
	 * @param context
	 * @param uniqueName
	 * @return {@link File}
	 */
	public static File getCacheFile(Context context, String uniqueName) {

		File cacheFile;

		if (StorageUtil.isExternalCacheAvailable()) {
			cacheFile = ExternalCacheUtil.getDiskCacheFile(context, uniqueName);
		} else {
			cacheFile = InternalCacheUtil.getCacheFile(context, uniqueName);
		}

		return cacheFile;
	}

}
