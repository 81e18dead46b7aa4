/*
 * Fetches home-page data from five frame pages. Every public method sends its params through the
 * private get, a GET to frameUrl(page), and forwards code, message and body to its own callback.
 * The callback interfaces share one shape, so in the two queryContent overloads the callback's
 * type alone picks the page. Only the banner query changes the params.
 */
package com.talletia.androidsdk.service.content;

import com.talletia.androidsdk.service.EpgRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The home page's content from the EPG: banners ({frame}/homebanner.jsp), home columns
 * ({frame}/homecolumnlist.jsp) and the recommended videos, channels and catch-up programmes
 * ({frame}/get_recommend_video|channel|tvod.jsp). Callbacks get returncode, errormsg and the body.
 */
public class ContentService
{
    public interface BannerListCallback
    {
        void onResponse(String returnCode, String errorMsg, String data);
    }

    public interface HomeColumnCallback
    {
        void onResponse(String returnCode, String errorMsg, String data);
    }

    public interface RecommendVodCallback
    {
        void onResponse(String returnCode, String errorMsg, String data);
    }

    public interface RecommendChannelCallback
    {
        void onResponse(String returnCode, String errorMsg, String data);
    }

    public interface RecommendTvodCallback
    {
        void onResponse(String returnCode, String errorMsg, String data);
    }

    /**
     * A private common shape, so get can serve all five callbacks; each public method adapts its
     * own callback to it.
     */
    private interface Receiver
    {
        void onResponse(String returnCode, String errorMsg, String data);
    }

    private static void get(String page, Map<String, String> params, final Receiver receiver)
    {
        EpgRequest.get(EpgRequest.frameUrl(page), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                receiver.onResponse(code, msg, body);
            }
        });
    }

    /** The banners of a page (bannerposition), for phones (terminalflag 2). */
    public void queryContent(Map<String, String> params, final BannerListCallback callback)
    {
        // A copy, so terminalflag is never written into the caller's map.
        Map<String, String> query = new HashMap<String, String>(params);
        // Overwrites any terminalflag the caller passed.
        query.put("terminalflag", "2");
        get("homebanner.jsp", query, new Receiver()
        {
            @Override
            public void onResponse(String code, String msg, String data)
            {
                callback.onResponse(code, msg, data);
            }
        });
    }

    /**
     * Shares its name with the banner query. BannerListCallback and HomeColumnCallback have the
     * same single method, so a lambda here is ambiguous and does not compile; the caller must pass
     * a typed callback.
     */
    public void queryContent(Map<String, String> params, final HomeColumnCallback callback)
    {
        get("homecolumnlist.jsp", params, new Receiver()
        {
            @Override
            public void onResponse(String code, String msg, String data)
            {
                callback.onResponse(code, msg, data);
            }
        });
    }

    /**
     * Passes the caller's params unchanged, as do the two recommendation queries below.
     */
    public void getRecommendVod(Map<String, String> params, final RecommendVodCallback callback)
    {
        get("get_recommend_video.jsp", params, new Receiver()
        {
            @Override
            public void onResponse(String code, String msg, String data)
            {
                callback.onResponse(code, msg, data);
            }
        });
    }

    public void getRecommendChannel(Map<String, String> params, final RecommendChannelCallback callback)
    {
        get("get_recommend_channel.jsp", params, new Receiver()
        {
            @Override
            public void onResponse(String code, String msg, String data)
            {
                callback.onResponse(code, msg, data);
            }
        });
    }

    public void getRecommendTvod(Map<String, String> params, final RecommendTvodCallback callback)
    {
        get("get_recommend_tvod.jsp", params, new Receiver()
        {
            @Override
            public void onResponse(String code, String msg, String data)
            {
                callback.onResponse(code, msg, data);
            }
        });
    }
}
