/*
 * Lists one channel's program schedule, one row per ProgramItem, showing title, duration and a
 * state that depends on server time. getView compares ServerTime's current date with each
 * program's parsed begin and end times. A program in progress gets a now-playing label, and a
 * finished one shows or hides the icon depending on its playback type. An upcoming one on a
 * TvLiveFragment may show a reminder icon, set or unset according to TvReminderManager or the
 * reminders list passed to the second constructor. ConfigReader keys decide whether blocked
 * programs hide their titles and which reminder scheme applies.
 */
package com.talletia.iptvclient.android.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.ServerTime;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.android.fragments.TvLiveFragment;
import com.talletia.iptvclient.android.model.NameValuePair;
import com.talletia.iptvclient.android.service.TvReminderManager;
import com.talletia.iptvclient.common.uiframe.ConfigReader;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.Date;

public class ProgramListAdapter extends BaseAdapter {
    private Activity activity;
    private Fragment fragment;

    private ArrayList<ProgramItem> programs;

    private final String logTag = "AdapterTvSchedule";

    private LayoutInflater inflater = null;

    /**
     * Pairs of program id (key) and channel code (value), set only by the four-argument
     * constructor; with the three-argument one, isReminderSet always answers false.
     */
    private ArrayList<NameValuePair> reminders;

    private int unusedInt = 0;

    /**
     * A configuration value of "1" under this key replaces blocked programs' titles with a
     * placeholder string.
     */
    private final String blockTitleKey = "IsShowBlockTitle";

