package com.talletia.iptvclient.common;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Resolves an inner code (the code that a web page or message links to) into the content it
 * names, by asking the EPG ({frame}/get_contentbyinnercode.jsp?innercode=). The answer's fields
 * (contenttype, contentcode, columncode, programcode, ...) reach the listener with its return
 * code; a failed request reaches it with the request's error code and no fields.
 */
public class InnerCodeResolver
{
    public interface OnInnerCodeReturnListener
    {
        void onInnerCodeReturn(int resultCode, String message, Map<String, Object> content);
    }

    public void resolve(String innerCode, final OnInnerCodeReturnListener listener)
    {
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        request.addParam("innercode", innerCode);
        request.send(LoginManager.getInstance().getEpgBaseUrl() + "get_contentbyinnercode.jsp", "GET",
                new HttpRequest.DataCallback()
                {
                    @Override
                    public void onDataReturn(String data)
                    {
                        Map<String, Object> content = new HashMap<String, Object>();
                        try
                        {
                            JSONObject json = new JSONObject(data);
                            Iterator<String> keys = json.keys();
                            while (keys.hasNext())
                            {
                                String key = keys.next();
                                content.put(key, json.optString(key));
                            }
                            int code = Integer.parseInt(json.optString("returncode", "-1"));
                            listener.onInnerCodeReturn(code, json.optString("errormsg"), content);
                        }
                        catch (JSONException | NumberFormatException e)
                        {
                            Logger.error("InnerCodeResolver", "bad inner code answer");
                            listener.onInnerCodeReturn(-1, "bad answer", content);
                        }
                    }

                    @Override
                    public void onFailReturn(int errorCode, String message)
                    {
                        listener.onInnerCodeReturn(errorCode, message, new HashMap<String, Object>());
                    }
                });
    }
}
