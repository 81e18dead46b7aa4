/*
 * Formats epoch milliseconds as yy-MM-dd HH:mm in the default time zone; formatTime is a plain
 * alias.
 */
package com.talletia.iptvclient.android.account;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateFormatter
{
   
    public static String formatTime(long timeStamp)
    {
       return formatDateTime(timeStamp);
    }
    
    public static String formatDateTime(long timeStamp)
    {
        // A new formatter per call shares no SimpleDateFormat state between callers; for example,
        // 0 in UTC gives 70-01-01 00:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm");
        Date date = new Date(timeStamp);
        return sdf.format(date);
    }
 
}
