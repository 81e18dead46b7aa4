/*
 * Receives the VOD play URLs for the selected episode, stores the HD, SD and SD_H URLs and the
 * first non-empty auth id on the series fragment, then plays or asks for access. Episodes within
 * the free preview count, or content whose auth id is 0, play at once, with SD preferred over HD
 * over SD_H. Otherwise a logged-out user gets a login popup or hint, and a logged-in user starts a
 * purchase whose PlayAfterPayCallback plays the stored URLs on success. A null URL list only
 * dismisses the loading dialog and leaves earlier URLs untouched.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.LoginPopup;
import com.talletia.iptvclient.android.baseclient.constants.VideoDefinition;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;
import com.talletia.iptvclient.common.program.PlayUrlInfo;
import com.talletia.iptvclient.common.program.VodInfo;

import java.util.ArrayList;

class VodPlayUrlCallback implements VodInfo.MultiplePlayUrlCallback {
    final DetilSeriesNewFragmentHD fragment;

    VodPlayUrlCallback(DetilSeriesNewFragmentHD detilSeriesNewFragmentHD) {
        this.fragment = detilSeriesNewFragmentHD;
    }

    @Override
    public void onPlayUrlReturn(int arg0, String arg1, ArrayList<PlayUrlInfo> playUrls) {
        // 0 means no free preview episodes; it stays 0 when previewSeriesNums is empty.
        int miPreviewNums = 0;
        Logger.debug("DetilSeriesNewFragmentHD", "OnVodMultiplePlayUrl arg0=" + arg0 + "  arg1=" + arg1);
        // The dialog is dismissed before any check, so it closes even when the list is null.
        if (this.fragment.loadingDialog != null) {
            this.fragment.loadingDialog.dismiss();
        }
        Logger.debug("DetilSeriesNewFragmentHD", "onPlayURLReturn: arg0 = " + arg0 + "; arg1=" + arg1 + "; arg2=" + playUrls);
        if (playUrls == null) {
            Logger.debug("DetilSeriesNewFragmentHD", "MultiplePlayUrl is null.");
            return;
        }
        // URLs and authId are reset before the loop so a definition missing from this response
        // can't leave an earlier episode's URL; -1 counts as not authorized.
        this.fragment.hdPlayUrl = "";
        this.fragment.sdPlayUrl = "";
        this.fragment.sdhPlayUrl = "";
        this.fragment.authId = -1;
        String authId = null;
        // If a definition appears more than once, the last matching entry wins; entries with other
        // definitions set no URL but can still supply the auth id.
        for (int i = 0; i < playUrls.size(); i++) {
            PlayUrlInfo playUrlInfo = playUrls.get(i);
            if (String.valueOf(VideoDefinition.TYPE_DEFINITION_HD.getValue()).equals(playUrlInfo.getDefinition())) {
                this.fragment.hdPlayUrl = playUrlInfo.getUrl();
            } else if (String.valueOf(VideoDefinition.TYPE_DEFINITION_SD.getValue()).equals(playUrlInfo.getDefinition())) {
                this.fragment.sdPlayUrl = playUrlInfo.getUrl();
            } else if (String.valueOf(VideoDefinition.TYPE_DEFINITION_SD_H.getValue()).equals(playUrlInfo.getDefinition())) {
                this.fragment.sdhPlayUrl = playUrlInfo.getUrl();
            }
            // Only the first non-empty auth id in list order is kept.
            if (TextUtils.isEmpty(authId) && !TextUtils.isEmpty(playUrlInfo.getAuthId())) {
                authId = playUrlInfo.getAuthId();
            }
        }
        // With no auth id in any entry, authId stays -1.
        if (!TextUtils.isEmpty(authId)) {
            this.fragment.authId = Integer.valueOf(authId);
        }
        Logger.debug("DetilSeriesNewFragmentHD", "strPlayURLHD = " + this.fragment.hdPlayUrl + "; strPlayURLSD=" + this.fragment.sdPlayUrl + "; strPlayURLSD_H=" + this.fragment.sdhPlayUrl + " ,========miAuthid========= " + this.fragment.authId);
        if (!TextUtils.isEmpty(this.fragment.previewSeriesNums)) {
            miPreviewNums = Integer.valueOf(this.fragment.previewSeriesNums).intValue();
        }
        // Neither a free preview episode nor already authorized
        if ((miPreviewNums <= 0 || this.fragment.currentEpisode > miPreviewNums) && this.fragment.authId != 0) {
            if (!this.fragment.userInfo.isLoggedIn()) {
                // Without preview episodes a login popup appears; with some, only the inline login
                // hint is shown (0 is View.VISIBLE).
                if (miPreviewNums < 1) {
                    new LoginPopup(this.fragment.mainActivity, "").showAt(this.fragment.directorText);
                } else {
                    this.fragment.loginHintLayout.setVisibility(0);
                }
            } else if (this.fragment.vodInfo == null) {
                Logger.warn("DetilSeriesNewFragmentHD", "mVoD is null");
            } else {
                // PlayAfterPayCallback reads the URLs stored above, so they are in place before
                // the purchase can finish.
                PurchaseHelper purchaseHelper = new PurchaseHelper(this.fragment.activity, this.fragment.vodInfo.getName(), this.fragment.vodInfo.getProgramCode(), new PlayAfterPayCallback(this), null);
                purchaseHelper.setTriggerView(this.fragment.playImageView);
                purchaseHelper.purchase(this.fragment.vodInfo);
            }
        } else {
            // 8 is View.GONE, hiding the login hint once playback is allowed.
            this.fragment.loginHintLayout.setVisibility(8);
            // Same choice as PlayAfterPayCallback: an empty SD with HD set plays HD, all three
            // URLs are passed along, and with none a toast is shown.
            if (!TextUtils.isEmpty(this.fragment.sdPlayUrl)) {
                this.fragment.playVideo(this.fragment.sdPlayUrl, this.fragment.hdPlayUrl, this.fragment.sdPlayUrl, this.fragment.sdhPlayUrl, 2);
            } else if (TextUtils.isEmpty(this.fragment.hdPlayUrl)) {
                if (TextUtils.isEmpty(this.fragment.sdhPlayUrl)) {
                    ToastMessenger.getInstance().showStatus(R.string.could_not_play_video);
                    return;
                }
                DetilSeriesNewFragmentHD seriesFragment = this.fragment;
                String playUrl = this.fragment.sdhPlayUrl;
                String hdUrl = this.fragment.hdPlayUrl;
                String sdUrl = this.fragment.sdPlayUrl;
                String sdhUrl = this.fragment.sdhPlayUrl;
                seriesFragment.playVideo(playUrl, hdUrl, sdUrl, sdhUrl, 2);
            } else {
                DetilSeriesNewFragmentHD seriesFragment = this.fragment;
                String playUrl = this.fragment.hdPlayUrl;
                String hdUrl = this.fragment.hdPlayUrl;
                String sdUrl = this.fragment.sdPlayUrl;
                String sdhUrl = this.fragment.sdhPlayUrl;
                seriesFragment.playVideo(playUrl, hdUrl, sdUrl, sdhUrl, 2);
            }
        }
    }
}
