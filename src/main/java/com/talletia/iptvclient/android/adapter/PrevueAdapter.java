/*
 * Fills a list of upcoming on-demand programs. Each row shows a poster, title, release date and
 * subscription state. getView inflates and styles a row once, keeps its views in a holder, and
 * then binds the ProgramDetail at that position. The release date comes from the item's tags
 * string through formatReleaseDate. The subscription badge follows VodReminderManager's state for
 * the item's program code.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.service.VodReminderManager;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PrevueAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<ProgramDetail> items;
	private String logTag = "HomeFragment AdapterPrevueVideo";
	/**
	 * Holds the input pattern for tags, year month day with no separators. formatReleaseDate
	 * reuses this single instance on every call.
	 */
	private SimpleDateFormat dateFormat ;
	public PrevueAdapter(Context context,
							  ArrayList<ProgramDetail> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		dateFormat = new SimpleDateFormat("yyyyMMdd");
	}

	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		}
		
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions yield null instead of throwing. getView then binds nothing, so a
		// reused row keeps its earlier contents.
		if (items == null || items.size() <= position) {
			return null;
		}
		
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		PrevueHolder holder;
		if (convertView == null) {
			holder = new PrevueHolder();
			convertView = inflater.inflate(R.layout.home_prevue_vod_item,
					null);
			holder.poster = convertView.findViewById(R.id.poster_img);
			holder.releaseDate = convertView.findViewById(R.id.release_date_txt);
			holder.title = convertView.findViewById(R.id.title_txt);
			holder.subscribeLayout = convertView.findViewById(R.id.subscribe_state_llayout);
			holder.subscribeText = convertView.findViewById(R.id.subscribe_state_txt);

			// Styling is applied only when a row is first inflated; reused rows keep the styling
			// they already have.
			ViewStyler.apply(convertView.findViewById(R.id.rl_release_date));

			ViewStyler.apply(convertView.findViewById(R.id.img_rlayout));

			ViewStyler.apply(holder.subscribeLayout);

			ViewStyler.apply(holder.subscribeText);

			ViewStyler.apply(holder.poster);

			ViewStyler.apply(holder.title);

			ViewStyler.apply(holder.releaseDate);

			convertView.setTag(holder);
		} else {
			holder = (PrevueHolder) convertView.getTag();
		}
		
		ProgramDetail item = (ProgramDetail) getItem(position);
		if (item != null) {
			String url = item.getPosterPath();
			Logger.debug(logTag, "AdapterVideo getPosterImgList url = " + url);
			
			// The poster path goes through ImageUrlUtils with the argument 3. An empty result
			// shows the default poster. Glide uses that same poster as placeholder and on error,
			// fading in over 300 ms.
			String showUrl = ImageUrlUtils.getPosterUrl(3, url);
			if (!StringUtils.isEmpty(showUrl)) {
				Logger.debug(logTag, "AdapterVideo show url = " + showUrl);
				Glide.with(context).load(showUrl).placeholder(R.drawable.default_poster_thumb)
						.error(R.drawable.default_poster_thumb).crossFade(300).into(holder.poster);
			} else {
				holder.poster.setImageResource(R.drawable.default_poster_thumb);
			}
			
			holder.title.setText(item.getProgramName());
			// Both an empty tags string and a tags string that fails to parse show the
			// waite_release text. Only a parseable tags value shows a month.day date.
			if(!TextUtils.isEmpty(item.getTags())) {
				if(!TextUtils.isEmpty(formatReleaseDate(item.getTags())))
					holder.releaseDate.setText(formatReleaseDate(item.getTags()));
				else
					holder.releaseDate.setText(context.getResources().getString(R.string.waite_release));
			}else {
				holder.releaseDate.setText(context.getResources().getString(R.string.waite_release));
			}
			// A subscribed program shows subscribe_tv on a text_red_new background, others show
			// un_subscribe_tv on text_green_new4. Both branches set text and colour so a reused
			// row never keeps the wrong badge.
			if(VodReminderManager.isSubscribed(item.getProgramCode())) {
				holder.subscribeText.setText(context.getResources().getString(R.string.subscribe_tv));
				holder.subscribeLayout.setBackgroundColor(context.getResources().getColor(R.color.text_red_new));
			}else {
				holder.subscribeText.setText(context.getResources().getString(R.string.un_subscribe_tv));
				holder.subscribeLayout.setBackgroundColor(context.getResources().getColor(R.color.text_green_new4));
			}
		}
		
		
		return convertView;
	}
	
	class PrevueHolder {
		ImageView poster;
		TextView releaseDate;
		TextView title;
		TextView subscribeText;

		RelativeLayout subscribeLayout;
	}
	
	/**
	 * Parses the string with the yyyyMMdd pattern and formats it as "MM.dd", so an eight-digit
	 * year-month-day value becomes month, dot, day. Any exception is logged and an empty string is
	 * returned, which getView treats as unreleased.
	 */
	private String formatReleaseDate(String releaseTime) {
		String switchReleaseTime = "";
		try {		
			Logger.debug(logTag,"releaseTime="+releaseTime);
			Date date = dateFormat.parse(releaseTime);
			switchReleaseTime = DateFormatUtil.format(date,"MM.dd");
			Logger.debug(logTag,"switchReleaseTime="+switchReleaseTime);
		}catch (Exception e){
			Logger.error(logTag, "switchReleaseTime getException ="+e.getMessage());
		}
		return switchReleaseTime;
	}
}
