package com.talletia.iptvclient.android;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

/**
 * What a finger can do on the laid-out screen: tap a view, or a list's row, only where it shows
 * with a width and a height. The phone's and the tablet's test steps tap through it.
 */
public final class Finger {

    private Finger() {
    }

    /** Taps the view as a finger would: it must show on the screen with a width and a height. */
    public static void tap(View view) {
        onScreen(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list's row at position, scrolled to first where it lies off the screen. */
    public static void tapRow(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("a finger can't tap row " + position + " of " + list.getCount() + ": it is not on the screen");
        }
        onScreen(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void onScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            String id = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError("a finger can't tap " + id + ": shown " + view.isShown() + ", "
                    + shown.width() + "x" + shown.height() + " px on the screen");
        }
    }
}
