/*
 * Bottom bar with two tabs, home and my, that switch the content shown by the fragment tagged
 * "ITVLive". onCreate looks that fragment up through the activity's support FragmentManager, so it
 * must already be added under that tag before this one is created. currentTab records the selected
 * tab as 1 for home and 0 for my. A click on the tab already selected does nothing; otherwise
 * resetTabs paints both tabs as idle, a select method highlights one, and liveFragment is told to
 * switch.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class ITVLiveBottomNaviFragment extends Fragment implements View.OnClickListener {

	private ImageView homeIcon;
	private ImageView myIcon;

	private TextView homeText;
	private TextView myText;

	private MainActivityNew activity;
	private int currentTab;
	private ITVLiveFragment liveFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity is cast to MainActivityNew, so the host must be that class.
		activity = (MainActivityNew) getActivity();
		liveFragment = (ITVLiveFragment) activity.getSupportFragmentManager().findFragmentByTag("ITVLive");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.itvlive_bottom, container, false);
		bindViews(view);
		resetTabs();
		selectHomeTab();
		// The view starts on home, so currentTab is set to 1 to match; a click on home right after
		// creation is therefore ignored.
		currentTab = 1;
		return view;
	}

	private void bindViews(View view) {
		RelativeLayout rootLayout = (RelativeLayout) view.findViewById(R.id.bottom_root);
		ViewStyler.style(rootLayout);
		LinearLayout bgLayout=(LinearLayout) view.findViewById(R.id.whitebg);
		ViewStyler.style(bgLayout);
		LinearLayout homeLayout = (LinearLayout) view.findViewById(R.id.llayout_itv_home);
		LinearLayout myLayout = (LinearLayout) view.findViewById(R.id.llayout_itv_my);
		homeIcon = (ImageView) view.findViewById(R.id.img_itv_home);
		myIcon = (ImageView) view.findViewById(R.id.img_itv_my);
		homeText = (TextView) view.findViewById(R.id.txt_itv_home);
		myText = (TextView) view.findViewById(R.id.txt_itv_my);
		ViewStyler.style(homeLayout);
		ViewStyler.style(myLayout);
		ViewStyler.style(homeIcon);
		ViewStyler.style(myIcon);
		ViewStyler.style(homeText);
		ViewStyler.style(myText);
		myLayout.setOnClickListener(this);
		homeLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llayout_itv_home:
			if (1 != currentTab) {
				resetTabs();
				selectHomeTab();
				liveFragment.showHomeFragment();
				currentTab = 1;
			}
			break;
		case R.id.llayout_itv_my:
			if (0 != currentTab) {
				resetTabs();
				selectMyTab();
				liveFragment.showMyFragment();
				currentTab = 0;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sets both icons and labels to the unselected look; callers then highlight exactly one tab,
	 * so the previous selection does not stay red.
	 */
	private void resetTabs() {
		homeIcon.setBackground(activity.getResources().getDrawable(R.drawable.tab_video));
		myIcon.setBackground(activity.getResources().getDrawable(R.drawable.tab_my));
		homeText.setTextColor(Color.BLACK);
		myText.setTextColor(Color.BLACK);
	}

	/**
	 * Only applies the highlighted look; it relies on resetTabs having run first to clear the
	 * other tab.
	 */
	private void selectHomeTab() {
		homeIcon.setBackground(activity.getResources().getDrawable(R.drawable.tab_video_focus));
		homeText.setTextColor(Color.RED);
	}

	private void selectMyTab() {

		myIcon.setBackground(activity.getResources().getDrawable(R.drawable.tab_my_foucs));
		myText.setTextColor(Color.RED);
	}
}
