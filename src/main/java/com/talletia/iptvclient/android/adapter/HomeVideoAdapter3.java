/*
 * Feeds a home screen list of at most ten programs, with one poster, title and rating per cell.
 * getView reuses cached views through a holder and picks a poster address from the poster file
 * list, falling back to the poster path. It shows the update time as a rating when that value
 * parses as a non-zero integer.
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
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class HomeVideoAdapter3 extends BaseAdapter {
	private ArrayList<ProgramDetail> items;
	private Context context;
	private LayoutInflater inflater;
	private String TAG = "AdapterVideoHD";
	private String baseUrl = "";

	public HomeVideoAdapter3(Context context, ArrayList<ProgramDetail> items) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		baseUrl = ServerConfig.getBaseUrl();
	}

	@Override
	public int getCount() {
		// Caps the list at ten cells: 25 items give 10, 4 items give 4, and a null list gives 0.
		int ret = 10;
		if(items == null){
			ret = 0;
		}else {
			if (items.size() <= 10) {
				ret = items.size();
			}
		}
		return ret;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for positions past the end, which getView checks before binding.
		ProgramDetail pd = null;
		if(items != null && items.size() > position){
			pd = items.get(position);
		}
		return pd;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeVideoViewHolder holder;
		if (convertView == null) {
			holder = new HomeVideoViewHolder();
			convertView = inflater.inflate(R.layout.home_video_item_hd, null);
			holder.poster = (ImageView) convertView
					.findViewById(R.id.poster_img);
			holder.title = (TextView) convertView.findViewById(R.id.title_txt);
			holder.rating = (TextView) convertView
					.findViewById(R.id.rating_txt);
			ViewStyler.applyStyle(convertView
					.findViewById(R.id.home_video_item_fl));
			ViewStyler.applyStyle(convertView.findViewById(R.id.img_rlayout));
			ViewStyler.applyStyle(convertView.findViewById(R.id.rating_rl));
			ViewStyler.applyStyle(holder.rating);
			ViewStyler.applyStyle(holder.poster);
			ViewStyler.applyStyle(holder.title);
			convertView.setTag(holder);
		} else {
			holder = (HomeVideoViewHolder) convertView.getTag();
			// A recycled cell is reset to the default poster first, so when no address is found
			// below it does not keep the previous program's image.
			holder.poster.setImageResource(R.drawable.default_poster_thumb);
		}

		final ProgramDetail item = (ProgramDetail) getItem(position);
		if (item != null) {
			String url = item.getPosterFileList();

			Logger.debug(TAG, "AdapterVideo getPosterImgList url = " + url);

			// get poster address
			url = ImageUrlUtils.getPosterUrl(9, url);

			// If the poster list yields no address, the poster path is used from its first
			// "/image" onward; for example, "x/images/p.jpg" becomes the base URL plus
			// "/images/p.jpg". With neither, the poster stays as set above.
			if (!TextUtils.isEmpty(url)) {
				Logger.debug(TAG, "AdapterVideo show url = " + url);
				Glide.with(context).load(url).into(holder.poster);
			}else{
				String path = item.getPosterPath();
				if(!StringUtils.isEmpty(path)){
					int startPath = path.indexOf("/image");
					if(startPath > -1 ){
						url = ServerConfig.getBaseUrl()+path.substring(startPath);
						Logger.debug(TAG, "AdapterVideo image url = " + url);
						Glide.with(context).load(url).into(holder.poster);
					}
				}
			}

			// The title is set for every bound item, whatever happens with the poster.
			holder.title.setText(item.getProgramName());

			// rating
			String mark = item.getUpdateTime();
			// Hidden first, so a recycled cell never keeps a rating from the previous program.
			holder.rating.setVisibility(View.INVISIBLE);
			if (mark != null) {
				try {
					// The update time is shown as a float, for example "8" shows as "8.0". Zero,
					// null or a non-numeric value hides the rating. A parse failure is only logged.
					float markValue = 1.0f * Integer.parseInt(mark);
					if (markValue != 0) {
						String markStr = String.valueOf(markValue);
						if (markStr != null) {
							holder.rating.setText(markStr);
							holder.rating.setVisibility(View.VISIBLE);
						} else {
							holder.rating.setVisibility(View.INVISIBLE);
						}
					}
				} catch (Exception e) {
					Logger.debug("UseeTv", e.getMessage());
				}
			}
		}
		return convertView;
	}

	class HomeVideoViewHolder {
		ImageView poster;
		TextView title;
		TextView rating;
	}

}
