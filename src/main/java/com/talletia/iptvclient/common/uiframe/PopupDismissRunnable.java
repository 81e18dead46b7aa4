/*
 * Runnable that dismisses the given BasePopupWindow each time it runs.
 */
package com.talletia.iptvclient.common.uiframe;

class PopupDismissRunnable implements Runnable {

	final BasePopupWindow popupWindow;
	
	PopupDismissRunnable(BasePopupWindow window){
		this.popupWindow = window;
	}
	
    @Override
    public void run() {
        popupWindow.dismiss();
    }
}
