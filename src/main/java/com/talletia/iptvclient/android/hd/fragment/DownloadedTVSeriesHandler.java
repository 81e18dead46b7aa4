/*
 * Applies messages to DownloadedTVSeriesFragmentHD with the same codes as DownloadedHandler. Code
 * 11 redraws the list, and 12 finishes a deletion. Codes 13 and 14 report the DRM key update
 * result through the fragment's currentItem and playUrl.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.hd.model.DownloadStateChangedEvent;

import org.greenrobot.eventbus.EventBus;

class DownloadedTVSeriesHandler extends Handler
{
    final DownloadedTVSeriesFragmentHD fragment;

    @Override
    public void handleMessage(Message message)
    {
        Logger.debug("DownloadedTVSeriesFragmentHD", (new StringBuilder()).append("UI Handler receive msg.what=").append(message.what).toString());
        switch (message.what)
        {
            case 11:
                // Redraws only. Unlike code 12, the adapter's data is not reloaded here.
                fragment.adapter.notifyDataSetChanged();
                break;
            case 12:
                // Undoes what TVSeriesLoadListener.onConfirm set up. It closes the waiting dialog
                // and clears busy, reloads and redraws, notifies other pages through
                // EventBus, then leaves edit mode.
                fragment.dismissWaitingDialog();
                fragment.busy = false;
                fragment.selectItem(0);
                fragment.refreshStorageInfo();
                fragment.adapter.reloadData();
                fragment.adapter.notifyDataSetChanged();
                DownloadStateChangedEvent changedEvent = new DownloadStateChangedEvent();
                EventBus.getDefault().post(changedEvent);
                fragment.setEditMode(false);
                break;
            case 13:
                Logger.debug("DownloadedTVSeriesFragmentHD", "DRM UPDATE SUCC, BEGIN TO PLAY");
                // Starts the player only while currentItem is set and playUrl is non-empty, and
                // code 14 resets both.
                if (fragment.currentItem != null && !"".equals(fragment.playUrl))
                    fragment.startPlayer(fragment.playUrl, fragment.currentItem);
                break;
            case 14:
                // Clears the pending item and URL before showing the failure toast, so a later
                // code 13 does not play a stale item.
                fragment.currentItem = null;
                fragment.playUrl = "";
                ToastMessenger.getInstance().showText(fragment.getResources().getString(com.iptvclient.android.fastway.R.string.drm_key_updated_failed));
                break;
            default:
                break;
        }
    }

    DownloadedTVSeriesHandler(DownloadedTVSeriesFragmentHD downloadedTVSeriesFragment)
    {
        // The no-argument Handler constructor takes the creating thread's Looper, and the UI calls
        // in handleMessage run there.
        super();
        fragment = downloadedTVSeriesFragment;
    }
}
