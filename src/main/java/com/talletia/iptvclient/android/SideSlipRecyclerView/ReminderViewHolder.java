/*
 * Caches the views of one reminder row: two text fields, the delete button and the slidable
 * item_layout that ItemRemoveRecyclerView scrolls. The two text fields are passed to
 * ViewStyler.apply once, when the holder is created.
 */
package com.talletia.iptvclient.android.SideSlipRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

//为ReminderAdapter准备的特定ViewHolder，内部定义了删除TextView的id
public class ReminderViewHolder extends RecyclerView.ViewHolder {
    public TextView playtimeText;

    public TextView programNameText;

    public TextView deleteButton;

    public LinearLayout itemLayout;

    public ReminderViewHolder(View itemView) {
        super(itemView);
        playtimeText = (TextView) itemView.findViewById(R.id.list_item_tv_playtime);
        programNameText = (TextView) itemView.findViewById(R.id.list_item_tv_programname);
        deleteButton = (TextView) itemView.findViewById(R.id.item_delete);
        // itemLayout must contain item_delete, because ItemRemoveRecyclerView looks the button up
        // inside this layout and uses its width as the slide limit.
        itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);

        ViewStyler.apply(playtimeText);
        ViewStyler.apply(programNameText);
    }
}
