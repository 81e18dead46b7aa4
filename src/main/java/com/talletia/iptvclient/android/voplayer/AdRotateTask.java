/*
 * Advances the fragment's ad pager one page, wrapping from the last page to the first, and reposts
 * the fragment's rotate runnable so rotation repeats every ad interval.
 */
package com.talletia.iptvclient.android.voplayer;

import com.talletia.iptvclient.android.baseclient.utils.ListUtil;

class AdRotateTask implements Runnable {
	 final VOPlayerFragment fragment;

	AdRotateTask(VOPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// An empty ad list stops the cycle because nothing is reposted.
		if (!ListUtil.isEmpty(fragment.adList)) {
			int interval = fragment.getAdInterval();

			int current = fragment.adPager.getCurrentItem();
			int count = fragment.adList.size();
			// With 3 ads, page 2 goes to (2+1)%3 = 0, without smooth scrolling.
			fragment.adPager.setCurrentItem((current + 1) % count, false);

			fragment.handler.postDelayed(fragment.adRotateRunnable, interval * 1000);
		}
	}
}
