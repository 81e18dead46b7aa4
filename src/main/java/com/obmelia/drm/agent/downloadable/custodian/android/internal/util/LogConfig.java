package com.obmelia.drm.agent.downloadable.custodian.android.internal.util;

import com.obmelia.drm.agent.downloadable.custodian.android.LogLevel;

/**
 * Utility class for setting log parameters
 */
public final class LogConfig {
	/**
	 * Stored as a LogLevel ordinal. A null level passed to setLevel throws NullPointerException.
	 */
	private static int level = LogLevel.NONE.ordinal();
	private static boolean enabled = false;
	private static LogCallbackDispatcher listener;

	/**
	 * Sets the logging level
	 *
	 * @param level the log level
	 */
	public static void setLevel(final LogLevel level) {
		LogConfig.level = level.ordinal();
	}

	/**
	 * @return true if the trace level is set
	 */
	public static boolean isTraceEnabled() {
		// True only for exactly TRACE, not for any other level.
		return level == LogLevel.TRACE.ordinal();
	}

	/**
	 * Sets the callback which will dispatch the log items
	 *
	 * @param listener the log call back
	 */
	public static void setListener(final LogCallbackDispatcher listener) {
		LogConfig.listener = listener;
	}
}
