/*
 * Plain holder for one header action: its label, icon resource and click handler.
 */
package com.talletia.iptvclient.android.widget.text;

import android.view.View;

public class ButtonItem {

    public String title;

    public int iconRes;

    public View.OnClickListener listener;

}
