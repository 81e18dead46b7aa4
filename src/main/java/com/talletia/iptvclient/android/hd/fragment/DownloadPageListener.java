/*
 * Confirm-dialog callback for deleting downloads. On confirm it shows the waiting dialog, asks
 * DownloadTaskMgr to delete the fragment's currentTasks, unpauses the visible page and resets the
 * select-all text. Cancel does nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class DownloadPageListener implements ConfirmDialog.DialogCallback {
    final DownloadNewFragmentHD fragment;

    DownloadPageListener(DownloadNewFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onConfirm() {
        // DownloadUiHandler calls dismissWaitingDialog for messages 12, 13 and 14.
        fragment.showWaitingDialog();
        DownloadTaskMgr.getInstance().deleteTasks(fragment.currentTasks);
        ((DownloadBaseFragmentHD) fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).setPaused(false);
        fragment.updateSelectAllText(false);
    }

    @Override
    public void onCancel() {
    }
}
