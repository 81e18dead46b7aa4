/*
 * Turns the channel list response into ChannelItem objects on a freshly replaced channelList on
 * the fragment, and publishes a fully parsed list to the shared ChannelDataManager. After any data
 * return, whether parsing worked or not, it starts the favourites query and refreshes the adapter.
 * Only a transport failure skips those steps, and it marks the page load as failed instead.
 */
package com.talletia.iptvclient.android.hd.fragment;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ChannelDataManager;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;

/**
 * 频道列表查询回调类
 */
class ChannelListCallback2 implements HttpRequest.DataCallback {

    final LiveTvChannelListFragmentHD fragment;

    ChannelListCallback2(LiveTvChannelListFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.info("LiveTvChannelListHDFragment", "errorcode:" + errorMsg + " ,errormessage:" + errorCode);
        // A transport failure only reports a failed load; the current channel list and the adapter
        // are left as they are.
        fragment.channelPage.setLoadResult(false);
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("LiveTvChannelListHDFragment", "sdkQueryRequestChannel:query request channel:  onDataReturn,arg0= " + data);
        try {
            JSONObject object = new JSONObject(data);
            fragment.channelList = new ArrayList();
            Logger.debug("LiveTvChannelListHDFragment", "query request channel : object = " + object);

            String responseStatus = object.getString("status");
            // Only an "ok" status fills the list; any other status leaves it empty but still falls
            // through to the favourites query below.
            if (responseStatus.equals("ok")) {
                fragment.setChannelPageLoading(true);
                // getJSONArray and getString throw on a missing key, so one channel lacking a
                // required field aborts the whole loop and the catch below takes over. Channels
                // added before that one stay in channelList, but the shared manager is not
                // updated.
                JSONArray itemArray = object.getJSONArray("item");
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject jsEvent = itemArray.getJSONObject(i);
                    ChannelItem item = new ChannelItem();
                    item.setChannelId(jsEvent.getString("id"));
                    String channelName = jsEvent.getString("tv_name");
                    String channelCode = jsEvent.getString("mixno");
                    // The padded code is used both as the mix number and inside the display name,
                    // which is the channel name, a space, then that code.
                    channelCode = fragment.padChannelCode(channelCode);
                    item.setMixNo(channelCode);
                    item.setDisplayName(channelName + " " + channelCode);
                    item.setChannelName(channelName);
                    // These three use optString, so a missing key gives an empty string instead of
                    // aborting the parse.
                    item.setNpvrAvailable(jsEvent.optString("npvravailable"));
                    item.setTvodAvailable(jsEvent.optString("tvodavailable"));
                    item.setAuthId(jsEvent.optString("authid"));
                    item.setTvCode(jsEvent.getString("tv_code"));
                    item.setDescription(jsEvent.getString("tv_description"));
                    // Logo paths are prefixed with the fragment's base URL, while the poster image
                    // and live stream are stored exactly as returned.
                    item.setSmallLogo1(fragment.baseUrl + jsEvent.getString("small_logo1"));
                    item.setSmallLogo2(fragment.baseUrl + jsEvent.getString("small_logo2"));
                    item.setBigLogo1(fragment.baseUrl + jsEvent.getString("big_logo1"));
                    item.setBigLogo2(fragment.baseUrl + jsEvent.getString("big_logo2"));
                    item.setPosterImage(jsEvent.getString("poster_image"));
                    item.setLiveStream(jsEvent.getString("live_stream"));
                    if (jsEvent.has("timeshiftenable")) {
                        item.setTimeshiftEnable(jsEvent.getString("timeshiftenable"));
                    }
                    if (jsEvent.has("tsavailable")) {
                        item.setTsAvailable(jsEvent.getString("tsavailable"));
                    }
                    if (jsEvent.has("columncode")) {
                        item.setColumnCode(jsEvent.getString("columncode"));
                    }
                    if (jsEvent.has("prevue_name")) {
                        item.setPrevueName(jsEvent.getString("prevue_name"));
                    }
                    if (jsEvent.has("begintime")) {
                        // An empty value or the literal text null clears both begin fields.
                        // Otherwise the value is parsed as yyyy.MM.dd HH:mm:ss and reformatted, so
                        // a value ending in 20:30:00 gives a begin time of 20:30 and a begin
                        // date-time of month/day followed by 20:30.
                        if (StringUtils.isEmpty(jsEvent.getString("begintime")) || "null".equals(jsEvent.getString("begintime"))) {
                            item.setBeginDateTime("");
                            item.setBeginTime("");
                        } else {
                            Date beginDate = DateUtils.parseDate(jsEvent.getString("begintime"), "yyyy.MM.dd HH:mm:ss");
                            item.setBeginDateTime(com.talletia.androidsdk.common.util.DateFormatUtil.format(beginDate, "MM/dd HH:mm"));
                            item.setBeginTime(com.talletia.androidsdk.common.util.DateFormatUtil.format(beginDate, "HH:mm"));
                        }
                    }
                    if (jsEvent.has("endtime")) {
                        // Same handling as the begin time, except that only the HH:mm part is
                        // kept.
                        if (StringUtils.isEmpty(jsEvent.getString("endtime")) || "null".equals(jsEvent.getString("endtime"))) {
                            item.setEndTime("");
                        } else {
                            Date endDate = DateUtils.parseDate(jsEvent.getString("endtime"), "yyyy.MM.dd HH:mm:ss");
                            item.setEndTime(com.talletia.androidsdk.common.util.DateFormatUtil.format(endDate, "HH:mm"));
                        }
                    }
                    if (jsEvent.has("isfavourite")) {
                        item.setIsFavourite(jsEvent.getString("isfavourite"));
                    }
                    fragment.channelList.add(item);
                }
                ChannelDataManager.getInstance().setChannelList(fragment.channelList);
            } else {
                fragment.setChannelPageLoading(true);
            }
        } catch (Exception e) {
            // Any parse error, including a missing required field, switches the page loading state
            // off instead of letting the exception escape the callback.
            Logger.warn("LiveTvChannelListHDFragment", "sdkQueryRequestChannel:query request channel:" + e.getMessage());
            fragment.setChannelPageLoading(false);
        }
        fragment.queryFavoriteChannels();
        if (fragment.channelAdapter != null) {
            fragment.channelAdapter.notifyDataSetChanged();
        }
    }
}
