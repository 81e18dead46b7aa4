/*
 * Shows a three-page swipeable launcher. onCreate looks up and styles the pager and its dot
 * indicators. It then fills the fragments list with one instance of each launcher page and
 * attaches an adapter that serves pages straight from that list. Last it attaches a page-change
 * listener built with this activity. setCurrentPage lets other code move the pager by index, and
 * the activity registers itself with both the application and ActivityRegistry.
 */
package com.talletia.iptvclient.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.app.BaseApp;
import com.talletia.iptvclient.android.fragments.LauncherPageOneFragment;
import com.talletia.iptvclient.android.fragments.LauncherPageThreeFragment;
import com.talletia.iptvclient.android.fragments.LauncherPageTwoFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.List;

public class LauncherPageActivity extends FragmentActivity {

	private ViewPager viewPager;

	LinearLayout dotLayout;
	ImageView dotOne;
	ImageView dotTwo;
	ImageView dotThree;

	/**
	 * Backing list for the pager adapter; indices 0, 1 and 2 map to pages one, two and three in
	 * the order initFragments adds them.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	private FragmentListAdapter pagerAdapter;

	private LauncherPageOneFragment pageOneFragment = null;
	private LauncherPageTwoFragment pageTwoFragment = null;
	private LauncherPageThreeFragment pageThreeFragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		if (BaseApp.launchCount == 0) {
			setContentView(R.layout.activity_launcher_page);
		}
		((BaseApp)getApplication()).addActivity(this);
		// initViews must run first, since initFragments and initListeners both use the viewPager
		// it looks up.
		initViews();
		initFragments();
		initListeners();

		ActivityRegistry.register(this);
	}

	private void initViews() {

		viewPager = (ViewPager) findViewById(R.id.vewpager_fragment_contrainer);

		dotLayout =  (LinearLayout) findViewById(R.id.llayout_dot);

		dotOne = (ImageView) findViewById(R.id.imgvew_dot1);
		dotTwo = (ImageView) findViewById(R.id.imgvew_dot2);
		dotThree = (ImageView) findViewById(R.id.imgvew_dot3);

		ViewStyler.applyStyle(dotLayout);
		ViewStyler.applyStyle(dotOne);
		ViewStyler.applyStyle(dotTwo);
		ViewStyler.applyStyle(dotThree);
		ViewStyler.applyStyle(viewPager);
	}

	private void initFragments() {
		// Cleared first so a repeated call does not leave a second set of pages behind the first
		// three.
		fragments.clear();
		pageOneFragment = new LauncherPageOneFragment();
		pageTwoFragment = new LauncherPageTwoFragment();
		pageThreeFragment = new LauncherPageThreeFragment();
		fragments.add(pageOneFragment);
		fragments.add(pageTwoFragment);
		fragments.add(pageThreeFragment);

		pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
	}


	private void initListeners() {

		viewPager.setOnPageChangeListener(new PageChangeListener(this));

	}

	public void setCurrentPage(int pageIndex) {
		viewPager.setCurrentItem(pageIndex);
	}

	/**
	 * Reads the outer fragments list, so its count and items follow that list, and getItem hands
	 * back the existing instance rather than building a new one.
	 */
	private class FragmentListAdapter extends FragmentPagerAdapter {

		public FragmentListAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			return fragments.get(i);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Every page gets an empty title.
			return "";
		}
	}

	@Override
	public void onBackPressed() {
		((BaseApp)getApplication()).onTerminate();
		super.onBackPressed();
	}
}
