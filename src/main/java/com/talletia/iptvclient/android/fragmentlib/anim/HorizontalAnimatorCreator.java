/*
 * Parcelable.Creator for DefaultHorizontalAnimator. Both interface methods delegate to public
 * helpers: one builds an instance from a Parcel through its Parcel constructor, the other
 * allocates a typed array.
 */
package com.talletia.iptvclient.android.fragmentlib.anim;

import android.os.Parcel;
import android.os.Parcelable;

final class HorizontalAnimatorCreator implements
        Parcelable.Creator<DefaultHorizontalAnimator> {

    @Override
    public DefaultHorizontalAnimator createFromParcel(Parcel in) {
        return createAnimator(in);
    }

    @Override
    public DefaultHorizontalAnimator[] newArray(int size) {
        return createAnimatorArray(size);
    }

    public DefaultHorizontalAnimator createAnimator(Parcel in) {
        return new DefaultHorizontalAnimator(in);
    }

    public DefaultHorizontalAnimator[] createAnimatorArray(int size) {
        // The returned array holds only nulls until it is filled.
        return new DefaultHorizontalAnimator[size];
    }

}
