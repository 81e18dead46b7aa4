package com.talletia.iptvclient.common.program;

import java.util.ArrayList;

/**
 * Callbacks of a VOD's favourite and play-URL requests in the detail screens' naming; BookmarkItem
 * takes them as well as its own.
 */
public class VodInfo
{
    public interface AddCallback
    {
        void onAddFavoriteReturn(int returnCode, String errorMsg);
    }

    public interface RemoveCallback
    {
        void onDelFavoriteReturn(int returnCode, String errorMsg);
    }

    public interface MultiplePlayUrlCallback
    {
        void onPlayUrlReturn(int returnCode, String errorMsg, ArrayList<PlayUrlInfo> playUrls);
    }
}
