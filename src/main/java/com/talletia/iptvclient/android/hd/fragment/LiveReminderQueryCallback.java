/*
 * Refreshes fragment.mReminders from a reminder-list answer, one NameValuePair per reminder, then
 * redraws mChannelAdapter. The list is cleared at the start of every outcome, so a failure or
 * parse error leaves no reminders rather than stale ones. A null mReminders is tolerated
 * throughout: entries are then parsed but dropped.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.model.NameValuePair;

import org.json.JSONArray;
import org.json.JSONObject;

class LiveReminderQueryCallback implements HttpRequest.DataCallback {
    final LiveChannelMenuFragmentHD fragment;

    LiveReminderQueryCallback(LiveChannelMenuFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug("LiveChannelMenuHDFragment", "sdkQueryEPGServerTvReminderList data return : " + data);
        try {
            JSONObject response = new JSONObject(data);
            // This clear happens before the returncode check, so a non-"0" returncode leaves the
            // list empty without notifying the adapter.
            if(this.fragment.mReminders != null) {
                this.fragment.mReminders.clear();
            }

            if(response.getString("returncode").equals("0")) {
                JSONArray reminders = response.getJSONArray("reminders");
                int index;
                for(index = 0; index < reminders.length(); ++index) {
                    NameValuePair reminder = new NameValuePair();
                    // Key is the content code and value is the channel code, so the adapter can
                    // match reminders against both.
                    reminder.setKey(reminders.getJSONObject(index).getString("contentcode"));
                    reminder.setValue(reminders.getJSONObject(index).getString("channelcode"));
                    if(this.fragment.mReminders != null) {
                        this.fragment.mReminders.add(reminder);
                    }
                }

                this.fragment.mChannelAdapter.notifyDataSetChanged();
            }
        }
        catch(Exception e) {
            // A parse error part-way through the loop also drops the reminders already added
            // before redrawing.
            e.printStackTrace();
            if(this.fragment.mReminders != null) {
                this.fragment.mReminders.clear();
            }

            this.fragment.mChannelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailReturn(int returnCode, String errorMessage) {
        // A failed request clears and redraws the same way, so no reminder icons are left on
        // screen.
        if(this.fragment.mReminders != null) {
            this.fragment.mReminders.clear();
        }

        this.fragment.mChannelAdapter.notifyDataSetChanged();
        Logger.debug("LiveChannelMenuHDFragment", "sdkQueryEPGServerTvReminderList onFailReturn ,returncode : " + returnCode + " , errormsg : " + errorMessage);
    }
}
