/*
 * Binds up to ten ProgramDetail entries as home-screen video tiles, each with a poster, a title
 * and a rating badge. getView inflates and styles a row once and keeps its views in a
 * VideoViewHolder tag. On each bind it picks a poster URL, may mask the title, and sets the badge.
 * The poster URL comes first from ImageUrlUtils applied to the poster file list. If that is empty,
 * it falls back to the EPG base URL plus the "/image" suffix of the poster path. Whether titles
 * are masked is read from ConfigStore into showBlockTitle each time a holder is built.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class HomeVideoAdapter2 extends BaseAdapter {
	private ArrayList<ProgramDetail> items;
	private Context context;
	private LayoutInflater inflater;
	private int maxCount = 10;
	private String logTag = "HomeFragment AdapterVideo";
	/**
	 * Set by the VideoViewHolder constructor, so it holds the config value read when the latest
	 * row was inflated; binding a reused row does not read it again.
	 */
	private boolean showBlockTitle = false;

	public HomeVideoAdapter2(Context context, ArrayList<ProgramDetail> list) {
		this.context = context;
		items = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		}

		// Caps the tile count at ten; a null list gives zero.
		return (items.size() > maxCount) ? maxCount : items.size();
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public Object getItem(int position) {
		if (items != null && items.size() > position) {
			return items.get(position);
		}

		return null;
	}

	class VideoViewHolder {
		ImageView poster;
		TextView title;
		TextView rating;

		public VideoViewHolder() {
			// Masking turns on only when the stored value is exactly "1"; any other value, or
			// none, gives false.
			showBlockTitle = String.valueOf(1).equals(ConfigStore.getValue("IsShowBlockTitle"));
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoViewHolder holder;
		
		if (convertView == null) {
			holder = new VideoViewHolder();
			convertView = inflater.inflate(R.layout.home_video_item, null);
			holder.poster = (ImageView) convertView.findViewById(R.id.poster_img);
			holder.title = (TextView) convertView.findViewById(R.id.title_txt);
			holder.rating = (TextView) convertView.findViewById(R.id.rating_txt);

			ViewStyler.apply(convertView.findViewById(R.id.home_video_item_fl));
			ViewStyler.apply(convertView.findViewById(R.id.img_rlayout));
			ViewStyler.apply(convertView.findViewById(R.id.rating_rl));

			ViewStyler.apply(holder.rating);
			ViewStyler.apply(holder.poster);
			ViewStyler.apply(holder.title);


			convertView.setTag(holder);
		} else {
			holder = (VideoViewHolder) convertView.getTag();
			// Reset before binding, so a recycled tile does not keep the previous entry's poster
			// if no URL can be built.
			holder.poster.setImageResource(R.drawable.default_poster_thumb);

		}

		ProgramDetail item = (ProgramDetail) getItem(position);
		if (item != null) {
			// 海报图片读取(get url from getPosterFileList)
			String temp = item.getPosterFileList();
			Logger.debug(logTag, "AdapterVideo getPosterImgList url = " + temp);
			// When this returns an empty or null URL, the code falls back to the poster path
			// below.
			String newUrl = ImageUrlUtils.getImageUrl(3, temp);

			if(!TextUtils.isEmpty(newUrl)) {
				Logger.debug(logTag, "AdapterVideo show url = " + newUrl);
				// The default thumbnail shows while loading and when loading fails, and the poster
				// fades in over 300 ms.
				Glide.with(context).load(newUrl)
						.placeholder(R.drawable.default_poster_thumb)
						.error(R.drawable.default_poster_thumb)
						.crossFade(300)
						.into(holder.poster);

			} else {
				temp = item.getPosterPath();

				if (!StringUtils.isEmpty(temp)) {
					// Starting at index 1 means "/image" at position 0 is not found;
					// "/v/image/a.jpg" yields the suffix "/image/a.jpg".
					int index = temp.indexOf("/image", 1);

					if (index > -1) {
						// Here the base is ServerConfig.getEpgUrl(), not a URL assembled from
						// host, port and frame name.
						String url = ServerConfig.getEpgUrl() + temp.substring(index);

						Logger.debug(logTag, "AdapterVideo image url = " + url);
						Glide.with(context).load(url).
								placeholder(R.drawable.default_poster_thumb).
								error(R.drawable.default_poster_thumb).
								crossFade(300).
								into(holder.poster);
					}
				}
			}

			// Masking needs both the config flag and BlockChecker judging the entry's release date
			// as blocked for this context.
			if(showBlockTitle && BlockChecker.isBlockedFor(items.get(position).getReleaseDate(),context)){
				holder.title.setText(R.string.common_blocktitle);
			}else{
				holder.title.setText(item.getProgramName());
			}

			// The rating comes from getUpdateTime() and must be an integer. "7" shows as "7.0".
			// Null, "0" or text like "7.5" leave the badge hidden; parse
			// errors are only logged.
			holder.rating.setVisibility(View.INVISIBLE);
			String ratingTxt = item.getUpdateTime();
			if (ratingTxt != null) {
				try {
					// Multiplying by 1.0F turns the int into a float, which is why String.valueOf
					// prints "7.0"; negative integers such as "-2" also pass the zero test and are
					// shown.
					float rating = Integer.parseInt(ratingTxt) * 1.0F;
					if (rating != 0) {
						ratingTxt = String.valueOf(rating);
						if (ratingTxt != null) {
							holder.rating.setText(ratingTxt);
							holder.rating.setVisibility(View.VISIBLE);
						} else {
							holder.rating.setVisibility(View.INVISIBLE);
						}
					}
				} catch (Exception e) {
					Logger.debug(logTag, e.getMessage());
				}
			}
		}
		return convertView;
	}
}
