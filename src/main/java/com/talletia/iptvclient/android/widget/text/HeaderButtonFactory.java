/*
 * Maps a HeaderButton constant to a ButtonItem with a title, an icon and a default click handler,
 * for CommonHeaderManager's row and popup.
 */
package com.talletia.iptvclient.android.widget.text;

import android.app.Activity;

import com.iptvclient.android.fastway.R;

import java.lang.ref.WeakReference;

public class HeaderButtonFactory {


    /**
     * The activity is wrapped in a WeakReference for the remote and scan handlers, so those
     * handlers can hold it without keeping it strongly reachable. A null headerButton throws
     * NullPointerException at the switch. FILTER gets no title. GOOGLECAST has no case, so its
     * item keeps a null title, a null listener and an icon id of 0.
     */
    public static ButtonItem create(Activity activity, CommonHeaderManager.HeaderButton headerButton) {
        WeakReference<Activity> reference = new WeakReference<>(activity);
        ButtonItem buttonItem = new ButtonItem();
        switch (headerButton) {
            case SEARCH:
                buttonItem.title = activity.getString(R.string.search);
                buttonItem.iconRes = R.drawable.ic_search_style;
                buttonItem.listener = new SearchClickListener();
                break;
            case REMOTE:
                buttonItem.title = activity.getString(R.string.remote_title);
                buttonItem.iconRes = R.drawable.ic_remote_style;
                buttonItem.listener = new RemoteClickListener(reference);
                break;
            case MULTISCREEN:
                buttonItem.title = activity.getString(R.string.multiscreen_title);
                buttonItem.iconRes = R.drawable.ic_windows_switch_style;
                buttonItem.listener = new MultiScreenClickListener();
                break;
            case SCAN:
                buttonItem.title = activity.getString(R.string.scan_qrcode);
                buttonItem.iconRes = R.drawable.ic_scan_style;
                buttonItem.listener = new ScanClickListener(reference);
                break;
            case FILTER:
                buttonItem.iconRes = R.drawable.ic_filter_style;
                buttonItem.listener = new FilterClickListener();
                break;
        }
        return buttonItem;
    }

}
