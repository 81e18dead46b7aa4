/*
 * Handles the HTTP reply to a channel-detail query for DetilTVNewFragmentHD. It parses the JSON
 * "item" array into a ChannelItem, stores that item as the fragment's currentChannel, and then
 * either plays the channel or blocks playback. The first array element supplies the channel
 * fields, and each element adds its live_stream and definition to comma-joined lists. The progress
 * dialog passed in is dismissed on failure, on a parse error and on success. The view is used only
 * to anchor a login popup. Playback goes ahead when authid is "0" or when a non-empty, non-zero
 * preview duration is returned.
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

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class ChannelDetailCallback2 implements HttpRequest.DataCallback {
    final DetilTVNewFragmentHD fragment;
    final ProgressDialog dialog;
    final View view;

    ChannelDetailCallback2(DetilTVNewFragmentHD fragment, ProgressDialog dialog, View view) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMessage) {
        // A failure only closes the dialog and logs. currentChannel keeps its previous value and
        // the user sees no message.
        dialog.dismiss();
        Logger.debug("DetilTVNewFragmentHD", "query channel detail by id  onFailReturn,arg0= " + errorMessage
                + " ,arg1=" + errorCode);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("DetilTVNewFragmentHD", "query channel detail by id:  onDataReturn,arg0= " + data);
        try {
            // A parse error, a missing required key or an empty "item" array all go to the catch
            // below. It dismisses the dialog, logs and shows a toast, and no current channel is set.
            JSONObject jsonobj = new JSONObject(data);
            JSONArray jsonarr = jsonobj.getJSONArray("item");
            JSONObject jsonObj = jsonarr.getJSONObject(0);
            String strPlayUrl = "";
            String defAll = "";
            ChannelItem channelItem = new ChannelItem();
            // Builds two parallel comma-separated strings with one entry per array element, in
            // order. For example, two elements with definitions "SD" and "HD" give defAll "SD,HD",
            // and the play URLs line up with it by position.
            for (int i = 0; i < jsonarr.length(); i++) {

                if (i == 0) {
                    strPlayUrl = jsonarr.getJSONObject(i).getString("live_stream");
                    defAll = jsonarr.getJSONObject(i).getString("definition");
                } else {
                    strPlayUrl += "," + jsonarr.getJSONObject(i).getString("live_stream");
                    defAll += "," + jsonarr.getJSONObject(i).getString("definition");
                }
            }
            Logger.debug("DetilTVNewFragmentHD", " playurl = " + strPlayUrl);
            channelItem.setPlayUrl(strPlayUrl);
            channelItem.setChannelId(jsonObj.getString("id"));
            String name = jsonObj.getString("tv_name");
            String mixNo = jsonObj.getString("mixno");
            channelItem.setMixNo(mixNo);
            // padDayNumber is applied to the mix number, and its result is appended to the channel
            // name after a single space to form the display name.
            channelItem.setDisplayName(name + " " + fragment.padDayNumber(mixNo));

            channelItem.setTvCode(jsonObj.getString("tv_code"));
            channelItem.setTvDescription(jsonObj.getString("tv_description"));
            // Logo paths are prefixed with the fragment's baseUrl by plain string concatenation,
            // while poster_image is stored exactly as returned.
            channelItem.setSmallLogo1(fragment.baseUrl + jsonObj.getString("small_logo1"));
            channelItem.setSmallLogo2(fragment.baseUrl + jsonObj.getString("small_logo2"));
            channelItem.setBigLogo1(fragment.baseUrl + jsonObj.getString("big_logo1"));
            channelItem.setBigLogo2(fragment.baseUrl + jsonObj.getString("big_logo2"));
            channelItem.setPosterImage(jsonObj.getString("poster_image"));
            // Keys guarded by has() are optional, and the matching ChannelItem field stays unset
            // when the key is absent.
            if (jsonObj.has("ratingid")) {
                channelItem.setRatingId(jsonObj.getString("ratingid"));
            }
            if (jsonObj.has("authid")) {
                channelItem.setAuthId(jsonObj.getString("authid"));
            }

            if (jsonObj.has("timeshiftenable")) {
                channelItem.setTimeShiftEnable(jsonObj.getString("timeshiftenable"));
            }
            if (jsonObj.has("tsavailable")) {
                channelItem.setTsAvailable(jsonObj.getString("tsavailable"));
            }

            if (jsonObj.has("columncode")) {
                channelItem.setColumnCode(jsonObj.getString("columncode"));
            }
            if (jsonObj.has("prevue_name")) {
                channelItem.setPrevueName(jsonObj.getString("prevue_name"));
            }
            if (jsonObj.has("begintime")) {
                // begintime is parsed with the pattern yyyy.MM.dd HH:mm:ss and stored as MM/dd
                // HH:mm, so the year and the seconds are dropped.
                Date startTime = DateUtils.parseDate(jsonObj.getString("begintime"), "yyyy.MM.dd HH:mm:ss");
                channelItem.setBeginTime(DateFormatUtil.format(startTime, "MM/dd HH:mm"));
            }
            if (jsonObj.has("endtime")) {
                Date endTime = DateUtils.parseDate(jsonObj.getString("endtime"), "yyyy.MM.dd HH:mm:ss");
                // endtime keeps only hour and minute, so a value ending in 20:15:00 is stored as
                // 20:15.
                channelItem.setEndTime(DateFormatUtil.format(endTime, "HH:mm"));
            }
            if (jsonObj.has("isfavourite")) {
                channelItem.setIsFavourite(jsonObj.getString("isfavourite"));
            }

            channelItem.setTelecomCode(jsonObj.getString("telecomcode"));
            channelItem.setIsProtection(jsonObj.getString("isprotection"));
            channelItem.setDefinitions(defAll);
            int fileServerPort = 0;
            // Integer.parseInt throws NumberFormatException for a missing or non-numeric
            // fileserverport, which leaves the port at 0.
            try {
                fileServerPort = Integer.parseInt(jsonObj.optString("fileserverport"));
            } catch (NumberFormatException e) {
                // keep 0 when the value is not a number
            }
            // The file server is marked "1" only when fileserverflag is "1" and the port parsed to
            // a positive number. Flag "1" with a port of "0" or "abc" gives "0".
            if ("1".equals(jsonObj.optString("fileserverflag")) && fileServerPort > 0) {
                channelItem.setFileServerAvailable("1");
            } else {
                channelItem.setFileServerAvailable("0");
            }
            // The channel is stored before the authorization check, so it stays set on the
            // fragment even when playback is then refused.
            fragment.currentChannel = channelItem;
            dialog.dismiss();

            // authid is read again from the first element, and an absent key leaves the empty
            // string, which takes the authorization branch below.
            String authId = "";
            if (jsonObj.has("authid")) {
                authId = jsonObj.getString("authid");
            }
            dialog.dismiss();
            // An authid of "0" plays at once without consulting the preview setting or the login
            // state.
            if("0".equals(authId)){
                fragment.playChannel(fragment.currentChannel);

            } else {

                // The value for TV_Preview_Duration comes from LoginHelper.decryptStatic. Any
                // non-empty value other than "0" allows playback whatever the login state.
                String strPreDuration = LoginHelper.decryptStatic("TV_Preview_Duration");
                Logger.debug("DetilTVNewFragmentHD", "strPreDuration is  ===========  " + strPreDuration);
                if (TextUtils.isEmpty(strPreDuration) || "0".equals(strPreDuration)) {
                    // With no preview duration, a logged-out user gets a login popup anchored at
                    // the stored view, and nothing plays.
                    if (!fragment.accountHelper.isLoggedIn()) {
                        LoginPopup loginTipsPopup = new LoginPopup(fragment.activity, "");
                        loginTipsPopup.showAt(view);
                        return;
                    }

                    // A logged-in user without an authid of "0" and with no preview duration gets
                    // the could_not_play toast instead of playback.
                    ToastMessenger.getInstance().showStatus(R.string.could_not_play);
                    return;
                }
                fragment.playChannel(fragment.currentChannel);
            }

        } catch (Exception e) {
            dialog.dismiss();
            Logger.error("DetilTVNewFragmentHD", e.getMessage());
            ToastMessenger.getInstance().showStatus(R.string.could_not_play);
        }
    }
}
