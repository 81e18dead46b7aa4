/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): builds the vendor DRM data the engine receives from a licence manager's
 * preferences.
 */
package com.telvinex.OSMPUtils;

import java.util.HashMap;
import java.util.LinkedList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class voDRMHelper {
    /** The vendor and its preferences as JSON, or null when there are no preferences. */
    public static JSONObject getDRMData(String vendorId, String typeKey, LinkedList<HashMap> preferences) {
        if (preferences == null || preferences.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("VENDOR_ID", vendorId);
            JSONArray types = new JSONArray();
            for (HashMap preference : preferences) {
                types.put(new JSONObject(preference));
            }
            json.put(typeKey, types);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
