/*
 * Shows up to ten TVOD programmes as poster tiles with titles, read from the caller's list.
 * getCount caps the count at ten, and getItem returns null past the end of the list. getView
 * inflates and styles a row once and keeps its views in a holder stored as the view's tag. On each
 * bind it resets the poster, then loads it with Glide from a URL rebuilt from ServerConfig plus
 * the part of the poster path that starts at "/image".
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramItem;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class HomeTvodAdapter extends BaseAdapter {
	private ArrayList<ProgramItem> items;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Row cap used by getCount: 15 items give 10 rows, 3 items give 3, and a null list gives 0.
	 */
	private int maxCount = 10;

	public HomeTvodAdapter(Context context, ArrayList<ProgramItem> list) {
		items = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		}

		return (items.size() > maxCount) ? maxCount : items.size();
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or beyond the list size yield null, and getView then leaves the row's
		// content unset.
		if (items != null && items.size() > position) {
			return items.get(position);
		}

		return null;
	}

	class TvodViewHolder {
		ImageView poster;
		TextView title;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TvodViewHolder holder;

		if (convertView == null) {
			holder = new TvodViewHolder();
			convertView = inflater.inflate(R.layout.home_tvod_item, null);
			holder.poster = (ImageView) convertView.findViewById(R.id.poster_img);
			holder.title = (TextView) convertView.findViewById(R.id.title_txt);

			// Styling is applied only when a row is first inflated; reused rows keep the styling
			// they already have.
			ViewStyler.apply(convertView.findViewById(R.id.home_video_item_fl));
			ViewStyler.apply(convertView.findViewById(R.id.img_rlayout));

			ViewStyler.apply(holder.poster);
			ViewStyler.apply(holder.title);
			convertView.setTag(holder);
		} else {
			holder = (TvodViewHolder) convertView.getTag();
			// A reused row first gets the default thumbnail, so the previous item's poster does
			// not stay when this item has no usable path.
			holder.poster.setImageResource(R.drawable.default_poster_thumb);
		}

		ProgramItem item = (ProgramItem) getItem(position);
		if (item != null) {
			// 海报图片读取
			String temp = item.getPosterPath();

			if (!StringUtils.isEmpty(temp)) {
				// The search starts at index 1, so "/image" at the very start of the path is not
				// matched; "/a/image/p.jpg" gives index 2 and the suffix "/image/p.jpg".
				int index = temp.indexOf("/image", 1);

				if (index > -1) {
					String url = "http://" + ServerConfig.getHost()+":"+ServerConfig.getPort()+"/iptvepg/"
							+ ServerConfig.getFrameName() + temp.substring(index);

					Logger.debug("HomeFragment", "AdapterTVOD image url = " + url);
					Glide.with(context).load(url)
							.into(holder.poster);
				}
			}
			holder.title.setText(item.getName());
		}
		return convertView;
	}
}
