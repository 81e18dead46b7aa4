/*
 * Parses the channel play-info response into a new ChannelItem on the host. The first array entry
 * supplies the item, its multi flag, channel code and title. Every entry contributes its play URL
 * and definition to comma-joined lists stored on the item. Afterwards the favourite state is
 * queried, the page fragments are added and the live layout becomes clickable.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelService;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import org.json.JSONArray;
import org.json.JSONObject;

class TvPlayInfoCallback implements ChannelService.ChannelCallback {
    final DetilTvFragment host;

    TvPlayInfoCallback(DetilTvFragment fragment) { this.host = fragment; }

    @Override
    public void onResponse(String returnCode, String errormsg, String data) {
        Logger.debug(host.tag, "returncode= " + returnCode +" " + " errmsg " + errormsg + " " +  " msg " + data);
        if ("0".equals(returnCode)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // Assigned before the loop, so an empty data array still leaves a fresh item in
                // place of any earlier one.
                host.programInfo = new ChannelItem();
                String playUrl = "";
                String definition = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    if(i == 0 && jsonArray.getJSONObject(i) != null) {
                        host.programInfo = ChannelItem.fromJson(jsonArray.getJSONObject(i));
                        playUrl = jsonArray.getJSONObject(i).getString("playurl");
                        definition = jsonArray.getJSONObject(i).getString("definition");
                        int multiCount = 0;
                        try {
                            // A missing or non-numeric definition count leaves multiCount at 0.
                            multiCount = Integer.parseInt(host.programInfo.getDefinitionCount());
                        } catch (NumberFormatException e) {
                        }
                        // The flag becomes "1" only when the item says "1" and the count is
                        // positive. For example, flag "1" with count "3" stays "1", but with count
                        // "0" it becomes "0".
                        String multiFlag = ("1".equals(host.programInfo.getMultiFlag()) &&
                                multiCount > 0) ? "1" : "0";
                        host.programInfo.setMultiFlag(multiFlag);
                        //播放连接分为一个或多个。
                        String channelCode = host.programInfo.getChannelCode();
                        host.padCode(channelCode);
                        host.channelTitle = host.programInfo.getChannelName();
                        host.titleTxt.setText(host.channelTitle);
                    } else {
                        // For example, three entries with play URLs a, b and c give "a,b,c", and
                        // the definitions are joined the same way in step.
                        playUrl += "," + jsonArray.getJSONObject(i).getString("playurl");
                        definition += "," + jsonArray.getJSONObject(i).getString("definition");
                    }
                    // Stored on every pass, so if a later entry fails to parse, the item still
                    // holds the lists joined up to that point.
                    host.programInfo.setDefinitions(definition);
                    host.programInfo.setPlayUrls(playUrl);
                }
                host.queryFavorite();
                host.addPageFragments();
                host.liveLayout.setClickable(true);

            } catch (Exception e) {
                // Any failure skips the favourite query, the fragment setup and the clickable
                // layout.
                Logger.error(host.tag, e.getMessage());
            }
        }
    }
}
