/*
 * Static helpers for the agent: hex encoding and decoding, SHA-1 digests, lookup of CustodianError
 * values by numeric code, and a startup report of versions, device, CPU and memory. init must run
 * first. It stores the memory snapshot and native version info in static fields, and logSystemInfo
 * reads memoryInfo with no null check.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.util;

import android.app.ActivityManager;
import android.os.Build;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.BuildInfo;
import com.obmelia.drm.agent.downloadable.custodian.android.internal.nativeclasses.NativeVersionInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class ByteUtils {

	/**
	 * Filled by collectVersionInfo; the three core fields stay null until init has stored native
	 * version info.
	 */
	public static final class VersionInfo {
		public String version;
		public String buildDate;
		public String buildNumber;
		public String coreVersion;
		public String coreBuildDate;
		public String coreBuildRevision;
	}

	/**
	 * Set only by init. Null means the native layer has not reported its version, which
	 * checkVersionInfo treats as not initialized.
	 */
	private static NativeVersionInfo nativeVersionInfo;

	/**
	 * Scans the CustodianError constants and returns the first one whose code matches. A code with
	 * no matching constant throws IllegalStateException rather than returning null.
	 */
	public static CustodianError getErrorByCode(int code) {
		for (int k = 0; k < CustodianError.values().length; ++k) {
			CustodianError ret = CustodianError.values()[k];
			if (ret.getErrorCode() == code) {
				return ret;
			}
		}
		throw new IllegalStateException("Unsupported custodian result: " + code);
	}

	private static ActivityManager.MemoryInfo memoryInfo;

	/**
	 * Both fields are stored before logging because logSystemInfo reads them; calling again
	 * replaces both.
	 */
	public static void init(ActivityManager.MemoryInfo memInfo, NativeVersionInfo nativeVersionInfo) {
		memoryInfo = memInfo;
		ByteUtils.nativeVersionInfo = nativeVersionInfo;
		logSystemInfo();
	}

	/** The agent is usable only after initializeCustodian has filled in the version info. */
	public static void checkVersionInfo() {
		if (nativeVersionInfo == null) {
			throw new CustodianException("Custodian is not initialized", CustodianError.NOT_INITIALIZED);
		}
	}

	public static final int sdkVersion = Build.VERSION.SDK_INT;

	/**
	 * The loop advances k in its header and again in its body, so each pass reads the pair at k-1
	 * and k. "0aff" gives bytes 10 and 255, which is stored as -1. A trailing odd character is
	 * dropped, so "abc" yields only "ab". A non-hex pair throws NumberFormatException.
	 */
	public static byte[] hexToBytes(String hex) {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int k = 0; k < (hex.length() - 1); ++k) {
			++k;
			final String b = "" + hex.charAt(k - 1) + hex.charAt(k);
			int ret = Integer.parseInt(b, 16);
			out.write(ret);
		}
		return out.toByteArray();
	}


	public static VersionInfo collectVersionInfo() {
		VersionInfo ret = new VersionInfo();

		ret.buildNumber = BuildInfo.buildNumber;
		ret.version = BuildInfo.version;
		ret.buildDate = BuildInfo.buildDate;

		if (nativeVersionInfo != null) {
			ret.coreVersion = nativeVersionInfo.mCoreAPIVersion;
			ret.coreBuildRevision = nativeVersionInfo.mCoreAPIBuildRevision;
			ret.coreBuildDate = nativeVersionInfo.mCoreAPIBuildDate;
		}

		return ret;
	}

	/**
	 * If the x86-style cpuinfo keys are absent, it uses the ARM-style Processor and Hardware keys
	 * instead.
	 */
	public static void logSystemInfo() {
		final VersionInfo versionInfo = collectVersionInfo();
		final String ci = readCpuInfo();

		String cpuModelName = findCpuField(ci, "model name");
		String cpuVendor = findCpuField(ci, "vendor_id");

		if (cpuModelName == null) {
			// Processor field instead?
			cpuModelName = findCpuField(ci, "Processor");
		}

		if (cpuVendor == null) {
			// Hardware field instead?
			cpuVendor = findCpuField(ci, "Hardware");
		}
		new StringBuilder().append("||     API Version:          v").append(versionInfo.version).append(" built on ").append(versionInfo.buildDate).append(" (").append(versionInfo.buildNumber).append(")");
		new StringBuilder().append("||     Core API Version:     v").append(versionInfo.coreVersion).append(" built on ").append(versionInfo.coreBuildDate).append(" (").append(versionInfo.coreBuildRevision).append(")");
		new StringBuilder().append("||     Platform Information: ").append(Build.MODEL).append("/").append(Build.PRODUCT).append("/").append(sdkVersion).append("/").append(Build.MANUFACTURER);
		new StringBuilder().append("||     OS Information:       ").append(Build.VERSION.RELEASE).append(" (").append(sdkVersion).append(") - ").append(System.getProperty("os.name")).append("/").append(System.getProperty("os.version")).append("/").append(System.getProperty("os.arch"));
		Object params[] = new Object[2];
		params[0] = formatSize(memoryInfo.availMem);
		// MemoryInfo.totalMem exists only from Jelly Bean on, so older platforms get a
		// placeholder.
		params[1] = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ? "Not Available" : formatSize(memoryInfo.totalMem);
		Object params2[] = new Object[2];
		params2[0] = formatSize(memoryInfo.threshold);
		params2[1] = memoryInfo.lowMemory ? "yes" : "no";
	}

	/**
	 * Returns /proc/cpuinfo with every line ending in a newline, or an empty string if the file is
	 * absent. A read failure keeps the lines gathered before it.
	 */
	private static String readCpuInfo() {
		String ret = "";
		if (new File("/proc/cpuinfo").exists()) {
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(new File("/proc/cpuinfo")), Charset.forName("UTF-8")));
				try {
					String line;
					while ((line = in.readLine()) != null) {
						ret += line + "\n";
					}
				} finally {
					in.close();
				}
			} catch (IOException e) {
				new StringBuilder().append("Error while extracting CPU information: ").append(e.getMessage());
			}
		}

		return ret;
	}

	/**
	 * Tries "name<TAB>: " anywhere, then "name: " right after a newline, and returns the rest of
	 * that line. The untabbed form can't match the first line. Returns null when neither form is
	 * found.
	 */
	private static String findCpuField(String infos, String fieldName) {
		String start = fieldName + "\t: ";
		int offset = infos.indexOf(start);
		if (offset < 0) {
			// Field not preceded by TAB, try with start of line instead.
			start = "\n" + fieldName + ": ";
			offset = infos.indexOf(start);
			if (offset < 0) {
				// Field not present here
				return null;
			}
		}
		offset += start.length();

		int end = infos.indexOf("\n", offset);
		return infos.substring(offset, end);
	}

	static final String[] SIZE_UNITS = new String[]{
			"B",
			"KB",
			"MB",
			"GB",
			"TB"
	};

	/**
	 * The unit index is the floor of log base 1024. For 1536 that is 1, and 1536 / 1024 prints as
	 * "1.5 KB". Locale.ROOT keeps the separators independent of the device locale. Sizes of zero
	 * or below print "0" with no unit.
	 */
	private static String formatSize(long size) {
		String ret;
		if (size <= 0) {
			ret = "0";
		} else {
			final int digitGroup = (int) (Math.log10(size) / Math.log10(1024));
			final DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ROOT);
			formatter.applyPattern("#,##0.#");
			ret = formatter.format(size / Math.pow(1024, digitGroup)) + " " + SIZE_UNITS[digitGroup];
		}
		return ret;
	}

	private final static char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * Writes two lowercase digits per byte, high nibble first. Masking before the unsigned shift
	 * stops negative bytes from sign-extending, so -1 becomes "ff".
	 */
	public static String toHex(byte[] data) {
		char[] out = new char[data.length * 2];
		for (int k = 0; k < data.length; k++) {
			out[k * 2] = HEX_DIGITS[(data[k] & 0xF0) >>> 4];
			out[(k * 2) + 1] = HEX_DIGITS[data[k] & 0x0F];
		}

		return new String(out);
	}

	/**
	 * Returns 40 hex characters. If the platform lacks SHA1, it throws CustodianException with
	 * CRYPTO_ERROR.
	 */
	public static String sha1Hex(byte[] data) {
		try {
			final MessageDigest dig = MessageDigest.getInstance("SHA1");
			dig.update(data);

			return toHex(dig.digest());
		} catch (NoSuchAlgorithmException e) {
			throw new CustodianException("No SHA1 available", CustodianError.CRYPTO_ERROR);
		}
	}


}
