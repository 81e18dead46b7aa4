/*
 * Order-list listener that logs the reply and stores the returned items on the TV series fragment.
 * It then posts message 15, whose handler case applies that stored list. The items are stored
 * whatever the status or error code says.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.androidsdk.download.listener.OrderListListener;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.androidsdk.log.Logger;

import java.util.ArrayList;

class DownloadedTVSeriesOrderListCallback implements OrderListListener {
    DownloadedTVSeriesOrderListCallback(DownloadedTVSeriesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOrderListReturn(String status, int errorCode,
			String message, ArrayList<DownloadItem> items) {
		Logger.debug("DownloadedFragment",
				"status = " + status + ", errorCode = " + errorCode
						+ ", errorMsg = " + message + ", arraylist = "
						+ items);
		this.fragment.downloadItems = items;
		this.fragment.handler
				.sendEmptyMessage(15);
	}

	final DownloadedTVSeriesFragment fragment;
}
