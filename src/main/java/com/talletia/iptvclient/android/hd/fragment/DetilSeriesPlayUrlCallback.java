/*
 * Starts playback of the current episode once its play URLs arrive. It resets and refills the HD,
 * SD and SD_H URL fields and authId from the returned list, then builds a DLNA URI from
 * currentVod. It looks for a download task whose content id equals currentVod's page index, to
 * pass a local play path. Finally it calls startPlay on the child VOPlayerFragment and stores the
 * content code and program name in that fragment's arguments.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.constants.VideoDefinition;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.iptvclient.common.program.PlayUrlInfo;

import java.util.ArrayList;

/**
 * 获取播放地址的回调
 */
class DetilSeriesPlayUrlCallback implements BookmarkItem.MultiplePlayUrlCallback {

    final DetilSeriesNewFragmentHD detilSeriesFragment;

    DetilSeriesPlayUrlCallback(DetilSeriesNewFragmentHD fragment) {
        detilSeriesFragment = fragment;
    }

    @Override
    public void onResult(int arg0, String arg1, ArrayList<PlayUrlInfo> arg2) {
        // A null list returns before the URL fields are reset, so the previous values stay in
        // place.
        if (null == arg2) {
            Logger.debug("DetilSeriesNewFragmentHD", "MultiplePlayUrl is null.");
            return;
        }

        Logger.debug("DetilSeriesNewFragmentHD", "onPlayURLReturn: arg0 = " + arg0 + "; arg1=" + arg1 + "; arg2.size()=" + arg2.size());
        // The fields are cleared first so that a definition missing from this list does not keep a
        // URL from an earlier result; authId stays -1 when no auth id comes back.
        detilSeriesFragment.hdPlayUrl = "";
        detilSeriesFragment.sdPlayUrl = "";
        detilSeriesFragment.sdhPlayUrl = "";
        detilSeriesFragment.authId = -1;
        String strAuthid = null;

        for (int i = 0; i < arg2.size(); i++) {
            PlayUrlInfo vodPlayURL = arg2.get(i);
            // For a repeated definition the last entry wins; unmatched definitions are ignored.
            if (String.valueOf(VideoDefinition.TYPE_DEFINITION_HD.getValue()).equals(vodPlayURL.getDefinition())) {
                detilSeriesFragment.hdPlayUrl = vodPlayURL.getPlayUrl();
            } else if (String.valueOf(VideoDefinition.TYPE_DEFINITION_SD.getValue()).equals(vodPlayURL.getDefinition())) {
                detilSeriesFragment.sdPlayUrl = vodPlayURL.getPlayUrl();
            } else if (String.valueOf(VideoDefinition.TYPE_DEFINITION_SD_H.getValue()).equals(vodPlayURL.getDefinition())) {
                detilSeriesFragment.sdhPlayUrl = vodPlayURL.getPlayUrl();
            }
            // This keeps the first non-empty auth id in list order; for example, ids "", "3", "5"
            // give "3".
            strAuthid = TextUtils.isEmpty(strAuthid) && !TextUtils.isEmpty(vodPlayURL.getAuthId()) ? vodPlayURL.getAuthId() : strAuthid;
        }

        if (!TextUtils.isEmpty(strAuthid)) {
            // Integer.valueOf throws NumberFormatException if that id is not a decimal integer.
            detilSeriesFragment.authId = Integer.valueOf(strAuthid);
        }
        Logger.debug("DetilSeriesNewFragmentHD", "strPlayURLHD = " + detilSeriesFragment.hdPlayUrl + "; strPlayURLSD=" + detilSeriesFragment.sdPlayUrl
                + "; strPlayURLSD_H=" + detilSeriesFragment.sdhPlayUrl + "; miAuthid = " + detilSeriesFragment.authId);

        String dlnaUri = DlnaUri.build(detilSeriesFragment.currentVod.getDescription(),
                detilSeriesFragment.currentVod.getPageIndex(), detilSeriesFragment.currentVod.getUpdateStatus(),
                detilSeriesFragment.currentVod.getCpCode(), detilSeriesFragment.currentVod.getDirector(),
                detilSeriesFragment.currentVod.getSubtitle());

        // The player is found by its tag; without it the method returns after filling the URL
        // fields, and startPlay is not called.
        VOPlayerFragment playerFragment = (VOPlayerFragment) detilSeriesFragment
                .getChildFragmentManager().findFragmentByTag("VOPlayerFragment");

        if (null == playerFragment) {
            Logger.info("DetilSeriesNewFragmentHD", "playerFragment null!");
            return;
        }
        String strPlayPath = "";
        String strTask = "";
        // This searches the tasks from getTasks(0, programCode) for the series; the first task
        // whose content id equals currentVod's page index supplies the local path.
        ArrayList<DownloadTask> taskEntityList = DownloadTaskMgr.getInstance()
                .getTasks(0, detilSeriesFragment.vodInfo.getProgramCode());
        boolean findflag = false;
        DownloadTask taskEntity = null;
        for (int i = 0; i < taskEntityList.size(); i++) {
            if (detilSeriesFragment.currentVod.getPageIndex().equals(taskEntityList.get(i).getContentId())) {
                taskEntity = taskEntityList.get(i);
                findflag = true;
                break;
            }
        }
        // With no matching task, strPlayPath and strTask are passed as empty strings.
        if (findflag && taskEntity != null) {
            strPlayPath = DownloadTaskMgr.getInstance().getLocalPlayPath(taskEntity, false);
            strTask = taskEntity.getContentId();
        }
        // Argument order matters: sdPlayUrl holds the SD URL, sdhPlayUrl SD_H and hdPlayUrl HD.
        playerFragment.startPlay(arg0, detilSeriesFragment.currentVod.getDirector(), detilSeriesFragment.sdPlayUrl, detilSeriesFragment.sdhPlayUrl,
                detilSeriesFragment.hdPlayUrl, strPlayPath, dlnaUri, detilSeriesFragment.authId,
                detilSeriesFragment.currentVod.getCpCode(), detilSeriesFragment.currentVod.getDescription(), strTask);
        // These arguments are written after startPlay is called; getArguments must be non-null
        // here or this throws.
        playerFragment.getArguments().putString("contentcode", detilSeriesFragment.currentVod.getProgramCode());
        playerFragment.getArguments().putString("programname", detilSeriesFragment.currentVod.getProgramName());
    }
}
