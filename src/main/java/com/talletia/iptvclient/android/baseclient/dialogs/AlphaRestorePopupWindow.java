/*
 * A PopupWindow whose dismiss sets the host window's alpha back to fully opaque before it closes,
 * for popups that dimmed the window when shown. The context is taken lazily from the content view
 * on the first dismiss, and the restore happens only when that context is a FragmentActivity.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

// PopupWindow的基类，dismiss时恢复窗口的透明度 //
public class AlphaRestorePopupWindow extends PopupWindow {

    private Context context;

    public interface PopupDismissListener {

    }

    @Override
    public void dismiss() {

        if (this.context == null && getContentView() != null) {
            this.context = getContentView().getContext();
        }

        if (this.context instanceof android.support.v4.app.FragmentActivity) {
            WindowManager.LayoutParams lp =
                ((android.support.v4.app.FragmentActivity) context).getWindow().getAttributes();
            lp.alpha = 1f;
            ((android.support.v4.app.FragmentActivity) context).getWindow().setAttributes(lp);
        }

        super.dismiss();
    }
}
