package com.talletia.androidsdk.service;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * A GET of an EPG page with the session cookie, for the SDK's services: the answer's returncode
 * and errormsg and the whole body go to the Answer; a failed call gives the failure code as
 * returncode and no body.
 */
public final class EpgRequest
{
    public interface Answer
    {
        void onAnswer(String returnCode, String errorMsg, String body);
    }

    private EpgRequest()
    {
    }

    /** {epg}/ + page, e.g. "datasource/doaddfavorite.jsp". */
    public static String serverUrl(String page)
    {
        return LoginManager.getInstance().getServerUrl() + page;
    }

    /** {epg}/{frame}/ + page. */
    public static String frameUrl(String page)
    {
        return LoginManager.getInstance().getEpgBaseUrl() + page;
    }

    public static void get(String url, Map<String, String> params, final Answer answer)
    {
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        if (params != null)
        {
            for (Map.Entry<String, String> e : params.entrySet())
            {
                request.addParam(e.getKey(), e.getValue());
            }
        }
        request.send(url, "GET", new HttpRequest.DataCallback()
        {
            @Override
            public void onDataReturn(String data)
            {
                try
                {
                    JSONObject json = new JSONObject(data);
                    answer.onAnswer(json.optString("returncode", "0"), json.optString("errormsg"), data);
                }
                catch (JSONException e)
                {
                    answer.onAnswer("-1", "bad answer", data);
                }
            }

            @Override
            public void onFailReturn(int errorCode, String errorMsg)
            {
                answer.onAnswer(String.valueOf(errorCode), errorMsg, null);
            }
        });
    }
}
