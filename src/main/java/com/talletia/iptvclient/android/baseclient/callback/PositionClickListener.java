/*
 * Click listener bound to one list position that forwards each click to the owner's itemHandler.
 */
package com.talletia.iptvclient.android.baseclient.callback;

import android.view.View;

class PositionClickListener implements View.OnClickListener{
    final BroadBandHandlerCallback owner;
    final int position;
    final View view;

    PositionClickListener(BroadBandHandlerCallback owner, int p, View v){
        this.owner = owner;
        this.position = p;
        this.view =  v;
    }
    @Override
    public void onClick(View v) {
        // Passes the view captured at construction rather than the clicked view v.
        owner.itemHandler.onItemClick(position,view);
    }
}
