/*
 * Turns the reply to a play-URL request into PlayUrlInfo objects for a BookmarkItem's caller. On
 * returncode 0 each entry of the vodInfo array is copied field by field into a map of strings, and
 * every map is then wrapped in a PlayUrlInfo; the list goes to the callback with a null message. A
 * non-zero code passes errormsg and a null list instead, and transport failures pass the raw
 * reason and response.
 */
package com.talletia.iptvclient.common.program;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;

class PlayUrlListener implements HttpRequest.DataCallback
{
    final BookmarkItem owner;
    final BookmarkItem.MultiplePlayUrlCallback callback;

    PlayUrlListener(BookmarkItem o, BookmarkItem.MultiplePlayUrlCallback cb)
    {
        owner = o;
        callback = cb;
    }

    @Override
    public void onDataReturn(String response)
    {
        try
        {
            JSONObject json = new JSONObject(response);
            int errorCode = json.optInt("returncode");

            if (errorCode == 0)
            {
                // getJSONArray throws when vodInfo is missing or not an array, which lands in the
                // catch block and reports -1 instead of an empty list.
                JSONArray infolist = json.getJSONArray("vodInfo");

                int len = infolist.length();
                List<Map<String, Object>> playlist =
                        new ArrayList<Map<String, Object>>();

                for (int i = 0; i < len; i++)
                {
                    Map<String, Object> item = new HashMap<String, Object>();

                    JSONObject js = infolist.getJSONObject(i);

                    // optString stores an empty string for any absent field, so every map holds
                    // all seven keys.
                    item.put("auth_returncode", js
                            .optString("auth_returncode"));
                    item.put("playurl", js.optString("playurl"));
                    item.put("definition", js.optString("definition"));
                    item.put("programcode", js.optString("programcode"));
                    item.put("programtype", js.optString("programtype"));
                    item.put("columncode", js.optString("columncode"));
                    item.put("ExpiredTime", js.optString("ExpiredTime"));
                    playlist.add(item);
                }

                ArrayList<PlayUrlInfo> list =
                        new ArrayList<PlayUrlInfo>();
                for (int i = 0; i < playlist.size(); i++)
                {
                    Map<String, Object> recordInfo =
                            playlist.get(i);

                    PlayUrlInfo tmp =
                            new PlayUrlInfo(recordInfo);

                    list.add(tmp);
                }
                callback.onResult(errorCode, null, list);
            }
            else
            {
                callback.onResult(errorCode, json
                        .optString("errormsg"), null);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // The message is fixed text; the parser's own message only goes to the stack trace.
            callback.onResult(-1, "json error", null);
        }
    }

    @Override
    public void onFailReturn(int reason, String response)
    {
        callback.onResult(reason, response, null);
    }
}
