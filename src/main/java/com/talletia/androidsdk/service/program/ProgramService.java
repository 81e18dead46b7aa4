/*
 * Wraps the EPG's VOD pages for one column or programme. Each method hands the caller's parameters
 * unchanged to EpgRequest.get, with a URL built by EpgRequest.frameUrl from the page name. It
 * passes the answer's code, message and body straight to the callback without reading them. The
 * callback interfaces all carry the same three strings and differ only in name, so the callback
 * type picks the overload and the page. No fields are kept, so the calls don't depend on each
 * other or on their order.
 */
package com.talletia.androidsdk.service.program;

import com.talletia.androidsdk.service.EpgRequest;

import java.util.Map;

/**
 * VOD programmes of a column from the EPG: the column's programmes ({frame}/get_moviebycolumn.jsp,
 * keys columncode, pageno, numperpage, ordertype) and their filter choices ({frame}/get_vodfilter.jsp).
 * Callbacks get returncode, errormsg and the body.
 */
public class ProgramService
{
    /**
     * Answer of queryContentList: the column's programmes, passed on untouched.
     */
    public interface ProgramCallback
    {
        void onResponse(String returnCode, String errorMsg, String data);
    }

    /**
     * Answer of queryList, which asks the same page as queryContentList.
     */
    public interface ListCallback
    {
        void onResponse(String returnCode, String errorMsg, String data);
    }

    /**
     * Answer of queryDetail, the single programme's detail as the EPG sent it.
     */
    public interface DetailCallback
    {
        void onResponse(String returnCode, String errorMsg, String data);
    }

    /**
     * Picks the query overload that asks get_moviebycolumn.jsp.
     */
    public interface VideoListCallback
    {
        void onVideoListReturn(String returnCode, String errorMsg, String data);
    }

    /**
     * Picks the query overload that asks get_vodfilter.jsp.
     */
    public interface FilterCallback
    {
        void onVodFilterReturn(String returnCode, String errorMsg, String data);
    }

    /**
     * Answer of querySeriesHead, which asks the same page as queryDetail.
     */
    public interface SeriesHeadCallback
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    /**
     * Answer of queryRecommendByEpg.
     */
    public interface EpgCallback
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    /**
     * Answer of queryEpisodes, one page of a series' children.
     */
    public interface EpisodeCallback
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    /**
     * Sends the same request as query(VideoListCallback) and queryList; only the callback method
     * that receives the answer differs.
     */
    public void queryContentList(Map<String, String> params, final ProgramCallback callback)
    {
        // The params map goes out as given, so the caller supplies columncode, pageno, numperpage
        // and ordertype under those lower case names.
        EpgRequest.get(EpgRequest.frameUrl("get_moviebycolumn.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResponse(code, msg, body);
            }
        });
    }

    /**
     * The overload is chosen at compile time by the callback's declared type, so the same params
     * map can reach either get_moviebycolumn.jsp or get_vodfilter.jsp.
     */
    public void query(Map<String, String> params, final VideoListCallback callback)
    {
        EpgRequest.get(EpgRequest.frameUrl("get_moviebycolumn.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onVideoListReturn(code, msg, body);
            }
        });
    }

    /**
     * The filter choices of columncode's programmes ({frame}/get_vodfilter.jsp): comma separated
     * genrename, countryname and releasedate.
     */
    public void query(Map<String, String> params, final FilterCallback callback)
    {
        // Takes the same kind of params map as the column list, but asks the filter page.
        EpgRequest.get(EpgRequest.frameUrl("get_vodfilter.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onVodFilterReturn(code, msg, body);
            }
        });
    }

    /** A VOD's detail (get_moviebyid.jsp, keys programcode, columncode). */
    public void queryDetail(Map<String, String> params, final DetailCallback callback)
    {
        // Asks the same page as querySeriesHead; the two differ only in the callback interface.
        EpgRequest.get(EpgRequest.frameUrl("get_moviebyid.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResponse(code, msg, body);
            }
        });
    }

    /** A page of a column's programmes, for the rows of a detail page. */
    public void queryList(Map<String, String> params, final ListCallback callback)
    {
        // Same page and parameters as queryContentList; the answer goes to a ListCallback instead.
        EpgRequest.get(EpgRequest.frameUrl("get_moviebycolumn.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResponse(code, msg, body);
            }
        });
    }

    /** A series' own detail (get_moviebyid.jsp with the series' programcode). */
    public void querySeriesHead(Map<String, String> params, final SeriesHeadCallback callback)
    {
        // The series' own programmecode in params returns the series head rather than a single
        // episode.
        EpgRequest.get(EpgRequest.frameUrl("get_moviebyid.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResult(code, msg, body);
            }
        });
    }

    /** The EPG's recommended videos ({frame}/get_recommend_video.jsp), for a detail page's row. */
    public void queryRecommendByEpg(Map<String, String> params, final EpgCallback callback)
    {
        // The params map is not checked here; whatever keys the caller puts go to the page.
        EpgRequest.get(EpgRequest.frameUrl("get_recommend_video.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResult(code, msg, body);
            }
        });
    }

    /** A page of a series' episodes (getserieschild.jsp, keys seriesprogramcode, pageno, numperpage). */
    public void queryEpisodes(Map<String, String> params, final EpisodeCallback callback)
    {
        // Paging is up to the caller through pageno and numperpage; each call returns one page.
        EpgRequest.get(EpgRequest.frameUrl("getserieschild.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResult(code, msg, body);
            }
        });
    }
}