    /**
     * Leaves reminders null, so under the bit-4 reminder scheme every upcoming program shows an
     * unset reminder.
     */
    public ProgramListAdapter(Activity activity,
                              ArrayList<ProgramItem> list, Fragment fragment) {
        this.activity = activity;
        this.programs = list;
        this.fragment = fragment;
        inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);

    }

    public ProgramListAdapter(Activity activity,
                              ArrayList<ProgramItem> list, ArrayList<NameValuePair> reminders,
                              Fragment fragment) {
        this.activity = activity;
        this.programs = list;
        this.fragment = fragment;
        inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        this.reminders = reminders;

    }

    @Override
    public int getCount() {
        return programs.size();
    }

    @Override
    public Object getItem(int index) {
        return programs.get(index);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProgramViewHolder holder;
        // Views are looked up and styled only for a new row; a recycled row reuses its tagged
        // holder, so every property set below must be reset explicitly in each state.
        if (null == convertView) {
            holder = new ProgramViewHolder();
            convertView = inflater.inflate(R.layout.tv_one_channel_program_item, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.txt_program_title);
            holder.durationView = (TextView) convertView
                    .findViewById(R.id.txt_program_duration);
            holder.reminderIcon = (ImageView) convertView.findViewById(R.id.img_play);
            holder.nowPlayingLayout = (RelativeLayout) convertView.findViewById(R.id.rl_txt_program_nowplaying);
            holder.nowPlayingView = (TextView) convertView.findViewById(R.id.txt_program_nowplaying);

            ViewStyler.apply(holder.titleView);
            ViewStyler.apply(holder.durationView);
            ViewStyler.apply(holder.reminderIcon);
            ViewStyler.apply(holder.nowPlayingLayout);
            ViewStyler.apply(holder.nowPlayingView);

            ViewStyler.apply(convertView.findViewById(R.id.ll_program_item));
            ViewStyler.apply(convertView.findViewById(R.id.ll_program_describ));

            convertView.setTag(holder);
        } else {
            holder = (ProgramViewHolder) convertView.getTag();

        }
        // A position past the end returns the row unbound, so a recycled row keeps its previous
        // content.
        if (null == programs || programs.size() <= position) {
            return convertView;
        }

        // The channel and rating block checks run only when IsShowBlockTitle is "1"; a program
        // blocked by either shows R.string.common_blocktitle instead of its name.
        if ("1".equals(ConfigReader.getConfig(blockTitleKey))) {
            if (BlockChecker.isChannelBlocked(this.programs.get(position).getChannelCode()) || BlockChecker.isRatingBlocked(this.programs.get(position).getRatingLevel(), activity)) {
                holder.titleView.setText(R.string.common_blocktitle);
            } else {
                holder.titleView.setText(programs.get(position).getProgramName());
            }
        } else {
            holder.titleView.setText(programs.get(position).getProgramName());
        }

        holder.durationView.setText(programs.get(position).getDuration());

        // Times are compared with server time rather than device time, and both comparisons are
        // strict. At exactly the begin instant, the program is neither after begin nor after end,
        // so it takes the upcoming branch. At exactly the end instant, it is not before end and
        // not after end, so it also takes the upcoming branch.
        Date beginTime = DateUtils.parseDottedDateTime(this.programs.get(position).getBeginTime());
        Date endTime = DateUtils.parseDottedDateTime(this.programs.get(position).getEndTime());
        Date currentTime = ServerTime.getCurrentDate();
        String type = this.programs.get(position).getPlaybackType();
        if (currentTime.after(beginTime) && currentTime.before(endTime)) {//当前时间在节目开始结束时间内
            // While a program is in progress, the icon is removed and the now-playing label is
            // shown over a transparent background.
            holder.reminderIcon.setVisibility(View.GONE);
            holder.nowPlayingLayout.setVisibility(View.VISIBLE);
            holder.nowPlayingLayout.setBackgroundResource(com.talletia.iptvclient.android.R.drawable.transparent);
            holder.nowPlayingView.setVisibility(View.VISIBLE);
            holder.nowPlayingView.setText(activity.getResources().getString(
                    R.string.tv_program_nowplaying));
            // 正在播放节目
            String reminderType = com.talletia.iptvclient.common.uiframe.ConfigReader.getConfig("SupportOrderReminderType");
            // SupportOrderReminderType is parsed as a decimal bit mask, and a non-numeric value
            // makes Integer.valueOf throw NumberFormatException. Whatever the mask, the title and
            // label end up black and the duration grey.
            if (!TextUtils.isEmpty(reminderType)) {
                int reminderFlag = Integer.valueOf(reminderType);
                if ((1 & reminderFlag) <= 0) {
                    if ((4 & reminderFlag) <= 0) {
                        holder.titleView.setTextColor(activity.getResources()
                                .getColor(com.saiwubigkoo.pickerview.R.color.black));
                        holder.durationView.setTextColor(activity.getResources()
                                .getColor(com.talletia.iptvclient.android.R.color.text_com_gray));
                        holder.nowPlayingView.setTextColor(activity.getResources()
                                .getColor(com.saiwubigkoo.pickerview.R.color.black));
                    } else {
                        holder.titleView.setTextColor(activity.getResources()
                                .getColor(com.saiwubigkoo.pickerview.R.color.black));
                        holder.durationView.setTextColor(activity.getResources()
                                .getColor(com.talletia.iptvclient.android.R.color.text_com_gray));
                        holder.nowPlayingView.setTextColor(activity.getResources()
                                .getColor(com.saiwubigkoo.pickerview.R.color.black));
                    }

                } else {
                    holder.titleView.setTextColor(activity.getResources()
                            .getColor(com.saiwubigkoo.pickerview.R.color.black));
                    holder.durationView.setTextColor(activity.getResources()
                            .getColor(com.talletia.iptvclient.android.R.color.text_com_gray));
                    holder.nowPlayingView.setTextColor(activity.getResources()
                            .getColor(com.saiwubigkoo.pickerview.R.color.black));
                }
            } else {
                holder.titleView.setTextColor(activity.getResources()
                        .getColor(com.saiwubigkoo.pickerview.R.color.black));
                holder.durationView.setTextColor(activity.getResources()
                        .getColor(com.talletia.iptvclient.android.R.color.text_com_gray));
                holder.nowPlayingView.setTextColor(activity.getResources()
                        .getColor(com.saiwubigkoo.pickerview.R.color.black));
            }

        } else if (currentTime.after(endTime)) {// 在当前时间之前
            // Playback type "0" makes the icon and label invisible while keeping their layout
            // space. Any other type, including null, shows the icon, removes the label and resets
            // the colors.
            if (TextUtils.equals(type, "0")) {
                holder.reminderIcon.setVisibility(View.INVISIBLE);
                holder.nowPlayingView.setVisibility(View.INVISIBLE);
            } else {
                holder.reminderIcon.setVisibility(View.VISIBLE);
                holder.nowPlayingView.setVisibility(View.GONE);
                holder.nowPlayingLayout.setBackgroundResource(com.talletia.iptvclient.android.R.drawable.transparent);
                holder.titleView.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.black));
                holder.durationView.setTextColor(activity.getResources()
                        .getColor(com.talletia.iptvclient.android.R.color.text_com_gray));
            }
        } else {// 在当前时间之后
            // Everything is hidden first, and only on a TvLiveFragment may the reminder icon be
            // shown again below.
            holder.reminderIcon.setVisibility(View.GONE);
            holder.nowPlayingLayout.setBackgroundResource(com.talletia.iptvclient.android.R.drawable.transparent);
            holder.nowPlayingLayout.setVisibility(View.GONE);
            holder.nowPlayingView.setVisibility(View.GONE);
            if (fragment instanceof TvLiveFragment) {
                // 提醒类型由配置按位决定
                String reminderType = com.talletia.iptvclient.common.uiframe.ConfigReader.getConfig("SupportOrderReminderType");
                if (!TextUtils.isEmpty(reminderType)) {
                    int reminderFlag = Integer.valueOf(reminderType);
                    // Bit 1 takes priority over bit 4. With mask 5 (binary 101), TvReminderManager
                    // decides; with mask 4, the local reminders list decides; with mask 2 or 0, no
                    // icon appears.
                    if ((1 & reminderFlag) > 0) {
                        holder.reminderIcon.setVisibility(View.VISIBLE);
                        if (TvReminderManager.hasReminder(programs.get(position).getProgramId())) {
                            holder.reminderIcon.setImageResource(R.drawable.reminder_press);
                        } else {
                            holder.reminderIcon.setImageResource(R.drawable.reminder_normal);
                        }
                    } else if ((4 & reminderFlag) > 0) {
                        holder.reminderIcon.setVisibility(View.VISIBLE);
                        // Built in the same order as the reminders entries, with the program id as
                        // key and the channel code as value.
                        NameValuePair nameValuePair = new NameValuePair();
                        nameValuePair.setValue(programs.get(position).getChannelCode());
                        nameValuePair.setKey(programs.get(position).getProgramId());
                        if (isReminderSet(nameValuePair)) {
                            holder.reminderIcon.setImageResource(R.drawable.reminder_press);
                        } else {
                            holder.reminderIcon.setImageResource(R.drawable.reminder_normal);
                        }
                    } else {
                        holder.nowPlayingLayout.setVisibility(View.GONE);
                    }

                } else {
                    holder.nowPlayingLayout.setVisibility(View.GONE);
                }
            }

            // Upcoming rows always get a black title and grey duration, whatever the reminder
            // outcome.
            holder.titleView.setTextColor(activity.getResources().getColor(
                    com.saiwubigkoo.pickerview.R.color.black));
            holder.durationView.setTextColor(activity.getResources()
                    .getColor(com.talletia.iptvclient.android.R.color.text_com_gray));
        }

        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Null observers are dropped here because android.database.Observable.unregisterObserver
        // throws IllegalArgumentException for null.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    private boolean isReminderSet(NameValuePair nameValuePair) {
        // Does a linear scan in which both the channel code and the program id must match, so the
        // same program id under another channel code doesn't count. A null or empty list answers
        // false.
        if (null != reminders && reminders.size() != 0) {
            for (int i = 0; i < reminders.size(); i++) {
                if ((reminders.get(i)).getValue().equals(nameValuePair.getValue())
                        && (reminders.get(i)).getKey().equals(nameValuePair.getKey())
                ) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Caches a schedule row's views and is stored as the row's tag.
     */
    static class ProgramViewHolder {
        TextView titleView;
        TextView durationView;
        ImageView reminderIcon;
        RelativeLayout nowPlayingLayout;
        TextView nowPlayingView;
    }
}
