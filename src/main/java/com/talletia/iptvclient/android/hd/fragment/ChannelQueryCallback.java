/*
 * Parses the channel list reply for the main fragment into ChannelItem objects and posts them on
 * the default EventBus inside an ItemListHolder. Each outcome posts a holder: the parsed channels
 * on success, and an empty list on a non-ok status, a thrown exception or a transport failure.
 * Only an "ok" reply that parses fully also stores the list in ChannelDataManager, so a failed
 * refresh leaves the stored list as it was.
 */
package com.talletia.iptvclient.android.hd.fragment;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ChannelDataManager;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.hd.model.ItemListHolder;

class ChannelQueryCallback implements DataCallback {
    final MainFragmentHD fragment;

    ChannelQueryCallback(MainFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMessage) {
        Logger.warn("MainFragmentHD", "errorcode:" + errorCode + " ,errormessage:" + errorMessage);
        ArrayList<ChannelItem> emptyChannels = new ArrayList<>();
        ItemListHolder holder = new ItemListHolder(emptyChannels);
        // Subscribers waiting for the channel list still receive a holder here, only an empty one,
        // so a failure looks like a list with no channels.
        EventBus.getDefault().post(holder);
    }

    @Override
    public void onDataReturn(final String data) {
        Logger.debug("MainFragmentHD", "sdkQueryRequestChannel:  onDataReturn,arg0= "+data);

        try {
            // Any missing required key or malformed JSON throws into the catch below, so an empty
            // list is posted and earlier items are dropped too.
            JSONObject response = new JSONObject(data);
            ArrayList<ChannelItem> channels = new ArrayList<>();
            Logger.debug("MainFragmentHD", "sdkQueryRequestChannel : object = " + response);
            // Any status other than "ok" skips parsing and falls through to post the still-empty
            // list.
            if (response.getString("status").equals("ok")) {
                JSONArray items = response.getJSONArray("item");

                for (int i = 0; i < items.length(); i++) {
                    JSONObject channelJson = items.getJSONObject(i);
                    ChannelItem channel = new ChannelItem();
                    channel.setId(channelJson.getString("id"));
                    String tvName = channelJson.getString("tv_name");
                    String mixno = channelJson.getString("mixno");
                    // The padded number is used both as the mix number and inside the display
                    // name, so a name "News" with a padded number "012" gives the display name
                    // "News 012".
                    mixno = fragment.padWithZeros(mixno);
                    channel.setMixNo(mixno);
                    channel.setDisplayName(tvName + " " + mixno);
                    channel.setTvName(tvName);
                    // optString lets these three keys be absent and stores an empty string, unlike
                    // the getString calls around them, which throw on a missing key.
                    channel.setNpvrAvailable(channelJson.optString("npvravailable"));
                    channel.setTvodAvailable(channelJson.optString("tvodavailable"));
                    channel.setAuthId(channelJson.optString("authid"));
                    channel.setTvCode(channelJson.getString("tv_code"));
                    channel.setTvDescription(channelJson.getString("tv_description"));
                    // Only the four logo paths get fragment.baseUrl put in front; poster_image and
                    // live_stream are stored exactly as received.
                    channel.setSmallLogo1(fragment.baseUrl + channelJson.getString("small_logo1"));
                    channel.setSmallLogo2(fragment.baseUrl + channelJson.getString("small_logo2"));
                    channel.setBigLogo1(fragment.baseUrl + channelJson.getString("big_logo1"));
                    channel.setBigLogo2(fragment.baseUrl + channelJson.getString("big_logo2"));
                    channel.setPosterImage(channelJson.getString("poster_image"));
                    channel.setLiveStream(channelJson.getString("live_stream"));

                    // Optional keys are read only when present, so a channel without them keeps
                    // whatever ChannelItem holds by default.
                    if (channelJson.has("timeshiftenable"))
                        channel.setTimeshiftEnable(channelJson.getString("timeshiftenable"));

                    if (channelJson.has("tsavailable"))
                        channel.setTsAvailable(channelJson.getString("tsavailable"));

                    if (channelJson.has("columncode"))
                        channel.setColumnCode(channelJson.getString("columncode"));

                    if (channelJson.has("prevue_name"))
                        channel.setPrevueName(channelJson.getString("prevue_name"));

                    Date date;

                    if (channelJson.has("begintime")) {
                        // An empty value or the literal text "null" clears both begin fields
                        // instead of attempting a parse.
                        if ((StringUtils.isEmpty(channelJson.getString("begintime")) ) || ("null".equals(channelJson.getString("begintime")))) {
                            channel.setBeginDateTime("");
                            channel.setBeginTime("");
                        }
                        else {
                            // The server time is read as yyyy.MM.dd HH:mm:ss and stored twice,
                            // once with month, day and time and once as hours and minutes alone,
                            // so a time of 21:30:00 gives a begin time of 21:30.
                            date = DateUtils.parseDate(channelJson.getString("begintime"), "yyyy.MM.dd HH:mm:ss");
                            channel.setBeginDateTime(DateFormatUtil.format(date, "MM/dd HH:mm"));
                            channel.setBeginTime(DateFormatUtil.format(date, "HH:mm"));
                        }
                    }

                    // The end time keeps only hours and minutes; there is no date-time variant as
                    // there is for the begin time.
                    if (channelJson.has("endtime")) {
                        if ((StringUtils.isEmpty(channelJson.getString("endtime"))) || ("null".equals(channelJson.getString("endtime")))) {
                            channel.setEndTime("");
                        }
                        else {
                            date = DateUtils.parseDate(channelJson.getString("endtime"), "yyyy.MM.dd HH:mm:ss");
                            channel.setEndTime(DateFormatUtil.format(date, "HH:mm"));
                        }
                    }

                    if (channelJson.has("isfavourite"))
                        channel.setIsFavourite(channelJson.getString("isfavourite"));

                    channels.add(channel);
                }
                // Reached only after every item has parsed; the same list is then posted below.
                ChannelDataManager.getInstance().setChannelList(channels);
            }

            ItemListHolder holder = new ItemListHolder(channels);
            EventBus.getDefault().post(holder);
        } catch (Exception e) {
            Logger.error("MainFragmentHD", "sdkQueryRequestChannel:" + e.getMessage());
            // ChannelDataManager keeps its previous list in this case, because setChannelList is
            // only reached after the whole loop succeeds.
            EventBus.getDefault().post(new ItemListHolder(new ArrayList<ChannelItem>()));
        }
    }
}
