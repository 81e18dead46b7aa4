/*
 * Producer side of the SDK's asynchronous logging: the level methods filter against a static
 * threshold, split long messages into chunks and offer LogEntry objects to a bounded queue, which
 * a LogWriterThread started by startWriterThread consumes. Callers never block; once the queue
 * holds 10000 entries, further entries are dropped and a note is written to logcat.
 */
package com.talletia.sdk.util;

import android.util.Log;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SdkLogger{
	public static final BlockingQueue<LogEntry> logQueue = new LinkedBlockingQueue<>(10000);

	final static String tag = SdkLogger.class.getName();
	/**
	 * Compared with the levels 1 debug, 2 info, 3 warn and 4 error; the default of 2 drops debug
	 * output, and a value above 4 silences everything.
	 */
	private static int logLevel = 2;
	private static String logPath = "";

	public static void debug(String tag, String message) {
		if(logLevel <= 1){
			logSplit(1, tag, message, null);
		}
	}

	public static void error(String tag, String message) {
		error(tag, message, null);
	}

	public static void error(String tag, String message, Exception e) {
		if(logLevel <= 4)
			logSplit(4, tag, message, e);
	}

	public static void info(String tag, String message) {
		info(tag, message, null);
	}

	public static void info(String tag, String message, Exception e) {
		if(logLevel <= 2)
			logSplit(2, tag, message, e);
	}

	// 截断过长的tag，并将长消息按800字符分段入队
	private static void logSplit(int level, String tag, String message, Exception e) {
		if (message == null) {
			message = "";
		}

		// The tag must be non-null; tags of 28 or more characters keep their first 28 and gain
		// "..". A 1700-character message is enqueued as chunks of 800, 800 and 100, each with the
		// same level, tag and exception, and one of exactly 800 yields that chunk followed by an
		// empty one.
		int LEN = 800;
		if (tag.length() >= 28) {
			tag = tag.substring(0, 28) + "..";
		}
		int l = message.length();
		if (l >= LEN) {
			while (l >= LEN) {
				String left = message.substring(0, LEN);
				message = message.substring(LEN);
				l = message.length();
				enqueue(level, tag, "" + left, e);
			}
			enqueue(level, tag, "" + message, e);
		} else {
			enqueue(level, tag, message, e);
		}
	}

	public static void setLogLevel(int logLevel) {
		SdkLogger.logLevel = logLevel;
	}

	public static void setLogPath(String logPath) {
		SdkLogger.logPath = logPath;
	}

	public static String getLogPath() {
		// A null or empty path falls back to SdkConstants.SDK_LOG_FULLPATH, which loads
		// SdkConstants and so needs AppContext to be set; the directory is created if it is
		// missing.
		if (logPath == null || logPath.length() <= 0) {
			logPath = SdkConstants.SDK_LOG_FULLPATH;
		}
		String sdkLogPath = "" + logPath;
		File f = new File(sdkLogPath);
		if(!f.exists()){
			boolean mkOk = f.mkdirs();
			if(!mkOk){
				Log.e(tag, "------------get Log Path Error:mkdirs---------------");
			}
		}
		return sdkLogPath;
	}

	public static void startWriterThread() {
		LogWriterThread t = new LogWriterThread();
		t.start();
	}
	
	private static void enqueue(int level, String tag, String message, Exception e) {
		LogEntry entry = new LogEntry();
		entry.setException(e);
		entry.setTag(tag);
		entry.setMessage(message);
		entry.setLevel(level);
		boolean isOk = logQueue.offer(entry);
		if(!isOk){
			Log.e(SdkLogger.tag, "------------Write Oper Log Error:put---------------");
		}
	}

	public static void warn(String tag, String message) {
		warn(tag, message, null);
	}

	public static void warn(String tag, String message, Exception e) {
		if(logLevel <= 3)
			logSplit(3, tag, message, e);
	}
}
