/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a rectangle read from the engine's parcel (left, top, right, bottom).
 */
package com.telvinex.OSMPUtils;

import android.os.Parcel;

public class voOSRectImpl implements voOSRect {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public voOSRectImpl(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static voOSRect parse(Parcel parcel) {
        parcel.setDataPosition(0);
        return new voOSRectImpl(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
    }

    public int Left() {
        return left;
    }

    public int Top() {
        return top;
    }

    public int Right() {
        return right;
    }

    public int Bottom() {
        return bottom;
    }
}
