/*
 * Lists download tasks as rows with poster, title, size and expiry date, and in edit mode tracks
 * which tasks are checked. selectedItems is shared state: getView draws each checkmark from it and
 * ItemClickListener toggles entries in it. Every selection change is reported to the fragment as a
 * count through selectItem, and setSelectAll flips as the selection reaches or leaves the full
 * list size. Outside edit mode, a tap is passed to the fragment only when it implements
 * OnItemActionListener. The downloads list is stored as given, so changes by the caller appear
 * after notifyDataSetChanged.
 */
package com.talletia.iptvclient.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.utils.DateExpireUtil;
import com.talletia.iptvclient.android.hd.fragment.DownloadBaseFragmentHD;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.Date;

public class DownloadAdapter extends BaseAdapter{
	private Activity activity;
	private DownloadBaseFragmentHD fragment;
	private ArrayList<DownloadTask> downloads;
	/**
	 * Tasks checked in edit mode. Membership tests and removal rely on DownloadTask equality.
	 */
	private ArrayList<DownloadTask> selectedItems;

	LayoutInflater inflater = null;
	private boolean editMode = false;

	public DownloadAdapter(final Activity activity,
			final DownloadBaseFragmentHD fragmentDownloaded,
			final ArrayList<DownloadTask> downloads) {
		this.activity = activity;
		this.fragment = fragmentDownloaded;
		this.downloads = downloads;

		this.selectedItems = new ArrayList<DownloadTask>();

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Selects every task, redraws the rows and reports the full count to the fragment.
	 */
	public void refreshData() {
		// A separate list, so removing a selection later leaves downloads untouched.
		this.selectedItems = new ArrayList<DownloadTask>(this.downloads);
		notifyDataSetChanged();
		this.fragment.selectItem(this.selectedItems.size());
	}

	/**
	 * Empties the selection, redraws so no checkmark stays set, and reports a count of 0.
	 */
	public void resetSelection() {
		clearSelection();
		notifyDataSetChanged();
		this.fragment.selectItem(this.selectedItems.size());
	}

	/**
	 * Reports the current count without redrawing any row.
	 */
	public void notifySelectionCount() {
		this.fragment.selectItem(this.selectedItems.size());
	}

	/**
	 * Entering edit mode always starts from an empty selection. Leaving it keeps the selection and
	 * only hides the checkboxes on the next redraw.
	 */
	public void setEditMode(boolean isEditing) {
		this.editMode = isEditing;
		if (isEditing) {
			this.selectedItems.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the adapter's own list, so a caller that changes it changes the selection state
	 * directly.
	 */
	public ArrayList<DownloadTask> getSelectedItems() {
		return this.selectedItems;
	}

	/**
	 * Does not redraw or notify the fragment; resetSelection does both after calling this.
	 */
	public void clearSelection() {
		this.selectedItems.clear();
	}

	public int getCount() {
		return this.downloads.size();
	}

	public Object getItem(int position) {
		return this.downloads.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		DownloadViewHolder downloadHolder = null;
		if (rowView == null) {
			downloadHolder = new DownloadViewHolder();
			rowView = inflater.inflate(
					R.layout.download_downloaded_item_hd, null);
			downloadHolder.container = ((LinearLayout) rowView
					.findViewById(R.id.ll_item));
			downloadHolder.title = ((TextView) rowView
					.findViewById(R.id.list_item_name));
			downloadHolder.size = ((TextView) rowView
					.findViewById(R.id.list_item_size));
			downloadHolder.expiry = ((TextView) rowView
					.findViewById(R.id.list_item_expired));
			downloadHolder.checkBox = ((ImageView) rowView
					.findViewById(R.id.img_check));
			downloadHolder.poster = ((ImageView) rowView
					.findViewById(R.id.img_poster));

			ViewStyler.applyStyle(downloadHolder.title);
			ViewStyler.applyStyle(downloadHolder.size);
			ViewStyler.applyStyle(downloadHolder.expiry);
			ViewStyler.applyStyle(downloadHolder.checkBox);
			ViewStyler.applyStyle(downloadHolder.poster);
			ViewStyler.applyStyle(downloadHolder.container);

			ViewStyler.applyStyle(rowView.findViewById(R.id.ll_content_description));

			rowView.setTag(downloadHolder);
		} else {
			downloadHolder = (DownloadViewHolder) rowView.getTag();
		}

		DownloadTask dTask = this.downloads.get(position);

		downloadHolder.expiry.setText(getExpiryText(dTask));
		// Expired tasks show their expiry text in red and the rest in grey, set on every bind
		// because rows are recycled.
		if (DateExpireUtil.isExpired(dTask.getAvailableUntil())) {
			downloadHolder.expiry.setTextColor(this.activity.getResources().getColor(R.color.red));
		} else {
			downloadHolder.expiry.setTextColor(this.activity.getResources().getColor(R.color.text_grey_new3));
		}

		String posterUrl = dTask.getPosterUrl();
		// A new load is requested on every bind, so a recycled row switches to the current task's
		// poster.
		Glide.with(this.activity).load(posterUrl)
				.into(downloadHolder.poster);

		StringBuilder sizeBuilder = new StringBuilder();
		String fileType = dTask.getFileType();
		String sizeValue = ImageUrlUtils.formatFileSize(dTask.getFileSize());
		String title = dTask.getFileName();
		// For file type "10", the title becomes the series name, and the size becomes the
		// formatted size followed, in parentheses, by the episode count and a fixed suffix.
		if ("10".equals(fileType)) {
			sizeBuilder.append(sizeValue).append("(")
					.append(dTask.getEpisodeCount()).append("\u4e2a\u89c6\u9891").append(")");
			sizeValue = sizeBuilder.toString();
			title = dTask.getSeriesName();
		}
		downloadHolder.size.setText(sizeValue);
		downloadHolder.title.setText(title);

		// The checked state is recomputed from selectedItems on each bind, because a recycled row
		// may still carry another task's state.
		if (this.editMode) {
			downloadHolder.checkBox.setVisibility(View.VISIBLE);
			if (this.selectedItems.contains(dTask)) {
				downloadHolder.checkBox.setSelected(true);
			} else {
				downloadHolder.checkBox.setSelected(false);
			}
		} else {
			downloadHolder.checkBox.setVisibility(View.GONE);
		}

		// A new listener is attached on each bind, so it always refers to the task and holder
		// currently shown in this row.
		downloadHolder.container.setOnClickListener(new ItemClickListener(downloadHolder, dTask));
		
		return rowView;
	}

	/**
	 * Builds the expiry label from a string-resource prefix followed by the date as two-digit
	 * year, month and day joined by slashes.
	 */
	private String getExpiryText(DownloadTask task){        
        Date availableTime = task.getAvailableUntil();    
        String expiry = this.activity.getString(R.string.download_available_until);
        expiry += DateFormatUtil.format(availableTime,"yy/MM/dd");
        return expiry;
    }

	private class DownloadViewHolder {
		LinearLayout container;
		TextView title;
		TextView size;
		TextView expiry;
		ImageView checkBox;
		ImageView poster;

		private DownloadViewHolder() {
		}

	}

	/**
	 * Toggles selection in edit mode and otherwise forwards the tap. It updates the holder's
	 * checkbox directly, so no full redraw is needed.
	 */
	private class ItemClickListener implements View.OnClickListener {

		private DownloadTask item;
		private DownloadViewHolder holder;

		public ItemClickListener(DownloadViewHolder holder, DownloadTask task) {
			this.holder = holder;
			this.item = task;
		}

		@Override
		public void onClick(View v) {
			if (DownloadAdapter.this.editMode) {
				if (DownloadAdapter.this.selectedItems.contains(this.item)) {
					// Checked before removal: if all 5 of 5 tasks were selected, unchecking one
					// clears select-all and leaves 4.
					if (DownloadAdapter.this.selectedItems.size() == DownloadAdapter.this.downloads.size()) {
						fragment.setSelectAll(false);
					}
					DownloadAdapter.this.selectedItems.remove(this.item);
					this.holder.checkBox.setSelected(false);
				} else {
					DownloadAdapter.this.selectedItems.add(this.item);
					this.holder.checkBox.setSelected(true);
					// Checked after adding: going from 4 to 5 selected out of 5 sets select-all.
					if (DownloadAdapter.this.selectedItems.size() == DownloadAdapter.this.downloads.size()) {
						DownloadAdapter.this.fragment.setSelectAll(true);
					}
				}
				DownloadAdapter.this.fragment.selectItem(DownloadAdapter.this.selectedItems.size());
			} else {
				// If the fragment does not implement the interface, taps outside edit mode do
				// nothing.
				if (DownloadAdapter.this.fragment instanceof OnItemActionListener) {
					if ("10".equals(this.item.getFileType())) {
						((OnItemActionListener) DownloadAdapter.this.fragment).onSeriesClicked(this.item);
					} else {
						((OnItemActionListener) DownloadAdapter.this.fragment).onItemClicked(this.item);
					}
				}
			}
		}
	}

	
	/**
	 * Callbacks for taps outside edit mode: series entries (file type "10") go to onSeriesClicked
	 * and all other entries go to onItemClicked.
	 */
	public static interface OnItemActionListener {
		
		void onItemClicked(final DownloadTask task);

		void onSeriesClicked(DownloadTask task);
	}
}
