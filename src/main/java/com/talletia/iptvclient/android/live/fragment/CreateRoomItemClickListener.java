/*
 * Item-click listener for a list in the create-room fragment. A click only writes the clicked
 * position to the info log and changes no state.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.androidsdk.log.Logger;

/**
 * 列表组件的点击事件响应
 *
 */
class CreateRoomItemClickListener implements AdapterView.OnItemClickListener
{
    final ITVCreateLivingRoomFragment fragment;

    CreateRoomItemClickListener(ITVCreateLivingRoomFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id)
    {
        Logger.info("ITVCreateLivingRoom", "view-->"+position);
    }
}
