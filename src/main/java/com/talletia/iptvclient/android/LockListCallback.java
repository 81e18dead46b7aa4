/*
 * Turns the lock-list reply into a map from content code to "1" or "0" and stores it in the
 * LockedCodeCache singleton. The service return code must be "0", and so must the "returncode"
 * inside the JSON body; otherwise the cache is left as it was.
 */
package com.talletia.iptvclient.android;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.LockedCodeCache;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取用户上锁节目列表回调类
 */
class LockListCallback implements com.talletia.androidsdk.service.lock.LockService.LockListListener {

    final LoginManager loginManager;

    LockListCallback(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void onUserLockListReturn(String returnCode, String errMsg,
                                          String jsp) {
        Logger.debug("LoginImp", "getUserLockList returncode is " + returnCode);
        Logger.debug("LoginImp", "getUserLockList errmsg is " + errMsg);
        Logger.debug("LoginImp", "getUserLockList jsp is " + jsp);
        if (TextUtils.equals(returnCode, "0")) {
            try {
                final JSONObject jsonObject = new JSONObject(jsp);
                String code = jsonObject.optString("returncode");
                if ("0".equals(code)) {
                    final HashMap<String, String> lockedMap = new HashMap<String, String>();
                    JSONArray lockList = jsonObject.optJSONArray("contentcode");
                    JSONArray activeLockList = jsonObject.optJSONArray("blocktitleenable");
                    // The two arrays are paired by index, so the "blocktitleenable" array must be
                    // at least as long as "contentcode". Any exception from parsing or indexing is
                    // caught below and logged, and the cache is not updated.
                    for (int i = 0; i < lockList.length(); i++) {
                        // Any value other than the string "1" is stored as "0". If a code appears
                        // twice, the later entry wins.
                        if ("1".equals(activeLockList.get(i).toString())) {
                            lockedMap.put(lockList.get(i).toString(), "1");
                        } else {
                            lockedMap.put(lockList.get(i).toString(), "0");
                        }
                    }
                    // The cache map is replaced only after the whole loop has finished.
                    LockedCodeCache.getInstance().setLockedMap(lockedMap);
                }
            } catch (Exception e) {
                Logger.error("LoginImp", e.getMessage());
                e.printStackTrace();
            }
        }
    }

}
