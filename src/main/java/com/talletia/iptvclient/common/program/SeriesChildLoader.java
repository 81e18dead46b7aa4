/*
 * Requests the child episodes of a series from the EPG server's getserieschild.jsp page. The
 * constructor stores the query and builds the extendfields value once from BookmarkItem's default
 * field list. load then validates the query, clears the item list, copies every query option into
 * request parameters and sends a GET whose reply goes to SeriesChildLoaderListener. getItem reads
 * from the item list.
 */
package com.talletia.iptvclient.common.program;

import java.util.ArrayList;
import java.util.List;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;

/**
 * 该类通过剧集节目code获取该节目下的所有子节目，在loader中对节目的操作都是针对剧集节目。
 */
public class SeriesChildLoader
{
    /**
     * Loaded episodes; cleared at the start of each load call that passes validation.
     */
    private List<BookmarkItem> items;

    private EpisodeQuery request = null; // 请求参数
    private String serverUrl = ""; // serverUrl
    private String extendFields = ""; // extendFields
    private LoadCallback callback = null; // callback

    /**
     * SeriesChildLoader构造函数。
     * 
     * @param params
     *            请求参数
     */
    public SeriesChildLoader(EpisodeQuery params)
    {
        request = params;

        // 指定扩展字段，获取剧集相关属性
        extendFields = BookmarkItem.joinFields(BookmarkItem
                .getDefaultFields());
        items = new ArrayList<BookmarkItem>();
    }

    /**
     * 访问epg获取数据。
     * 
     * @param cb
     *            回调方法
     */
    public void load(LoadCallback cb)
    {
        // A null query or an empty column code ends the call after logging; the callback is not
        // stored and no request is sent.
        if (request == null)
        {
            Logger.error("SeriesChildList", "seriesChildListReq is empty");
            return;
        }

        if (StringUtils.isEmpty(request.getColumnCode()))
        {
            Logger.error("SeriesChildList", "Columncode is empty");
            return;
        }

        callback = cb;
        if (items != null)
            items.clear();

        HttpRequest httpRequest = new HttpRequest();

        httpRequest.addParam("ServerUrl", serverUrl);
        Logger.debug("SeriesChildList", "mstrUrl = " + serverUrl);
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

        // A page size of 0 is treated as unset and replaced by 15; any other value, e.g. 20, is
        // sent as "20".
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

        // An empty page number defaults to the first page.
        if (StringUtils.isEmpty(request.getPageNo()))
        {
            httpRequest.addParam("pageno", "1");
        }
        else
        {
            httpRequest.addParam("pageno", request.getPageNo());
        }
        httpRequest.addParam("seriesprogramcode", request.getSeriesProgramCode());

        // Host and port come from LoginManager and the path segment from its StypeUrl config
        // entry; the three values fill the host, port and path slots of the format string in that
        // order.
        httpRequest.send(String.format("http://%s:%s/iptvepg/%s/getserieschild.jsp",
                        LoginManager.getInstance().getServerHost(), LoginManager
                                .getInstance().getServerPort(), LoginManager.getInstance()
                                .getConfig("StypeUrl")), "Get",
                new SeriesChildLoaderListener(this));
    }

    /**
     * 返回一个剧集节目。
     * 
     * @param position
     *            节目在剧集节目列表中的位置
     * @return 返回positison在总数范围内节目信息,否则，返回空
     */
    public BookmarkItem getItem(int position)
    {
        // Only the upper bound is checked: an index at or past the size returns null, while a
        // negative index makes ArrayList.get throw.
        if (position < items.size())
        {
            return items.get(position);
        }
        return null;
    }

    /**
     * SeriesChildLoader回调接口。
     */
    public interface LoadCallback
    {}
}
