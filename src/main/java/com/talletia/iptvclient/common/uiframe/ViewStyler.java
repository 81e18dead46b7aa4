/*
 * Holds a design size and the device's screen metrics in static fields and derives width and
 * height ratios from them; the scale methods convert single sizes, and apply rewrites a view's
 * layout params, padding and text size once. init must run before scaling, or the defaults
 * (480x800 on both sides) give a ratio of 1. The many alias methods delegate to scale, scaleHeight
 * or apply.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Scales views laid out for a design screen (base size, e.g. 480x800 for phones, 1024x768 for
 * tablets) to the device's screen: a view's fixed width, height, margins, padding and text size
 * are multiplied by screen width / design width (heights by the height ratio). Each view is
 * scaled once however often it is passed in.
 */
public class ViewStyler
{
    private static int baseWidth = 480;

    private static int baseHeight = 800;

    private static int screenWidth = 480;

    private static int screenHeight = 800;

    private static float density = 1f;

    /**
     * Weak keys let scaled views be collected; the map only marks which views apply has already
     * changed.
     */
    private static final Map<View, Boolean> scaled = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    public static void setBaseScreenSize(int width, int height)
    {
        baseWidth = width;
        baseHeight = height;
    }

    public static void setDesignSize(int width, int height)
    {
        setBaseScreenSize(width, height);
    }

    /** Reads the device's screen size. */
    public static void init(Context context)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }

    public static void initStyles(Context context)
    {
        init(context);
    }

    public static int getScreenWidth()
    {
        return screenWidth;
    }

    public static float getScale()
    {
        // Width ratio; for a 1080-pixel-wide screen and a 480 design width it is 2.25, so
        // scale(100) gives 225.
        return screenWidth / (float) baseWidth;
    }

    private static float heightScale()
    {
        return screenHeight / (float) baseHeight;
    }

    /** A design width in pixels of this screen. */
    public static int scale(int size)
    {
        return Math.round(size * getScale());
    }

    public static int scaleWidth(int size)
    {
        return scale(size);
    }

    public static int scaleSize(int size)
    {
        return scale(size);
    }

    public static int scaleByWidth(int size)
    {
        return scale(size);
    }

    public static int toPxWidth(int size)
    {
        return scale(size);
    }

    public static int scaleHeight(int size)
    {
        // Height ratio: a 1920-pixel-tall screen over the 800 design height is 2.4, so
        // scaleHeight(50) gives 120.
        return Math.round(size * heightScale());
    }

    public static int scaleByHeight(int size)
    {
        return scaleHeight(size);
    }

    public static int toPxHeight(int size)
    {
        return scaleHeight(size);
    }

    public static int dpToPx(int dp)
    {
        // Uses the display density only, not the design size: 10 dp at density 2 is 20 px.
        return Math.round(dp * density);
    }

    /** Scales the view's size, margins, padding and text to this screen (once per view). */
    public static void apply(View view)
    {
        // Marking the view before scaling keeps a second call from multiplying its sizes again.
        if (view == null || scaled.containsKey(view))
        {
            return;
        }
        scaled.put(view, Boolean.TRUE);
        float sx = getScale();
        float sy = heightScale();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null)
        {
            // Only fixed sizes are scaled; MATCH_PARENT (-1), WRAP_CONTENT (-2) and zero stay as
            // they are.
            if (lp.width > 0)
            {
                lp.width = Math.round(lp.width * sx);
            }
            if (lp.height > 0)
            {
                lp.height = Math.round(lp.height * sy);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams)
            {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                // Left and right margins follow the width ratio, top and bottom the height ratio;
                // the padding below does the same.
                mlp.setMargins(Math.round(mlp.leftMargin * sx), Math.round(mlp.topMargin * sy),
                        Math.round(mlp.rightMargin * sx), Math.round(mlp.bottomMargin * sy));
            }
            // Setting the params back makes the view lay itself out again with the new sizes.
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * sx), Math.round(view.getPaddingTop() * sy),
                Math.round(view.getPaddingRight() * sx), Math.round(view.getPaddingBottom() * sy));
        if (view instanceof TextView)
        {
            TextView text = (TextView) view;
            // getTextSize is in pixels, so the new size is set in pixels too and follows the width
            // ratio only: 20 px at a 2.25 ratio becomes 45 px.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * sx);
        }
    }

    /**
     * Same as apply, as are the other one-line View methods below.
     */
    public static void applyStyle(View view)
    {
        apply(view);
    }

    public static void style(View view)
    {
        apply(view);
    }

    public static void styleView(View view)
    {
        apply(view);
    }

    /**
     * Overloads scale(int): a View argument scales the view, an int returns a scaled size.
     */
    public static void scale(View view)
    {
        apply(view);
    }

    public static void scaleView(View view)
    {
        apply(view);
    }

    public static void applyScale(View view)
    {
        apply(view);
    }

    public static void adapt(View view)
    {
        apply(view);
    }

    public static void adaptView(View view)
    {
        apply(view);
    }

    public static void adjust(View view)
    {
        apply(view);
    }

    public static void applyLayout(View view)
    {
        apply(view);
    }
}
