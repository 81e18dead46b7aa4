/*
 * Applies the reply to a VOD detail request to its BookmarkItem: the first parsed record becomes
 * the item's data, and if the item has a callback the reply is parsed again as JSON to report
 * returncode and errormsg.
 */
package com.talletia.iptvclient.common.program;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;

class VodDetailListener implements HttpRequest.DataCallback
{
    final BookmarkItem owner;

    VodDetailListener(BookmarkItem o) {owner = o;}

    @Override
    public void onFailReturn(int reason, String response)
    {
    }

    @Override
    public void onDataReturn(String response)
    {
        List<Map<String, Object>> vodList =
                new ArrayList<Map<String, Object>>();
        BookmarkItem.parseResponse(response, vodList);
        // Records beyond the first are ignored; an empty list leaves the item's data unchanged.
        if (vodList.size() > 0)
        {
            owner.setData(vodList.get(0));
        }

        if (null != owner.callback)
        {
            try
            {
                JSONObject json = new JSONObject(response);
                int errorCode = json.optInt("returncode");
                String errorMessage = json.optString("errormsg");
                owner.callback.onResult(errorCode, errorMessage);
            }
            catch (JSONException e)
            {
                // Invalid JSON ends here without invoking the callback.
                e.printStackTrace();
            }

        }
    }
}
