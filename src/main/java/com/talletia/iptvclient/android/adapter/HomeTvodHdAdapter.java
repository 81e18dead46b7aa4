/*
 * Shows up to ten ProgramItem2 entries as high-definition poster tiles, labelled with each entry's
 * category. getCount caps the count at ten, and getItem returns null past the end of the list.
 * getView inflates and styles the HD row layout once and caches its views in a holder tag. On each
 * bind it resets the poster to the default thumbnail and loads it with Glide from ServerConfig's
 * host, port and frame name, joined to the "/image" part of the poster path.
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
import com.talletia.iptvclient.android.baseclient.model.ProgramItem2;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class HomeTvodHdAdapter extends BaseAdapter {
	private ArrayList<ProgramItem2> items;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Row cap used by getCount: a list of 12 shows 10 tiles, and a null list shows none.
	 */
	private final int maxCount = 10;

	public HomeTvodHdAdapter(Context context, ArrayList<ProgramItem2> list) {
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
		// Out-of-range positions return null, and getView then binds nothing for that row.
		if (items != null && items.size() > position) {
			return items.get(position);
		}

		return null;
	}

	class TvodHdViewHolder {
		ImageView poster;
		TextView title;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TvodHdViewHolder holder;

		if (convertView == null) {
			holder = new TvodHdViewHolder();
			convertView = inflater.inflate(R.layout.home_tvod_item_hd, null);
			holder.poster = (ImageView) convertView.findViewById(R.id.poster_img);
			holder.title = (TextView) convertView.findViewById(R.id.title_txt);

			ViewStyler.apply(convertView.findViewById(R.id.home_video_item_fl));
			ViewStyler.apply(convertView.findViewById(R.id.img_rlayout));
			ViewStyler.apply(holder.poster);
			ViewStyler.apply(holder.title);

			convertView.setTag(holder);
		} else {
			holder = (TvodHdViewHolder) convertView.getTag();
			// The reset keeps a recycled tile from showing the previous entry's poster when this
			// entry has no usable poster path.
			holder.poster.setImageResource(R.drawable.default_poster_thumb);
		}

		ProgramItem2 item = (ProgramItem2) getItem(position);
		if (item != null) {
			// 海报图片读取
			String temp = item.getPosterPath();

			if (!StringUtils.isEmpty(temp)) {
				// Starting at index 1 skips a match at position 0; for "/p/image/x.png" the index
				// is 2 and the suffix appended is "/image/x.png".
				int index = temp.indexOf("/image", 1);

				if (index > -1) {
					String url = "http://" + ServerConfig.getHost()+":"+ServerConfig.getPort()+"/iptvepg/"
							+ ServerConfig.getFrameName() + temp.substring(index);

					Logger.debug("AdapterTvShowItemHD",
							"AdapterTVOD image url = " + url);
					Glide.with(context).load(url).into(holder.poster);
				}
			}
			// The label comes from getCategory, not from a programme name.
			holder.title.setText(item.getCategory());
		}
		return convertView;
	}
}
