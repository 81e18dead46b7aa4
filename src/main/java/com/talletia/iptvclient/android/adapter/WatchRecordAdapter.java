/*
 * Lays out watch records three to a row for a list view and handles taps on their posters. In
 * normal mode a tap opens a movie or series detail fragment by posting a FragmentEvent on the
 * default EventBus. In selection mode a tap toggles the record in selectedRecords, shows or hides
 * its delete overlay, and reports the count back to the owning fragment, which must be a
 * WatchRecordFragment. All the views and the listener share selectionMode, selectedRecords,
 * records and showBlockTitle. Each new row holder reloads showBlockTitle from ConfigStore.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.fragments.DetailSeriesFragment;
import com.talletia.iptvclient.android.fragments.DetilMovieFragment;
import com.talletia.iptvclient.android.fragments.WatchRecordFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.account.BlockChecker;
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.iptvclient.common.program.PosterType;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WatchRecordAdapter extends BaseAdapter
{

	private String logTag = "AdapterWatchRecord";

	/**
	 * Read both in getView, to show overlays, and in the click listener, to choose between
	 * toggling a selection and opening details.
	 */
	private boolean selectionMode = false;

	/** VOD列表 */
	List<BookmarkItem> records;

	/** 选中的信息列表 */
	ArrayList<BookmarkItem> selectedRecords;

	/**
	 * Must be a WatchRecordFragment: reloadRecords, clearRecords and the click listener cast it to
	 * that type, and any other fragment throws ClassCastException there.
	 */
	Fragment fragment;

	LayoutInflater inflater;

	/** 是否显示阻断提示 */
	private boolean showBlockTitle = false;

	/**
	 *
	 * 构造方法
	 * @param fragment
	 * @param lstVoD
	 */
	public WatchRecordAdapter(Fragment fragment, List<BookmarkItem> lstVoD)
	{
		this.fragment = fragment;
		this.records = lstVoD;
		selectedRecords = new ArrayList<BookmarkItem>();
		// The inflater exists only if the fragment was attached when the adapter was built;
		// without it getView returns null.
		if (fragment.getActivity() != null)
		{
			Logger.debug(logTag, "fragment.getActivity() not null");
			inflater = (LayoutInflater) fragment.getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}
		// A null list becomes an empty one, so getCount gives 0 rows.
		if (this.records == null)
		{
			Logger.debug(logTag, "lstVoD null");
			this.records = new ArrayList<BookmarkItem>();
		}
	}

	/**
	 *
	 * 装载剧目信息
	 * @param records
	 */
	public void setRecords(List<BookmarkItem> records)
	{
		// Replaces the list without changing the selection or redrawing; call notifyDataSetChanged
		// afterwards.
		this.records = records;
	}

	/**
	 * Selects every record, reports the new count to the fragment, then redraws so all overlays
	 * show in selection mode.
	 */
	public void reloadRecords()
	{
		selectedRecords.clear();
		selectedRecords.addAll(this.records);
		((WatchRecordFragment) fragment).updateSelectedCount(selectedRecords.size());
		this.notifyDataSetChanged();
	}

	/**
	 * Deselects everything, sends a count of 0 to the fragment and redraws.
	 */
	public void clearRecords()
	{
		selectedRecords.clear();
		((WatchRecordFragment) fragment).updateSelectedCount(selectedRecords.size());
		this.notifyDataSetChanged();
	}

	/**
	 *
	 * 获得所有被选中的剧目
	 */
	public ArrayList<BookmarkItem> getSelectedRecords()
	{
		return selectedRecords;
	}

	/**
	 * 清空选择
	 */
	public void clearSelection()
	{
		// Unlike clearRecords, this doesn't update the fragment's count or redraw.
		selectedRecords.clear();
	}

	/**
	 *
	 * 设置选择模式
	 * @param isEnable
	 */
	public void setSelectionMode(boolean isEnable)
	{
		// Turning selection on starts with an empty selection. Turning it off keeps the selected
		// records; their overlays are hidden only because getView hides overlays outside selection
		// mode.
		if (isEnable)
		{
			selectionMode = true;
			selectedRecords.clear();
		}
		else
		{
			selectionMode = false;
		}
	}

	/**
	 * Three records per row, so the count is n/3 rounded up: 7 records give (7-1)/3+1 = 3 rows and
	 * 6 give 2.
	 */
	@Override
	public int getCount()
	{
		// 返回视图（每行三个）的数量
		return (records.size() == 0) ? 0 : ((records.size() - 1) / 3 + 1);
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the row index itself, not a record.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		RowHolder holder = null;
		if (convertView == null)
		{
			// Rows can only be built with an inflater; otherwise null goes back to the list view.
			if (inflater != null)
			{
				convertView = inflater.inflate(R.layout.inf_watch_record_item,
						null);
				holder = new RowHolder();
				holder.frames.add((FrameLayout) convertView.findViewById(R.id.bookmark_item_fl1));
				holder.frames.add((FrameLayout) convertView.findViewById(R.id.bookmark_item_fl2));
				holder.frames.add((FrameLayout) convertView.findViewById(R.id.bookmark_item_fl3));

				holder.posters.add((ImageView) convertView.findViewById(R.id.poster_img1));
				holder.posters.add((ImageView) convertView.findViewById(R.id.poster_img2));
				holder.posters.add((ImageView) convertView.findViewById(R.id.poster_img3));

				holder.ratings.add((TextView) convertView.findViewById(R.id.rating_txt1));
				holder.ratings.add((TextView) convertView.findViewById(R.id.rating_txt2));
				holder.ratings.add((TextView) convertView.findViewById(R.id.rating_txt3));

				holder.titles.add((TextView) convertView.findViewById(R.id.title_txt1));
				holder.titles.add((TextView) convertView.findViewById(R.id.title_txt2));
				holder.titles.add((TextView) convertView.findViewById(R.id.title_txt3));

				holder.deleteOverlays.add((RelativeLayout) convertView.findViewById(R.id.rl_del_selected1));
				holder.deleteOverlays.add((RelativeLayout) convertView.findViewById(R.id.rl_del_selected2));
				holder.deleteOverlays.add((RelativeLayout) convertView.findViewById(R.id.rl_del_selected3));

				// All five lists hold three entries in the same order, so index i refers to the
				// same slot in each of them.
				int len = holder.ratings.size();
				for (int i = 0; i < len; i++)
				{
					ViewStyler.style(holder.frames.get(i));
					ViewStyler.style(holder.ratings.get(i));
					ViewStyler.style(holder.titles.get(i));
					ViewStyler.style(holder.posters.get(i));
					ViewStyler.style(holder.deleteOverlays.get(i));
				}
				ViewStyler.style(convertView.findViewById(R.id.img_rlayout1));
				ViewStyler.style(convertView.findViewById(R.id.img_rlayout2));
				ViewStyler.style(convertView.findViewById(R.id.img_rlayout3));

				ViewStyler.style(convertView.findViewById(R.id.rating_rl1));
				ViewStyler.style(convertView.findViewById(R.id.rating_rl2));
				ViewStyler.style(convertView.findViewById(R.id.rating_rl3));

				ViewStyler.style(convertView.findViewById(R.id.img_del_selected1));
				ViewStyler.style(convertView.findViewById(R.id.img_del_selected2));
				ViewStyler.style(convertView.findViewById(R.id.img_del_selected3));

				convertView.setTag(holder);
			}
			else
			{
				Logger.debug(logTag, "inflater is null");
				return null;
			}
		}
		else
		{
			holder = (RowHolder) convertView.getTag();
		}

		for (int i = 0; i < holder.frames.size(); i++)
		{
			// Slot i of row position shows record 3*position+i: row 2, slot 1 shows record 7.
			int pos = holder.frames.size() * position + i;
			if (pos < records.size())
			{
				// With the setting on, a record that BlockChecker reports as blocked shows the
				// common block title instead of its own title.
				if (showBlockTitle)
				{
					if (BlockChecker.isBlocked(records.get(pos).getBlockCode(), fragment.getContext()))
					{
						holder.titles.get(i).setText(R.string.common_blocktitle);
					}
					else
					{
						holder.titles.get(i).setText(records.get(pos).getTitle());
						Logger.debug(logTag,
								"AdapterWatchRecord program name = "
										+ records.get(pos).getTitle());
					}
				}
				else
				{
					holder.titles.get(i).setText(records.get(pos).getTitle());
					Logger.debug(logTag,
							"AdapterWatchRecord program name = "
									+ records.get(pos).getTitle());
				}


				String url = records.get(pos).getPosterUrl(PosterType.TYPE_POSTER_MOBILE_ORDINARY);
				if (!StringUtils.isEmpty(url))
				{
					Logger.debug(logTag,
							"AdapterWatchRecord image url = " + url);
					Glide.with(fragment)
					.load(url).placeholder(R.drawable.default_poster_thumb)
					.error(R.drawable.default_poster_thumb)
					.crossFade(300).into(holder.posters.get(i));
				}
				else
				{
					holder.posters.get(i).setImageResource(R.drawable.default_poster_thumb);

				}
				// A subtitle longer than 12 characters is split after the 11th: "ABCDEFGHIJKLMN"
				// shows as "ABCDEFGHIJK" and "LMN" on two lines. An empty one hides the label but
				// keeps its space.
				String rating = records.get(pos).getSubtitle();
				if(!(TextUtils.isEmpty(rating))){
					holder.ratings.get(i).setVisibility(View.VISIBLE);
					if(rating.length() > 12)
						holder.ratings.get(i).setText(rating.substring(0,11) + "\n" + rating.substring(11,rating.length()));
					else
						holder.ratings.get(i).setText(rating);
				}
				else
					holder.ratings.get(i).setVisibility(View.INVISIBLE);
				// 标记被删掉的图片
				holder.posters.get(i)
				.setOnClickListener(new ItemClickListener(
						records.get(pos),
						holder.deleteOverlays.get(i)));

				// 检查图片是否被选中
				if (selectionMode)
				{
					// contains uses BookmarkItem.equals, so a record counts as selected if an
					// equal item is in selectedRecords.
					if (selectedRecords.contains(records.get(pos)))
					{
						holder.deleteOverlays.get(i).setVisibility(View.VISIBLE);
					}
					else
					{
						holder.deleteOverlays.get(i).setVisibility(View.GONE);
					}
				}
				else
				{
					holder.deleteOverlays.get(i).setVisibility(View.GONE);
				}
				holder.frames.get(i).setVisibility(View.VISIBLE);
			}
			else
			{
				// Slots past the last record are made INVISIBLE rather than GONE, so the filled
				// slots keep their place in the row.
				holder.frames.get(i).setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}

	/**
	 * 每行剧目的view holder
	 */
	private class RowHolder
	{
		ArrayList<ImageView> posters;

		ArrayList<TextView> titles;

		ArrayList<TextView> ratings;

		ArrayList<RelativeLayout> deleteOverlays;

		ArrayList<FrameLayout> frames;

		/**
		 * Each new holder also reloads the adapter-wide showBlockTitle from the IsShowBlockTitle
		 * config value, so a change to that setting reaches every row once a new row view is
		 * inflated.
		 */
		public RowHolder()
		{
			posters = new ArrayList<ImageView>();
			titles = new ArrayList<TextView>();
			ratings = new ArrayList<TextView>();
			deleteOverlays = new ArrayList<RelativeLayout>();
			frames = new ArrayList<FrameLayout>();

			showBlockTitle = "1".equals(ConfigStore.getValue("IsShowBlockTitle"));
		}
	}

	/**
	 * 图片被点击事件的响应
	 */
	private class ItemClickListener implements View.OnClickListener
	{
		/**
		 * A new listener is attached on every bind, so it always refers to the record and overlay
		 * the slot shows at that moment.
		 */
		private BookmarkItem record;

		private RelativeLayout deleteOverlay;

		public ItemClickListener(BookmarkItem record,
				RelativeLayout deleteOverlay)
		{
			this.record = record;
			this.deleteOverlay = deleteOverlay;
		}

		@Override
		public void onClick(View view)
		{
			// In selection mode a tap only toggles this record and its overlay, then sends the new
			// count to the fragment for its count display and delete button; nothing is redrawn.
			if (selectionMode)
			{
				if (selectedRecords.contains(record))
				{
					selectedRecords.remove(record);
					deleteOverlay.setVisibility(View.GONE);
				}
				else
				{
					selectedRecords.add(record);
					deleteOverlay.setVisibility(View.VISIBLE);
				}

				((WatchRecordFragment)fragment).updateSelectedCount(selectedRecords.size());
				((WatchRecordFragment)fragment).updateDeleteButton(selectedRecords.size());
			}
			else
			{
				// Type "1" opens the movie detail. Any other non-null type opens the series detail
				// if at least one of program code and column code is set, and a null type does
				// nothing.
				String type = record.getType();
				if (type != null)
				{
					if (type.equals("1"))
					{
						openMovieDetail(record.getProgramCode());
					}
					else
					{
						String programCode = record.getProgramCode();
						String columncode = record.getColumnCode();
						Logger.debug(logTag, "columncode = " + columncode
								+ ",programcode = " + programCode);
						if (programCode != null || columncode != null)
						{
							openSeriesDetail(programCode, columncode);
						}

					}
				}
			}
		}
	}

	/**
	 * Wraps the new detail fragment in a FragmentEvent and posts it on the default EventBus;
	 * showing it is left to whatever subscribes to that event.
	 */
	private void openMovieDetail(String programCode)
	{
		FragmentEvent event = new FragmentEvent();
		event.setFragment(DetilMovieFragment.newInstance(programCode));
		EventBus.getDefault().post(event);
	}

	private void openSeriesDetail(String programCode, String columnCode)
	{
		// Passes the codes as the "columncode" and "programcode" arguments; either one can be
		// null.
		DetailSeriesFragment dsfg = new DetailSeriesFragment();
		Bundle args = new Bundle();
		args.putString("columncode", columnCode);
		args.putString("programcode", programCode);
		dsfg.setArguments(args);

		FragmentEvent event = new FragmentEvent();
		event.setFragment(dsfg);
		EventBus.getDefault().post(event);

	}

}
