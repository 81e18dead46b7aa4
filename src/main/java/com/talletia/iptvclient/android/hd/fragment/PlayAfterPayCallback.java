package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.pay.callback.PayCallback;

/**
 * After a successful purchase, marks the episode authorized and plays it. Any non-zero return code
 * does nothing.
 */
class PlayAfterPayCallback implements PayCallback {
    final VodPlayUrlCallback vodCallback;

    PlayAfterPayCallback(VodPlayUrlCallback vodPlayUrlCallback) {
        this.vodCallback = vodPlayUrlCallback;
    }

    @Override
    public void onPayResult(int returnCode, String returnMsg) {
        Logger.debug("DetilSeriesNewFragmentHD", "payCallback arg0=" + returnCode + "  returnMsg=" + returnMsg);
        if (returnCode == 0) {
            // Playback below does not wait for this request. It uses the URLs stored by the last
            // onPlayUrlReturn.
            this.vodCallback.fragment.requestPlayUrlList();
            // 0 is the value VodPlayUrlCallback treats as authorized, so the next URL reply skips
            // the purchase gate.
            this.vodCallback.fragment.authId = 0;
            // Same SD, HD, SD_H preference as VodPlayUrlCallback.
            if (!TextUtils.isEmpty(this.vodCallback.fragment.serviceCode)) {
                this.vodCallback.fragment.playVideo(this.vodCallback.fragment.serviceCode, this.vodCallback.fragment.columnCode2, this.vodCallback.fragment.serviceCode, this.vodCallback.fragment.typeCode, 2);
            } else if (TextUtils.isEmpty(this.vodCallback.fragment.columnCode2)) {
                if (TextUtils.isEmpty(this.vodCallback.fragment.typeCode)) {
                    ToastMessenger.getInstance().showStatus(R.string.could_not_play_video);
                    return;
                }
                DetilSeriesNewFragmentHD seriesFragment = this.vodCallback.fragment;
                String playUrl = this.vodCallback.fragment.typeCode;
                String hdUrl = this.vodCallback.fragment.columnCode2;
                String sdUrl = this.vodCallback.fragment.serviceCode;
                String sdhUrl = this.vodCallback.fragment.typeCode;
                seriesFragment.playVideo(playUrl, hdUrl, sdUrl, sdhUrl, 2);
            } else {
                DetilSeriesNewFragmentHD seriesFragment = this.vodCallback.fragment;
                String playUrl = this.vodCallback.fragment.columnCode2;
                String hdUrl = this.vodCallback.fragment.columnCode2;
                String sdUrl = this.vodCallback.fragment.serviceCode;
                String sdhUrl = this.vodCallback.fragment.typeCode;
                seriesFragment.playVideo(playUrl, hdUrl, sdUrl, sdhUrl, 2);
            }
        }
    }
}
