/*
 * Shows at most six program posters with titles in a preview column. Each poster URL is rebuilt
 * from the base URL that ServerConfig gives at construction. The constructor's lineMode fixes
 * whether titles take one line or two. getView inflates and styles a row once, keeps it in a
 * holder, and resets reused rows to the default poster before binding the ProgramDetail.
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
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter{
	private ArrayList<ProgramDetail> items;
	private Context context;
	private LayoutInflater inflater;
	private String baseUrl = "";
	/**
	 * 1 means single-line titles; any other value gives two lines.
	 */
	private int lineMode = 1;
	public VideoListAdapter(Context context, ArrayList<ProgramDetail> items,
							int lineMode) {
		this.items = items;
		this.context = context;
		this.lineMode = lineMode;
		// Read only once, so rows keep this adapter's base URL even if ServerConfig changes later.
		baseUrl = ServerConfig.getBaseUrl();
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		}
		
		int size = items.size();
		// Caps the row count: 10 items show 6, 4 items show 4.
		return size > 6 ? 6 : size;
	}
	
	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		VideoHolder holder;
		if (convertView == null) {
			holder = new VideoHolder();
			convertView = inflater.inflate(R.layout.preview_column_video_item,
					null);
			holder.poster = convertView.findViewById(R.id.poster_img);
			holder.title = convertView.findViewById(R.id.title_txt);
			// Applied only at inflation, since the mode cannot change after construction.
			if(lineMode == 1){
				holder.title.setSingleLine(true);
			}else{
				holder.title.setSingleLine(false);
				holder.title.setLines(2);
			}
			
			ViewStyler.apply(holder.poster);
			
			ViewStyler.apply(holder.title);
			
			convertView.setTag(holder);
		} else {
			holder = (VideoHolder) convertView.getTag();
			// A reused row drops its old poster first, so a skipped or still-loading URL shows the
			// default instead.
			holder.poster.setImageResource(R.drawable.default_poster_thumb);
		}
		ProgramDetail item = (ProgramDetail) getItem(position);
		if (item != null) {
			String url = item.getPosterPath();
			// The default-poster URL and URLs without "/image" at index 1 or later load nothing. A
			// valid one keeps the text from "/image" onward after baseUrl, e.g. ".../image/p.jpg"
			// becomes baseUrl + "/image/p.jpg".
			if (!StringUtils.isEmpty(url) && !url.contains("defaultposter_n.jpg")) {
				int index = url.indexOf("/image", 1);
				if (index >= 0) {
					url = baseUrl + url.substring(index);
					Logger.debug("USee", "AdapterTVOD image url = " + url);
					Glide.with(context).load(url).into(holder.poster);
				}
			}
			holder.title.setText(item.getProgramName());
		}
		
		return convertView;
	}

	class VideoHolder {
		ImageView poster;
		TextView title;
	}
}
