/*
 * Maps favourite actions to EPG pages by method and by callback type. addFavorite and request with
 * a FavoriteAddCallback add. removeFavorite always uses the single-remove page. deleteFavorite and
 * request with a FavoriteDeleteCallback or DelCallback go through deleteUrl, which picks the batch
 * or single page from the params. FavoriteQueryCallback and StatusCallback check one content, and
 * ListCallback lists. Params are sent unchanged, and each callback gets the code and message, plus
 * the body for check and list.
 */
package com.talletia.androidsdk.service.favorite;

import com.talletia.androidsdk.service.EpgRequest;

import java.util.Map;

/**
 * The user's favourites on the EPG: add (datasource/doaddfavorite.jsp, keys favoritetype,
 * contentcode, columncode), remove one (datasource/dodelfavorite.jsp), remove several
 * ({frame}/delfavoritebatch.jsp, keys favoritetypes, contentcodes, columncodes), check one
 * (datasource/checkisfavorited.jsp) and list them ({frame}/getuserfavoritelist.jsp). Each
 * callback type gets returncode and errormsg (and the body where it takes three values).
 */
public class FavoriteService
{
    /** Add result; implement onAddResult or onResult. */
    public interface AddCallback
    {
        /**
         * addFavorite calls this. By default it forwards to onResult, so implementing either
         * method receives the answer, and implementing neither drops it.
         */
        default void onAddResult(String returnCode, String returnMsg)
        {
            onResult(returnCode, returnMsg);
        }

        default void onResult(String returnCode, String returnMsg)
        {
        }
    }

    public interface FavoriteAddCallback
    {
        void onResponse(String returnCode, String errorMsg);
    }

    public interface FavoriteResultListener
    {
        void onResult(String returnCode, String errorMsg);
    }

    public interface RemoveCallback
    {
        void onRemoveResult(String returnCode, String returnMsg);
    }

    public interface DeleteCallback
    {
        void onResult(String returnCode, String errorMsg);
    }

    public interface DelCallback
    {
        void onResult(String returnCode, String errorMsg);
    }

    public interface FavoriteDeleteCallback
    {
        void onResponse(String returnCode, String errorMsg);
    }

    public interface StatusCallback
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    public interface FavoriteQueryCallback
    {
        void onResponse(String returnCode, String errorMsg, String data);
    }

    public interface ListCallback
    {
        void onResult(String returnCode, String errorMsg, String data);
    }

    /**
     * These paths are relative to EpgRequest.serverUrl; the batch delete and list pages go through
     * frameUrl instead.
     */
    private static final String ADD = "datasource/doaddfavorite.jsp";

    private static final String REMOVE = "datasource/dodelfavorite.jsp";

    private static final String CHECK = "datasource/checkisfavorited.jsp";

    public void addFavorite(Map<String, String> params, final AddCallback callback)
    {
        EpgRequest.get(EpgRequest.serverUrl(ADD), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onAddResult(code, msg);
            }
        });
    }

    /**
     * Always the single-remove page, even when the params carry the plural keys; only
     * deleteFavorite chooses by the params.
     */
    public void removeFavorite(Map<String, String> params, final RemoveCallback callback)
    {
        EpgRequest.get(EpgRequest.serverUrl(REMOVE), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onRemoveResult(code, msg);
            }
        });
    }

    /** Removes the favourites named by the plural keys (or the one named by the singular keys). */
    public void deleteFavorite(Map<String, String> params, final DeleteCallback callback)
    {
        EpgRequest.get(deleteUrl(params), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResult(code, msg);
            }
        });
    }

    /**
     * The choice rests only on the contentcodes key. {contentcodes=a,b, columncodes=c,d} goes to
     * frameUrl("delfavoritebatch.jsp"), while {contentcode=a}, or params holding only
     * favoritetypes, go to serverUrl(REMOVE).
     */
    private static String deleteUrl(Map<String, String> params)
    {
        return params.containsKey("contentcodes") ? EpgRequest.frameUrl("delfavoritebatch.jsp")
                : EpgRequest.serverUrl(REMOVE);
    }

    /**
     * Several request overloads take callbacks of the same shape, so a lambda is ambiguous and
     * does not compile. The caller passes an instance of the named interface, and that type
     * decides add, delete, check or list.
     */
    public void request(Map<String, String> params, final FavoriteAddCallback callback)
    {
        EpgRequest.get(EpgRequest.serverUrl(ADD), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResponse(code, msg);
            }
        });
    }

    /**
     * Routes the same way as deleteFavorite. The two delete overloads differ only in the
     * callback's method name.
     */
    public void request(Map<String, String> params, final FavoriteDeleteCallback callback)
    {
        EpgRequest.get(deleteUrl(params), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResponse(code, msg);
            }
        });
    }

    public void request(Map<String, String> params, final DelCallback callback)
    {
        EpgRequest.get(deleteUrl(params), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResult(code, msg);
            }
        });
    }

    /** Whether the content is a favourite (checkisfavorited.jsp). */
    public void request(Map<String, String> params, final FavoriteQueryCallback callback)
    {
        // FavoriteQueryCallback and StatusCallback reach the same page and both get the body; only
        // the callback's method name differs.
        EpgRequest.get(EpgRequest.serverUrl(CHECK), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResponse(code, msg, body);
            }
        });
    }

    public void request(Map<String, String> params, final StatusCallback callback)
    {
        EpgRequest.get(EpgRequest.serverUrl(CHECK), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResult(code, msg, body);
            }
        });
    }

    /** The user's favourites ({frame}/getuserfavoritelist.jsp). */
    public void request(Map<String, String> params, final ListCallback callback)
    {
        // Passes the caller's params, such as any paging keys, unchanged.
        EpgRequest.get(EpgRequest.frameUrl("getuserfavoritelist.jsp"), params, new EpgRequest.Answer()
        {
            @Override
            public void onAnswer(String code, String msg, String body)
            {
                callback.onResult(code, msg, body);
            }
        });
    }
}
