/*
 * Turns the parental-lock mark list reply into the shared LockedCodeCache map, then posts a
 * LockMarkListEvent so listeners can refresh. The cached map is cleared up front. A successful
 * reply installs a new map from each content code to "1" or "0". An inner returncode other than
 * "0" sets the cache to null. Parse errors and transport failures leave the cache as the initial
 * clear left it. The event is posted on every path.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.lock.LockService;
import com.talletia.iptvclient.android.baseclient.model.LockedCodeCache;
import com.talletia.iptvclient.android.model2.LockMarkListEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 锁标记列表回调
 */
class LockMarkListCallback implements LockService.LockMarkCallback {

    private final TvChannelsLockFragment fragment;

    LockMarkListCallback(TvChannelsLockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String returnCode, String returnMessage, String content) {
        Logger.info("TvChannelsLockFragment", "onUserLockMarkListReturn =" + content);
        if (LockedCodeCache.getInstance().getLockedCodes() != null) {
            LockedCodeCache.getInstance().getLockedCodes().clear();
        }
        if (TextUtils.equals(returnCode, "0")) {
            try {
                JSONObject data = new JSONObject(content);
                if ("0".equals(data.optString("returncode"))) {
                    HashMap<String, String> codes = new HashMap<>();
                    JSONArray contentcode = data.optJSONArray("contentcode");
                    JSONArray blocktitleenable = data.optJSONArray("blocktitleenable");
                    // contentcode and blocktitleenable are parallel arrays read by the same index.
                    // For example, codes [A, B] with flags ["1", "0"] give {A=1, B=0}. A missing
                    // contentcode makes optJSONArray return null, and the resulting exception is
                    // caught below.
                    for (int i = 0; i < contentcode.length(); i++) {
                        if ("1".equals(blocktitleenable.get(i).toString())) {
                            codes.put(contentcode.get(i).toString(), "1");
                        } else {
                            codes.put(contentcode.get(i).toString(), "0");
                        }
                    }
                    LockedCodeCache.getInstance().setLockedCodes(codes);
                } else {
                    Logger.warn("TvChannelsLockFragment", "QueryLockedCode returnMessage=" + returnCode);
                    LockedCodeCache.getInstance().setLockedCodes(null);
                }
            } catch (Exception e) {
                Logger.error("TvChannelsLockFragment", e.getMessage());
                e.printStackTrace();
            }
        } else {
            // 获取家长锁标记列表失败，lockedcode置空
            if (TextUtils.equals(returnCode, "50991021")) {
                if (LockedCodeCache.getInstance().getLockedCodes() != null) {
                    LockedCodeCache.getInstance().getLockedCodes().clear();
                }
            }
            Logger.warn("TvChannelsLockFragment", "QueryChildLock onFailReturn,arg0= " + returnMessage + " ,arg1=" + returnCode);
        }
        EventBus.getDefault().post(new LockMarkListEvent());
    }
}
