/*
 * Holds the four animation resource ids of a fragment move and carries them across a Parcel:
 * writeToParcel writes them as enter, exit, pop enter, pop exit, and the Parcel constructor reads
 * them back in that order. CREATOR is what the platform uses to rebuild an instance.
 */
package com.talletia.iptvclient.android.fragmentlib.anim;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The four animation resources of a fragment move: enter, exit, pop enter and pop exit. A 0
 * means no animation.
 */
public class FragmentAnimator implements Parcelable {
    public static final Parcelable.Creator<FragmentAnimator> CREATOR = new FragmentAnimatorCreator();

    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    /**
     * The reads must keep writeToParcel's order exactly; swapping two reads would swap two
     * animations on restore, e.g. exit would get the pop-enter id.
     */
    protected FragmentAnimator(Parcel in) {
        enter = in.readInt();
        exit = in.readInt();
        popEnter = in.readInt();
        popExit = in.readInt();
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }

    @Override
    public int describeContents() {
        // The parcel holds only ints, no file descriptors, so no contents flag is set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enter);
        dest.writeInt(exit);
        dest.writeInt(popEnter);
        dest.writeInt(popExit);
    }
}
