package com.talletia.iptvclient.android.fragmentlib.anim;

import android.os.Parcel;
import android.os.Parcelable;

import com.iptvclient.android.fastway.R;

/**
 * New fragments slide in from the right; a popped one slides out to the right.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator implements Parcelable {
    public static final Parcelable.Creator<DefaultHorizontalAnimator> CREATOR = new HorizontalAnimatorCreator();

    public DefaultHorizontalAnimator() {
        super(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }

    protected DefaultHorizontalAnimator(Parcel in) {
        super(in);
    }
}
