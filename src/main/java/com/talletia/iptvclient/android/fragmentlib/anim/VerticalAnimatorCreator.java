/*
 * Parcelable.Creator for DefaultVerticalAnimator. Both interface methods delegate to public
 * helpers, which rebuild an instance from a Parcel through its Parcel constructor or allocate a
 * typed array.
 */
package com.talletia.iptvclient.android.fragmentlib.anim;

import android.os.Parcel;
import android.os.Parcelable;

final class VerticalAnimatorCreator implements Parcelable.Creator<DefaultVerticalAnimator> {

    @Override
    public DefaultVerticalAnimator createFromParcel(Parcel in) {
        return createAnimator(in);
    }

    @Override
    public DefaultVerticalAnimator[] newArray(int size) {
        return createAnimatorArray(size);
    }

    public DefaultVerticalAnimator createAnimator(Parcel in) {
        return new DefaultVerticalAnimator(in);
    }

    public DefaultVerticalAnimator[] createAnimatorArray(int size) {
        // The returned array holds only nulls until it is filled.
        return new DefaultVerticalAnimator[size];
    }

}
