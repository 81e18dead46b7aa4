/*
 * Shows a sideways-scrolling row of column titles, keeps one of them marked as selected, and
 * reports selections to an OnColumnSelectedListener. setColumns rebuilds every item from a list of
 * titles and picks the starting selection. After that, a tap, selectColumn or notifySelected moves
 * the selection, and all three use the selectedView field as the item to unmark. The selected
 * title is drawn bold at size 15, and an item that loses the selection is set back to normal at
 * size 12. When scrollOnSelect is set, scrollToView moves the newly selected item towards the
 * middle.
 */
package com.talletia.iptvclient.android.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.List;

public class NormalHorizontalScrollView extends HorizontalScrollView
{

	private int scrollWidth = 0;
	/**
	 * Item views in title order, so an index from a caller or a click handler maps straight to one
	 * view; it stays null until the first setColumns call.
	 */
	private ArrayList<View> itemViews;
	private Context context;
	private LinearLayout container;
	private LayoutInflater inflater;
	private View selectedView;
	/**
	 * -1 means the built-in item layout is inflated; any other layout used here must contain a
	 * TextView with id column_name.
	 */
	private int itemLayoutRes = -1; 
	/**
	 * Saved by setColumns for notifySelected; selectColumn uses the listener passed to it, and
	 * taps use the one captured when the items were built.
	 */
	private OnColumnSelectedListener listener; 
	private boolean scrollOnSelect;
	
