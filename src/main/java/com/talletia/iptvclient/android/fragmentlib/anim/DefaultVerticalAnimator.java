package com.talletia.iptvclient.android.fragmentlib.anim;

import android.os.Parcel;
import android.os.Parcelable;

import com.iptvclient.android.fastway.R;

/**
 * New fragments come in vertically; a popped one leaves the same way.
 */
public class DefaultVerticalAnimator extends FragmentAnimator implements Parcelable {
    public static final Parcelable.Creator<DefaultVerticalAnimator> CREATOR = new VerticalAnimatorCreator();

    public DefaultVerticalAnimator() {
        super(R.anim.v_fragment_enter, 0, 0, R.anim.v_fragment_exit);
    }

    protected DefaultVerticalAnimator(Parcel in) {
        super(in);
    }
}
