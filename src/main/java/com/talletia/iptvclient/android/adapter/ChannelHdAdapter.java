/*
 * Feeds a list with at most ten channel tiles, each showing a poster and the channel name.
 * getCount caps the row count at maxCount. getView inflates and styles a row only when none is
 * recycled, and caches its child views in a ViewHolder stored as the view's tag. On reuse it first
 * resets the poster to a default thumbnail. When the item's image path contains "/image", the part
 * from there on is re-rooted on the host, port and EPG path from ServerConfig and loaded with
 * Glide.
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
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class ChannelHdAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Upper bound on rows. For example, a list of 25 channels yields 10 rows, and the items after
	 * the tenth are never shown.
	 */
	private final int maxCount = 10;
	private ArrayList<ChannelItem> items;

	public ChannelHdAdapter(Context ctx, ArrayList<ChannelItem> list) {
		super();
		this.items = list;
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		// A null list gives 0 rows. A list of ten or fewer gives its own size; a longer list gives
		// maxCount.
		int count = 0;
		if (items == null) {
			count = 0;
		} else {
			if (items.size() <= maxCount) {
				count = items.size();
			} else {
				count = maxCount;
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Expects position to be below getCount, so it never reaches past the tenth item when the
		// list is longer.
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The id is just the row index, so it shifts whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (null == convertView) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.home_tvod_item_hd, null);
			holder.poster = (ImageView) convertView
					.findViewById(R.id.poster_img);
			holder.title = (TextView) convertView.findViewById(R.id.title_txt);

			// Styling runs only for freshly inflated rows; recycled rows keep the styling they
			// were given here.
			ViewStyler
					.applyStyle(convertView.findViewById(R.id.home_video_item_fl));
			ViewStyler.applyStyle(convertView.findViewById(R.id.img_rlayout));
			ViewStyler.applyStyle(holder.poster);
			ViewStyler.applyStyle(holder.title);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// Clears the previous channel's poster from a recycled row, so it does not linger
			// while Glide loads or when the new item has no usable image path.
			holder.poster.setImageResource(R.drawable.default_poster_thumb);
		}

		ChannelItem t = (ChannelItem) this.getItem(position);
		if (t != null) {
			String fullURL = "";
			fullURL = t != null ? t.getImageUrl() : "";

			if (!StringUtils.isEmpty(fullURL)) {
				// For example, "/a/b/image/x.jpg" gives the tail "/image/x.jpg", which is appended
				// after "iptvepg/" and the EPG path. Without "/image" no load starts and the
				// poster keeps whatever default it has.
				int i = fullURL.indexOf("/image");
				if (i > -1) {
					// rebuild the image URL against the configured EPG server
					String mediaURL = "http://"
							+ ServerConfig.getHost()
							+ ":"
							+ ServerConfig.getPort()
							+ "/" + "iptvepg/"
							+ ServerConfig.getEpgPath() + fullURL.substring(i);
					Logger.log("AdapterChannelHD", "AdapterTV image url = "
							+ mediaURL);
					Glide.with(context).load(mediaURL).into(
							holder.poster);
				}
			}

			if (t != null) {
				// The name is set whether or not an image load was started.
				holder.title.setText(t.getName());
			}
		}

		return convertView;
	}

	/**
	 * Holds the looked-up child views, so findViewById runs once per inflated row instead of on
	 * every bind.
	 */
	class ViewHolder {
		ImageView poster;
		TextView title;
	}
}
