/*
 * Lists one kind of download task for a tab and lets the user tick tasks and delete them. A
 * subclass's loadItems asks the download manager for tasks, and the answer comes back through
 * updateDownloadList, which keeps only the tasks the subclass accepts. The page then drops any
 * ticks on rows that are gone and redraws. The adapter draws each row straight from items and
 * selected, which the page and the adapter share. Outside edit mode a row tap goes to the
 * subclass; inside it, the tap toggles the row's tick.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.download.callback.DownloadDeleteCallback;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

import java.util.ArrayList;

/**
 * What the two tabs of the downloads page share: the user's download tasks of one kind in a list
 * (name, state, availability), with a tick per row in edit mode. The tabs say which tasks they
 * keep and what a tap outside edit mode does.
 */
abstract class DownloadListPage extends DownloadBaseFragment {

    /**
     * Set in onCreateView; the adapter needs it to inflate rows.
     */
    Context context;
    ArrayList<DownloadItem> downloadItems = new ArrayList<DownloadItem>();
    /**
     * Rows the list shows, in display order; adapter positions index straight into this list.
     */
    final ArrayList<DownloadItem> items = new ArrayList<DownloadItem>();
    /**
     * Always a subset of items without duplicates: selectItem toggles, selectAll clears first, and
     * updateDownloadList prunes it.
     */
    final ArrayList<DownloadItem> selected = new ArrayList<DownloadItem>();
    DownloadListAdapter adapter;
    /** Hears when a delete is done: the downloads page, which then leaves its delete state. */
    DownloadDeleteCallback deleteCallback;
    /**
     * Decides both whether ticks show and what a row tap does.
     */
    boolean editMode;
    private View emptyView;
    private ListView listView;

    /** Whether the page lists this task. */
    abstract boolean keeps(DownloadTask task);

    /** A tap on a row outside edit mode. */
    abstract void onItemClick(DownloadItem item);

    /** Asks the download manager for the tasks. */
    abstract void loadItems();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.download_list_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.download_list);
        emptyView = view.findViewById(R.id.flayout_listempty);
        adapter = new DownloadListAdapter();
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so tasks that changed while the page was hidden show up.
        loadItems();
    }

    /** Keeps the page's tasks of the list the manager gave. */
    void updateDownloadList(ArrayList<DownloadItem> list) {
        items.clear();
        if (list != null) {
            for (DownloadItem item : list) {
                // Each item is wrapped in a DownloadTask only so the subclass can judge it. A null
                // list leaves the page empty.
                if (keeps(new DownloadTask(item))) {
                    items.add(item);
                }
            }
        }
        // Drops ticks on tasks that left this tab; e.g. 3 ticked and 1 finished elsewhere leaves
        // 2, so isAllSelected's size check stays true to the rows.
        selected.retainAll(items);
        refreshView();
    }

    void refreshView() {
        // Loads can answer before onCreateView or after the view is destroyed; the adapter and
        // views are then absent or stale.
        if (getView() == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Deletes the tasks from the manager and their files; the list reloads after. */
    void deleteItems(ArrayList<DownloadItem> list) {
        // The manager's delete reports through the page's callback; the rows are then removed
        // locally so the list changes before the reload.
        SDKDownloadMgr.getInstance().deleteTasks(list, 1, deleteCallback);
        DownloadTaskMgr.getInstance().refreshTaskList();
        items.removeAll(list);
        selected.clear();
        refreshView();
    }

    @Override
    public ArrayList<DownloadItem> getDownloadItems() {
        return items;
    }

    /** The rows the page holds (the edit button needs at least one). */
    @Override
    public ArrayList<DownloadItem> getSelectedItems() {
        // Returns the live list, not a copy, so a caller that keeps it sees later changes.
        return editMode ? selected : items;
    }

    @Override
    public boolean isAllSelected() {
        // An empty tab never counts as all selected.
        return !items.isEmpty() && selected.size() == items.size();
    }

    @Override
    public void removeItem(int code) {
        // The downloads page's codes: 11 the tasks changed, 12 a delete is done; both reload.
        loadItems();
    }

    @Override
    public void selectItem(int position) {
        // The position is the one captured when the row was bound.
        DownloadItem item = items.get(position);
        if (selected.contains(item)) {
            selected.remove(item);
        } else {
            selected.add(item);
        }
        refreshView();
    }

    @Override
    public void selectAll() {
        selected.clear();
        selected.addAll(items);
        refreshView();
    }

    @Override
    public void cancelSelectAll() {
        selected.clear();
        refreshView();
    }

    @Override
    public void setSelectAll(boolean selectAll) {
        if (selectAll) {
            selectAll();
        } else {
            cancelSelectAll();
        }
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            // Leaving edit mode drops the ticks, so the next edit starts with none.
            selected.clear();
        }
        refreshView();
    }

    @Override
    public void setDeleteMode(boolean deleteMode) {
        setEditMode(deleteMode);
    }

    @Override
    public void setAllChecked(boolean checked) {
        setSelectAll(checked);
    }

    @Override
    public void deleteSelected() {
        // A copy, because deleteItems clears selected while the list is still in use.
        deleteItems(new ArrayList<DownloadItem>(selected));
    }

    /** A row a task; in edit mode its tick shows whether it is selected. */
    class DownloadListAdapter extends BaseAdapter {

        void resetSelection() {
            selected.clear();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids do not survive a reload.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row view when one is given; otherwise a new one is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.download_list_item, parent, false);
            }
            final DownloadItem item = items.get(position);
            DownloadTask task = new DownloadTask(item);
            ((TextView) convertView.findViewById(R.id.list_item_name)).setText(rowName(task));
            ((TextView) convertView.findViewById(R.id.list_item_size)).setText(stateText(task));
            ((TextView) convertView.findViewById(R.id.list_item_expired)).setText(
                    DownloadTaskMgr.getInstance().isExpired(task) ? getString(R.string.sorry_order_has_expired)
                            : getString(R.string.download_available_until) + DateFormatUtil.format(task.getAvailableUntil(), "yy/MM/dd"));
            ImageView check = (ImageView) convertView.findViewById(R.id.img_check);
            // Ticks are hidden outside edit mode, though selected keeps its contents until
            // setEditMode(false).
            check.setVisibility(editMode ? View.VISIBLE : View.GONE);
            check.setImageResource(selected.contains(item) ? R.drawable.select_check : R.drawable.select_uncheck);
            // A new listener is set on every bind, replacing the one from the row's earlier
            // position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editMode) {
                        selectItem(position);
                    } else {
                        onItemClick(item);
                    }
                }
            });
            return convertView;
        }
    }

    /** The name a row shows. */
    String rowName(DownloadTask task) {
        return task.getName();
    }

    String stateText(DownloadTask task) {
        // Any status not listed here shows as waiting.
        switch (task.getStatus()) {
            case DownloadTask.STATUS_DOWNLOADING:
                // Sizes are divided by 1024 before they are put into the text.
                return getString(R.string.download_state_downloading, task.getDownloadedSize() / 1024);
            case DownloadTask.STATUS_DONE:
                return getString(R.string.download_state_done, task.getSize() / 1024);
            case DownloadTask.STATUS_FAILED:
                return getString(R.string.download_state_failed);
            case DownloadTask.STATUS_PAUSED:
                return getString(R.string.download_state_paused);
            default:
                return getString(R.string.download_state_waiting);
        }
    }
}
