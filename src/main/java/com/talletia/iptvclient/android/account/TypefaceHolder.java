/*
 * getFont returns the private static font field, which this class never assigns.
 */
package com.talletia.iptvclient.android.account;

import android.graphics.Typeface;

public class TypefaceHolder {
    private static Typeface font;

    public static Typeface getFont() {
        return font;
    }
}
