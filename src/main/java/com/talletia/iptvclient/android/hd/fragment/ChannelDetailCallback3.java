/*
 * Builds a ChannelItem from the live channel detail response, stores it as the fragment's
 * currentProgram, then either starts playback or opens the purchase flow. Every entry of the
 * "item" array adds one live stream and one definition, joined by commas; all other channel fields
 * come from the first entry. An authid of "0" plays at once. Otherwise a preview duration read
 * through LoginHelper decides between playing anyway and purchasing via PurchaseHelper with a
 * ChannelPayCallback. Both branches, the JSON and date parse errors, and a request failure all
 * dismiss the loading indicator.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;

import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.util.Date;

/**
 * HomeFragmentHD 直播频道详情查询的回调
 */
class ChannelDetailCallback3 implements DataCallback {

    final HomeFragmentHD homeFragment;

    ChannelDetailCallback3(HomeFragmentHD fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);

            ChannelItem channelItem = new ChannelItem();

            JSONArray jsonArray = jsonObject.getJSONArray("item");
            // getJSONObject(0) throws on an empty array, which sends an empty result to the
            // JSONException handler.
            JSONObject item = jsonArray.getJSONObject(0);
            String liveStream = "";
            String definition = "";
            // With two entries whose streams are a and b and whose definitions are SD and HD, the
            // results are "a,b" and "SD,HD", so stream and definition positions line up.
            for (int i = 0; i < jsonArray.length(); i++) {
                if (i == 0) {
                    liveStream = jsonArray.getJSONObject(i).getString("live_stream");
                    definition = jsonArray.getJSONObject(i).getString("definition");
                } else {
                    liveStream = liveStream + "," + jsonArray.getJSONObject(i).getString("live_stream");
                    definition = definition + "," + jsonArray.getJSONObject(i).getString("definition");
                }
            }
            channelItem.setLiveStreams(liveStream);
            channelItem.setId(item.getString("id"));
            String strTvName = item.getString("tv_name");
            String strMixno = item.getString("mixno");
            channelItem.setMixNo(strMixno);
            // The display name is the channel name, a space, and the mix number passed through
            // padToThreeDigits.
            channelItem.setName(strTvName + " " + homeFragment.padToThreeDigits(strMixno));
            channelItem.setTvCode(item.getString("tv_code"));
            channelItem.setDescription(item.getString("tv_description"));

            // Each of the four logo values is stored with the fragment's userToken prepended.
            channelItem.setSmallLogo1(
                    homeFragment.userToken + item.getString("small_logo1"));
            channelItem.setSmallLogo2(
                    homeFragment.userToken + item.getString("small_logo2"));
            channelItem.setBigLogo1(
                    homeFragment.userToken + item.getString("big_logo1"));
            channelItem.setBigLogo2(
                    homeFragment.userToken + item.getString("big_logo2"));
            channelItem.setPosterImage(item.getString("poster_image"));

            if (item.has("authid")) {
                channelItem.setAuthId(item.getString("authid"));
            }
            if (item.has("timeshiftenable")) {
                channelItem.setTimeshiftEnabled(item.getString("timeshiftenable"));
            }
            if (item.has("tsavailable")) {
                channelItem.setTsAvailable(item.getString("tsavailable"));
            }
            if (item.has("columncode")) {
                channelItem.setColumnCode(item.getString("columncode"));
            }
            if (item.has("prevue_name")) {
                channelItem.setPrevueName(item.getString("prevue_name"));
            }
            if (item.has("begintime")) {
                String time = item.getString("begintime");
                // The begin time keeps month, day, hours and minutes, while the end time keeps
                // only hours and minutes. A parse failure here reaches the ParseException handler
                // below.
                Date mDate = DateUtils.parseDate(time, "yyyy.MM.dd HH:mm:ss");
                channelItem.setBeginTime(DateFormatUtil.formatDate(mDate, "MM/dd HH:mm"));
            }
            if (item.has("endtime")) {
                String time = item.getString("endtime");
                Date mDate = DateUtils.parseDate(time, "yyyy.MM.dd HH:mm:ss");
                channelItem.setEndTime(DateFormatUtil.formatDate(mDate, "HH:mm"));
            }

            if (item.has("isfavourite")) {
                channelItem.setFavourite(item.getString("isfavourite"));
            }
            channelItem.setTelecomCode(item.getString("telecomcode"));
            channelItem.setProtection(item.getString("isprotection"));
            channelItem.setDefinitions(definition);

            // Playable is "1" only when tv_code is "1" and the description parses to a positive
            // integer. A description of "12" with tv_code "1" gives "1"; "abc" becomes 0 and gives
            // "0".
            int value = 0;
            try {
                value = Integer.parseInt(channelItem.getDescription());
            } catch (NumberFormatException e) {
                value = 0;
            }
            channelItem.setPlayable(("1".equals(channelItem.getTvCode())) && (value > 0) ? "1" : "0");
            channelItem.setProtection(item.getString("isprotection"));
            channelItem.setTelecomCode(item.getString("telecomcode"));

            // Stored before either branch runs, so the fragment already holds this channel when
            // startPlayer or the purchase flow begins.
            homeFragment.currentProgram = channelItem;

            // Only an authid that is present and equal to "0" skips the purchase check; a missing
            // authid takes the other branch.
            if (!TextUtils.isEmpty(channelItem.getAuthId()) && channelItem.getAuthId().equals("0")) {
                homeFragment.dismissLoading();
                homeFragment.startPlayer();
            } else {
                homeFragment.dismissLoading();
                String strPreDuration = LoginHelper.decryptStatic("TV_Preview_Duration");
                Logger.info("HomeFragmentHD", "strPreDuration is  ===========  " + strPreDuration);
                // An empty or "0" preview duration means purchase first; any other value starts
                // playback directly.
                if (TextUtils.isEmpty(strPreDuration) || "0".equals(strPreDuration)) {
                    PurchaseHelper purchase = new PurchaseHelper(homeFragment.getActivity(),
                            channelItem.getChannelName(), channelItem.getChannelCode(),
                            new ChannelPayCallback(this), null);
                    purchase.setLogoView(homeFragment.logoIcon);
                    purchase.purchase(channelItem);
                } else {
                    homeFragment.startPlayer();
                }
            }
        } catch (JSONException e) {
            homeFragment.dismissLoading();
            Logger.info("HomeFragmentHD", e.getMessage());
        } catch (ParseException e) {
            homeFragment.dismissLoading();
            Logger.info("HomeFragmentHD", e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.error("HomeFragmentHD", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
        homeFragment.dismissLoading();
    }
}
