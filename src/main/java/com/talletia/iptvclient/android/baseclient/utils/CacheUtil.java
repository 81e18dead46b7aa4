/*
 * Measures, formats and deletes cache folders by recursive walks over java.io.File. Each one logs
 * through Logger and catches its own exceptions rather than passing them on.
 */
package com.talletia.iptvclient.android.baseclient.utils;

import java.io.File;
import java.math.BigDecimal;

import com.talletia.androidsdk.log.Logger;

public class CacheUtil {

	/**
	 * 获取指定文件夹的大小
	 * @param f
	 * @return
	 * @throws Exception
	 */
	public static long getFolderSize(java.io.File f) throws Exception {
		long size = 0;
		
		try {
			// listFiles returns null for a plain file or an unreadable folder, so such an entry
			// adds nothing.
			File flist[] = f.listFiles();
			Logger.debug("CacheDateMgr", "getFolderSizeFrom=" + f);

			if (flist != null) {
				for (int i = 0; i < flist.length; i++) {

					if (flist[i].isDirectory()) {
						size = size + getFolderSize(flist[i]);
					} else {
						size = size + flist[i].length();
					}
				}
			}
		} catch (Exception e) {
			// An exception ends the walk early, and the size counted so far is still returned.
			e.printStackTrace();
		}
		
		Logger.debug("CacheDateMgr", "getFolder=" + f + "Size=" + size);
		return size;
	}

	/**
	 * 格式化单位
	 * @param size	大小
	 * @return
	 */
	public static String formatFileSize(double size) {
		double kiloByte = size / 1024;
		// Anything under 1024 bytes reports as "0K". For example, 1536 gives 1.5 and prints
		// "1.50KB".
		if (kiloByte < 1) {
			return "0K";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			// Going through Double.toString gives the BigDecimal the short decimal form of the
			// double, so the two-place HALF_UP rounding starts from the printed value.
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "KB";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "MB";
		}

		double teraByte = gigaByte / 1024;
		if (teraByte < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(teraByte);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
				+ "TB";
	}

	/**
	 * 删除指定文件夹或文件
	 * @param directory
	 */
	public static void deleteFolder(java.io.File directory) {
		if (null == directory || !directory.exists()) {
			Logger.debug("CacheDateMgr", "directory=" + directory
					+ "is null or is not exists or isnot Directory");
		} else {
			try {
				if (directory.isFile()) {
					directory.delete();
					Logger.debug("CacheDateMgr", "delete to=" + directory);
					if (directory.exists()) {
						Logger.debug("CacheDateMgr", "delete to="
								+ directory + "is faild !!!");
					}
				} else if (directory.isDirectory()) {
					File[] files = directory.listFiles();
					if (files != null) {
						for (int i = 0; i < files.length; i++) {
							java.io.File file = files[i];
							// Children are removed first because File.delete fails on a non-empty
							// directory. A failure is only logged, and the walk continues.
							deleteFolder(file);

							Logger.debug("CacheDateMgr", "delete to=" + file);
							if (file.exists()) {
								Logger.debug("CacheDateMgr", "delete to="
										+ file + "is faild !!!");
							}
						}

					}
					directory.delete();
					Logger.debug("CacheDateMgr", "delete to=" + directory);
				}
			} catch (Exception e) {
				Logger.error("CacheDateMgr", "dele to" + e);
			}
		}
	}
}
