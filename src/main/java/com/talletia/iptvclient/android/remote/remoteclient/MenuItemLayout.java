/*
 * A menu row with an icon and a title that swaps its icon, text colour and background together
 * when setSelected is called. setIcons stores the two drawable resource ids used by setSelected;
 * until it is called, both ids are 0.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;

public class MenuItemLayout extends RelativeLayout {
	
	RelativeLayout itemLayout;
	ImageView iconView;
	TextView titleView;
	
	int normalIcon;
	int selectedIcon;
	
	public MenuItemLayout(Context context) {
		super(context);
		initView(context);
	}

	public MenuItemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public MenuItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.layout_menuitem, this);
		
		itemLayout = (RelativeLayout) findViewById(R.id.layout_item);
		iconView = (ImageView) findViewById(R.id.iv_itemicon);
        titleView = (TextView) findViewById(R.id.tv_itemtitle);
	}
	
	/**
	 * Shows the normal icon at once, whatever the row's current selection is.
	 */
	public void setIcons(int normal, int select) {
		normalIcon = normal;
		selectedIcon = select;
		iconView.setImageResource(normalIcon);
	}
	
	public void setTitle(String title) {
		// A null title keeps the text that is already shown.
		if(null != title) {
			titleView.setText(title);
		}
	}

	/**
	 * Applies the look directly; super.setSelected is not called, so View's own selected state
	 * does not change.
	 */
	@Override
	public void setSelected(boolean selected) {
		if(true == selected){
			titleView.setTextColor(Color.parseColor("#ffffff"));
			iconView.setImageResource(selectedIcon);
			// An opaque ARGB colour, because its alpha byte is ff.
			itemLayout.setBackgroundColor(0xffb52024);
		} else {
			titleView.setTextColor(Color.parseColor("#515151"));
			iconView.setImageResource(normalIcon);
			itemLayout.setBackgroundColor(Color.TRANSPARENT);
		}	
	}
	
	
}
