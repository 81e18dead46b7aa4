/*
 * Handles the server reply to an add-favorite request from a movie detail fragment. The parsed
 * returncode selects one outcome. Success codes set the fragment's favorited flag and show the
 * favorited icon, which FavoriteClickListener2 later reads to choose between delete and add. Other
 * codes only show a hint toast, and transport failures reach onFailReturn.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

import org.json.JSONObject;

class AddFavoriteCallback4 implements HttpRequest.DataCallback {
    /**
     * Fragment whose favorite state and views this reply updates; its activity supplies the string
     * resources for every toast.
     */
    final BaseDetilMovieFragmentHD fragment;

    AddFavoriteCallback4(BaseDetilMovieFragmentHD baseDetilMovieFragmentHD) {
        this.fragment = baseDetilMovieFragmentHD;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("BaseDetilMovieFragmentHD", "sdkAddFavorite:  onDataReturn,arg0= " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getInt and getString throw if their key is missing, so a reply without errormsg
            // lands in the catch below and is only logged, even when returncode is a success
            // value.
            int returnCode = jsonObject.getInt("returncode");
            String errormsg = jsonObject.getString("errormsg");
            switch (returnCode) {
                // These two codes are handled alike: the favorited icon is shown, favorited is set, and the
                // success hint is shown.
                case 0:
                case 70116905:
                    Logger.debug("BaseDetilMovieFragmentHD", "add favourite success");
                    this.fragment.showFavorited();
                    this.fragment.favorited = true;
                    ToastMessenger.getInstance().showText(this.fragment.activity.getResources().getString(R.string.add_vod_favorite_hint));
                    return;
                case 5:
                    ToastMessenger.getInstance().showText(this.fragment.activity.getResources().getString(R.string.add_favourite_msg2));
                    return;
                case 80118905:
                    // When activity is null nothing is shown; otherwise this code shares the msg1
                    // toast with the next two.
                    if (this.fragment.activity == null) {
                        return;
                    }
                    // fall through
                case 80118906:
                case 80118909:
                    ToastMessenger.getInstance().showText(this.fragment.activity.getResources().getString(R.string.add_favourite_msg1));
                    return;
                // Favorited is set and the icon shown, but unlike the success cases above no toast
                // is raised.
                case 80118910:
                    this.fragment.showFavorited();
                    this.fragment.favorited = true;
                    return;
                default:
                    // Unknown codes show the msg4 text, a space and the raw code (for code 42, the
                    // msg4 text followed by " 42"). If errormsg contains the digits 70118910, the
                    // msg3 text is shown instead.
                    if (StringUtils.isEmpty(errormsg) || !errormsg.contains(String.valueOf(70118910))) {
                        ToastMessenger.getInstance().showText(this.fragment.activity.getResources().getString(R.string.add_favourite_msg4) + " " + returnCode);
                        return;
                    } else {
                        ToastMessenger.getInstance().showText(this.fragment.activity.getResources().getString(R.string.add_favourite_msg3));
                        return;
                    }
            }
        } catch (Exception e) {
            Logger.debug("BaseDetilMovieFragmentHD", "exception = " + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.warn("BaseDetilMovieFragmentHD", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
        // Without an activity there is no resource access, so the failure is only logged.
        if (this.fragment.activity != null) {
            ToastMessenger.getInstance().showText(this.fragment.activity.getResources().getString(R.string.add_favourite_msg5));
        }
    }
}
