/*
 * Supplies a fixed list of views to a ViewPager, with each view serving as its own page key.
 */
package com.talletia.iptvclient.android.voplayer;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class ViewPagerAdapter extends PagerAdapter {
	final VOPlayerFragment fragment;
	/**
	 * Every element must be a View, since instantiateItem and destroyItem cast them.
	 */
	final List items;

	ViewPagerAdapter(VOPlayerFragment fragment, List list) {
		this.fragment = fragment;
		this.items = list;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object value) {
		// An identity match works because instantiateItem returns the same view it adds.
		return view == value;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View)items.get(position));
		return items.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view; the list keeps it, so the same page can be added again later.
		container.removeView((View)object);
	}
}
