/*
 * When editing is allowed, a click on a level row sets selectedLevel to position + 1. A second
 * click on the same row lowers it to position, and the adapter is then redrawn.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class LevelItemClickListener implements View.OnClickListener {
    final LevelModificationFragmentHD.LevelHolder holder;
    final int position;

    LevelItemClickListener(LevelModificationFragmentHD.LevelHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(holder.owner.editable) {
            // Levels are one above row positions. For position 2, a selectedLevel of 3 drops to 2,
            // and any other value becomes 3.
            if(holder.owner.selectedLevel == this.position + 1) {
                holder.owner.selectedLevel = this.position;
            }
            else {
                holder.owner.selectedLevel = this.position + 1;
            }
            holder.owner.adapter.notifyDataSetChanged();
        }
    }
}