	public NormalHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		// A LinearLayout is horizontal by default, so the items added to it line up left to right
		// inside the scroll view.
		container = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(container);
		ViewStyler.apply(container);
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Removes all old items, then inflates one item per title. A selectedIndex outside 0..size-1
	 * leaves no new item marked. The listener is both stored for notifySelected and captured by
	 * each item's click handler.
	 */
	public void setColumns(boolean scrollOnselect, List<String> columns, int selectedIndex, OnColumnSelectedListener listener)
	{
		this.scrollOnSelect = scrollOnselect;
		this.listener = listener;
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
		if(selectedView != null)
		{
			selectedView.setSelected(false);
		}
		for(int i = 0; i < columns.size(); i++)
		{
			View view;
			if(itemLayoutRes != -1)
			{
				// Inflated with no parent, so the item root's layout_ attributes are dropped and
				// addView gives it LinearLayout's default wrap-content parameters.
				view = inflater.inflate(itemLayoutRes,  null);
			}
			else
			{
				view = inflater.inflate(R.layout.video_column_nav_item, null);
			}
			TextView columnView = (TextView)view.findViewById(R.id.column_name);
			columnView.setText(columns.get(i));
			// Only the selected flag is set here; the bold, larger text for this item is applied
			// after the loop.
			if(i == selectedIndex)
			{
				selectedView = view;
				view.setSelected(true);
			}
			container.addView(view);
			itemViews.add(view);
			ViewStyler.apply(view);
			ViewStyler.apply(columnView);
			// Each handler captures its own index, so a tap reports the position the item had when
			// this list was built.
			view.setOnClickListener(new ColumnClickListener(i, listener));
		}
		// Stops get() from throwing when selectedIndex is past the end. A negative selectedIndex
		// marks no item.
		if(itemViews != null && selectedIndex >= 0 && itemViews.size() > selectedIndex)
		{
			View view = itemViews.get(selectedIndex);
			((TextView)view.findViewById(R.id.column_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			((TextView)view.findViewById(R.id.column_name)).setTextSize(15.0f);
		}
	}
	
	/**
	 * Notifies the given listener first, then moves the highlight. Neither position nor
	 * selectedView is checked before use, so a current selection and a position inside the list
	 * are required.
	 */
	public void selectColumn(int position, OnColumnSelectedListener listener)
	{
		// A null listener is only logged; the highlight still moves.
		if(listener == null)
		{
			Logger.log("", "listener is null");
		}
		else
		{
			listener.onColumnSelected(position);
		}
		if(itemViews != null)
		{
			View view = itemViews.get(position);
			selectedView.setSelected(false);
			((TextView)selectedView.findViewById(R.id.column_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			((TextView)selectedView.findViewById(R.id.column_name)).setTextSize(12.0f);
			view.setSelected(true);
			((TextView)view.findViewById(R.id.column_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			((TextView)view.findViewById(R.id.column_name)).setTextSize(15.0f);
			selectedView = view;
			if(scrollOnSelect)
			{
				scrollToView(view);
			}
		}
	}
	
	/**
	 * Works like selectColumn but reports to the listener saved by setColumns.
	 */
	public void notifySelected(int position)
	{
		if(this.listener == null)
		{
			Logger.log("", "listener is null");
		}
		else
		{
			this.listener.onColumnSelected(position);
		}
		if(itemViews != null)
		{
			View view = itemViews.get(position);
			selectedView.setSelected(false);
			((TextView)selectedView.findViewById(R.id.column_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			((TextView)selectedView.findViewById(R.id.column_name)).setTextSize(12.0f);
			view.setSelected(true);
			((TextView)view.findViewById(R.id.column_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			((TextView)view.findViewById(R.id.column_name)).setTextSize(15.0f);
			selectedView = view;
			if(scrollOnSelect)
			{
				scrollToView(view);
			}
		}
	}
	
	/**
	 * Centres the selected item unless it is near an end; then it scrolls just far enough to reach
	 * the last or first item. Positions are window coordinates.
	 */
	private void scrollToView(View selectedView)
	{
		int childCount = itemViews.size();
		scrollWidth = this.getWidth();
		int selectedViewWidth = selectedView.getWidth();
		int[] tempLocation = new int[2];
		selectedView.getLocationInWindow(tempLocation);
		int selectedViewLeft = tempLocation[0];
		// Item centre right of the view's middle. Example: width 800, item left 500 and width 100
		// give a centre of 550, which is more than 400.
		if(selectedViewWidth / 2 + selectedViewLeft > scrollWidth/2)
		{
			View lastView = itemViews.get(childCount - 1);
			int[] tempLocationLast = new int[2];
			lastView.getLocationInWindow(tempLocationLast);
			int lastViewLeft = tempLocationLast[0];
			// Gap between the centres of the selected item and the last item. With the last item
			// at left 1200 and width 100, this is 1250 - 550 = 700.
			int distanceToLast = lastView.getWidth() / 2 + lastViewLeft
					- (selectedViewLeft + selectedViewWidth / 2);
			// 如果离右端的距离不够，就移动到右端
			if (scrollWidth / 2 > distanceToLast)
			{
				// Scrolls by however far the last item's right edge lies past getRight(); a
				// negative result means nothing scrolls.
				int distance = lastViewLeft + lastView.getWidth() - getRight();
				if (distance >= 0)
					smoothScrollBy(distance, 0);
			}
			else // 否则移动到中间
			{
				// In the example, 700 is not less than 400, so the item is centred by scrolling
				// 550 - 400 = 150.
				int distance = selectedViewLeft + selectedViewWidth / 2
						- scrollWidth / 2;
				if (distance >= 0)
					smoothScrollBy(distance, 0);
			}
		}
		// Item centre left of the middle. A centre exactly at the middle matches neither branch,
		// so nothing scrolls.
		if(selectedViewLeft + selectedViewWidth/2 < scrollWidth/2)
		{
			View firstView = itemViews.get(0);
			int[] tempLocationFirst = new int[2];
			firstView.getLocationInWindow(tempLocationFirst);
			int firstViewLeft = tempLocationFirst[0];
			// The half-widths cancel, leaving selectedViewLeft - firstViewLeft, the gap between
			// the two left edges.
			int distanceToFirst = selectedViewLeft + selectedViewWidth / 2 - (firstViewLeft + selectedViewWidth / 2);
			if (scrollWidth / 2 > distanceToFirst)
			{
				// A first item scrolled off to the left has a negative left, so this scrolls back
				// by that amount. Example: first left -200, selected left 100 and width 800 give a
				// gap of 300, which is under 400, so the scroll is -200.
				smoothScrollBy(firstViewLeft, 0);
			}
			else
			{
				// The offset is negative on this branch, so the row scrolls left to centre the
				// item.
				smoothScrollBy(selectedViewLeft + selectedViewWidth / 2 - scrollWidth / 2, 0);
			}
		}
	}
	
	public interface OnColumnSelectedListener
	{
		public void onColumnSelected(int position);
	}
	
	/**
	 * On a tap, moves the highlight, scrolls if asked and only then calls the listener, which is
	 * the reverse of selectColumn's order.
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
			// Relies on an existing selection, which holds once setColumns was given an index
			// inside the list.
			selectedView.setSelected(false);
			((TextView)selectedView.findViewById(R.id.column_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			((TextView)selectedView.findViewById(R.id.column_name)).setTextSize(12.0f);
			v.setSelected(true);
			((TextView)v.findViewById(R.id.column_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			((TextView)v.findViewById(R.id.column_name)).setTextSize(15.0f);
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
