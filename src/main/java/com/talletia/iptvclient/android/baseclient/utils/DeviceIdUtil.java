/*
 * Caches the ID returned by AndroidIdProvider in a static field, so later calls skip the provider.
 */
package com.talletia.iptvclient.android.baseclient.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talletia.androidsdk.common.AndroidIdProvider;
import com.talletia.androidsdk.log.Logger;

public class DeviceIdUtil {
    private static final String TAG = DeviceIdUtil.class.getName();

    public static String androidId;

    /**
     * 获取手机的Android ID(设备唯一识别码)
     * @param context	上下文
     * @return {@link String}
     */
    public static String getAndroidId(Context context) {
        // A null or empty cached value is not treated as cached, so the provider is asked again
        // next time.
        if (!TextUtils.isEmpty(androidId)) {
            Logger.debug(TAG, "m_strAndroidId=" + androidId);
            return androidId;
        }
        androidId = AndroidIdProvider.getAndroidId(context);
        Logger.debug(TAG, "m_strAndroidId=" + androidId);
        return androidId;
    }
}
