package com.talletia.iptvclient.android.hd.fragment;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog.DialogCallback;

class TVSeriesLoadListener implements DialogCallback
{
    final DownloadedTVSeriesFragmentHD fragment;

    TVSeriesLoadListener(DownloadedTVSeriesFragmentHD downloadedTVSeriesFragment)
    {
        fragment = downloadedTVSeriesFragment;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams()
    {
        return null;
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onConfirm()
    {
        // Shows the waiting dialog and sets busy before deleting, and
        // DownloadedTVSeriesHandler message 12 clears both. The selection is cleared only after
        // deleteTasks receives selectedItems.
        fragment.showWaitingDialog();
        fragment.busy = true;
        DownloadTaskMgr.getInstance().deleteTasks(fragment.selectedItems);
        fragment.adapter.deselectAll();
        fragment.setSelectAllState(false);
    }
}
