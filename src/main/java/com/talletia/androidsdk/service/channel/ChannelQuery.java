package com.talletia.androidsdk.service.channel;

import com.talletia.androidsdk.service.EpgRequest;

import java.util.Map;

/**
 * A channel's programme list from the EPG ({frame}/getprevuelist.jsp, keys channelcode,
 * begintime, endtime, pageno, numperpage, status). Callbacks get returncode, errormsg and the body.
 */
public class ChannelQuery
{
    /** Programme list answer; implement onResult or onDataReturn. */
    public interface QueryCallback
    {
        default void onResult(String returnCode, String errorMsg, String data)
        {
            onDataReturn(returnCode, errorMsg, data);
        }

        default void onDataReturn(String returnCode, String errorMsg, String data)
        {
        }
    }

    public interface ProgramListCallback
    {
        void onProgramListReturn(String returnCode, String errorMsg, String data);
    }

    public interface ProgramCallback
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    public interface ChannelCallback
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    public void query(Map<String, String> params, final QueryCallback callback)
    {
        EpgRequest.get(EpgRequest.frameUrl("getprevuelist.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResult(code, msg, body);
            }
        });
    }

    /**
     * The programmes of several channels from a time ({frame}/get_channellist_schedules.jsp, keys
     * channelcodes, comma-separated, and begintime): "data" holds one programme list per channel.
     */
    public void queryChannels(Map<String, String> params, final ChannelCallback callback)
    {
        EpgRequest.get(EpgRequest.frameUrl("get_channellist_schedules.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResult(code, msg, body);
            }
        });
    }

    public void request(Map<String, String> params, final ProgramListCallback callback)
    {
        EpgRequest.get(EpgRequest.frameUrl("getprevuelist.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onProgramListReturn(code, msg, body);
            }
        });
    }
}
