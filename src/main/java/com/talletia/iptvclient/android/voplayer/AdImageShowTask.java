/*
 * Loads an ad image with Glide and places it in the fragment's top, bottom, left or right ad
 * container according to its position code. It then posts a hide task on the fragment's handler so
 * the ad disappears after its duration.
 */
package com.talletia.iptvclient.android.voplayer;

import com.bumptech.glide.Glide;
import com.talletia.iptvclient.android.widget.AdImageView;

class AdImageShowTask implements Runnable {
	final VOPlayerFragment fragment;
	final AdImageView view;

	AdImageShowTask(VOPlayerFragment fragment, AdImageView view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void run() {
		// Does nothing when the view is missing or the fragment has no activity, since Glide.with
		// needs a non-null activity.
		if (view == null || fragment.getActivity() == null) {
			return;
		}

		Glide.with(fragment.getActivity()).load(view.getImageUrl()).into(view);
		// Codes 0, 1, 3 and 4 map to top, bottom, left and right; any other code leaves the view
		// out of every container. Clearing the container first keeps one ad per slot.
		switch (view.getPosition()) {
		case 0:
			fragment.adContainerTop.removeAllViews();
			fragment.adContainerTop.addView(view);
			break;
		case 1:
			fragment.adContainerBottom.removeAllViews();
			fragment.adContainerBottom.addView(view);
			break;
		case 3:
			fragment.adContainerLeft.removeAllViews();
			fragment.adContainerLeft.addView(view);
			break;
		case 4:
			fragment.adContainerRight.removeAllViews();
			fragment.adContainerRight.addView(view);
			break;
		}

		// Duration is in seconds, so 5 gives a 5000 ms delay before the view turns invisible.
		fragment.handler.postDelayed(new AdImageHideTask(this), view.getDuration() * 1000);
	}
}
