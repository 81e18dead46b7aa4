/*
 * Closes the popup that owns the given item listener; StbSelectPopup posts it 700 ms after a
 * device connects.
 */
package com.talletia.iptvclient.android.baseclient.callback;

class DismissRunnable implements Runnable {
    final StbSelectPopup.ItemClickListener owner;
    DismissRunnable(StbSelectPopup.ItemClickListener owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.outer.dismiss();
    }
}
