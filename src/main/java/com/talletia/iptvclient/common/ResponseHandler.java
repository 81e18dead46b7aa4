package com.talletia.iptvclient.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Sends a GET and reads the EPG's usual answer: returncode (int), errormsg and the rows of data[],
 * handed to the callback as a map (returncode, errormsg, totalcount, data: list of row maps).
 */
public class ResponseHandler
{
    public interface ResultCallback
    {
        void onResult(int returnCode, String errorMsg, Map<String, Object> result);
    }

    final ResultCallback callback;

    public ResponseHandler(ResultCallback callback)
    {
        this.callback = callback;
    }

    /** The answer's returncode, errormsg, totalcount and data (rows, also added to rows); null if not JSON. */
    public static Map<String, Object> parseResponse(String content, List rows)
    {
        try
        {
            JSONObject json = new JSONObject(content);
            Map<String, Object> result = new HashMap<String, Object>();
            result.put("returncode", json.optInt("returncode", 0));
            result.put("errormsg", json.optString("errormsg"));
            JSONArray data = json.optJSONArray("data");
            if (data != null)
            {
                for (int i = 0; i < data.length(); i++)
                {
                    JSONObject row = data.getJSONObject(i);
                    Map<String, Object> map = new HashMap<String, Object>();
                    Iterator<String> keys = row.keys();
                    while (keys.hasNext())
                    {
                        String key = keys.next();
                        map.put(key, row.opt(key));
                    }
                    rows.add(map);
                }
            }
            result.put("totalcount", json.optInt("totalcount", rows.size()));
            result.put("data", rows);
            return result;
        }
        catch (JSONException e)
        {
            return null;
        }
    }
}
