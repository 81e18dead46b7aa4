/*
 * Key listener that closes a showing popup on the back key and then notifies the popup's dismiss
 * listener.
 */
package com.talletia.iptvclient.common.uiframe;

import android.view.KeyEvent;
import android.view.View;

/** 按键监听器 */
class PopupKeyListener implements View.OnKeyListener {

	final BasePopupWindow popupWindow;
	
	PopupKeyListener(BasePopupWindow window){
		this.popupWindow = window;
	}
	
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        boolean handled = false;

        // Other keys, and back while the popup is hidden, return false so the event goes on to
        // other handlers. The dismiss happens before onDismiss is notified.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && popupWindow.isShowing()) {
            popupWindow.dismiss();

            // 通知关闭回调
            if (popupWindow.listener != null)
                popupWindow.listener.onDismiss(popupWindow);
            handled = true;
        }
        return handled;
    }
}
