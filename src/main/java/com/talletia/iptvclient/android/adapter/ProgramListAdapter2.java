/*
 * Renders one channel's programme schedule as rows styled by each programme's status: "now",
 * "exist", or anything else. getView inflates and styles a row once, caches its views in a
 * ProgramViewHolder tag, then sets the title, duration, background, icon and text colours. The
 * title is masked when blocking applies. For programmes that are neither airing nor catch-up, the
 * SupportOrderReminderType config is read as a bit mask. Bit 1 takes the reminder icon state from
 * TvReminderManager. Bit 4 takes it from the reminders list passed to the constructor, matched
 * through hasReminder.
 */
package com.talletia.iptvclient.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.android.model.NameValuePair;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.iptvclient.android.service.TvReminderManager;

import java.util.ArrayList;

public class ProgramListAdapter2 extends BaseAdapter {

	private ArrayList<ProgramItem> programs;
	private Activity activity;
	private LayoutInflater inflater = null;
	private int itemStyle = 0;
	/**
	 * Reminder records searched by hasReminder, each with a begin time as key and a channel code
	 * as value. The list is null after the two-argument constructor, so bit-4 rows then always
	 * show reminder_normal.
	 */
	private ArrayList<NameValuePair> reminders;

	/**
	 * Titles are masked only when this config value is exactly "1".
	 */
	private final String showBlockTitleKey = "IsShowBlockTitle";

