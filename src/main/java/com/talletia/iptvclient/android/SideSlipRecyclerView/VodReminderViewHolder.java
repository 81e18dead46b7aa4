/*
 * Holds one reminder row's views, looked up by id once when the holder is built, and applies
 * ViewStyler to the name text.
 */
package com.talletia.iptvclient.android.SideSlipRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class VodReminderViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout itemLayout;
    public TextView programNameText;
    /**
     * Of these views, the shown adapter binds only programNameText; deleteText and itemLayout are
     * just looked up here.
     */
    public TextView deleteText;

    public VodReminderViewHolder(View view) {
        super(view);
        programNameText = view.findViewById(R.id.list_item_vod_programname);
        deleteText = view.findViewById(R.id.item_delete);
        itemLayout = view.findViewById(R.id.item_layout);
        ViewStyler.apply(programNameText);
    }
}
