/*
 * Lists the downloaded episodes of one series and tracks which are checked in edit mode. checked
 * holds entries taken from items and is matched with equals; setItems drops entries missing from
 * the new list. Each row wraps its item in a DownloadTask to show the name, a short size and, via
 * DownloadTaskMgr, an expired note. Every change to the checks redraws the list and reports the
 * count through the callback; only a row tap also reports whether all rows are checked.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

import java.util.ArrayList;

/**
 * The downloaded episodes of one series. Out of edit mode a tap hands the episode to the page;
 * in edit mode a tap checks or unchecks it, and the page hears the checked count and whether all
 * are checked.
 */
public class DownloadedTVSeriesAdapter extends BaseAdapter {

    /** What the series page hears from its list. */
    public interface BroadBandHandlerCallback {
        /**
         * Receives the number of checked episodes after each change.
         */
        void selectItem(int checkedCount);

        void onItemClick(DownloadItem item);

        void setSelectAll(boolean allChecked);
    }

    private final Context context;
    private final BroadBandHandlerCallback callback;
    private ArrayList<DownloadItem> items;
    private final ArrayList<DownloadItem> checked = new ArrayList<DownloadItem>();
    /**
     * Read by each row's click listener at tap time, not when the row was built, so a mode switch
     * takes effect at once.
     */
    private boolean editable;

    public DownloadedTVSeriesAdapter(Context context, BroadBandHandlerCallback callback, ArrayList<DownloadItem> items) {
        this.context = context;
        this.callback = callback;
        this.items = items;
    }

    public void setItems(ArrayList<DownloadItem> items) {
        this.items = items;
        // Episodes missing from the new list lose their check; nothing is redrawn or reported
        // here.
        checked.retainAll(items);
    }

    /** Entering or leaving edit mode starts with nothing checked. */
    public void setEditable(boolean editable) {
        this.editable = editable;
        checked.clear();
        notifyDataSetChanged();
    }

    public ArrayList<DownloadItem> getCheckedItems() {
        // Returns a copy, so a caller changing it leaves the adapter's checks untouched.
        return new ArrayList<DownloadItem>(checked);
    }

    public void selectAll() {
        checked.clear();
        checked.addAll(items);
        notifyDataSetChanged();
        // Unlike a tap, this does not call setSelectAll.
        callback.selectItem(checked.size());
    }

    public void unselectAll() {
        clearSelection();
        notifyDataSetChanged();
        callback.selectItem(0);
    }

    /**
     * Neither redraws nor reports; unselectAll adds both of those steps.
     */
    public void clearSelection() {
        checked.clear();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row views are reused, so every field below, including the check image and the click
        // listener, is set again; a recycled view then shows nothing from an earlier episode.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.download_list_item, parent, false);
        }
        final DownloadItem item = items.get(position);
        DownloadTask task = new DownloadTask(item);
        ((TextView) convertView.findViewById(R.id.list_item_name)).setText(task.getName());
        ((TextView) convertView.findViewById(R.id.list_item_size)).setText(
                android.text.format.Formatter.formatShortFileSize(context, task.getSize()));
        ((TextView) convertView.findViewById(R.id.list_item_expired)).setText(
                DownloadTaskMgr.getInstance().isExpired(task) ? context.getString(R.string.sorry_order_has_expired) : "");
        ImageView check = (ImageView) convertView.findViewById(R.id.img_check);
        check.setVisibility(editable ? View.VISIBLE : View.GONE);
        check.setImageResource(checked.contains(item) ? R.drawable.select_check : R.drawable.select_uncheck);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editable) {
                    callback.onItemClick(item);
                    return;
                }
                // remove returns false when the item was unchecked, so one tap toggles: an
                // unchecked item is added, a checked one is removed.
                if (!checked.remove(item)) {
                    checked.add(item);
                }
                notifyDataSetChanged();
                callback.selectItem(checked.size());
                // With 3 of 3 checked this reports true; unchecking one reports a count of 2 and
                // false.
                callback.setSelectAll(checked.size() == items.size());
            }
        });
        return convertView;
    }
}
