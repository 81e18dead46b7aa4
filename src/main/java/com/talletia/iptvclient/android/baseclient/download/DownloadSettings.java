package com.talletia.iptvclient.android.baseclient.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.talletia.androidsdk.AppContext;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;

/**
 * The user's download settings, kept on the device (shared preferences "download_settings"):
 * where downloads are stored (0 phone, 1 SD card, 3 other), whether the mobile network may be
 * used (1 yes), whether downloads start by themselves (1 yes), the wifi-only option and the
 * download switch; and, for this run only, whether a download is being played.
 */
public class DownloadSettings
{
    private static DownloadSettings instance;

    private final SharedPreferences prefs;

    private volatile boolean playing;

    private volatile boolean localPlay;

    private DownloadSettings(Context context)
    {
        prefs = context.getSharedPreferences("download_settings", Context.MODE_PRIVATE);
    }

    public static synchronized DownloadSettings getInstance()
    {
        if (instance == null)
        {
            instance = new DownloadSettings(AppContext.getContext());
        }
        return instance;
    }

    private int get(String key, int def)
    {
        return prefs.getInt(key, def);
    }

    private void put(String key, int value)
    {
        prefs.edit().putInt(key, value).apply();
    }

    // --- storage: 0 phone, 1 SD card, 3 other ---

    public int getStoragePath() { return get("storage", 0); }
    public int getStorageType() { return getStoragePath(); }
    public int getStorePath() { return getStoragePath(); }
    public int getStorageMode() { return getStoragePath(); }
    public void setStoragePath(int storage) { put("storage", storage); }
    public void setStorageType(int storage) { setStoragePath(storage); }

    // --- mobile network allowed: 1 yes, 0 no ---

    public int getNetworkPermit() { return get("mobileNetwork", 0); }
    public int getNetMode() { return getNetworkPermit(); }
    public int getNetworkMode() { return getNetworkPermit(); }
    public void setNetworkPermit(int permit) { put("mobileNetwork", permit); }
    public void setNetworkMode(int permit) { setNetworkPermit(permit); }
    public void setMobileNetworkDownload(int permit) { setNetworkPermit(permit); }

    // --- wifi-only option: 1 on ---

    public int getWifiMode() { return get("wifiOnly", 1); }
    public int getDownloadMode() { return getWifiMode(); }
    public void setDownloadMode(int mode) { put("wifiOnly", mode); }
    public void setDownloadOption(int mode) { setDownloadMode(mode); }

    // --- downloads start by themselves: 1 yes ---

    public int getAutoMode() { return get("autoDownload", 0); }
    public void setAutoDownloadEnabled(int auto) { put("autoDownload", auto); }

    // --- the download switch ---

    public boolean isEnabled() { return get("enabled", 1) == 1; }
    public void setEnabled(boolean enabled) { put("enabled", enabled ? 1 : 0); }
    public void setDownloadEnabled(boolean enabled) { setEnabled(enabled); }
    /** As the settings page's box stores it: 0 a ticked box (on), like the other switches. */
    public void setDownloadEnabled(int enabled) { setEnabled(enabled == 0); }

    /** No network now: only downloaded programmes can be played. */
    public boolean isOfflineMode() { return !NetworkStateReceiver.isConnected(); }

    // --- playing a download (this run only) ---

    public void setPlaying(boolean playing) { this.playing = playing; }
    public void setPlayingState(boolean playing) { setPlaying(playing); }
    public void setPlayingDownload(boolean playing) { setPlaying(playing); }
    public boolean isPlayRequested() { return playing; }
    public void setLocalPlay(boolean localPlay) { this.localPlay = localPlay; }
}
