/*
 * Feeds a list view with favourite rows, where each entry is a map read by the keys poster_img,
 * title, actor and director. getView reuses row views through a ViewHolder kept in the tag, builds
 * the poster URL from the server base URL and one field of poster_img, and fills the title, actor
 * and director lines. Selection mode and a position-indexed Boolean list, both set by the caller,
 * decide whether each row's check mark shows and which image it uses.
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
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.List;
import java.util.Map;

/**
 * HD的收藏适配器
 */
public class FavouriteAdapter extends BaseAdapter
{

	private boolean selectionMode = false;

	private String imageBaseUrl = "";

	private LayoutInflater inflater;

	private Context context = null;

	/** HD影片列表 */
	private List<Map<String, Object>> favourites = null;

	/** 选中被标记的位置列表 */
	private List<Boolean> selectedFlags = null;

	/**
	 *
	 * 构造函数
	 * @param context
	 * @param favourite
	 */
	public FavouriteAdapter(Context context, List<Map<String, Object>> favourite)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.favourites = favourite;
		imageBaseUrl = ServerConfig.getBaseUrl();
	}

	/**
	 * Counts the map list at call time; a null list gives 0.
	 */
	public int getCount()
	{
		int count = 0;
		if (favourites != null)
		{
			Logger.debug("AdapterVodFavouriteHD",
					"favorite list size is : " + favourites.size());
			count = favourites.size();
		}

		return count;
	}

	/**
	 * Returns the raw map for the position, or null at or past the end.
	 */
	public Object getItem(int position)
	{
		Map<String, Object> prg = null;
		if (favourites != null)
		{
			if (favourites.size() > position)
			{
				prg = favourites.get(position);
			}
		}

		return prg;
	}

	/**
	 * Every row reports id 0.
	 */
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		ViewHolder vh;
		// Views are looked up and styled only when a row is first inflated; reused rows take their
		// holder from the tag.
		if (convertView == null)
		{
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.favorite_fragment_item_hd,
					null);

			View fvouriteHDlayout = convertView.findViewById(R.id.favorite_fragment_item_hd_layout);
			ViewStyler.style(fvouriteHDlayout);

			vh.poster = (ImageView) convertView.findViewById(R.id.fav_poster_image);
			ViewStyler.style(vh.poster);

			vh.selectedMark = (ImageView) convertView.findViewById(R.id.fav_poster_selected_image);
			ViewStyler.style(vh.selectedMark);

			View fvouriteHDTxtlayout = convertView.findViewById(R.id.fav_poster_txt_layout);
			ViewStyler.style(fvouriteHDTxtlayout);

			vh.actor = (TextView) convertView.findViewById(R.id.fav_vod_actor);
			ViewStyler.style(vh.actor);

			vh.director = (TextView) convertView.findViewById(R.id.fav_vod_director);
			ViewStyler.style(vh.director);

			vh.title = (TextView) convertView.findViewById(R.id.fav_vod_title);
			ViewStyler.style(vh.title);

			convertView.setTag(vh);
		}
		else
		{
			vh = (ViewHolder) convertView.getTag();
		}

		// Flags are read at the row's position. If they are null or too short, the mark stays
		// visible with its previous image.
		if (selectionMode)
		{
			vh.selectedMark.setVisibility(View.VISIBLE);
			if (selectedFlags != null && selectedFlags.size() > position)
			{
				for (int i = 0; i < selectedFlags.size(); i++)
				{
					if (selectedFlags.get(position))
					{
						vh.selectedMark.setImageResource(R.drawable.myfav_selected);
					}
					else
					{
						vh.selectedMark.setImageResource(R.drawable.mydownload_unselect);
					}
				}
			}
		}
		else
		{
			vh.selectedMark.setVisibility(View.INVISIBLE);
		}

		// The poster is reloaded on every bind, even when no URL was built, so a reused row
		// doesn't keep the previous entry's poster.
		if (favourites != null && favourites.size() > position)
		{
			String url = (String) favourites.get(position).get("poster_img");
			String posterUrl = null;
			if (!StringUtils.isEmpty(url))
			{
				// poster_img holds ';'-separated entries, and the fourth is the file name under
				// /images/poster/. "a;b;c;x.jpg" becomes base + "/images/poster/x.jpg". With fewer
				// than four entries the poster is cleared.
				String urlParts[] = url.split(";");
				if (urlParts.length > 3)
				{
					url = urlParts[3];

					url = imageBaseUrl + "/images/poster/" + url;
					Logger.debug("AdapterVodFavouriteHD",
							"AdapterFavoriteHD image url = " + url);
					posterUrl = url;
				}
			}
			else
			{
				Logger.warn("AdapterVodFavouriteHD", "AdapterFavoriteHD getvideoPosterImg is null!");
			}
			Glide.with(context).load(posterUrl).into(vh.poster);

			// Values are cast straight to String. A missing key gives null, which the
			// concatenation below prints as the word "null" after the label, and a non-String
			// value throws ClassCastException.
			vh.title.setText((String) favourites.get(position).get("title"));
			vh.actor.setText(context.getResources().getString(R.string.fav_poster_actor)
					+ "  "
					+ (String) favourites.get(position).get("actor"));
			vh.director.setText(context.getResources().getString(R.string.fav_poster_director)
					+ "  "
					+ (String) favourites.get(position).get("director"));
		}

		return convertView;
	}

	/**
	 * Caches the row's child views; stored as the row view's tag.
	 */
	class ViewHolder
	{
		TextView title;

		TextView actor;

		TextView director;

		ImageView poster;

		ImageView selectedMark;
	}

	/**
	 *
	 * 设置选择模式
	 * @param isEnable
	 */
	public void setSelectionMode(boolean isEnable)
	{
		selectionMode = isEnable;
	}

	/**
	 *
	 * 设置被选中标记的位置信息
	 * @param flags
	 */
	public void setSelectedFlags(List<Boolean> flags)
	{
		// The list is kept as given and indexed by row position.
		selectedFlags = flags;
	}

}
