/*
 * Turns a purchase check into the rotation lock. A purchased result disables the orientation
 * listener so the screen stops following the device; any other result enables it again. A null
 * listener is skipped.
 */
package com.talletia.iptvclient.android.voplayer;

import com.talletia.iptvclient.android.baseclient.purchase.PurchaseHelper;

class OrientationLockCallback implements PurchaseHelper.PurchaseCallback {

    final VOPlayerFragment fragment;

    OrientationLockCallback(VOPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseResult(boolean isPurchased) {
        if (isPurchased) {
            if (fragment.orientationListener != null) {
                fragment.orientationListener.disable();
            }
        } else {
            if (fragment.orientationListener != null) {
                fragment.orientationListener.enable();
            }
        }
    }
}
