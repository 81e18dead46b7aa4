/*
 * Closes the given popup dialog whenever the view this listener is attached to is clicked,
 * whatever that view is.
 */
package com.talletia.iptvclient.android.ui;

import android.view.View;

class DismissClickListener
    implements android.view.View.OnClickListener
{

    DismissClickListener(PopupDialog popupDialog)
    {
        super();
        dialog = popupDialog;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }

    final PopupDialog dialog;
}
