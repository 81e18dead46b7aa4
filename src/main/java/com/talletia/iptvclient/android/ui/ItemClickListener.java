/*
 * Handles a click on an order entry in the popup dialog. An entry without a start time just closes
 * the dialog. An entry whose price is "1" or "14" passes its start time and product id to the
 * matching dialog handler, then closes the dialog.
 */
package com.talletia.iptvclient.android.ui;

import android.text.TextUtils;
import android.view.View;

import com.talletia.iptvclient.android.model.OrderInfo;

class ItemClickListener
    implements android.view.View.OnClickListener
{

    ItemClickListener(PopupDialog popupDialog, OrderInfo orderInfo)
    {
        super();
        dialog = popupDialog;
        item = orderInfo;
    }

    public void onClick(View view)
    {
        if (TextUtils.isEmpty(item.getStartTime()))
        {
            dialog.dismiss();
        } else
        {
            String price = item.getPrice();
            // With a start time but an empty price, nothing runs and the dialog stays open; any
            // other non-empty price closes it without calling a handler.
            if (!TextUtils.isEmpty(price))
            {
                if (price.equals("1"))
                    dialog.handleOrderTypeOne(item.getStartTime(), item.getProductId());
                else
                if (price.equals("14"))
                    dialog.handleOrderTypeFourteen(item.getStartTime(), item.getProductId());
                dialog.dismiss();
            }
        }
    }

    final PopupDialog dialog;
    final OrderInfo item;
}
