/*
 * Builds string ids from the current time: one joins a local timestamp with a random six-digit
 * suffix, and the other gives epoch milliseconds.
 */
package com.talletia.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public final class IdGenerator {
    
    public static String createUniqueId() {
        final Date date = new Date();
        final SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        final String dateString = df.format(date);
        final Random ran = new Random();
        final StringBuffer sb = new StringBuffer();
        // nextInt(999999) yields 0 to 999998, which is left-padded below to six digits, so 42
        // becomes 000042 and the full id is 20 characters.
        String ranStr = ran.nextInt(999999) + "";
        int len = ranStr.length();
        for (int i = 0; i < 6 - len; i++) {
            sb.append("0");
        }
        sb.append(ranStr);
        return dateString + sb.toString();
    }

    public static String currentTimeMillisString() {
        return "" + new Date().getTime();
    }
}
