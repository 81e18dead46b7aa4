/*
 * Converts date strings between patterns, computes day boundaries and durations, and builds short
 * day labels. The first methods hand parsing and formatting to DateFormatUtil, passing a type flag
 * of 0 or 1 that picks which of its variants run. The rest build a new SimpleDateFormat on each
 * call, so no formatter is shared and each uses the device default time zone and locale. Failure
 * results differ by method: an empty string, null, zero, the current time, or a thrown
 * ParseException.
 */
package com.talletia.iptvclient.android.baseclient.utils;

import android.content.Context;

import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期属性的工具类
 */
public class DateUtils {

    static final private String LOG_TAG = DateUtils.class.getSimpleName();

    /**
     * Three-letter English month abbreviations, index 0 for January through 11 for December.
     */
    private static String[] MONTH_NAMES = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep",
            "Oct", "Nov", "Dec"};

    /**
     * 日期格式转换
     *
     * @param inputValue    日期值内容
     * @param intputPattern 日期值格式
     * @param outputpattern 输出日期值格式
     * @param type          日期值类型（0 或 1）
     * @return 按输出格式生成的日期字符串，解析失败时为空字符串
     */
    public static String convertDate(String inputValue, String intputPattern, String outputpattern, int type) {
        String strTime = "";

        // type goes unchanged to the parser and also chooses the formatter below: 0 picks
        // formatDate, and any other value picks formatUtcDate.
        Date date = DateFormatUtil.parseDate(inputValue, intputPattern, type);

        if (null == date) {
            Logger.log(LOG_TAG, "date is null ");
        } else {
            if (type == 0) {
                strTime = DateFormatUtil.formatDate(date, outputpattern);
            } else {
                strTime = DateFormatUtil.formatUtcDate(date, outputpattern);
            }
        }

        return strTime;
    }

    /**
     * 日期重新格式化
     *
     * @param inputValue    日期值内容
     * @param intputPattern 日期值格式
     * @param outputpattern 输出日期值格式
     * @return 按输出格式生成的日期字符串，解析失败时为空字符串
     */
    public static String reformatDate(String inputValue, String intputPattern, String outputpattern) {
        // Parses with flag 0 but formats with formatUtcDate, a pairing convertDate never makes;
        // reformatDateAlt makes the opposite pairing.
        Date date = DateFormatUtil.parseDate(inputValue, intputPattern, 0);
        return (date == null) ? ("") : (DateFormatUtil.formatUtcDate(date, outputpattern));
    }

    /**
     * 日期重新格式化
     *
     * @param inputValue    日期值内容
     * @param intputPattern 日期值格式
     * @param outputpattern 输出日期值格式
     * @return 按输出格式生成的日期字符串，解析失败时为空字符串
     */
    public static String reformatDateAlt(String inputValue, String intputPattern, String outputpattern) {
        Date date = DateFormatUtil.parseDate(inputValue, intputPattern, 1);
        return (date == null) ? ("") : (DateFormatUtil.formatDate(date, outputpattern));
    }

    /**
     * 获取当天的开始时间
     *
     * @param date 时间
     * @return 当天的开始时间
     */
    public static Date startOfDay(Date date) {
        Date startDay = null;

        if (null != date) {
            Calendar calendar = Calendar.getInstance();
            // Fields are reset in DateFormatUtil's time zone rather than the device default, so
            // the result is midnight in that zone; a null date returns null instead of throwing.
            calendar.setTimeZone(DateFormatUtil.getTimeZone());
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            startDay = calendar.getTime();
        }

        return startDay;
    }

    /**
     * 获取当天的截止时间
     *
     * @param date 当前时间
     * @return 当天的截止时间
     */
    public static Date endOfDay(Date date) {
        Date endDay = null;

        if (null != date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(DateFormatUtil.getTimeZone());
            calendar.setTime(date);
            // Sets the last millisecond of the same day, so startOfDay(d) to endOfDay(d) spans
            // 86,399,999 ms on a day without a time-zone shift.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            endDay = calendar.getTime();
        }

        return endDay;
    }

    /**
     * 获得时间(分钟)
     *
     * @param strStartTime 开始时间
     * @param strEpdTime   结束时间
     * @param patterns     日期格式
     * @param type         标识
     * @return strEpdTime 与 strStartTime 的差值（分钟）
     */
    public static int getDurationMinutes(String strStartTime, String strEpdTime, String patterns, int type) {

        // Integer division truncates toward zero: 150 s gives 2 and -90 s gives -1, and every
        // failure case of getDurationSeconds gives 0.
        return getDurationSeconds(strStartTime, strEpdTime, patterns, type) / 60;
    }

    /**
     * 获得时间(秒)
     *
     * @param strStartTime 开始时间
     * @param strEpdTime   结束时间
     * @param pattern      日期格式
     * @param type         标识
     * @return strEpdTime 与 strStartTime 的差值（秒）
     */
    public static int getDurationSeconds(String strStartTime, String strEpdTime, String pattern, int type) {
        int iInterval = 0;

        // Empty inputs or a type other than 0 and 1 return 0, the same value as two equal times.
        if ((StringUtils.isEmpty(strStartTime)) || (StringUtils.isEmpty(strEpdTime)) || (StringUtils.isEmpty(pattern))
                || !((type == 1) || (type == 0))) {
            return iInterval;
        }

        Date dtStartTime = DateFormatUtil.parseDate(strStartTime, pattern, type);
        Date dtEpdTime = DateFormatUtil.parseDate(strEpdTime, pattern, type);

        if ((null == dtStartTime) || (null == dtEpdTime)) {
            return iInterval;
        }

        // Positive when the end is later; the millisecond difference is floored, so 1,500 ms gives
        // 1 and -1,500 ms gives -2.
        double dbInterval = ((double) (dtEpdTime.getTime() - dtStartTime.getTime())) / 1000;
        // A double beyond int range saturates at Integer.MAX_VALUE or MIN_VALUE instead of
        // wrapping, which needs a difference of about 68 years.
        iInterval = (int) (Math.floor(dbInterval));
        return iInterval;
    }

    /**
     * 把字符串转换成日期
     */
    public static Date parseDate(String strTime, String pattenStr) throws ParseException {
        Date date = null;
        // Empty input returns null, while a non-empty string that does not fit the pattern throws
        // ParseException to the caller.
        if ((StringUtils.isEmpty(strTime)) || (StringUtils.isEmpty(pattenStr))) {
            return date;
        }

        // Lenient parsing is the default, so an out-of-range field such as month 13 rolls into the
        // next year instead of failing.
        SimpleDateFormat format = new SimpleDateFormat(pattenStr);

        date = format.parse(strTime);

        return date;
    }

    /**
     * 取系统当前的日期，格式为 yyyy-MM-dd
     *
     * @return 当前日期
     */
    public static String getCurrentDateString() {
        Date dateNow = DateFormatUtil.getCurrentDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(dateNow);
    }

    /**
     * 把日期转换成显示格式：今天显示 tv_today 字符串，其他的日期显示格式为 MM/dd
     *
     * @param date    （yyyy-MM-dd格式）
     */
    public static String formatDayLabel(Context context, String date) {
        String text = null;
        // 比较今天的日期
        if (date.equals(getCurrentDateString())) {
            // Reached only on an exact string match, so unpadded input such as one ending in -3-7
            // never shows the today label.
            text = context.getResources().getString(R.string.tv_today);
        } else {
            // Splitting on '-' gives year, month and day, so a value ending in -03-07 becomes
            // 03/07; the input must be non-null and hold at least two dashes.
            String dateArray[] = date.split("-");
            text = dateArray[1] + "/" + dateArray[2];
        }

        return text;
    }

    /**
     * Reorders a dd/MM/yyyy HH:mm string into yyyy-MM-dd HH:mm, so day 07 of month 03 at 14:05
     * becomes year-03-07 14:05; unparseable input returns null.
     */
    public static String convertToStandardDateTime(String date) {
        DateFormat dft = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        DateFormat rightDft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String rightDate = null;
        try {
            Date tempDate = dft.parse(date);
            rightDate = rightDft.format(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return rightDate;
    }

    /**
     * Same input as above, but only year and month are kept, with a space on each side of the
     * dash.
     */
    public static String convertToYearMonth(String date) {
        DateFormat dft = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        DateFormat rightDft = new SimpleDateFormat("yyyy - MM");
        String rightDate = null;
        try {
            Date tempDate = dft.parse(date);
            rightDate = rightDft.format(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return rightDate;
    }

    /**
     * Packs the same input into twelve digits with no separators and the year first, so the
     * strings sort as text in time order.
     */
    public static String convertToCompactDateTime(String date) {
        DateFormat dft = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        DateFormat rightDft = new SimpleDateFormat("yyyyMMddHHmm");
        String rightDate = null;
        try {
            Date tempDate = dft.parse(date);
            rightDate = rightDft.format(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return rightDate;
    }

    public static Date parseDottedDateTime(String orderTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        Date formattedTime = null;
        try {
            formattedTime = sdf.parse(orderTime);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a parse failure, yields the current time rather than null.
            formattedTime = new Date();
        }
        return formattedTime;
    }

    public static String formatDayLabelReversed(Context context, String date) {
        String text = null;
        // 比较今天的日期
        if (date.equals(getCurrentDateString())) {
            text = context.getResources().getString(R.string.tv_today);
        } else {
            String dateArray[] = date.split("-");
            // Same as formatDayLabel except that the day comes first, so -03-07 becomes 07/03.
            text = dateArray[2] + "/" + dateArray[1];
        }
        return text;
    }

    /**
     * Formats the date with the given SimpleDateFormat pattern.
     */
    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * Formats the timestamp (ms) with the given SimpleDateFormat pattern.
     */
    public static String formatTimestamp(long timestamp, String format) throws ParseException {
        // The timestamp is formatted, parsed back and formatted again with the same pattern, so
        // fields missing from the pattern never reach the output.
        return formatDate(parseTimestamp(timestamp, format), format);
    }

    /**
     * Turns the timestamp (ms) into a date truncated to the precision of the given pattern.
     */
    public static Date parseTimestamp(long timestamp, String format) throws ParseException {
        // 先按格式输出再解析，只保留格式中包含的字段
        String dateStr = formatDate(new Date(timestamp), format);
        // For pattern yyyy-MM-dd this drops hours through milliseconds, giving midnight of that
        // day in the device default time zone.
        return parseDateStrict(dateStr, format);
    }

    /**
     * Parses the date string with the given SimpleDateFormat pattern.
     */
    public static Date parseDateStrict(String date_str, String format) throws ParseException {
        // parse(String) reads from the start of the text and ignores trailing characters; it
        // throws ParseException when the leading text does not fit the pattern.
        return new SimpleDateFormat(format).parse(date_str);
    }
}
