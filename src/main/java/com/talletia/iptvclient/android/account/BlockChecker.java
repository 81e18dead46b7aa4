package com.talletia.iptvclient.android.account;

import android.content.Context;
import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.model.LockedCodeCache;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Parental control checks. A channel or program is locked when its code is in the user's lock
 * list (LockedCodeCache); a rating blocks when it is above the user's limit level. Values that
 * are not numbers never block by rating.
 */
public final class BlockChecker {

    private static final String TAG = "BlockChecker";

    private BlockChecker() {
    }

    /** The code is in the user's lock list. */
    public static boolean isLocked(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        HashMap<String, String> map = LockedCodeCache.getInstance().getLockedMap();
        return map != null && map.containsKey(code);
    }

    public static boolean isBlocked(String code) {
        return isLocked(code);
    }

    public static boolean isChannelBlocked(String channelCode) {
        return isLocked(channelCode) && "1".equals(LockedCodeCache.getInstance().getLockedMap().get(channelCode));
    }

    /** The rating (a level number) is above the user's limit level. */
    public static boolean isRatingBlocked(String rating, Context context) {
        int level = toInt(rating);
        int limit = new UserSession(context).getLimitLevel();
        return level >= 0 && limit >= 0 && level > limit;
    }

    public static boolean isBlocked(String rating, Context context) {
        return isRatingBlocked(rating, context);
    }

    public static boolean isBlockedFor(String rating, Context context) {
        return isRatingBlocked(rating, context);
    }

    /** Forgets the lock list and reads it again. */
    public static void clearCache() {
        LockedCodeCache cache = LockedCodeCache.getInstance();
        if (cache.getLockedMap() != null) {
            cache.getLockedMap().clear();
        }
        refresh();
    }

    /** Reads the user's lock list from the EPG server into LockedCodeCache. */
    public static void refresh() {
        new UserLockListFetcher().fetchUserLockList(null, new UserLockListFetcher.UserLockListCallback() {
            @Override
            public void onLockListReturn(String resultCode, String errorCode, String data) {
                if (!"0".equals(resultCode)) {
                    Logger.warn(TAG, "lock list not read: " + errorCode + " " + data);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(data);
                    JSONArray codes = json.optJSONArray("contentcode");
                    JSONArray enabled = json.optJSONArray("blocktitleenable");
                    HashMap<String, String> map = new HashMap<>();
                    for (int i = 0; codes != null && i < codes.length(); i++) {
                        map.put(codes.getString(i), enabled != null && "1".equals(enabled.optString(i)) ? "1" : "0");
                    }
                    LockedCodeCache.getInstance().setLockedMap(map);
                } catch (Exception e) {
                    Logger.error(TAG, "lock list: " + e.getMessage());
                }
            }
        });
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
