/*
 * Drives the slide-out menu list from the items held by the MenuRepository singleton. It tracks
 * the selected row and one divider row. The divider row is recomputed by updateDividerPosition and
 * compared in getView, where that row's divider layout is shown and all others are hidden.
 * setSelected stores the highlighted index that getView uses to mark the title and icon as
 * selected.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.menu.MenuRepository;
import com.talletia.iptvclient.android.menu.model.MenuItem;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.List;

public class SlideMenuAdapter extends BaseAdapter {	
	LayoutInflater mInflater;
	/**
	 * -1 means no row is highlighted.
	 */
	private int mSelectedIndex = -1;
	private List<MenuItem> mMenuItems;
	/**
	 * Index of the row whose divider layout is visible; -1 shows no divider.
	 */
	private int mDividerPosition = 0;
	/**
	 * isEnabled checks each row's item against these entries.
	 */
	private static String[] DIVIDER = new String[]{"line"};
	@Override
	public Object getItem(int position) {
		return getMenuItem(position);
	}


	/**
	 * The menu list is read once here, and the divider is placed to match it.
	 */
	public SlideMenuAdapter(Context context) {
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuItems = MenuRepository.getInstance().getMenuItems();
		updateDividerPosition();
	}

	// the divider goes right above the settings item, else above the share item, else after the last item
	public void updateDividerPosition() {
		// Finds an entry by searching with a probe MenuItem that has only its type set, so the
		// match depends on how MenuItem compares items.
		MenuItem menuItem = new MenuItem();
		menuItem.type = MenuRepository.MenuType.SETTING;
		if (mMenuItems.indexOf(menuItem) != -1) {
			// Puts the divider on the row above: with settings at index 2, row 1 shows it.
			// Settings at index 0 gives -1, so no row shows a divider.
			mDividerPosition = mMenuItems.indexOf(menuItem) - 1;
		}else {
			MenuItem shareItem = new MenuItem();
			shareItem.type = MenuRepository.MenuType.SHARE;
			if (mMenuItems.indexOf(shareItem) != -1) {
				mDividerPosition = mMenuItems.indexOf(shareItem) - 1;
			} else{
				// With neither item present the last row shows the divider, and an empty list
				// gives -1. Call this again whenever the menu contents change.
				mDividerPosition = mMenuItems.size() - 1;
			}
		}
	}
	
	@Override
	public int getCount() {
		return mMenuItems != null ? mMenuItems.size() : 0;
	}

	/**
	 * Uses the same type-only probe as updateDividerPosition and returns -1 when no item has that
	 * type.
	 */
	public int indexOf(MenuRepository.MenuType type) {
		MenuItem menuItem = new MenuItem();
		menuItem.type = type;
		return mMenuItems.indexOf(menuItem);
	}
	
	public MenuItem getMenuItem(int index) {
		// A null list gives null; otherwise an index outside the list fails as List.get does.
		return mMenuItems != null ? mMenuItems.get(index) : null;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SlideMenuHolder slideMenuHolder;
		if (convertView == null) {
			slideMenuHolder = new SlideMenuHolder();
			convertView = mInflater.inflate(R.layout.inf_slide_menu, null);
			
			slideMenuHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.slide_menu_item_llayout);
			slideMenuHolder.titleView = (TextView) convertView.findViewById(R.id.slide_menu_item_txt);
			slideMenuHolder.iconView = (ImageView) convertView.findViewById(R.id.slide_menu_item_img);
			slideMenuHolder.dividerLayout = (LinearLayout) convertView.findViewById(R.id.slide_menu_line_llayout);
			
			ViewStyler.apply(slideMenuHolder.itemLayout);
			
			ViewStyler.apply(slideMenuHolder.titleView);
			
			ViewStyler.apply(slideMenuHolder.iconView);

			ViewStyler.apply(slideMenuHolder.dividerLayout);
			
			convertView.setTag(slideMenuHolder);
		} else {
			slideMenuHolder = (SlideMenuHolder) convertView.getTag();
		}
		// Every branch sets visibility explicitly because rows are reused and could keep another
		// row's divider.
		if (position == mDividerPosition) {
			slideMenuHolder.dividerLayout.setVisibility(View.VISIBLE);
		} else {
			slideMenuHolder.dividerLayout.setVisibility(View.GONE);
		}
		slideMenuHolder.titleView.setText(mMenuItems.get(position).titleRes);
		slideMenuHolder.iconView.setImageResource(mMenuItems.get(position).iconRes);
	
		// Selection is only read here; after setSelected, rows update only when getView runs
		// again.
		if (getSelected() == position) {
			slideMenuHolder.titleView.setSelected(true);
			slideMenuHolder.iconView.setSelected(true);
		} else {
			slideMenuHolder.titleView.setSelected(false);
			slideMenuHolder.iconView.setSelected(false);
		}
		
		return convertView;
	}
	
	public int getSelected() {
		return mSelectedIndex;
	}

	public void setSelected(int selectedIndex) {
		this.mSelectedIndex = selectedIndex;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// A row is disabled only when its item equals a DIVIDER entry; otherwise BaseAdapter's
		// default decides.
		for (int i = 0; i < DIVIDER.length; i++) {
			if (DIVIDER[i].equals(getMenuItem(position))) {
				return false;
			}
		}
		return super.isEnabled(position);
	}
	static class SlideMenuHolder {
		LinearLayout itemLayout;
		TextView titleView;
		ImageView iconView;
		LinearLayout dividerLayout;
	}
	
}
