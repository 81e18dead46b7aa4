/*
 * Backs a RecyclerView list of OrderInfo reminders, inflating and styling one row per item and
 * binding the item's getEndTime value to the name text. Removing a row takes it out of the shared
 * list, broadcasts the removed item with a reminder-type extra, and then tells the view the row is
 * gone.
 */
package com.talletia.iptvclient.android.SideSlipRecyclerView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.model.OrderInfo;
import com.talletia.iptvclient.android.service.VodReminderManager;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.List;

public class VodReminderAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<OrderInfo> items;

    private LayoutInflater inflater;

    public VodReminderAdapter(Context context, List<OrderInfo> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.recycleritem_vod_reminder, viewGroup, false);
        ViewStyler.apply(view.findViewById(R.id.list_item_vod_programname));
        return new VodReminderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VodReminderViewHolder holder = (VodReminderViewHolder) viewHolder;
        holder.programNameText.setText(items.get(i).getEndTime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    /**
     * pos must be a valid index, or List.remove throws IndexOutOfBoundsException before anything
     * is sent. The list is changed before notifyItemRemoved so the count the view reads afterwards
     * already matches.
     */
    public void removeItem(int pos) {
        OrderInfo item = items.remove(pos);
        sendReminderBroadcast(item);
        notifyItemRemoved(pos);
    }

    private void sendReminderBroadcast(OrderInfo item) {
        // The removed OrderInfo goes into a Bundle under "vod_reminder" next to the
        // VodReminderManager type extra, so a receiver for this action can read back the exact
        // item that was removed.
        Intent intent = new Intent("com.vod.remindReceive");
        intent.putExtra(VodReminderManager.EXTRA_TYPE, VodReminderManager.TYPE_REMINDER);
        Bundle bundle = new Bundle();
        bundle.putSerializable("vod_reminder", item);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }
}
