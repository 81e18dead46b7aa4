/*
 * Backs the list of downloads still in progress. getView binds each task's title, downloaded and
 * total size, a percentage progress bar, a status label and a Glide-loaded poster into recycled
 * rows. Selection works as in DownloadedSeriesAdapter: in selection mode, row clicks toggle
 * selectedItems and report the count to DownloadBaseFragmentHD. Outside selection mode, a click
 * drives DownloadTaskMgr. It pauses tasks of status 0 or 3 and otherwise tries to start them,
 * subject to offline mode and the active network type. Failures appear as notice dialogs, which
 * NoticeRunnable builds on the UI thread.
 */
package com.talletia.iptvclient.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.dialogs.CommonDialog;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.hd.fragment.DownloadBaseFragmentHD;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class DownloadingAdapter extends BaseAdapter
{
    /**
     * Package-private so that NoticeRunnable can build its dialog on it. It also supplies
     * resources, the inflater, the connectivity service and the Glide context.
     */
    Activity activity;
    
    private DownloadBaseFragmentHD fragment;
    
    /**
     * Assigned directly from the constructor argument, so reloadData removes entries from the
     * caller's own list.
     */
    private ArrayList<DownloadTask> downloads;
    
    LayoutInflater inflater = null;
    
    private ArrayList<DownloadTask> selectedItems;

    public DownloadingAdapter(Activity activity, DownloadBaseFragmentHD fragment, ArrayList<DownloadTask> downloads)
    {
        this.activity = activity;
        this.fragment = fragment;
        this.downloads = downloads;
        selectedItems = new ArrayList<DownloadTask>();
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void selectAll()
    {
        // Replaces the list with a new copy, so a list obtained earlier from getSelectedItems
        // keeps its old contents.
        selectedItems = new ArrayList<DownloadTask>(downloads);
        notifyDataSetChanged();
        fragment.selectItem(selectedItems.size());
    }

    public void deselectAll()
    {
        clearSelection();
        notifyDataSetChanged();
        fragment.selectItem(selectedItems.size());
    }

    /**
     * Only reports the current selection count to the fragment; nothing is redrawn.
     */
    public void notifySelectionCountChanged()
    {
        fragment.selectItem(selectedItems.size());
    }

    private boolean selectionMode = false;

    public void setSelectionMode(boolean selectionMode)
    {
        this.selectionMode = selectionMode;
        // Entering selection mode always starts with nothing selected; leaving it keeps the
        // selection, and the redraw shows or hides the check marks.
        if (selectionMode)
        {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    public ArrayList<DownloadTask> getSelectedItems()
    {
        // Returns the live list, not a copy.
        return selectedItems;
    }

    public void clearSelection()
    {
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
        // Ids are plain positions, so they shift when tasks are removed.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        DownloadingViewHolder holder;
        // Inflation, lookups and styling run only for a new row; a recycled row takes its holder
        // from the tag.
        if (convertView == null)
        {
            holder = new DownloadingViewHolder();
            convertView = inflater.inflate(R.layout.download_downloading_item_hd, null);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.titleView = (TextView) convertView.findViewById(R.id.list_item_name);
            holder.sizeView = (TextView) convertView.findViewById(R.id.list_item_size);
            holder.statusView = (TextView) convertView.findViewById(R.id.list_item_status);
            holder.checkView = (ImageView) convertView.findViewById(R.id.img_check);
            holder.pausedView = (ImageView) convertView.findViewById(R.id.img_poster_paused);
            holder.posterView = (ImageView) convertView.findViewById(R.id.img_poster);
            holder.posterFrame = (FrameLayout) convertView.findViewById(R.id.fl_poster);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.downloading_progressbar);

            ViewStyler.apply(holder.titleView);
            ViewStyler.apply(holder.sizeView);
            ViewStyler.apply(holder.statusView);
            ViewStyler.apply(holder.checkView);
            ViewStyler.apply(holder.posterView);
            ViewStyler.apply(holder.pausedView);
            ViewStyler.apply(holder.posterFrame);
            ViewStyler.apply(holder.progressBar);
            ViewStyler.apply(holder.itemLayout);
            convertView.setTag(holder);
        }
        else
        {
            holder = (DownloadingViewHolder) convertView.getTag();
        }

        // Each property below is set on both branches, because recycled views keep the previous
        // task's colour, visibility and check state.
        DownloadTask item = downloads.get(position);
        holder.titleView.setText(item.getTitle());

        int progress = item.getDownloadedSize();
        int size = item.getSize();
        holder.sizeView.setText(ImageUrlUtils.formatSize(progress) + "/" + ImageUrlUtils.formatSize(size));
        // The 1.0 forces double division; with integers, 30/120 would be 0. Worked example: 30 of
        // 120 gives 0.25, times 100 gives 25. If size is 0, the result is NaN when progress is
        // also 0, which the casts turn into 0. It is infinity when progress is positive, which
        // becomes Integer.MAX_VALUE.
        holder.progressBar.setProgress((int) (float) (progress * 1.0 / size * 100));

        int status = item.getStatus();
        holder.statusView.setText(getStatusText(status));
        // Status 2, the one getStatusText labels with R.string.paused, gets red text and the
        // paused overlay; every other status gets grey text and has the overlay hidden.
        if(status == 2)
        {
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.red));
        }else
        {
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.text_grey_new3));
        }

        if (status == 2)
        {
            holder.pausedView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.pausedView.setVisibility(View.GONE);
        }

        // Status 4 has an empty label and hides the progress bar.
        if (status == 4)
        {
            holder.progressBar.setVisibility(View.GONE);
        }
        else
        {
            holder.progressBar.setVisibility(View.VISIBLE);
        }
        
        String posterUrl = item.getPosterUrl();
        // Glide is asked on every bind, so a recycled row's image view is retargeted to the
        // current task's poster URL.
        Glide.with(activity).load(posterUrl).into(holder.posterView);
        // The check mark is visible only in selection mode, and it is selected when the task is in
        // selectedItems.
        if (selectionMode)
        {
            holder.checkView.setVisibility(View.VISIBLE);
            if (!selectedItems.contains(item))
            {
                holder.checkView.setSelected(false);
            }
            else
            {
                holder.checkView.setSelected(true);
            }
        }
        else
        {
            holder.checkView.setVisibility(View.GONE);
        }
        // A new listener on each bind ties the click to the task this row now shows.
        holder.itemLayout.setOnClickListener(new DownloadingClickListener(holder, item));
        return convertView;
    }
    
    private String getStatusText(int status)
    {
        // Status 4 and any status not listed return the empty string.
        String text = "";
        switch (status)
        {
            case 0:
                text = activity.getResources().getString(R.string.download_tag_downloading);
                break;
            case 2:
                text = activity.getResources().getString(R.string.paused);
                break;
            case 1:
                text = activity.getResources().getString(R.string.stopped);
                break;
            case 4:
                break;
            case 3:
                text = activity.getResources().getString(R.string.waiting_for_download_hd);
                break;
            default:
                break;
        }
        return text;
    }

    private class DownloadingViewHolder
    {
        LinearLayout itemLayout;

        TextView titleView;

        TextView sizeView;

        TextView statusView;

        ImageView checkView;

        ImageView posterView;

        ImageView pausedView;

        FrameLayout posterFrame;

        ProgressBar progressBar;
    }
    
    /**
     * Handles a row click: in selection mode it toggles the selection, otherwise it pauses or
     * resumes the bound task.
     */
    class DownloadingClickListener implements View.OnClickListener
    {
        private DownloadingViewHolder holder;
        
        DownloadTask item;

        final DownloadingAdapter adapter = DownloadingAdapter.this;
        
        public DownloadingClickListener(DownloadingViewHolder holder, DownloadTask item)
        {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void onClick(View v)
        {
            if (selectionMode) {
                if (selectedItems.contains(item))
                {
                    // Removing a task from a full selection clears select-all first, and adding
                    // the last missing task sets it; for example, going from 3 of 3 to 2 calls
                    // setSelectAll(false).
                    if (selectedItems.size() == downloads.size())
                    {
                        fragment.setSelectAll(false);
                    }
                    selectedItems.remove(item);
                    holder.checkView.setSelected(false);
                }
                else
                {
                    selectedItems.add(item);
                    holder.checkView.setSelected(true);
                    if (selectedItems.size() == downloads.size())
                    {
                        fragment.setSelectAll(true);
                    }
                }
                fragment.selectItem(selectedItems.size());            
            }
            else {
                // Status 0 or 3 pauses the task; any other status, including 1, 2 and 4, tries to
                // resume it.
                int status = item.getStatus();
                final DownloadTaskMgr downMgr = DownloadTaskMgr.getInstance();
                switch (status)
                {
                case 0:
                case 3:
                {
                    // With a null manager, the pause does nothing.
                    if (downMgr != null)
                    {
                        downMgr.pause(item);
                    }
                    break;
                }
                default:
                {
                    // Offline mode blocks resuming and shows a notice instead; the break leaves
                    // the switch without checking the network.
                    if(DownloadSettings.getInstance().isOfflineMode()) {
                        Logger.debug("AdapterDownloading", "In Offline Mode, can not resume download");
                        showNoticeDialog(activity.getResources().getString(R.string.commom_notice),
                                activity.getResources().getString(R.string.offline_mode_login_to_continue));
                        break;
                    }
                        
                    ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    // When there is no active network, nothing happens and no message is shown.
                    if (networkInfo != null)
                    {
                        String extraInfo = networkInfo.getTypeName();
                        // The type name is compared without regard to case. On a mobile network
                        // the start goes through a confirmation dialog whose positive button gets
                        // a DownloadErrorClickListener holding this listener, and whose cancel
                        // button has no listener. Any type other than mobile or WIFI does nothing.
                        if (extraInfo.equalsIgnoreCase("mobile"))
                        {
                            // ok, means allow the download on 2g and 3g network
                            // need firstly show a dialog.
                            CommonDialog dialog = new CommonDialog(activity);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.setTitle(R.string.common_delete_confirm);
                            dialog.setMessageId(R.string.permit_2G_3G_network_download_confirm);
                            dialog.setPositiveButton(R.string.confirm, new DownloadErrorClickListener(this));
                            dialog.setNegativeButton(R.string.common_cancel, null);
                            dialog.show();
                        }
                        else if (extraInfo.equalsIgnoreCase("WIFI"))
                        {
                            // The value stays -1 when the manager is null; that matches neither
                            // error code below, so no dialog appears.
                            int ret = -1;
                            if (downMgr != null)
                            {
                                ret = downMgr.start(item);
                            }
                            
                            // A start result of -91 or -93 shows a notice, each with its own
                            // message; any other result shows nothing.
                            if(ret == -91) {
                                showNoticeDialog(activity.getResources().getString(R.string.commom_notice), activity.getResources().getString(com.talletia.iptvclient.android.R.string.network_connection_failed));
                            }else if(ret == -93) {
                                showNoticeDialog(activity.getResources().getString(R.string.commom_notice), activity.getResources().getString(com.talletia.iptvclient.android.R.string.storage_path_not_exist));                        
                            }                          
                        }                  
                    }
                    break;
                }
                }                
            }
            
        }
        
        
    }
    
    final void showNoticeDialog(final String title, final String message)
    {
        // Posts through runOnUiThread so that it can be called from any thread; NoticeRunnable
        // builds the dialog on this adapter's activity.
        activity.runOnUiThread(new NoticeRunnable(this, title, message));
    }

    /** Drops the tasks that the download manager no longer has (deleted ones). */
    public void reloadData()
    {
        // Keeps only the downloads still in the manager's lists 0 and 1, matched by equals. Only
        // downloads changes here; selectedItems, the fragment's count and the view are left as
        // they are.
        java.util.ArrayList<DownloadTask> known = DownloadTaskMgr.getInstance().getTasks(0);
        known.addAll(DownloadTaskMgr.getInstance().getTasks(1));
        downloads.retainAll(known);
    }
}
