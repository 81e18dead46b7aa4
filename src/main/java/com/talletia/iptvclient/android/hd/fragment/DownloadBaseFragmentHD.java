/*
 * Defines the contract for HD download-list fragments. Subclasses supply list refresh, edit mode
 * with per-item selection, select-all and deletion of the selected items, per-index status
 * updates, pausing and starting all tasks, and access to the downloading and finished task lists.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

import java.util.ArrayList;

public abstract class DownloadBaseFragmentHD extends SupportFragment {
    public abstract void refreshList();

    public abstract void setEditMode(boolean isEditMode);

    public abstract void selectItem(int position);

    public abstract void updateItemStatus(int index, String action);

    public abstract void deleteSelected();

    public abstract void setSelectAll(boolean isSelectAll);

    public abstract boolean isEditMode();

    public abstract void setPaused(boolean isOpenDownloadStatus);

    public abstract ArrayList<DownloadTask> getDownloadingTasks();

    public abstract ArrayList<DownloadTask> getFinishedTasks();

    public abstract void startAll();

    public abstract void pauseAll();

}
