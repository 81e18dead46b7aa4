/*
 * Handles the reply to a remove-favourite request for one channel. Return code 0 and two other
 * listed codes share the success branch, which clears the item's favourite flag, restores the
 * normal icon and sets the fragment's needsRefresh flag. Any other code shows a toast carrying the
 * server's errormsg. Transport failures and parse errors are only logged, with no message to the
 * user.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.widget.ImageView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.searchmodel.ChannelInfo;

import org.json.JSONObject;

/**
 * 删除收藏回调：成功或收藏已不存在时恢复图标并标记需要刷新，其他返回码提示错误。
 */
class DelFavoriteCallback3 implements HttpRequest.DataCallback {
    private final SearchTVFragmentHD fragment;
    private final ChannelInfo favoriteItem;
    private final ImageView favIcon;

    DelFavoriteCallback3(SearchTVFragmentHD fragment, ChannelInfo favoriteItem, ImageView favIcon) {
        this.fragment = fragment;
        this.favoriteItem = favoriteItem;
        this.favIcon = favIcon;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.warn("SearchTVFragmentHD", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("SearchTVFragmentHD", "sdkDelFavorite:  onDataReturn,arg0= " + data);
        try {
            JSONObject json = new JSONObject(data);
            // A missing returncode or errormsg key throws here and is caught below, so the icon
            // and item stay unchanged and no toast appears.
            int returnCode = json.getInt("returncode");
            String errorMsg = json.getString("errormsg");

            switch (returnCode) {
                case 0:
                case 70116906:
                case 80118904:
                    Logger.debug("favorite", "delete favorite successfully");
                    favoriteItem.setFavorite(false);
                    favIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.tv_fav_normal));
                    fragment.needsRefresh = true;
                    break;

                default:
                    ToastMessenger.getInstance().showText("Del Favourite Error, " + errorMsg);
                    break;
            }
        } catch (Exception e) {
            Logger.debug("SearchTVFragmentHD", "exception =  " + e.getMessage());
        }
    }
}
