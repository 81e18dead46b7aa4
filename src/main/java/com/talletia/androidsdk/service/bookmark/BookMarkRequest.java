/*
 * Wraps three bookmark endpoints, each a GET through EpgRequest with the caller's params passed
 * unchanged. The static type of the callback picks the request overload and with it the page:
 * QueryCallback lists, AddCallback adds, DeleteCallback deletes. Only the list answer passes the
 * body on; add and delete return the code and message alone.
 */
package com.talletia.androidsdk.service.bookmark;

import com.talletia.androidsdk.service.EpgRequest;

import java.util.Map;

/**
 * The user's bookmarks on the EPG: list ({frame}/getuserbookmarklistfordp.jsp, keys pageno,
 * numperpage), add ({frame}/doaddbookmark.jsp) and delete ({frame}/delbookmarkbatch.jsp, keys
 * contentcodes, columncodes, bookmarktypes).
 */
public class BookMarkRequest
{
    public interface QueryCallback
    {
        void onQueryResult(String returnCode, String errorMsg, String data);
    }

    public interface AddCallback
    {
        void onResult(String returnCode, String errorMsg);
    }

    /** Delete answer; implement onDeleteResult or onResult. */
    public interface DeleteCallback
    {
        /**
         * The delete path calls this. By default it forwards to onResult, so implementing either
         * method receives the answer, and implementing neither drops it.
         */
        default void onDeleteResult(String returnCode, String errorMsg)
        {
            onResult(returnCode, errorMsg);
        }

        default void onResult(String returnCode, String errorMsg)
        {
        }
    }

    public void request(Map<String, String> params, final QueryCallback callback)
    {
        EpgRequest.get(EpgRequest.frameUrl("getuserbookmarklistfordp.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onQueryResult(code, msg, body);
            }
        });
    }

    /**
     * A two-argument lambda matches only AddCallback, because DeleteCallback has no abstract
     * method. A lambda passed to request therefore adds a bookmark and never deletes one.
     */
    public void request(Map<String, String> params, final AddCallback callback)
    {
        EpgRequest.get(EpgRequest.frameUrl("doaddbookmark.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResult(code, msg);
            }
        });
    }

    public void request(Map<String, String> params, final DeleteCallback callback)
    {
        EpgRequest.get(EpgRequest.frameUrl("delbookmarkbatch.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onDeleteResult(code, msg);
            }
        });
    }
}
