package com.talletia.androidsdk.service.recommend;

import com.talletia.androidsdk.service.EpgRequest;

import java.util.Map;

/**
 * A request to the recommend server (GET {url}/udas/submit with the recommendation keys); the
 * callback gets returncode ("0" unless the server says otherwise), errormsg and the body.
 */
public class RecommendRequest
{
    public interface ResponseCallback
    {
        void onResponse(String returnCode, String errorMsg, String data);
    }

    private String url = "";

    /** http://host:port of the recommend server. */
    public void setUrl(String url)
    {
        this.url = url;
    }

    public void request(Map<String, String> params, final ResponseCallback callback)
    {
        EpgRequest.get(url + "/udas/submit", params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResponse(code, msg, body);
            }
        });
    }
}
