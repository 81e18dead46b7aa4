package com.talletia.iptvclient.android;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.time.Duration;

import org.robolectric.shadows.ShadowSystemClock;

/**
 * What a finger can do on the laid-out screen: tap a view, touch it at a point, or tap a list's row, only where it shows
 * with a width and a height, after scrolling to it as a user would where it lies off the screen.
 * The phone's and the tablet's test steps tap through it.
 */
public final class Finger {

    private Finger() {
    }

    /** Taps the view as a finger would: it must show on the screen with a width and a height; a disabled one takes no click. */
    public static void tap(View view) {
        settle();
        if (!onScreen(view)) {
            // the pages that scroll bring it into the screen, as a user's swipe does
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
        check(view);
        if (view.isEnabled()) {
            view.performClick();
        }
        settle();
    }

    /** Taps the list's row at position, scrolled to first where it lies off the screen; a disabled list or row takes no click. */
    public static void tapRow(AdapterView<?> list, int position) {
        View row = row(list, position);
        check(row);
        if (!(list instanceof AbsListView) || list.isEnabled() && ((AbsListView) list).getAdapter().isEnabled(position)) {
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
        settle();
    }

    /** Touches the view at (x, y) of its own, down then up, as a finger would: it must show with a width and a height. */
    public static void touch(View view, float x, float y) {
        settle();
        check(view);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The list's row at position as it shows on the screen, scrolled to first where it lies off it. */
    public static View row(AdapterView<?> list, int position) {
        settle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null || !onScreen(row)) {
            list.setSelection(position);
            settle();
            row = list.getChildAt(position - list.getFirstVisiblePosition());
        }
        if (row == null) {
            throw new AssertionError("a finger can't tap row " + position + " of " + list.getCount() + ": it is not on the screen");
        }
        if (!onScreen(row)) {
            // a list laid out whole on a page that scrolls: the page brings the row into the screen
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        }
        return row;
    }

    /**
     * Runs the main looper's due tasks, as its idle() does. A gallery's fling posts itself again at once, and its
     * scroller waits for the clock, which idle() holds still: once the main thread has been seen in such a fling 50
     * times in one idle(), the clock moves on by a frame each 10 ms, so the fling ends as it would on a device.
     */
    public static void settle() {
        final Thread main = Thread.currentThread();
        Thread clock = new Thread(() -> {
            try {
                for (int seen = 0; ; Thread.sleep(10)) {
                    seen += flinging(main) ? 1 : 0;
                    if (seen > 50) {
                        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
                    }
                }
            } catch (InterruptedException e) {
                // idle() has ended
            }
        });
        clock.setDaemon(true);
        clock.start();
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            clock.interrupt();
        }
    }

    private static boolean flinging(Thread thread) {
        for (StackTraceElement call : thread.getStackTrace()) {
            if (call.getClassName().equals("android.widget.Gallery$FlingRunnable")) {
                return true;
            }
        }
        return false;
    }

    private static boolean onScreen(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty();
    }

    private static void check(View view) {
        if (!onScreen(view)) {
            String id = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError("a finger can't tap " + id + ": shown " + view.isShown() + ", "
                    + view.getWidth() + "x" + view.getHeight() + " px, " + (view.getWidth() > 0 && view.getHeight() > 0
                    ? "outside the screen or its parents" : "no size"));
        }
    }
}
