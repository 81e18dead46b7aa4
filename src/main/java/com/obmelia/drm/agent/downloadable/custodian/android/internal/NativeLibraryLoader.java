package com.obmelia.drm.agent.downloadable.custodian.android.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.util.Preconditions;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads one native library from a list of candidate file names. It tries the application's native
 * library directory first and then /system/lib/. The resolved directories are cached per instance.
 */
public final class NativeLibraryLoader {

	private String dataDir;

	private String nativeLibDir;

	private Map<String, Boolean> loadedLibraries = new HashMap<String, Boolean>();

	/**
	 * Stops at the first name that loads and throws CustodianException with INVALID_STATE if none
	 * does. It is synchronized so the loaded map and the cached directories are not updated
	 * concurrently.
	 */
	final synchronized void loadLibrary(Context context, boolean isSimulator, String ... library) {

		// Check if one of the given library names has already been loaded.
		for(String name : library) {
			// If any candidate is already recorded as loaded, the whole call returns without
			// loading anything.
			Boolean loaded = loadedLibraries.get(name);

			if(loaded != null && loaded) {

				return;
			}
		}

		// Try to get native libs directory where all libraries for the given
		// application have been installed, fall back to /system/lib/
		String libDir = null;
		// Any failure while resolving the directory, including a CustodianException from
		// getNativeLibDir, falls back to /system/lib/.
		try {
			libDir = getNativeLibDir(context);
		} catch(Exception e) {
			libDir = "/system/lib/";
		}

		boolean success = false;
		for(String name : library) {
			File lib = new File(libDir, name);

			// If the file doesn't exist, fall back to /system/lib
			if(!lib.exists()) {

				// Try loading using the absolute library path
				if(tryLoad(isSimulator, "/system/lib/", name)) {

					loadedLibraries.put(name, true);

					success = true;

					break;
				}

				// Load failed move to next library name
				continue;

			}


			// Set before loading, so a loadFile that does not throw leaves it true.
			success = true;
			try {
				// This should load the library
				loadFile(lib);
			} catch(Throwable e) {
				// A failed load from the application directory is retried from /system/lib/ and
				// then by short name.
				success = tryLoad(isSimulator, "/system/lib/", name);
			}

			// If the library was loaded, we're done
			if(success) {

				loadedLibraries.put(name, true);

				break;
			}
		}

		if(!success) {

			throw new CustodianException("Could not load native library", CustodianError.INVALID_STATE);
		}
	}

	/**
	 * Reports failure by returning false instead of throwing.
	 */
	private static boolean tryLoad(boolean isSimulator, String libDir, String name) {
		boolean success = true;
		File lib = new File(libDir + name);
		try {
			loadFile(lib);
		} catch(Throwable e1) {
			// Fall back to the library name without "lib" prefix and ".so" suffix
			try {
				// Expects the form lib<x>.so, so "libfoo.so" becomes "foo". Names shorter than six
				// characters make substring throw, which the catch turns into false.
				CustodianNative.load(name.substring(3, name.length() - 3));
			} catch(Throwable e2) {
				success = false;
			}
		}
		return success;
	}

	/**
	 * Existence and readability are checked first so each case gets its own error code. Link
	 * errors from System.load are wrapped with INVALID_STATE.
	 */
	private static void loadFile(File library) {
		if(!library.exists()) {

			throw new CustodianException("Native library not found: " + library, CustodianError.NOT_FOUND);
		}
		if(!library.canRead()) {

			throw new CustodianException("Native library can not be read: " + library, CustodianError.INVALID_STATE);
		}

		try {
			System.load(library.getAbsolutePath());
		} catch(Error e) {
			throw new CustodianException("Error occurred while loading native library: " + e.getMessage(), CustodianError.INVALID_STATE, e);
		}
	}

	/**
	 * The result is cached with a trailing slash, so "/data/data/app" is stored as
	 * "/data/data/app/". The reflected ApplicationInfo field is tried first, then the parent of
	 * getFilesDir().
	 */
	final String getDataDir(Context context) {
		if(dataDir != null) {
			return dataDir;
		}

		Preconditions.checkContext(context);

		String dataDir = null;
		try {
			Field dataDirField = ApplicationInfo.class.getField("dataDir");
			dataDir = (String) dataDirField.get(context.getApplicationInfo());
		} catch(Exception e1) {
			// Try another way to get application data directory

			File dataDirFile = context.getFilesDir();
			if(dataDirFile != null) {

				dataDir = dataDirFile.getParent();
			}
		}

		if(dataDir == null) {

			throw new CustodianException("Unable to resolve application data directory", CustodianError.INVALID_STATE);
		}

		File dataDirFile = new File(dataDir);
		if(!dataDirFile.exists()) {

			throw new CustodianException("Application data directory not found: " + dataDir, CustodianError.NOT_FOUND);
		}

		if(!dataDirFile.canRead()) {

			throw new CustodianException("Application data directory can not be read: " + dataDir, CustodianError.INVALID_STATE);
		}

		this.dataDir = !dataDir.endsWith("/") ? dataDir + "/" : dataDir;

		return this.dataDir;
	}

	/**
	 * Falls back to /system/lib/ when the resolved path is missing, is not a directory or is
	 * empty. The result is cached with a trailing slash added.
	 */
	final String getNativeLibDir(Context context) {
		if(nativeLibDir != null) {
			return nativeLibDir;
		}

		Preconditions.checkContext(context);
		ApplicationInfo info = context.getApplicationInfo();

		String path = null;
		File library = null;
		try {
			Field nativeLibPathField = ApplicationInfo.class.getField("nativeLibraryDir");
			path = (String) nativeLibPathField.get(info);
		} catch(Exception e) {
			// Try another way to get application data directory, then append /lib

			String dataDir = getDataDir(context);
			if(dataDir != null && !TextUtils.isEmpty(dataDir)) {

				path = dataDir + "/lib";
			}
		}

		// Check if the specified directory exists
		if(path != null) {
			library = new File(path);
		}
		if(library == null || !library.exists() || !library.isDirectory() || library.listFiles().length == 0) {
			path = "/system/lib/";
			library = new File(path);
			if(!library.exists()) {

				throw new CustodianException("Specified native library directory does not exist: " + path, CustodianError.NOT_FOUND);
			}
		}
		if(!library.canRead()) {

			throw new CustodianException("Specified native library directory can not be read: " + path, CustodianError.INVALID_STATE);
		}


		nativeLibDir = path + (path.endsWith("/") ? "" : "/");


		return nativeLibDir;
	}

}
