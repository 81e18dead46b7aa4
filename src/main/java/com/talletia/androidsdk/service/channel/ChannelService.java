/*
 * Fetches one channel's detail from get_channelbyid.jsp through four public entry points that
 * differ only in the callback type they accept. Each one funnels into channel, which copies the
 * params and fills the id key from channelcode. The code, message and body are then forwarded
 * unchanged. ChannelCallback routes the answer through a default chain, onResult to onResponse to
 * onDataReturn, so an implementer overrides the one it needs.
 */
package com.talletia.androidsdk.service.channel;

import com.talletia.androidsdk.service.EpgRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * A channel's detail from the EPG ({frame}/get_channelbyid.jsp, key channelcode sent as id).
 * Callbacks get returncode, errormsg and the body.
 */
public class ChannelService
{
    public interface ListCallback
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    public interface ResultListener
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    /** Channel answer; implement onResult, onResponse or onDataReturn. */
    public interface ChannelCallback
    {
        default void onResult(String returnCode, String errorMsg, String data)
        {
            onResponse(returnCode, errorMsg, data);
        }

        default void onResponse(String returnCode, String errorMsg, String data)
        {
            onDataReturn(returnCode, errorMsg, data);
        }

        default void onDataReturn(String returnCode, String errorMsg, String data)
        {
        }
    }

    public interface ProgramCallback
    {
        void onDataReturn(String returnCode, String errorMsg, String data);
    }

    private static void channel(Map<String, String> params, EpgRequest.Answer answer)
    {
        // Copying leaves the caller's map unchanged. A null map throws NullPointerException here.
        Map<String, String> query = new HashMap<String, String>(params);
        // An id that is already present wins. {channelcode=C1} is sent as {channelcode=C1, id=C1},
        // while {id=X, channelcode=C1} is sent as it is.
        if (!query.containsKey("id") && query.containsKey("channelcode"))
        {
            query.put("id", query.get("channelcode"));
        }
        EpgRequest.get(EpgRequest.frameUrl("get_channelbyid.jsp"), query, answer);
    }

    public void queryChannel(Map<String, String> params, final ListCallback callback)
    {
        channel(params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResult(code, msg, body);
            }
        });
    }

    /**
     * ChannelCallback has no abstract method, so a lambda passed to request resolves to the
     * ResultListener overload. Both overloads reach the same page.
     */
    public void request(Map<String, String> params, final ChannelCallback callback)
    {
        channel(params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResult(code, msg, body);
            }
        });
    }

    public void query(Map<String, String> params, final ProgramCallback callback)
    {
        channel(params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onDataReturn(code, msg, body);
            }
        });
    }

    public void request(Map<String, String> params, final ResultListener callback)
    {
        channel(params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResult(code, msg, body);
            }
        });
    }
}
