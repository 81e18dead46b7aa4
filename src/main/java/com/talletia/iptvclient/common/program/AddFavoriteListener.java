/*
 * Handles the server reply to an add-favorite request for a BookmarkItem, marking the item as a
 * favorite on success and passing the result code and message on to the caller's callback.
 */
package com.talletia.iptvclient.common.program;

import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;

class AddFavoriteListener implements HttpRequest.DataCallback
{
    final BookmarkItem owner;
    final BookmarkItem.AddFavoriteCallback callback;

    AddFavoriteListener(BookmarkItem o, BookmarkItem.AddFavoriteCallback cb)
    {
        owner = o;
        callback = cb;
    }

    @Override
    public void onFailReturn(int reason, String response)
    {
        callback.onResult(reason, response);
    }

    @Override
    public void onDataReturn(String response)
    {
        try
        {
            JSONObject json = new JSONObject(response);
            // optInt yields 0 when returncode is absent or not numeric, so such a reply counts as
            // success and sets the flag.
            int errorCode = json.optInt("returncode");
            if (errorCode == 0)
            {
                owner.setFavoriteFlag("1");
            }

            callback.onResult(errorCode, json.optString("errormsg"));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            callback.onResult(-1, "json error");
        }
    }
}
