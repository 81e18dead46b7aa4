/*
 * Converts broadcast start and end times, given as twelve-digit yyyyMMddHHmm strings, into a
 * second count, and turns a second count into an hh:mm label; -1 marks a span that could not be
 * computed.
 */
package com.talletia.iptvclient.android.live.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

	/**
	 * 计算两个 yyyyMMddHHmm 时间之间的秒数，无法计算时返回 -1
	 * 
	 * @param time1
	 * @param time2
	 * @return seconds from time1 to time2
	 */
	public static long getSecondsBetween(String time1, String time2) {
		long seconds = -1;
		if (!TextUtils.isEmpty(time1) && !TextUtils.isEmpty(time2)) {

			Date date1 = parseTime(time1);
			Date date2 = parseTime(time2);
			if (date1 != null && date2 != null) {
				seconds = (date2.getTime() - date1.getTime()) / 1000;
			}
		}
		return seconds;
	}

	/**
	 * 将字符串转date
	 * 
	 * @param time
	 * @return dateObject
	 */
	private static Date parseTime(String time) {
		Date date = null;
		try {
			// Rebuilds the compact text as yyyy-MM-dd HH:mm:ss with the seconds fixed at 00, so
			// results come out in whole minutes; a string shorter than 12 characters throws inside
			// the try and yields null.
			time = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + " " + time.substring(8, 10) + ":" + time.substring(10, 12)
					+ ":00";
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			date = sf.parse(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 将给定秒数转成hh:mm
	 * 
	 * @param seconds
	 * @return the given hh:mm
	 */
	public static String formatDuration(long seconds) {
		long days = 0;
		long duration = 0;
		String timeText="";
		StringBuilder builder=new StringBuilder();
		if (seconds > 0) {
			duration = seconds;
			// Example: 5400 seconds gives 0 days and 1 hour, leaving 1800 seconds, which is 30
			// minutes, printed as 01:30; any leftover seconds are dropped.
			days = duration / (24 * 60 * 60);
			duration -= days * 24 * 60 * 60;
			long hours = duration / 3600;
			duration -= 3600 * hours;
			long minute = duration / 60;
			if (days > 0) {
				timeText = "11:59";
			} else {

				builder.append(padTwoDigits(hours)).append(":").append(padTwoDigits(minute));
				timeText=builder.toString();
			}
		} else {
			timeText = "00:00";
		}
		return timeText;

	}

	private static String padTwoDigits(long number) {
		String str = String.valueOf(number);
		return str.length() == 1 ? "0" + str : str;
	}

}
