/*
 * Handles the reply to a bookmark-save request: when the server returns code 0 it records the
 * saved play position on the owning BookmarkItem as a string, then reports the code and message to
 * the caller.
 */
package com.talletia.iptvclient.common.program;

import org.json.JSONException;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest;

class BookmarkListener implements HttpRequest.DataCallback
{
    final BookmarkItem owner;
    /**
     * Position supplied by the caller; it is only written back once the server returns code 0,
     * e.g. 120 is stored as "120".
     */
    final int position;
    final BookmarkItem.StatusCallback callback;

    BookmarkListener(BookmarkItem o, int pos, BookmarkItem.StatusCallback cb)
    {
        owner = o;
        position = pos;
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
            int errorCode = json.optInt("returncode");
            String errorMessage = json.optString("errormsg");
            if (errorCode == 0)
            {
                owner.setBookmarkPosition(String.valueOf(position));
            }

            callback.onResult(errorCode, errorMessage);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            callback.onResult(-1, "json error");
        }
    }
}
