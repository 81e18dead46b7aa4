/*
 * Parcelable.Creator for DefaultNoAnimator. createFromParcel rebuilds an instance through
 * DefaultNoAnimator's Parcel constructor, and newArray allocates a typed array of the requested
 * size.
 */
package com.talletia.iptvclient.android.fragmentlib.anim;

import android.os.Parcel;
import android.os.Parcelable;

final class NoAnimatorCreator implements Parcelable.Creator<DefaultNoAnimator> {

    @Override
    public DefaultNoAnimator createFromParcel(Parcel in) {
        return createAnimator(in);
    }

    @Override
    public DefaultNoAnimator[] newArray(int size) {
        return createAnimatorArray(size);
    }

    public DefaultNoAnimator createAnimator(Parcel in) {
        return new DefaultNoAnimator(in);
    }

    public DefaultNoAnimator[] createAnimatorArray(int size) {
        // The elements start out null.
        return new DefaultNoAnimator[size];
    }
}