	public ProgramListAdapter2(Activity activity, ArrayList<ProgramItem> programs) {
		this.activity = activity;
		this.programs = programs;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public ProgramListAdapter2(Activity activity, ArrayList<ProgramItem> programs,  ArrayList<NameValuePair> tvReminderList) {
		this.activity = activity;
		this.programs = programs;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.reminders = tvReminderList;
	}

	@Override
	public int getCount() {
		// Every programme is listed; there is no row cap as in the home-screen adapters.
		return programs.size();
	}

	@Override
	public Object getItem(int position) {
		return programs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProgramViewHolder holder;
		if(convertView == null) {
			holder = new ProgramViewHolder();
			convertView = inflater.inflate(R.layout.tv_one_channel_program_item_hd, null);
			holder.container = (FrameLayout) convertView.findViewById(R.id.fl_all_view);
			holder.title = (TextView) convertView.findViewById(R.id.txt_program_title);
			holder.duration = (TextView) convertView.findViewById(R.id.txt_program_duration);
			holder.playIcon = (ImageView) convertView.findViewById(R.id.img_play);
			holder.nowPlaying = (TextView) convertView.findViewById(R.id.txt_program_nowplaying);

			ViewStyler.apply(holder.title);
			ViewStyler.apply(holder.duration);
			ViewStyler.apply(holder.playIcon);
			ViewStyler.apply(holder.nowPlaying);
			ViewStyler.apply(convertView.findViewById(R.id.ll_program_item));
			convertView.setTag(holder);
		}else {
			holder = (ProgramViewHolder) convertView.getTag();
		}

		// Positions past the list end skip binding and leave the row as inflated or as last bound.
		if(programs != null && programs.size() > position){
			if (String.valueOf(1).equals(ConfigStore.getValue(showBlockTitleKey))) {
				// With masking on, the title is replaced when the channel code is blocked or when
				// the programme's rating id is blocked for this activity.
				if(BlockChecker.isBlocked(programs.get(position).getChannelCode()) || BlockChecker.isBlockedFor(programs.get(position).getRatingId(), activity)){
					holder.title.setText(R.string.common_blocktitle);
				} else {
					holder.title.setText(programs.get(position).getProgramName());
				}
			} else {
				holder.title.setText(programs.get(position).getProgramName());
			}

			holder.duration.setText(programs.get(position).getDuration());
			// Each status branch sets the background, the icon and now-playing visibility and the
			// colours of the texts it shows, so a recycled row does not keep the previous
			// programme's look.
			if(programs.get(position).getStatus().equals("now")){  //播放中
				holder.container.setBackgroundColor(activity.getResources().getColor(R.color.common_column_bg));
				holder.playIcon.setVisibility(View.GONE);
				holder.nowPlaying.setText(activity.getResources().getString(R.string.tv_program_nowplaying));
				holder.nowPlaying.setVisibility(View.VISIBLE);

				//根据智能预约的类型设置UI
				String type = ConfigStore.getValue("SupportOrderReminderType");
				if(!TextUtils.isEmpty(type)){
					// Integer.valueOf throws NumberFormatException for non-numeric config text,
					// and it is not caught here.
					int num = Integer.valueOf(type);
					// Only when neither reminder bit is set does the duration turn grey; type "2"
					// gives grey, while "1", "4" or "5" make it white like the other texts.
					if((num & 1) <= 0 && (num & 4) <= 0){
						holder.title.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
						holder.duration.setTextColor(activity.getResources().getColor(R.color.text_grey_new3));
						holder.nowPlaying.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
					} else {
						holder.title.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
						holder.duration.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
						holder.nowPlaying.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
					}

				} else {
					// A missing or empty reminder type gives the same colours as a type with
					// neither bit set.
					holder.title.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
					holder.duration.setTextColor(activity.getResources().getColor(R.color.text_grey_new3));
					holder.nowPlaying.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.white));
				}

			} else if(programs.get(position).getStatus().equals("exist")){  //有回看
				// Catch-up rows show the play icon and hide the now-playing label.
				holder.container.setBackgroundColor(activity.getResources().getColor(com.talletia.iptvclient.android.R.color.common_bg));
				holder.playIcon.setImageResource(R.drawable.tv_tvod_play_bg);
				holder.playIcon.setVisibility(View.VISIBLE);
				holder.nowPlaying.setVisibility(View.GONE);
				holder.title.setTextColor(activity.getResources().getColor(R.color.account_text_color_hd));
				holder.duration.setTextColor(activity.getResources().getColor(R.color.account_text_color_hd));
			} else {
				holder.container.setBackgroundColor(activity.getResources().getColor(com.talletia.iptvclient.android.R.color.common_bg));
				// Both views start hidden; the reminder branches below show the icon again when a
				// reminder bit is set.
				holder.playIcon.setVisibility(View.GONE);
				holder.nowPlaying.setVisibility(View.GONE);
				String type = ConfigStore.getValue("SupportOrderReminderType");
				if(!TextUtils.isEmpty(type)){
					int num = Integer.valueOf(type);
					// Bit 1 is tested first, so a value of 5, with both bits set, uses
					// TvReminderManager and ignores the reminders list.
					if((num & 1) > 0){
						holder.playIcon.setVisibility(View.VISIBLE);
						if(TvReminderManager.isReminded(programs.get(position).getProgramCode())){
							holder.playIcon.setImageResource(R.drawable.reminder_press);
						} else {
							holder.playIcon.setImageResource(R.drawable.reminder_normal);
						}
					} else if((num & 4) > 0){
						holder.playIcon.setVisibility(View.VISIBLE);
						// The probe mirrors the stored records: begin time as key and channel code
						// as value.
						NameValuePair value = new NameValuePair();
						value.setValue(programs.get(position).getChannelCode());
						value.setKey(programs.get(position).getBeginTime());
						if(hasReminder(value)){
							holder.playIcon.setImageResource(R.drawable.reminder_press);
						} else {
							holder.playIcon.setImageResource(R.drawable.reminder_normal);
						}
					} else {
						// With neither reminder bit set, or with empty config, the icon stays
						// hidden; a tap on the row says the programme is not available.
						holder.playIcon.setImageResource(R.drawable.tv_tvod_play_bg);
					}

				}

				holder.title.setTextColor(activity.getResources().getColor(R.color.text_grey_new3));
				holder.duration.setTextColor(activity.getResources().getColor(R.color.text_grey_new3));
			}
		}

		return convertView;
	}

	static class ProgramViewHolder{
		FrameLayout container;
		TextView title;
		TextView duration;
		ImageView playIcon;
		TextView nowPlaying;
	}
	   
    @Override  
    public void unregisterDataSetObserver(DataSetObserver observer) {  
        // A null observer is ignored instead of being passed on to BaseAdapter.
        if (observer != null) {  
            super.unregisterDataSetObserver(observer);  
        }  
    }

	/*
	 * 判断是否有相同的预约记录
	 */
	private boolean hasReminder(NameValuePair value)
	{
		boolean exist = false;
		// A null or empty reminders list means no reminder exists for any programme.
		if(reminders == null || reminders.size() == 0){
			return exist;
		}else{
			for(int i = 0;i< reminders.size();i++){
				// A linear scan where the first record matching both channel code and begin time
				// returns true; duplicate records make no difference.
				if(reminders.get(i).getValue().equals(value.getValue()) && reminders.get(i).getKey().equals(value.getKey())){
					return true;
				}
			}
		}

		return exist;
	}


}
