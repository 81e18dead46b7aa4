/*
 * Parcelable.Creator for FragmentAnimator. createFromParcel rebuilds an instance through
 * FragmentAnimator's Parcel constructor, and newArray allocates the typed array that Android needs
 * to unmarshal arrays.
 */
package com.talletia.iptvclient.android.fragmentlib.anim;

import android.os.Parcel;
import android.os.Parcelable;

final class FragmentAnimatorCreator implements Parcelable.Creator<FragmentAnimator> {

    @Override
    public FragmentAnimator createFromParcel(Parcel in) {
        return createAnimator(in);
    }

    @Override
    public FragmentAnimator[] newArray(int size) {
        return createAnimatorArray(size);
    }

    public FragmentAnimator createAnimator(Parcel in) {
        return new FragmentAnimator(in);
    }

    public FragmentAnimator[] createAnimatorArray(int size) {
        // The elements are null until the caller fills them.
        return new FragmentAnimator[size];
    }

}
