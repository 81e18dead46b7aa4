/*
 * Adapter that shows a list of ProgramInfo as ReminderViewHolder rows, for an
 * ItemRemoveRecyclerView set to a reminder view type so the rows can slide to uncover their delete
 * button. It keeps the caller's list by reference and has a single view type, so the viewType
 * argument is not read.
 */
package com.talletia.iptvclient.android.SideSlipRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.model.ProgramInfo;

import java.util.List;

//处理左滑关注到达提醒adapter
public class ReminderAdapter extends RecyclerView.Adapter {

    private List<ProgramInfo> items;

    private Context context;

    private LayoutInflater inflater;

    public ReminderAdapter(Context context, List<ProgramInfo> programList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = programList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 通过LayoutInflater根据item的布局来动态生成我们为ItemRemoveRecyclerView准备好的布局
        View itemView = inflater.inflate(R.layout.recycleritem_tv_reminder, parent, false);
        return new ReminderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReminderViewHolder reminderViewHolder = (ReminderViewHolder) holder;

        // The playtime view is filled from getSeriesNum, and the name view from getProgramName.
        reminderViewHolder.playtimeText.setText(items.get(position).getSeriesNum());
        reminderViewHolder.programNameText.setText(items.get(position).getProgramName());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return items != null ? items.size() : 0;
    }
}
