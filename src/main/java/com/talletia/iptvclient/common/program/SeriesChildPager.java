/*
 * Fetches one page of a series' child episodes from getserieschild.jsp and keeps the parsed items
 * for indexed access. load stores the query and the ResultCallback2, then sends a GET with the
 * query's options. SeriesChildPagerListener later appends a BookmarkItem per returned record to
 * items before calling the callback. getItem and getCount read items, so they reflect the reply
 * only after the callback has fired. The callback field must be set before the reply arrives,
 * which load ensures by assigning it before send.
 */
package com.talletia.iptvclient.common.program;

import java.util.ArrayList;
import java.util.List;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;

/**
 * 该类通过剧集节目code返回剧集的所有子节目。
 */
public class SeriesChildPager
{
    /**
     * Package-visible so the listener can append to it; load does not clear it, so each reply adds
     * to the records of earlier ones.
     */
    List<BookmarkItem> items;

    private EpisodeQuery request = null; // 请求参数
    private String serverUrl = ""; // serverUrl
    private String extendFields = ""; // extendFields
    /**
     * Package-visible so SeriesChildPagerListener can report the result through it.
     */
    ResultCallback2 callback = null; // callback
    private PagerMarker bookmarkType = null; // 标记类型

    /**
     * SeriesChildPager构造函数。
     */
    public SeriesChildPager()
    {
        // 指定扩展字段，获取剧集相关属性
        extendFields = BookmarkItem.joinFields(BookmarkItem
                .getDefaultFields());
        items = new ArrayList<BookmarkItem>();
    }

    /**
     * 访问epg获取数据。
     * 
     * @param seriesChildListReq
     *            请求参数
     * @param cb
     *            回调方处理方法
     */
    public void load(EpisodeQuery seriesChildListReq
                    , ResultCallback2 cb)
    {
        // A null query throws NullPointerException at the first getter call below.
        request = seriesChildListReq;
        callback = cb;

        HttpRequest httpRequest = new HttpRequest();

        httpRequest.addParam("columncode", request.getColumnCode());
        httpRequest.addParam("extendfields", extendFields);
        httpRequest.addParam("ischeck3Sbookmark", request.getCheck3SBookmark());
        httpRequest.addParam("ischeck3Sfavorite", request.getCheck3SFavorite());
        httpRequest.addParam("ischeckbookmark", request.getCheckBookmark());
        httpRequest.addParam("ischeckfavorite", request.getCheckFavorite());
        httpRequest.addParam("ischecklock", request.getCheckLock());
        httpRequest.addParam("isfilterratingid", request.getFilterRatingId());
        httpRequest.addParam("ispurchase", request.getPurchase());
        httpRequest.addParam("isquerystarrating", request.getQueryStarRating());
        httpRequest.addParam("mediaservices", request.getMediaServices());

        // Same defaults as the loader: page size 0 becomes 15 and an empty page number becomes
        // "1".
        if (0 == request.getNumPerPage())
        {
            httpRequest.addParam("numperpage", String
                    .valueOf(15));
        }
        else
        {
            httpRequest.addParam("numperpage", String.valueOf(request
                    .getNumPerPage()));
        }

        if (StringUtils.isEmpty(request.getPageNo()))
        {
            httpRequest.addParam("pageno", "1");
        }
        else
        {
            httpRequest.addParam("pageno", request.getPageNo());
        }
        httpRequest.addParam("seriesprogramcode", request.getSeriesProgramCode());

        // The URL is built on each call from LoginManager's current host, port and StypeUrl config
        // value.
        httpRequest.send(String.format(
                "http://%s:%s/iptvepg/%s/getserieschild.jsp", LoginManager.getInstance()
                        .getServerHost(), LoginManager.getInstance().getServerPort(), LoginManager.getInstance()
                        .getConfig("StypeUrl")), "Get",
                new SeriesChildPagerListener(this));
    }

    /**
     * 返回一个剧集节目。
     * 
     * @param position
     *            节目在剧集节目列表中的位置
     * @return 返回positison在总数范围内节目信息
     */
    public BookmarkItem getItem(int position)
    {
        BookmarkItem seriesItem = null;

        // An index at or past the size logs an error and returns null; a negative index makes
        // ArrayList.get throw.
        if (position < items.size())
        {
            seriesItem = items.get(position);
        }
        else
        {
            Logger.error("SeriesChildListByPage", "mVodList is null");
        }
        return seriesItem;
    }

    /**
     * 获取节目列表总数。
     * 
     * @return 返回节目列表总数
     */
    public int getCount()
    {
        return items.size();
    }

    /**
     * SeriesChildPager回调接口。
     */
    public interface ResultCallback2
    {
        /**
         * SeriesChildPager异步回调返回方法。
         * 
         * @param returnCode
         *            返回码
         * @param errorMessage
         *            错误信息
         */
        public void onResult(int returnCode, String errorMessage);
    }

    public interface PagerMarker
    {}
}
