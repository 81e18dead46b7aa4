/*
 * Copies the upgrade answer's fields into an UpgradeInfo the caller supplies. A missing or
 * mistyped field becomes its empty default rather than failing the parse.
 */
package com.talletia.androidsdk.login.parser;

import com.talletia.androidsdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the upgrade server's answer into an UpgradeInfo.
 */
public class UpgradeRspParser
{
    public static class UpgradeInfo
    {
        public String returnCode = "";

        public String versionName = "";

        public int versionCode = 0;

        public String stbVersion = "";

        public boolean forceUpgrade = false;

        public String downloadUrl = "";

        public String description = "";

        public String getDownloadUrl()
        {
            return downloadUrl;
        }
    }

    /** Fills info from data; false when data is not a JSON object or info is null. */
    public static boolean parse(String data, UpgradeInfo info)
    {
        if (info == null || data == null)
        {
            return false;
        }
        // When the JSON parses, every field is overwritten; when it does not, info is left as it
        // was.
        try
        {
            JSONObject json = new JSONObject(data);
            info.returnCode = json.optString("returncode");
            info.versionName = json.optString("versionname");
            // A missing or non-numeric versioncode gives 0.
            info.versionCode = json.optInt("versioncode", 0);
            info.stbVersion = json.optString("stbversion");
            // Only the text "1" marks a forced upgrade; "true", "yes" or a missing field give
            // false.
            info.forceUpgrade = "1".equals(json.optString("forceupgrade"));
            info.downloadUrl = json.optString("downloadurl");
            info.description = json.optString("description");
            // true means only that the answer parsed; the caller still has to check returnCode.
            return true;
        }
        catch (JSONException e)
        {
            Logger.error("UpgradeRspParser", "bad upgrade answer: " + e.getMessage());
            return false;
        }
    }
}
