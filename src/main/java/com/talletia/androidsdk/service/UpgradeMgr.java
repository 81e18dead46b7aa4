/*
 * Keeps the state of one check in instance fields. check records the mode, the current version and
 * the listener, then sends a GET tagged apptype "stb" for mode 2 and "aphone" otherwise, with this
 * instance handed to UpgradeRspCallback. The comparison helpers read those fields and the shared
 * info: version names compare part by part as numbers, and codes compare as integers. A newer
 * version gives RESULT_FORCED or RESULT_OPTIONAL, depending on the answer's forceUpgrade. A second
 * check on the same instance replaces the recorded values.
 */
package com.talletia.androidsdk.service;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.parser.UpgradeRspParser;

/**
 * Asks the upgrade server for the newest version and compares it with this one: mode 0 by
 * version name, 1 by version code, 2 the set-top box's version name. The listener gets
 * RESULT_NONE, RESULT_OPTIONAL or RESULT_FORCED (or the failure code).
 */
public class UpgradeMgr
{
    public interface UpgradeListener
    {
        void onCheckResult(String returnCode, String errorMsg, int result);
    }

    public static final int RESULT_NONE = 0;

    public static final int RESULT_OPTIONAL = 1;

    public static final int RESULT_FORCED = 2;

    int errorCode = 0;

    UpgradeListener listener;

    String responseData;

    /**
     * Final and shared: getInfo returns this same object, and buildResult and checkStb read it.
     */
    final UpgradeRspParser.UpgradeInfo info = new UpgradeRspParser.UpgradeInfo();

    int mode = 0;

    /** This app's version name (mode 0) or the box's (mode 2). */
    String versionInfo = "";

    int versionCode = 0;

    public void checkByVersionName(String url, String versionName, UpgradeListener listener)
    {
        check(url, 0, versionName, 0, listener);
    }

    private void check(String url, int mode, String versionName, int versionCode, UpgradeListener listener)
    {
        this.mode = mode;
        // A null version becomes "", which compareVersions treats as 0, so any server version
        // above 0 counts as newer.
        this.versionInfo = versionName == null ? "" : versionName;
        this.versionCode = versionCode;
        this.listener = listener;
        HttpRequest request = new HttpRequest();
        // versioncode is sent as text, which is "0" when called from checkByVersionName.
        request.addParam("apptype", mode == 2 ? "stb" : "aphone");
        request.addParam("versionname", this.versionInfo);
        request.addParam("versioncode", String.valueOf(versionCode));
        request.send(url, "GET", new UpgradeRspCallback(this));
    }

    public UpgradeRspParser.UpgradeInfo getInfo()
    {
        return info;
    }

    /** The server's version name when it is newer than versionInfo, else null. */
    String parseByVersionName(UpgradeRspParser.UpgradeInfo info)
    {
        // An empty server version name means there is no upgrade, not that an error occurred.
        if (info == null || info.versionName.length() == 0)
        {
            return null;
        }
        // Server "2.1" against current "2.0.9" differs at the second part (1 over 0), so "2.1" is
        // returned.
        return compareVersions(info.versionName, versionInfo) > 0 ? info.versionName : null;
    }

    int buildResult(String newVersion, String currentVersion)
    {
        if (newVersion == null)
        {
            return RESULT_NONE;
        }
        Logger.debug("SDKUpgradeMgr", "new version " + newVersion + " over " + currentVersion);
        // Only the shared info's forceUpgrade decides between the two results; the version strings
        // are only logged.
        return info.forceUpgrade ? RESULT_FORCED : RESULT_OPTIONAL;
    }

    int parseByVersionCode(UpgradeRspParser.UpgradeInfo info, String currentCode)
    {
        int current;
        try
        {
            // A current code that is not a number counts as 0, so any server code above 0 is
            // newer.
            current = Integer.parseInt(currentCode);
        }
        catch (NumberFormatException e)
        {
            current = 0;
        }
        // Equal codes mean no upgrade: server 12 against current "12" gives RESULT_NONE, while 13
        // gives RESULT_OPTIONAL or RESULT_FORCED.
        if (info.versionCode <= current)
        {
            return RESULT_NONE;
        }
        return info.forceUpgrade ? RESULT_FORCED : RESULT_OPTIONAL;
    }

    void checkStb()
    {
        // Applies the same rule as parseByVersionName, but to the box's version field.
        String newVersion = info.stbVersion.length() > 0 && compareVersions(info.stbVersion, versionInfo) > 0
                ? info.stbVersion : null;
        if (listener != null)
        {
            listener.onCheckResult("0", "", buildResult(newVersion, versionInfo));
        }
    }

    /** Compares dotted versions part by part as numbers ("1.10" > "1.9"). */
    static int compareVersions(String a, String b)
    {
        String[] pa = a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        // Missing parts count as 0, so "2" and "2.0" compare equal.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++)
        {
            int x = i < pa.length ? toInt(pa[i]) : 0;
            int y = i < pb.length ? toInt(pb[i]) : 0;
            if (x != y)
            {
                // For "1.10" against "1.9", the first parts are equal, then 10 beats 9, so the
                // result is 1.
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toInt(String s)
    {
        try
        {
            // Non-digits are dropped first, so "3b" is 3, and a part with no digits, or one too
            // long for an int, is 0.
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }
}
