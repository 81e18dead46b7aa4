package com.talletia.androidsdk.service.play;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.login.LoginManager;

import java.util.Map;

/**
 * Asks the EPG for what to play (getplayurl.jsp): a channel by mixno (pushtype 0) or a
 * programme by its rtsp url (pushtype 1). The listener gets returncode, errormsg and the raw answer.
 */
public class PlayRequest
{
    public interface ResultListener
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    public interface Callback extends ResultListener
    {
    }

    public interface PlayCallback
    {
        void onPlayResult(String returnCode, String errorMsg, String data);
    }

    ResultListener listener;

    private static String url()
    {
        return LoginManager.getInstance().getEpgBaseUrl() + "getplayurl.jsp";
    }

    private static HttpRequest build(Map<String, String> params)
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
        return request;
    }

    /** The answer goes to the listener held by this request when it arrives. */
    public void request(Map<String, String> params, ResultListener listener)
    {
        this.listener = listener;
        build(params).send(url(), "GET", new RequestResponseHandler(this));
    }

    /** The answer goes to the given listener, whatever this request holds later. */
    public void query(Map<String, String> params, ResultListener listener)
    {
        build(params).send(url(), "GET", new ListenerResponseHandler(this, listener));
    }

    /** Same as query, for a PlayCallback. */
    public void play(Map<String, String> params, final PlayCallback callback)
    {
        query(params, new ResultListener()
        {
            @Override
            public void onResult(String returnCode, String errorMsg, String data)
            {
                callback.onPlayResult(returnCode, errorMsg, data);
            }
        });
    }
}
