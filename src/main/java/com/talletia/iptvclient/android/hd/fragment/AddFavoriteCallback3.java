/*
 * Handles the server reply to an add-favourite request for one channel. The reply is parsed as
 * JSON, and return code 0 and two other listed codes share the success branch. That branch marks
 * the ChannelInfo as a favourite, swaps the icon to the added drawable and sets the fragment's
 * needsRefresh flag. Every other code, a transport failure or an unparsable reply only shows a
 * toast, leaving the item and icon as they were.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.widget.ImageView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.searchmodel.ChannelInfo;

import org.json.JSONObject;

/**
 * 添加收藏回调：成功或已收藏时更新图标并标记需要刷新，其他返回码提示错误。
 */
class AddFavoriteCallback3 implements HttpRequest.DataCallback {
    /**
     * The fragment supplies the resources for the drawable and owns the needsRefresh flag that the
     * success branch sets.
     */
    private final SearchTVFragmentHD fragment;
    private final ChannelInfo favoriteItem;
    private final ImageView favIcon;

    AddFavoriteCallback3(SearchTVFragmentHD fragment, ChannelInfo favoriteItem, ImageView favIcon) {
        this.fragment = fragment;
        this.favoriteItem = favoriteItem;
        this.favIcon = favIcon;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // A transport failure is logged and shows the generic toast; no item or icon state
        // changes.
        Logger.warn("SearchTVFragmentHD", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
        ToastMessenger.getInstance().showText("Add Favourite Error");
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("SearchTVFragmentHD", "sdkAddFavorite:  onDataReturn,arg0= " + data);
        try {
            JSONObject json = new JSONObject(data);
            // getInt and getString throw when either key is missing, which lands in the catch
            // below and shows the generic error toast.
            int returnCode = json.getInt("returncode");
            String errorMsg = json.getString("errormsg");

            switch (returnCode) {
                case 0:
                case 70116905:
                case 80118910:
                    Logger.debug("SearchTVFragmentHD", "sdkAddFavorite:add favourite success");
                    favoriteItem.setFavorite(true);
                    favIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.tv_fav_added));
                    fragment.needsRefresh = true;
                    break;

                // Code 5 and the three codes below produce different full-directory toasts but
                // change no state.
                case 5:
                    ToastMessenger.getInstance().showText("Add Favourite Error, Favourite dir is full");
                    break;

                case 80118905:
                case 80118906:
                case 80118909:
                    ToastMessenger.getInstance().showText("Favourite dir is full, delete some and retry");
                    break;

                default:
                    // Unlisted codes fall back to the message text: if errormsg contains 70118910
                    // the user is told the channel is already a favourite, otherwise the numeric
                    // code is shown, e.g. code 12 gives "Other error: 12". The emptiness test runs
                    // first, so contains is only called on non-empty text.
                    if (!StringUtils.isEmpty(errorMsg) && errorMsg.contains(String.valueOf(70118910))) {
                        ToastMessenger.getInstance().showText("Add Favourite Error, It has already added in favourite");
                    } else {
                        ToastMessenger.getInstance().showText("Add Favourite Error, Other error: " + returnCode);
                    }
                    break;
            }
        } catch (Exception e) {
            ToastMessenger.getInstance().showText("Add Favourite Error");
            Logger.debug("SearchTVFragmentHD", " exception = " + e.getMessage());
        }
    }
}
