/*
 * Android helpers for the client: foreground state, UI language, compositing bitmaps onto white,
 * recursive deletion, network and package checks, and flattening JSON into maps. The methods are
 * static and share no state. jsonToMap is the involved one: it fills a caller-supplied row list as
 * well as its returned map.
 */
package com.talletia.iptvclient.android.baseclient.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;

public class CommUtil {
	/** The context whose network prompts account.NetStateListener shows. */
	public Context context;

	/** True when the app's process is not in the foreground. */
	public static boolean isAppInBackground(Context context) {
		android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<android.app.ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		for (int i = 0; processes != null && i < processes.size(); i++) {
			if (processes.get(i).processName.equals(context.getPackageName())) {
				return processes.get(i).importance != android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		// If the process is not listed, the app counts as not in the background.
		return false;
	}

	/**
	 * 获取当前APP显示语言
	 * @param ctx
	 * @return {@link String}
	 */
	public static String getLanguage(Context ctx) {
		
		if (null == ctx) {
			// Thai maps to "tha". Every other language, and a null context, falls back to "eng".
			return "eng";
		} else {
			String strLang = ctx.getResources().getConfiguration().locale.getLanguage();
			if (!StringUtils.isEmpty(strLang) && strLang.equalsIgnoreCase ("th")) {
				return "tha";
			} else {
				return "eng";
			}
		}
	}

	public static Bitmap blendBitmapWithWhite(Bitmap src) {
		if (null == src) {
			return null;
		}
		int w = src.getWidth(), h = src.getHeight();
		int[] pixels = new int[w * h];
		int pos = 0;
		for (int i = 0 ; i < h ; i ++) {
			for (int j = 0 ; j < w ; j ++) {
				int pixel = src.getPixel (j, i);
				pixel = blendPixelWithWhite (pixel);
				pixels[pos ++] = pixel;
			}
		}

		// Every pixel passes through blendPixelWithWhite, so the result is fully opaque.
		return Bitmap.createBitmap (pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	private static int blendPixelWithWhite(int src) {
    	int a = Color.alpha (src);
		int r = Color.red (src);
		int g = Color.green (src);
		int b = Color.blue (src);
		r = blendChannel (r, a);
		g = blendChannel (g, a);
		b = blendChannel (b, a);
		return Color.rgb (r, g, b);
	}
	
	private static int blendChannel(int v, int a){
		int sv = 255 - a;
		// The channel is composited over white: with v=100 and a=128, 127 + 100*128/255 (integer
		// division, 50) gives 177.
		v = sv + (v * a / 255);
		if (v > 255)
			v = 255;
		return v;
	}
	
	/**
	 * 迭代删除指定文件夹或文件的内容
	 * @param file
	 */
	public static void deleteRecursively(File file) {
        // Files are deleted directly. Directories are emptied depth-first before being deleted
        // themselves.
        if (file.isFile()){
            file.delete();
            return;
        }
        if (file.isDirectory()){
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (int i = 0; i < childFiles.length; i++) {
                deleteRecursively(childFiles[i]);
            }
            file.delete();
        }
    }
	
	/**
	 * 检测网络连接是否可用
	 * @param ctx
	 * @return
	 */
	public static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager connectivity = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		} else {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isAvailable() && info.isConnected()) {
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 检测第三方APP是否安装
	 * @param context	上下文
	 * @param packageName 包名
	 * @return {@link boolean}
	 */
	public static boolean isAppInstalled(Context context, String packageName){
		boolean installed =false;
		if(packageName!= null && !TextUtils.isEmpty(packageName)){
			try{
				PackageManager pm = context.getPackageManager();
				// getApplicationInfo throws NameNotFoundException for an unknown package.
				// GET_UNINSTALLED_PACKAGES also counts apps removed but with their data kept.
				pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
				installed =true;
			} catch(PackageManager.NameNotFoundException e){
				installed =false;
			}
		}
		
		return installed;
	}

	/**
	 * JSON转化为MAP
	 * @param json
	 * @param data
	 * @return {@link HashMap}
	 * 
	 */
	public static HashMap<String, Object> jsonToMap(JSONObject json, List<Map<String, Object>> data) {
		HashMap<String, Object> resultMap = new HashMap<String, Object>();
		if (json != null) {
			try {
				// Non-array values are stored as their string form. A JSON array spreads its
				// elements across rows of data by index, and the map keeps only the last element
				// under the key. With keys read as a then b, {"a":[1,2],"b":[3]} and an empty data
				// list gives rows [{a:1,b:3},{a:2}] and the map {a:2,b:3}.
				Iterator<String> it = json.keys();
				while (it.hasNext()) {
					HashMap<String, Object> tempMap = null;
					String key = String.valueOf(it.next());
					Object object;
					if (json.get(key) instanceof JSONArray) {
						JSONArray array = json.getJSONArray(key);
						if ((array == null) || (array.length() == 0)) {
							object = null;								
						} else {
							Logger.debug("BaseCommUtil", "data is leghth: "+ array.length());
							object = null;
							for (int i = 0; i < array.length(); i++) {
								// One null is added per pass while data is shorter than the array,
								// so index i exists before get(i).
								if (data.size() < array.length()) {
									/*
									 * 如果data不存在此大小
									 */
									data.add(null);
								}
								tempMap = (HashMap<String, Object>) data.get(i);
								if (tempMap == null) {
									tempMap = new HashMap<String, Object>();
								}
								object = array.get(i);
								if (object instanceof JSONObject) {
									List<Map<String, Object>> childData = new ArrayList<Map<String, Object>>();
									// An object element replaces the row with its own converted
									// map, dropping whatever earlier keys had put there.
									tempMap = jsonToMap((JSONObject) object, childData);
								} else {
									tempMap.put(key, object);
								}
								data.set(i, tempMap);
							}
						}
					} else {
						object = json.getString(key);
					}
					resultMap.put(key, object);
				}
			} catch (Exception e) {
				// An error stops the walk, so the map comes back with only the keys read before
				// it.
				e.printStackTrace();
			}
		}
		return resultMap;
	}
}
