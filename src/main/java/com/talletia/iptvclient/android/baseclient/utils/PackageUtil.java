/*
 * Checks whether a package is installed by scanning the full installed-package list for an exact
 * name match.
 */
package com.talletia.iptvclient.android.baseclient.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public  class   PackageUtil {

	/**
	 * 查询指定包名的APP是否安装
	 * @param context	上下文
	 * @param packageName 包名
	 * @return {@link boolean}
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
	    PackageManager pm = context.getPackageManager();
	    List<PackageInfo> packageList = pm.getInstalledPackages(0);
	    boolean installed = false;
	    for (PackageInfo info : packageList) {
            // A null name never matches, so the result is false.
            if (packageName!= null && info.packageName.equals(packageName)) {
                installed = true;
                break;
            }
	    }
	    return installed;
	} 	
}
