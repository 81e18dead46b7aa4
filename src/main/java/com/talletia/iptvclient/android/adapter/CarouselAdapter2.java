/*
 * Backs an endlessly scrolling image carousel: with more than one item the adapter reports a huge
 * count and getItem wraps each position back onto the item list, so the view can keep scrolling.
 * getView reuses rows through a holder and rewrites each item's image URL so it points at the host
 * and port in ServerConfig. Items without a usable URL show a bundled thumbnail.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.CarouselItem;

import java.util.ArrayList;

public class CarouselAdapter2 extends BaseAdapter{
	
	private ArrayList<CarouselItem> items;
	private Context context;
	private LayoutInflater inflater;
	
	public CarouselAdapter2(Context context, ArrayList<CarouselItem> imgIds) {
		this.items = imgIds;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Only swaps the list reference; rows change only once getView runs again, for example after
	 * notifyDataSetChanged.
	 */
	public void setItems(ArrayList<CarouselItem> items) {
		this.items = items;
	}
	
	@Override
	public int getCount() {

		// An empty or single-item list gets its exact size, so one image does not repeat
		// endlessly.
		if(items == null || 0 == items.size()){
			return 0;
		}
		
		if(1 == items.size()){
			return 1;
		}
		
		// several items: the carousel scrolls endlessly
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		
		if(null == items){
			return null;
		}
		
		// Wraps the position onto the real list: with 3 items, position 7 gives 7 % 3 = 1.
		return items.get(position % items.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CarouselHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.inf_img_carrosel, null);
			holder = new CarouselHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.imgSlideCarrosel);	
			convertView.setTag(holder);
		} 
		else {
			Logger.debug("AdapterMovieCarroselHD", "===convetView==222=");
			holder = (CarouselHolder) convertView.getTag();
		}
		
		CarouselItem item = (CarouselItem) getItem(position);
		String url ="";
		if (null != item) {
			url = item.getImageUrl();
		}
		
		if(!StringUtils.isEmpty(url) && url.indexOf("/image", 1) > -1)
		{
			int index = url.indexOf("/image", 1);
			String baseUrl =  "http://" + ServerConfig.getHost()
					+ ":" + ServerConfig.getPort();
			url = baseUrl + url.substring(index);
			Logger.debug("AdapterMovieCarroselHD", "AdapterMovie image url = " + url);
			Glide.with(context).load(url).into(holder.image);
		}
		else 
		{
			// Also clears any picture a reused row was still showing.
			holder.image.setImageResource(R.drawable.default_video_thumb);
		}
		
		return convertView;
	}

	class CarouselHolder {
		ImageView image;
	}
}
