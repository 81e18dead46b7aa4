/*
 * Supplies rows for a channel list, each showing the channel's poster, name, current program with
 * its time span, a favorite icon and a play button. getView binds one ChannelItem from the shared
 * channels list into a recycled row and highlights the row whose position equals selectedIndex. It
 * also attaches a FavoriteClickListener and a PlayClickListener, which read the adapter's
 * package-visible fields to reach the list, the session and the hosting fragment. Favorite clicks
 * pass through isOperateLimited, whose single shared timestamp drops taps that come within a
 * second of the last accepted one.
 */
package com.talletia.iptvclient.android.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class ChannelListAdapter2 extends BaseAdapter {
    /**
     * Package-visible so that FavoriteClickListener and PlayClickListener in this package can read
     * activity, fragment, channels and userManager directly.
     */
    Activity activity;
    Fragment fragment;
    ArrayList<ChannelItem> channels;
    LayoutInflater inflater;
    ArrayList<Integer> selectedPositions;
    // 将上次点击事件的时间保存下来，双击时认为非法操作，不做处理
    private long lastClickTime = 0L;
    /**
     * Session built from the activity at construction; getView and the favorite listener both ask
     * it whether a user is logged in.
     */
    UserSession userManager;
    // 只根据该参数选中指定条目
    private int selectedIndex = -1;

    private String logTag = "AdapterTvNewHD";

    /**
     * Only stores the index, so the highlight moves the next time getView runs for the affected
     * rows; callers refresh the list after changing it. The default of -1 matches no position, so
     * nothing is highlighted at first.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * The channels list is kept by reference rather than copied, so changes the caller makes to it
     * appear once the list view refreshes.
     */
    public ChannelListAdapter2(Activity activity, ArrayList<ChannelItem> channels,
                               Fragment fragment) {
        this.channels = channels;
        this.activity = activity;
        this.fragment = fragment;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        selectedPositions = new ArrayList<Integer>();
        userManager = new UserSession(activity);
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int index) {
        return channels.get(index);
    }

    @Override
    public long getItemId(int id) {
        // The row id is simply the position.
        return id;
    }

    @Override
    public View getView(int index, View inputView, ViewGroup parent) {
        ChannelViewHolder holder;
        // Views are inflated and looked up only for a new row; a recycled row reuses the holder
        // stored in its tag. Every property bound below must therefore be set in both of its
        // states.
        if (null == inputView) {
            holder = new ChannelViewHolder();
            inputView = inflater.inflate(R.layout.tv_channels_item_hd, null);
            holder.channelIcon = (ImageView) inputView.findViewById(R.id.img_channel_icon);
            holder.favLayout = (LinearLayout) inputView.findViewById(R.id.ll_fav);
            holder.favIcon = (ImageView) inputView.findViewById(R.id.img_channel_fav);
            holder.playButton = (ImageView) inputView.findViewById(R.id.img_channel_play_button);
            holder.channelItemLayout = (LinearLayout) inputView
                    .findViewById(R.id.ll_channel_item);
            holder.programNameView = (TextView) inputView.findViewById(R.id.txt_channel_current_program_name);
            holder.programDurationView = (TextView) inputView.findViewById(R.id.txt_channel_current_program_duration);
            holder.channelNameView = (TextView) inputView.findViewById(R.id.txt_channel_name);

            ViewStyler.apply(holder.channelIcon);
            ViewStyler.apply(holder.favLayout);
            ViewStyler.apply(holder.favIcon);
            ViewStyler.apply(holder.playButton);
            ViewStyler.apply(holder.unusedIcon);
            ViewStyler.apply(holder.programNameView);
            ViewStyler.apply(holder.programDurationView);
            ViewStyler.apply(holder.channelNameView);
            ViewStyler.apply(inputView.findViewById(R.id.ll_channel_item_describ));
            ViewStyler.apply(holder.channelItemLayout);

            inputView.setTag(holder);
        } else {
            holder = (ChannelViewHolder) inputView.getTag();
        }

        // Both branches set the background and all three text colors, because a recycled row may
        // still carry the other state.
        if (this.getSelectedIndex() == index) {
            holder.channelItemLayout.setBackgroundColor(activity.getResources().getColor(
                    R.color.common_column_bg));
            holder.programNameView.setTextColor(activity.getResources().getColor(R.color.account_text_color_hd));
            holder.programDurationView.setTextColor(activity.getResources().getColor(R.color.account_text_color_hd));
            holder.channelNameView.setTextColor(activity.getResources().getColor(R.color.account_text_color_hd));
        } else {
            holder.channelItemLayout.setBackgroundColor(activity.getResources().getColor(
                    R.color.mid_window_bg));
            holder.programNameView.setTextColor(activity.getResources().getColor(R.color.text_grey_new3));
            holder.programDurationView.setTextColor(activity.getResources().getColor(R.color.text_grey_new3));
            holder.channelNameView.setTextColor(activity.getResources().getColor(R.color.text_grey_new3));
        }

        // Reset to the placeholder first so that a recycled row doesn't keep the previous
        // channel's poster while the new one loads, or when this channel has none.
        holder.channelIcon.setImageResource(R.drawable.default_video_thumb);
        String posterImage = channels.get(index).getVideoPosterFileList();
        if (!StringUtils.isEmpty(posterImage) && posterImage.indexOf("/image", 1) > -1) {
            int beginIndex = posterImage.indexOf("/image", 1);
            String address = ServerConfig.getHost() + ":" + ServerConfig.getPort();
            String host = "http://" + address;
            posterImage = host + posterImage.substring(beginIndex);
            Logger.debug(logTag, "AdapterTvNewHD image url = " + posterImage);
            Glide.with(activity).load(posterImage)
                    .into(holder.channelIcon);
        } else {
            Logger.debug(logTag, "AdapterTvNewHD  getVideoPosterfileList is null!");
        }

        // A missing program name, or the literal text "null", clears both program fields so that a
        // recycled row shows nothing of the previous program.
        if (StringUtils.isEmpty(channels.get(index).getProgramName())
                || "null".equals(channels.get(index).getProgramName())) {
            holder.programNameView.setText("");
            holder.programDurationView.setText("");
        } else {
            holder.programNameView.setText(channels.get(index).getProgramName());
            holder.programDurationView.setText(channels.get(index).getProgramBeginTime() + " - "
                    + channels.get(index).getProgramEndTime());
        }
        Logger.debug("AdapterTvNew", "txtProgramName is: "
                + channels.get(index).getProgramName());
        Logger.debug("AdapterTvNew", "txtProgramDuration is: "
                + channels.get(index).getProgramEndTime());

        holder.channelNameView.setText(channels.get(index).getChannelName());

        // When logged out, the icon is shown without changing its selected state. When logged in,
        // flag "1" shows it selected, "0" shows it unselected, and any other value hides it.
        if (!userManager.isLogin()) {
            holder.favIcon.setVisibility(View.VISIBLE);
        } else if ("1".equals(channels.get(index)
                .getFavoriteFlag())) {
            holder.favIcon.setSelected(true);
            holder.favIcon.setVisibility(View.VISIBLE);
        } else if ("0".equals(channels.get(index)
                .getFavoriteFlag())) {
            holder.favIcon.setSelected(false);
            holder.favIcon.setVisibility(View.VISIBLE);
        } else {
            holder.favIcon.setVisibility(View.INVISIBLE);

        }

        // Listeners are replaced on every bind, so a recycled row acts on its current position
        // rather than the position it was created for.
        holder.favLayout.setOnClickListener(new FavoriteClickListener(
                this, index));
        holder.playButton.setOnClickListener(new PlayClickListener(
                this, index, holder));

        return inputView;
    }

    /**
     * 频道列表条目操作限制：时间间隔小于1秒则不处理
     */
    final boolean isOperateLimited() {
        // A click is accepted only when more than 1000 ms have passed since the last accepted one,
        // and rejected clicks don't move the timestamp. For example, with the last accepted click
        // at 5000, a tap at 5900 is limited, while a tap at 6001 is accepted and becomes the new
        // base.
        long now = System.currentTimeMillis();
        boolean result = false;
        if (now - this.lastClickTime <= 1000L) {
            Logger.info("UseeTv", "Operate limit,less than 1000(ms)!");
            result = true;
        } else {
            this.lastClickTime = now;
        }
        return result;
    }

    /**
     * Caches a row's child views and is stored as the row's tag; PlayClickListener receives it to
     * reach that row's play button.
     */
    class ChannelViewHolder {
        ImageView channelIcon;
        LinearLayout favLayout;
        ImageView favIcon;
        ImageView playButton;
        LinearLayout channelItemLayout;
        TextView programNameView;
        TextView programDurationView;
        TextView channelNameView;
        ImageView unusedIcon;
    }
}
