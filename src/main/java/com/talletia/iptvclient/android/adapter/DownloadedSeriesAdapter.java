/*
 * Backs a list of finished download tasks. getView binds each DownloadTask's title, formatted size
 * and expiry date into a recycled row, and turns the expiry text red once DateExpireUtil reports
 * the date as expired. A selection mode, shared with DownloadBaseFragmentHD, shows check marks on
 * the rows. In that mode a row click toggles the task in selectedItems and reports the new count
 * through fragment.selectItem. Outside that mode a click is passed to the fragment if it
 * implements OnItemClickListener. The downloads list is held by reference, and reloadData prunes
 * it in place against DownloadTaskMgr.
 */
package com.talletia.iptvclient.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.DateFormatUtil;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.utils.DateExpireUtil;
import com.talletia.iptvclient.android.hd.fragment.DownloadBaseFragmentHD;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.Date;

public class DownloadedSeriesAdapter extends BaseAdapter
{
    
    private Context context;
    
    private DownloadBaseFragmentHD fragment;
    
    /**
     * Assigned directly from the constructor argument, so reloadData removes entries from the
     * caller's own list.
     */
    private ArrayList<DownloadTask> downloads;
    
    LayoutInflater inflater = null;

    /**
     * Tasks now checked; contains and remove on an ArrayList match by DownloadTask.equals, so
     * selection follows equality, not object identity.
     */
    private ArrayList<DownloadTask> selectedItems;
    public DownloadedSeriesAdapter(Context context, DownloadBaseFragmentHD fragment, ArrayList<DownloadTask> downloads)
    {
        this.context = context;
        this.fragment = fragment;
        this.downloads = downloads;
        selectedItems = new ArrayList<DownloadTask>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void selectAll()
    {
        // Replaces the list with a new copy instead of filling the old one, so a list obtained
        // earlier from getSelectedItems keeps its old contents.
        selectedItems = new ArrayList<DownloadTask>(downloads);
        notifyDataSetChanged();
        fragment.selectItem(selectedItems.size());
    }

    public void deselectAll()
    {
        // Redraws so recycled rows drop their check state, then reports a count of 0 to the
        // fragment.
        clearSelection();
        notifyDataSetChanged();
        fragment.selectItem(selectedItems.size());
    }

    private boolean selectionMode = false;
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Entering selection mode always starts with nothing selected; leaving it keeps
        // selectedItems as they are, and the redraw shows or hides the check marks.
        if(selectionMode) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    public ArrayList<DownloadTask> getSelectedItems() {
        // Returns the live list, not a copy, so changes made by the caller show up in the rows on
        // the next redraw.
        return selectedItems;
    }

    public void clearSelection() {
        // Neither redraws nor notifies the fragment; deselectAll wraps it with both.
        selectedItems.clear();
    }

    @Override
    public int getCount()
    {
        return downloads.size();
    }

    @Override
    public Object getItem(int position)
    {
        return downloads.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are plain positions, so they shift when reloadData removes tasks.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        DownloadedItemHolder holder;
        // Inflation, view lookups and ViewStyler styling happen only for a new row; a recycled row
        // gets its holder back from the view tag.
        if(convertView == null) {
            holder = new DownloadedItemHolder();
            convertView = inflater.inflate(R.layout.download_downloaded_series_item_hd, null);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.titleView = (TextView) convertView.findViewById(R.id.list_item_name);
            holder.sizeView = (TextView) convertView.findViewById(R.id.list_item_size);
            holder.expiryView = (TextView) convertView.findViewById(R.id.list_item_expired);
            holder.checkView = (ImageView) convertView.findViewById(R.id.img_check);
            holder.posterView = (ImageView) convertView.findViewById(R.id.img_poster);

            ViewStyler.apply(holder.titleView);
            ViewStyler.apply(holder.sizeView);
            ViewStyler.apply(holder.expiryView);
            ViewStyler.apply(holder.checkView);
            ViewStyler.apply(holder.posterView);
            ViewStyler.apply(holder.itemLayout);
            ViewStyler.apply(convertView.findViewById(R.id.ll_content_description));
            convertView.setTag(holder);
        }
        else {
            holder = (DownloadedItemHolder) convertView.getTag();            
        }
        
        // Each property below is set on both branches, because a recycled view still carries the
        // previous task's text colour and check state.
        DownloadTask item = downloads.get(position);
        holder.titleView.setText(item.getTitle());
        holder.expiryView.setText(getExpiryText(item));
        if(DateExpireUtil.isExpired(item.getExpireDate())) {
            holder.expiryView.setTextColor(context.getResources().getColor(R.color.red));
        }else {
            holder.expiryView.setTextColor(context.getResources().getColor(R.color.text_grey_new3));
        }

        String sizeText = ImageUrlUtils.formatSize(item.getSize());
        holder.sizeView.setText(sizeText);
        // The check mark is visible only in selection mode, and it is selected when the task is in
        // selectedItems.
        if(selectionMode){
            holder.checkView.setVisibility(View.VISIBLE);
            if (!selectedItems.contains(item)) {
                holder.checkView.setSelected(false);
            }else {
                holder.checkView.setSelected(true);
            }
        }else {
            holder.checkView.setVisibility(View.GONE);
        }
        // A new listener on each bind ties the click to the task now shown, since the listener
        // from a recycled row's earlier bind points at another task.
        holder.itemLayout.setOnClickListener(new ItemClickListener(holder, item));
        return convertView;
    }
    
    private String getExpiryText(DownloadTask item) {
        Date expireDate = item.getExpireDate();
        // The resource prefix is followed by the date in yy/MM/dd form, two digits each for year,
        // month and day.
        return context.getString(R.string.download_available_until) + DateFormatUtil.format(expireDate, "yy/MM/dd");
    }
    
    private class DownloadedItemHolder
    {
        LinearLayout itemLayout;

        TextView titleView;

        TextView sizeView;

        TextView expiryView;

        ImageView checkView;

        ImageView posterView;
    }
    
    /**
     * Implemented by the fragment to receive clicks on rows made outside selection mode.
     */
    public interface OnItemClickListener {
        void onItemClick(DownloadTask item);
    }

    private class ItemClickListener implements View.OnClickListener {
        private DownloadedItemHolder holder;
        private DownloadTask item;
        public ItemClickListener(DownloadedItemHolder holder, DownloadTask item) {
            this.holder = holder;
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            if(selectionMode){
                // Removing a task from a full selection first clears the fragment's select-all
                // state, and adding the last missing task sets it. With 3 tasks and 3 selected, a
                // click drops the count to 2 after setSelectAll(false); at 2 of 3, a click reaches
                // 3 and calls setSelectAll(true).
                if (selectedItems.contains(item)) {
                    if(selectedItems.size() == downloads.size()) {
                        fragment.setSelectAll(false);
                    }
                    selectedItems.remove(item);
                    // Only this row's check view is updated; the list is not redrawn.
                    holder.checkView.setSelected(false);
                }
                else{
                    selectedItems.add(item);
                    holder.checkView.setSelected(true);
                    if(selectedItems.size() == downloads.size()) {
                        fragment.setSelectAll(true);
                    }
                }
                fragment.selectItem(selectedItems.size());
            }
            else {
                // If the fragment does not implement OnItemClickListener, the click has no effect.
                if(fragment instanceof OnItemClickListener) {
                    ((OnItemClickListener)fragment).onItemClick(item);
                }
            }
        }
    }

    /** Drops the tasks that the download manager no longer has (deleted ones). */
    public void reloadData()
    {
        // Collects the manager's tasks from lists 0 and 1. It then keeps only the downloads still
        // among them, matched by equals, and drops selections whose task has gone before it
        // reports the new count. No notifyDataSetChanged call is made here.
        java.util.ArrayList<DownloadTask> known = DownloadTaskMgr.getInstance().getTasks(0);
        known.addAll(DownloadTaskMgr.getInstance().getTasks(1));
        downloads.retainAll(known);
        selectedItems.retainAll(downloads);
        fragment.selectItem(selectedItems.size());
    }
}
