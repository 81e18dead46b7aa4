/*
 * Caches the views of one VOD row: type, name, update date, description, the delete button and the
 * slidable item_layout that ItemRemoveRecyclerView scrolls. The four text fields are passed to
 * ViewStyler.apply once, when the holder is created, and EpgVodAdapter fills them on each bind.
 */
package com.talletia.iptvclient.android.SideSlipRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class VodViewHolder extends RecyclerView.ViewHolder {
    public TextView vodTypeText;

    public TextView programNameText;

    public TextView updateText;

    public TextView descriptionText;

    public TextView deleteButton;

    public LinearLayout itemLayout;

    public VodViewHolder(View itemView) {
        super(itemView);
        vodTypeText = (TextView) itemView.findViewById(R.id.txt_vod_type);
        programNameText = (TextView) itemView.findViewById(R.id.txt_programname);
        updateText = (TextView) itemView.findViewById(R.id.txt_update);
        descriptionText = (TextView) itemView.findViewById(R.id.txt_description);
        deleteButton = (TextView) itemView.findViewById(R.id.item_delete);
        // itemLayout must contain item_delete, because ItemRemoveRecyclerView finds the button
        // inside this layout and uses its width as the slide limit.
        itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);

        ViewStyler.apply(vodTypeText);
        ViewStyler.apply(programNameText);
        ViewStyler.apply(updateText);
        ViewStyler.apply(descriptionText);
    }
}
