/*
 * Handles a tap on a row item of HomeGeneralColumnViewHD by passing the ProgramDetail at that
 * position to the column's listener.
 */
package com.talletia.iptvclient.android.hd.fragment.homeviewhd;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener
{
    final HomeGeneralColumnViewHD column;
    ItemClickListener(HomeGeneralColumnViewHD column)
    {
        this.column = column;
    }
    
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view,int position, long id)
    {
        // Uses the same throttle as the More button, so a tap within a second of an accepted click
        // on either is dropped.
        if (column.isRapidClick())
        {
            return;
        }
        
        // The size check skips positions outside the items list, such as position 5 when 5 items
        // are loaded. The null check covers columns built from XML, which have no listener.
        if (column.listener != null && column.items.size() > position)
        {
            column.listener.onColumnItemSelected(column.items.get(position));
        }
        
    }

}
