package com.talletia.iptvclient.android.fragmentlib.anim;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * New fragments come in vertically; a popped one leaves the same way.
 */
public class DefaultVerticalAnimator extends FragmentAnimator implements Parcelable {
    public static final Parcelable.Creator<DefaultVerticalAnimator> CREATOR = new VerticalAnimatorCreator();

    protected DefaultVerticalAnimator(Parcel in) {
        super(in);
    }
}
