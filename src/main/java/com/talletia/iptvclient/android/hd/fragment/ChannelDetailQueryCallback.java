/*
 * Turns a channel-detail reply into a new ChannelItem, stores it as the fragment's
 * selectedChannel, then either plays it or blocks playback. Each entry of the "item" array
 * contributes its stream URL and definition, and all other fields come from the first entry only.
 * Playback goes ahead when authid is "0", or when a non-empty preview duration other than "0" is
 * configured. Otherwise a logged-out user gets the login popup and a logged-in one gets a "could
 * not play" toast. The progress dialog handed in is dismissed on every path, including network and
 * parse failures.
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

import java.util.Date;

/** Callback for querying channel detail before playback */
class ChannelDetailQueryCallback implements HttpRequest.DataCallback {
    final LiveTvChannelListFragmentHD fragment;
    /**
     * Dialog the caller shows while the query runs; this callback owns dismissing it.
     */
    final ProgressDialog progressDialog;
    /**
     * Anchor view for the login popup when playback needs a login.
     */
    final View view;

    ChannelDetailQueryCallback(LiveTvChannelListFragmentHD fragment, ProgressDialog progressDialog, View view) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.view = view;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // A network failure closes the dialog and logs, with no toast and no change to
        // selectedChannel.
        progressDialog.dismiss();
        Logger.debug("LiveTvChannelListHDFragment", "query channel detail by id  onFailReturn,arg0= " + errorMsg + " ,arg1="
                + errorCode);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("LiveTvChannelListHDFragment", "query channel detail by id:  onDataReturn,arg0= " + data);

