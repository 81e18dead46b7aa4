/*
 * Turns a channel-detail answer into a new ChannelItem, stores it in fragment.mCurrentChannel and
 * then decides whether the channel can be played. The channel is played when its authid is "0".
 * Otherwise it is played when LoginHelper.decryptStatic("TV_Preview_Duration") returns something
 * other than empty or "0". If neither holds, a logged-out user gets a LoginPopup and a logged-in
 * user gets a "could not play" toast. Every outcome, including parse errors and request failure,
 * dismisses the progress dialog.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.LoginPopup;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.json.JSONArray;
import org.json.JSONObject;

class ChannelDetailByIdCallback implements HttpRequest.DataCallback {
    /**
     * The callback reads mChannelName, mUserSession and mActivity from the fragment, and writes
     * mCurrentChannel on it.
     */
    final LiveChannelMenuFragmentHD fragment;
    final ProgressDialog dialog;
    /**
     * Anchor for the LoginPopup when the user has to log in.
     */
    final View view;

    ChannelDetailByIdCallback(LiveChannelMenuFragmentHD fragment, ProgressDialog dialog, View view) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("LiveChannelMenuHDFragment", "query channel detail by id:  onDataReturn,arg0= " + data);
        try {
            JSONObject response = new JSONObject(data);
            JSONArray items = response.getJSONArray("item");
            // Item 0 supplies every channel field, and each item adds one stream. An empty "item"
            // array throws here; the catch dismisses the dialog, logs and shows a toast.
            JSONObject detail = items.getJSONObject(0);
            // Streams and definitions are joined with commas in item order, so the n-th play URL
            // pairs with the n-th definition. For example, items ("a","HD") and ("b","SD") give
            // "a,b" and "HD,SD".
            String playUrls = "";
            String definitions = "";
            ChannelItem channel = new ChannelItem();
            int index;
            for(index = 0; index < items.length(); ++index) {
                if(index == 0) {
                    // getString throws when a key is missing, so one item without live_stream or
                    // definition sends the whole answer to the catch.
                    playUrls = items.getJSONObject(index).getString("live_stream");
                    definitions = items.getJSONObject(index).getString("definition");
                }
                else {
                    playUrls = playUrls + "," + items.getJSONObject(index).getString("live_stream");
                    definitions = definitions + "," + items.getJSONObject(index).getString("definition");
                }
            }

            Logger.debug("LiveChannelMenuHDFragment", " playurl = " + playUrls);
            channel.setPlayUrl(playUrls);
            channel.setChannelId(detail.getString("id"));
            String tvName = detail.getString("tv_name");
            String mixNo = detail.getString("mixno");
            channel.setMixNo(mixNo);
            // The display name is tv_name, a space, then mixno as formatted by
            // fragment.padToThreeDigits; mixNo itself is stored unformatted.
            channel.setChannelName(tvName + " " + this.fragment.padToThreeDigits(mixNo));
            channel.setTvCode(detail.getString("tv_code"));
            channel.setDescription(detail.getString("tv_description"));
            // The four logo paths get fragment.mChannelName as a prefix; poster_image at the next
            // lines is stored as returned.
            channel.setSmallLogo1(this.fragment.mChannelName + detail.getString("small_logo1"));
            channel.setSmallLogo2(this.fragment.mChannelName + detail.getString("small_logo2"));
            channel.setBigLogo1(this.fragment.mChannelName + detail.getString("big_logo1"));
            channel.setBigLogo2(this.fragment.mChannelName + detail.getString("big_logo2"));
            channel.setPosterImage(detail.getString("poster_image"));
            // Keys checked with has() are optional. The others read here (id, tv_name, mixno,
            // tv_code, tv_description, the logos, poster_image, telecomcode, isprotection) are
            // required, and a missing one means nothing plays.
            if(detail.has("ratingid")) {
                channel.setRatingId(detail.getString("ratingid"));
            }

            if(detail.has("authid")) {
                channel.setAuthId(detail.getString("authid"));
            }

            if(detail.has("timeshiftenable")) {
                channel.setTimeShiftEnable(detail.getString("timeshiftenable"));
            }

            if(detail.has("tsavailable")) {
                channel.setTsAvailable(detail.getString("tsavailable"));
            }

            if(detail.has("columncode")) {
                channel.setColumnCode(detail.getString("columncode"));
            }

            if(detail.has("prevue_name")) {
                channel.setPrevueName(detail.getString("prevue_name"));
            }

            if(detail.has("begintime")) {
                // begintime is reparsed from "yyyy.MM.dd HH:mm:ss" to "MM/dd HH:mm", while endtime
                // at the next step keeps only "HH:mm".
                channel.setBeginTime(DateFormatUtil.format(DateUtils.parseDate(detail.getString("begintime"), "yyyy.MM.dd HH:mm:ss"), "MM/dd HH:mm"));
            }

            if(detail.has("endtime")) {
                channel.setEndTime(DateFormatUtil.format(DateUtils.parseDate(detail.getString("endtime"), "yyyy.MM.dd HH:mm:ss"), "HH:mm"));
            }

            if(detail.has("isfavourite")) {
                channel.setFavourite(detail.getString("isfavourite"));
            }

            channel.setTelecomCode(detail.getString("telecomcode"));
            channel.setProtection(detail.getString("isprotection"));
            channel.setDefinitions(definitions);
            // A tsavailable value that doesn't parse as an int leaves this at 0, which makes time
            // shift unplayable.
            int tsAvailable = 0;
            try {
                tsAvailable = Integer.parseInt(channel.getTsAvailable());
            }
            catch(NumberFormatException e) {
            }

            String timeShiftPlayable;
            // The result is "1" only when timeshiftenable is exactly "1" and tsavailable is a
            // positive int. For example, "1" and "3" give "1", while "1" and "0" or "0" and "5"
            // give "0".
            if("1".equals(channel.getTimeShiftEnable()) && tsAvailable > 0) {
                timeShiftPlayable = "1";
            }
            else {
                timeShiftPlayable = "0";
            }

            channel.setTimeShiftPlayable(timeShiftPlayable);
            // mCurrentChannel is replaced before the play decision, so it holds this channel even
            // when it ends in the login popup or the toast.
            this.fragment.mCurrentChannel = channel;
            this.dialog.dismiss();
            // A missing authid becomes "", which isn't "0" and so takes the preview and login
            // path.
            String authId = (!detail.has("authid") ? "" : detail.getString("authid"));
            this.dialog.dismiss();
            if("0".equals(authId)) {
                this.fragment.startChannelPlayer(this.fragment.mCurrentChannel);
            }
            else {
                String previewDuration = LoginHelper.decryptStatic("TV_Preview_Duration");
                Logger.debug("LiveChannelMenuHDFragment", "strPreDuration is  ===========  " + previewDuration);
                if(!TextUtils.isEmpty(previewDuration) && !"0".equals(previewDuration)) {
                    this.fragment.startChannelPlayer(this.fragment.mCurrentChannel);
                }
                else if(!this.fragment.mUserSession.isLoggedIn()) {
                    // The popup is anchored at the view that started the query.
                    new LoginPopup(this.fragment.mActivity, "").showAt(this.view);
                }
                else {
                    ToastMessenger.getInstance().showStatus(R.string.could_not_play);
                }
            }
        }
        catch(Exception e) {
            // The catch covers malformed JSON, an empty item array and missing required keys; the
            // dialog is dismissed here so it doesn't stay open.
            this.dialog.dismiss();
            Logger.error("LiveChannelMenuHDFragment", e.getMessage());
            ToastMessenger.getInstance().showStatus(R.string.could_not_play);
        }
    }

    @Override
    public void onFailReturn(int returnCode, String errorMessage) {
        // A failed request only closes the dialog and logs; there is no toast, and mCurrentChannel
        // keeps its earlier value.
        this.dialog.dismiss();
        Logger.debug("LiveChannelMenuHDFragment", "query channel detail by id  onFailReturn,arg0= " + errorMessage + " ,arg1=" + returnCode);
    }
}
