/*
 * After a successful VOD purchase, marks the series as authorized and plays the best available URL
 * stored by VodPlayUrlCallback; non-zero codes do nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

class PlayAfterPayCallback implements PayCallback {
    final VodPlayUrlCallback vodCallback;

    PlayAfterPayCallback(VodPlayUrlCallback vodPlayUrlCallback) {
        this.vodCallback = vodPlayUrlCallback;
    }

    @Override
    public void onPayResult(int returnCode, String returnMsg) {
        Logger.debug("DetilSeriesNewFragmentHD", "payCallback arg0=" + returnCode + "  returnMsg=" + returnMsg);
        if (returnCode == 0) {
            // requestPlayUrlList is called before authId is set and before playing; the URLs used
            // below are read from the fragment fields that VodPlayUrlCallback fills.
            this.vodCallback.fragment.requestPlayUrlList();
            // Sets authId to 0, the value VodPlayUrlCallback treats as authorized.
            this.vodCallback.fragment.authId = 0;
            // URL choice is SD first, then HD, then SD_H; the first argument is the URL to start
            // and all three are passed along, so an empty SD with HD set plays HD. With all three
            // empty a toast reports the video can't be played.
            if (!TextUtils.isEmpty(this.vodCallback.fragment.sdPlayUrl)) {
                this.vodCallback.fragment.playVideo(this.vodCallback.fragment.sdPlayUrl, this.vodCallback.fragment.hdPlayUrl, this.vodCallback.fragment.sdPlayUrl, this.vodCallback.fragment.sdhPlayUrl, 2);
            } else if (TextUtils.isEmpty(this.vodCallback.fragment.hdPlayUrl)) {
                if (TextUtils.isEmpty(this.vodCallback.fragment.sdhPlayUrl)) {
                    ToastMessenger.getInstance().showStatus(R.string.could_not_play_video);
                    return;
                }
                DetilSeriesNewFragmentHD seriesFragment = this.vodCallback.fragment;
                String playUrl = this.vodCallback.fragment.sdhPlayUrl;
                String hdUrl = this.vodCallback.fragment.hdPlayUrl;
                String sdUrl = this.vodCallback.fragment.sdPlayUrl;
                String sdhUrl = this.vodCallback.fragment.sdhPlayUrl;
                seriesFragment.playVideo(playUrl, hdUrl, sdUrl, sdhUrl, 2);
            } else {
                DetilSeriesNewFragmentHD seriesFragment = this.vodCallback.fragment;
                String playUrl = this.vodCallback.fragment.hdPlayUrl;
                String hdUrl = this.vodCallback.fragment.hdPlayUrl;
                String sdUrl = this.vodCallback.fragment.sdPlayUrl;
                String sdhUrl = this.vodCallback.fragment.sdhPlayUrl;
                seriesFragment.playVideo(playUrl, hdUrl, sdUrl, sdhUrl, 2);
            }
        }
    }
}
