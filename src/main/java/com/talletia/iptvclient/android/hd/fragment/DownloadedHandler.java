/*
 * Applies messages to DownloadedFragmentHD on the handler's thread. Codes 11 and 12 refresh the
 * list, and 13 and 14 carry the outcome of a DRM key update. Codes 13 and 14 share the fragment's
 * currentTask and playUrl: 13 reads them and 14 clears them.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

class DownloadedHandler extends Handler
{
    final DownloadedFragmentHD fragment;

    DownloadedHandler(DownloadedFragmentHD downloadedFragment)
    {
        // The no-argument Handler constructor binds to the Looper of the creating thread, and the
        // fragment's UI calls in handleMessage run on that thread.
        super();
        fragment = downloadedFragment;
    }

    @Override
    public void handleMessage(Message message)
    {
        Logger.debug("DownloadedFragmentHD", (new StringBuilder()).append("UI Handler receive msg.what=").append(message.what).toString());
        switch (message.what)
        {
            case 11:
                fragment.updateEmptyView();
                fragment.adapter.notifyDataSetChanged();
                break;
            // Reloads the adapter's data and the task manager's downloaded list first, then
            // updates the empty view and redraws once the reload is done.
            case 12:
                fragment.adapter.refreshData();
                DownloadTaskMgr.getInstance().refreshDownloadedTasks();
                fragment.updateEmptyView();
                fragment.adapter.notifyDataSetChanged();
                break;
            case 13:
                Logger.debug("DownloadedFragmentHD", "DRM UPDATE SUCC, BEGIN TO PLAY");
                // Plays only if a task is still pending and playUrl is non-empty. Otherwise the
                // message is ignored.
                if (fragment.currentTask != null && !"".equals(fragment.playUrl))
                    fragment.launchPlayer(fragment.playUrl, fragment.currentTask);
                break;
            case 14:
                // Clearing both fields means a later code 13 finds nothing to play until new
                // values are set.
                fragment.currentTask = null;
                fragment.playUrl = "";
                ToastMessenger.getInstance().showText(fragment.getResources().getString(com.iptvclient.android.fastway.R.string.drm_key_updated_failed));
                break;
            default:
                break;
        }
    }

}
