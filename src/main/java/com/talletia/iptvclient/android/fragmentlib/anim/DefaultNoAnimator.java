/*
 * Gets its four animation resources only from a Parcel, through FragmentAnimator's reading
 * constructor; CREATOR is what rebuilds one.
 */
package com.talletia.iptvclient.android.fragmentlib.anim;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No animation for any fragment move.
 */
public class DefaultNoAnimator extends FragmentAnimator implements Parcelable {
    public static final Parcelable.Creator<DefaultNoAnimator> CREATOR = new NoAnimatorCreator();

    protected DefaultNoAnimator(Parcel in) {
        super(in);
    }
}
