/*
 * Applies download-page updates on the handler's thread, choosing the action by the message's what
 * code and acting on the page fragments held by the host.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

class DownloadMessageHandler extends Handler {
    final DownloadNewFragment host;

    DownloadMessageHandler(DownloadNewFragment fragment) { this.host = fragment; }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Codes 11 and 16 both call removeItem(11) on pages 0 and 1; code 16 first shows the
            // message object as a toast.
            case 11:
                ((DownloadBaseFragment) host.fragments.get(0)).removeItem(11);
                ((DownloadBaseFragment) host.fragments.get(1)).removeItem(11);
                break;
            case 12:
                // Ends a delete run by clearing the deleting flag, resetting the selected count to
                // 0 and leaving edit state. Only the page currently shown in the pager gets
                // removeItem(12).
                host.refreshEditState();
                host.deleting = false;
                host.updateSelectedCount(0);
                host.updateSelectAll(host.allSelected);
                host.updateEditState(false);

                ((DownloadBaseFragment) host.fragments.get(host.viewPager.getCurrentItem())).removeItem(12);
                break;
            case 16:
                // String.valueOf shows "null" if no object was attached to the message.
                ToastMessenger.getInstance().showText(String.valueOf(msg.obj));
                ((DownloadBaseFragment) host.fragments.get(0)).removeItem(11);
                ((DownloadBaseFragment) host.fragments.get(1)).removeItem(11);
                break;
            default:
                break;
        }
    }
}
