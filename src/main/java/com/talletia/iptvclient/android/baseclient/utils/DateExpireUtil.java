/*
 * Decides expiry at month granularity, comparing a date's year and month with the current time
 * from DateFormatUtil.
 */
package com.talletia.iptvclient.android.baseclient.utils;

import java.util.Calendar;
import java.util.Date;

import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.log.Logger;

public class DateExpireUtil {
    private static final String TAG = DateExpireUtil.class.getSimpleName();
    
    /**
     * 按年月判断传入的日期与当前时间相比是否已过期
     * @param date
     */
    public static boolean isExpired(Date date) {
        Calendar cal = Calendar.getInstance();
        
        cal.setTime(date);
        // Calendar.MONTH counts from 0, so year Y in March packs to Y*100+2. The packed values
        // order correctly because months stay below 100.
        int expireTime = cal.get(Calendar.YEAR) * 100 + cal.get(Calendar.MONTH);
        
        cal.setTime(DateFormatUtil.getCurrentTime());

        int nowTime = cal.get(Calendar.YEAR) * 100 + cal.get(Calendar.MONTH);
        
        Logger.debug(TAG, "expireTime:" + expireTime + "nowTime:" + nowTime);
        
        // A date in the current month already counts as expired.
        return expireTime <= nowTime;
    }
}
