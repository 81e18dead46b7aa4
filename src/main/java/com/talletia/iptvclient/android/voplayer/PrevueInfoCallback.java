/*
 * Fills the fragment's prevue views for the current page from a batch of prevue items, setting
 * each view's program name and HH:mm start time. It then marks the page loaded and refreshes the
 * UI. Each page covers 20 views, so item j of page p lands in view p*20+j.
 */
package com.talletia.iptvclient.android.voplayer;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.utils.DateUtils;
import com.talletia.iptvclient.common.prevue.PrevueBatchQuery;
import com.talletia.iptvclient.common.prevue.PrevueItem;

class PrevueInfoCallback implements PrevueBatchQuery.PrevueBatchListener {
	final VOPlayControlFragment fragment;

	PrevueInfoCallback(VOPlayControlFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(int resultCode, String resultMessage, List<PrevueItem> prevueItems) {
		// A null or empty batch only logs an error: the page stays unmarked and the UI is not
		// refreshed.
		if (prevueItems == null) {
			Logger.error("VOPlayControlFragment", "prevueInfoList is null");
		} else if (prevueItems.size() == 0) {
			Logger.error("VOPlayControlFragment", "prevueInfoList.size() is 0");
		} else {
			for (int j = 0; j < prevueItems.size(); j++) {
				// Defaults to now, so an unparseable begin time shows the current time as the start.
				Date startDate = new Date();

				try {
					// Begin times must match yyyy.MM.dd HH:mm:ss.
					startDate = DateUtils.parseDate(prevueItems.get(j).getBeginTime(), "yyyy.MM.dd HH:mm:ss");
				} catch (ParseException e) {
					e.printStackTrace();
				}

				// For example, page 2 and item 3 target view 2*20+3 = 43.
				int realIndex = this.fragment.currentPage * 20;

				// Items beyond the last existing view are skipped without error.
				if (this.fragment.prevueViews.size() > realIndex + j) {
					// Both a null name and the literal text "null" show as an empty name.
					if ((prevueItems.get(j)).getPrevueName() == null) {
						this.fragment.prevueViews.get(realIndex + j).setProgramName("");
					} else if ("null".equals((prevueItems.get(j)).getPrevueName())) {
						this.fragment.prevueViews.get(realIndex + j).setProgramName("");
					} else {
						this.fragment.prevueViews.get(realIndex + j).setProgramName((prevueItems.get(j)).getPrevueName());
					}
					this.fragment.prevueViews.get(realIndex + j).setStartTime(DateFormatUtil.format(startDate, "HH:mm"));
				}
			}
			// The page is marked loaded even when some items were skipped.
			this.fragment.pageLoaded[this.fragment.currentPage] = 1;
			this.fragment.refreshPrevueUi();
		}
	}
}