        try {
            JSONObject jsonObj = new JSONObject(data);
            JSONArray liveStreams = jsonObj.getJSONArray("item");
            // getJSONObject(0) throws on an empty array, which the catch turns into the "could not
            // play" toast.
            JSONObject jSonItemObj = liveStreams.getJSONObject(0);
            String playUrl = "";
            String defintion = "";
            ChannelItem channel = new ChannelItem();

            // Builds two comma-separated lists kept in step: entries with URLs a and b and
            // definitions SD and HD give playUrl "a,b" and definition "SD,HD", so position n in
            // one list matches position n in the other.
            for (int i = 0; i < liveStreams.length(); i++) {
                if (i == 0) {
                    playUrl = liveStreams.getJSONObject(i).getString("live_stream");
                    defintion = liveStreams.getJSONObject(i).getString("definition");

                } else {
                    playUrl = playUrl + "," + liveStreams.getJSONObject(i).getString("live_stream");
                    defintion = defintion + "," + liveStreams.getJSONObject(i).getString("definition");
                }
            }
            Logger.debug("LiveTvChannelListHDFragment", " playurl = " + playUrl);
            channel.setPlayUrl(playUrl);

            String id = jSonItemObj.getString("id");
            channel.setChannelId(id);
            String tvName = jSonItemObj.getString("tv_name");
            String mixNo = jSonItemObj.getString("mixno");
            channel.setMixNo(mixNo);

            // The display name is tv_name, a space, then mixno as padded by padChannelCode.
            channel.setChannelName(tvName + " " + fragment.padChannelCode(mixNo));

            String code = jSonItemObj.getString("tv_code");
            channel.setTvCode(code);
            String tvDescription = jSonItemObj.getString("tv_description");
            channel.setDescription(tvDescription);

            String tatmlIcon = jSonItemObj.getString("small_logo1");
            // The four logo paths are prefixed with fragment.baseUrl, while poster_image below is
            // stored exactly as received.
            channel.setSmallLogo1(fragment.baseUrl + tatmlIcon);

            String m3uIcon = jSonItemObj.getString("small_logo2");
            channel.setSmallLogo2(fragment.baseUrl + m3uIcon);

            String programBackground1 = jSonItemObj.getString("big_logo1");
            channel.setBigLogo1(fragment.baseUrl + programBackground1);

            String programBackground2 = jSonItemObj.getString("big_logo2");
            channel.setBigLogo2(fragment.baseUrl + programBackground2);

            String posterImg = jSonItemObj.getString("poster_image");
            channel.setPosterImage(posterImg);

            // Optional fields are set only when present and otherwise keep the ChannelItem's own
            // values. Fields read with a bare getString, such as telecomcode and isprotection, are
            // required, and a missing one aborts into the catch.
            if (jSonItemObj.has("ratingid")) {
                String ratingId = jSonItemObj.getString("ratingid");
                channel.setRatingId(ratingId);
            }
            if (jSonItemObj.has("authid")) {
                String authId = jSonItemObj.getString("authid");
                channel.setAuthId(authId);
            }
            if (jSonItemObj.has("timeshiftenable")) {
                String timeshiftenable = jSonItemObj.getString("timeshiftenable");
                channel.setTimeShiftEnable(timeshiftenable);
            }
            if (jSonItemObj.has("tsavailable")) {
                String tsavailable = jSonItemObj.getString("tsavailable");
                channel.setTsAvailable(tsavailable);
            }
            if (jSonItemObj.has("columncode")) {
                String columncode = jSonItemObj.getString("columncode");
                channel.setColumnCode(columncode);
            }

            if (jSonItemObj.has("prevue_name")) {
                String prevue_name = jSonItemObj.getString("prevue_name");
                channel.setPrevueName(prevue_name);
            }

            if (jSonItemObj.has("begintime")) {
                String begintime = jSonItemObj.getString("begintime");
                // The begin time keeps month, day, hour and minute, while the end time below keeps
                // only hour and minute, matching the format PrevueInfoCallback writes into list
                // entries.
                Date dt = DateUtils.parseDate(begintime, "yyyy.MM.dd HH:mm:ss");
                channel.setBeginTime(DateFormatUtil.format(dt, "MM/dd HH:mm"));
            }

            if (jSonItemObj.has("endtime")) {
                String endtime = jSonItemObj.getString("endtime");
                Date dt = DateUtils.parseDate(endtime, "yyyy.MM.dd HH:mm:ss");
                channel.setEndTime(DateFormatUtil.format(dt, "HH:mm"));
            }

            if (jSonItemObj.has("isfavourite")) {
                channel.setFavourite(jSonItemObj.getString("isfavourite"));
            }

            channel.setTelecomCode(jSonItemObj.getString("telecomcode"));

            channel.setProtection(jSonItemObj.getString("isprotection"));

            channel.setDefinition(defintion);

            // A missing or non-numeric time-shift length leaves 0, which makes time shift
            // unsupported.
            int timeShiftLength = 0;
            try {
                timeShiftLength = Integer.parseInt(channel.getTimeShiftLength());
            } catch (NumberFormatException e) {
                // No operation
            }
            // Time shift counts as supported only when timeshiftenable is exactly "1" and the
            // length is positive; enable "1" with length "0" stores "0".
            boolean timeShiftSupported = "1".equals(channel.getTimeShiftEnable()) && timeShiftLength > 0;
            channel.setTimeShiftSupported(timeShiftSupported ? "1" : "0");

            // selectedChannel is replaced before the playback decision, so it changes even when
            // playback is then refused.
            fragment.selectedChannel = channel;

            progressDialog.dismiss();

            String strAuthId = "";
            if (jSonItemObj.has("authid")) {
                strAuthId = jSonItemObj.getString("authid");
            }

            progressDialog.dismiss();

            // Only an authid of exactly "0" plays straight away; a missing authid leaves strAuthId
            // empty and goes through the preview check.
            if ("0".equals(strAuthId)) {
                fragment.playChannel(fragment.selectedChannel);
            } else {
                String strPreDuration = LoginHelper.decryptStatic("TV_Preview_Duration");

                Logger.debug("LiveTvChannelListHDFragment", "strPreDuration is  ===========  " + strPreDuration);

                // An empty or "0" preview duration means no preview is allowed, so only the login
                // state decides between popup and toast.
                if (TextUtils.isEmpty(strPreDuration) || "0".equals(strPreDuration)) {
                    if (!fragment.userManager.isLoggedIn()) {
                        new LoginPopup(fragment.activity, "").showAt(view);
                    } else {
                        ToastMessenger.getInstance().showStatus(R.string.could_not_play);
                    }
                } else {
                    fragment.playChannel(fragment.selectedChannel);
                }
            }
        } catch (Exception e) {
            // Any failure while parsing dismisses the dialog, logs the error and shows a "could
            // not play" toast.
            progressDialog.dismiss();
            Logger.error("LiveTvChannelListHDFragment", e.getMessage());
            ToastMessenger.getInstance().showStatus(R.string.could_not_play);
        }
    }
}
