/*
 * Implements the series-child load callback type while only storing the owning series detail
 * fragment.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.common.program.SeriesChildLoader;

class DetilSeriesInfoCallback implements SeriesChildLoader.LoadCallback {

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesInfoCallback(DetilSeriesNewFragmentHD fragment) {
        detilSeriesFragment = fragment;
    }
}
