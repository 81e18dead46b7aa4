/*
 * Applies messages to DownloadingFragmentHD on the handler's thread. Code 11 redraws the list and
 * announces a download state change over EventBus. Code 12 reloads the adapter's data and redraws.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.hd.model.DownloadStateChangedEvent;

import org.greenrobot.eventbus.EventBus;

class DownloadingHandler extends Handler {
    final DownloadingFragmentHD fragment;

    @Override
    public void handleMessage(Message message) {
        Logger.debug("DownloadingFragmentHD", (new StringBuilder()).append("UI Handler receive msg.what=").append(message.what).toString());
        switch (message.what) {
            case 11:
                fragment.adapter.notifyDataSetChanged();
                // A fresh DownloadStateChangedEvent is posted on every code 11, so subscribers
                // hear of each redraw.
                DownloadStateChangedEvent changedEvent = new DownloadStateChangedEvent();
                EventBus.getDefault().post(changedEvent);
                break;
            case 12:
                // The reload comes before notifyDataSetChanged so that the redraw shows the new
                // data.
                fragment.adapter.reloadData();
                fragment.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    DownloadingHandler(DownloadingFragmentHD downloadingFragment) {
        // The Handler binds to the creating thread's Looper, so handleMessage runs on that thread.
        super();
        fragment = downloadingFragment;
    }
}
