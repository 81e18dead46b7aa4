/*
 * Shows a sideways-scrolling row of column titles in which the selection is shown only through
 * each item's selected state, with no change of typeface or size. setColumns rebuilds the items
 * and always selects the first one. Taps and selectColumn then move the selection through the
 * shared selectedView field and report the index to a listener. With scrollOnSelect set,
 * scrollToView moves the chosen item towards the middle, deciding between centring and snapping to
 * an end with its own comparisons.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.List;

public class NormalHorizontalScrollViewHD extends HorizontalScrollView
{

	private int scrollWidth = 0;
	private ArrayList<View> itemViews;
	private Context context;
	private LinearLayout container;
	private LayoutInflater inflater;
	private View selectedView;
	private int itemLayoutRes = -1; 
	private int currentIndex;
	private boolean scrollOnSelect;
	
	public NormalHorizontalScrollViewHD(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		container = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(container);
		ViewStyler.apply(container);
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * The listener is not stored on the view; it only reaches the click handlers, so selectColumn
	 * takes its own. With an empty title list, no new item is selected.
	 */
	public void setColumns(boolean scrollOnselect, List<String> columns, OnColumnSelectedListener listener)
	{
		this.scrollOnSelect = scrollOnselect;
		if(itemViews == null)
		{
			itemViews = new ArrayList<View>();
			container.removeAllViews();
		}
		else
		{
			itemViews.clear();
			container.removeAllViews();
		}
		for(int i = 0; i < columns.size(); i++)
		{
			currentIndex = i;
			View view;
			if(itemLayoutRes != -1)
			{
				view = inflater.inflate(itemLayoutRes,  null);
			}
			else
			{
				view = inflater.inflate(R.layout.video_column_nav_item_hd, null);
			}
			TextView columnView = (TextView)view.findViewById(com.talletia.iptvclient.android.R.id.column_name);
			columnView.setText(columns.get(i));
			// The first item always starts selected, so selectedView points into the new list
			// whenever it has at least one title.
			if (i == 0)
			{
				selectedView = view;
				view.setSelected(true);
			}
			container.addView(view);
			itemViews.add(view);
			ViewStyler.apply(view);
			ViewStyler.apply(columnView);
			view.setOnClickListener(new ColumnClickListener(i, listener));
		}
	}
	
	/**
	 * Reports to the listener before the bounds check, so an index at or past the end is still
	 * reported while the highlight stays put. Only the upper bound is checked.
	 */
	public void selectColumn(int position, OnColumnSelectedListener listener)
	{
		if(listener == null)
		{
			Logger.log("NormalHorizontalScrollViewHD", "listener is null");
		}
		else
		{
			listener.onColumnSelected(position);
		}
		if(itemViews != null)
		{
			if (position >= itemViews.size())
			{
				Logger.log("NormalHorizontalScrollViewHD", "mColumnNavViewList.size <position");
				return;
			}
			
			View view = itemViews.get(position);
			selectedView.setSelected(false);
			
			view.setSelected(true);
			selectedView = view;
			if(scrollOnSelect)
			{
				scrollToView(view);
			}
		}
	}

	
	private void scrollToView(View selectedView)
	{
		int childCount = itemViews.size();
		scrollWidth = this.getWidth();
		int selectedViewWidth = selectedView.getWidth();
		int[] tempLocation = new int[2];
		selectedView.getLocationInWindow(tempLocation);
		int selectedViewLeft = tempLocation[0];
		if(selectedViewWidth / 2 + selectedViewLeft > scrollWidth/2)
		{
			View lastView = itemViews.get(childCount - 1);
			int[] tempLocationLast = new int[2];
			lastView.getLocationInWindow(tempLocationLast);
			int lastViewLeft = tempLocationLast[0];
			int distanceToLast = lastView.getWidth() / 2 + lastViewLeft
					- (selectedViewLeft + selectedViewWidth / 2);
			// 如果离右端的距离不够，就移动到右端
			if (selectedViewLeft + selectedViewWidth/2 - scrollWidth/2 > distanceToLast)
			{
				int distance = lastViewLeft + lastView.getWidth() - getRight();
				if (distance >= 0)
					smoothScrollBy(distance, 0);
			}
			else // 否则移动到中间
			{
				int distance = selectedViewLeft + selectedViewWidth / 2
						- scrollWidth / 2;
				if (distance >= 0)
					smoothScrollBy(distance, 0);
			}
		}
		if(selectedViewLeft + selectedViewWidth/2 < scrollWidth/2)
		{
			View firstView = itemViews.get(0);
			int[] tempLocationFirst = new int[2];
			firstView.getLocationInWindow(tempLocationFirst);
			int firstViewLeft = tempLocationFirst[0];
			int distanceToFirst = selectedViewLeft + selectedViewWidth / 2 - (firstViewLeft + selectedViewWidth / 2);
			// How far the item's centre sits left of the middle; width 800 and centre 150 give
			// 250.
			int a = scrollWidth / 2 - (selectedViewLeft + selectedViewWidth / 2);
			// If that exceeds the gap between the left edges of the first and selected items,
			// scroll back to the start. Example: first left -100 and selected left 100 give a gap
			// of 200 < 250, so the scroll is -100.
			if (a > distanceToFirst)
			{
				smoothScrollBy(firstViewLeft, 0);
			}
			else
			{
				smoothScrollBy(selectedViewLeft + selectedViewWidth / 2 - scrollWidth / 2, 0);
			}
		}
	}
	
	public interface OnColumnSelectedListener
	{
		public void onColumnSelected(int position);
	}
	
	/**
	 * Keeps the position and listener for one item, and calls the listener after moving the
	 * selection and scrolling.
	 */
	private class ColumnClickListener implements android.view.View.OnClickListener
	{
		private OnColumnSelectedListener listener;
		private int position;
		
		public ColumnClickListener(int position, OnColumnSelectedListener listener)
		{
			this.listener = listener;
			this.position = position;
		}
		@Override
		public void onClick(View v)
		{
			// A tap moves only the selected state; text style is left to the item layout.
			selectedView.setSelected(false);
			v.setSelected(true);
			selectedView = v;
			
			if(scrollOnSelect)
			{
				scrollToView(v);
			}
			
			if(listener != null)
			{
				listener.onColumnSelected(position);
			}
			
			
		}
	}
}
