/*
 * Handles the More button of HomeGeneralColumnViewHD by forwarding the column's id, title and code
 * to its listener, after the shared one-second throttle and a null check.
 */
package com.talletia.iptvclient.android.hd.fragment.homeviewhd;

import android.view.View;

class MoreClickListener implements View.OnClickListener
{
    final HomeGeneralColumnViewHD column;
    MoreClickListener(HomeGeneralColumnViewHD column)
    {
        this.column = column;
    }
    
    @Override
    public void onClick(View v)
    {
        if (column.isRapidClick())
        {
            return;
        }
        
        if (column.listener != null)
        {
            column.listener.onColumnPlayRequested(column.columnId, column.columnTitle, column.columnCode);
        }
    }
}
