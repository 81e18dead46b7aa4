/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the subtitle render: draws nothing itself, keeps its view, trim and typeface.
 */
package com.telvinex.OSMPSubTitle;

import android.graphics.Typeface;
import android.view.View;

public class VOSubtitleRender {
    private View view;
    private String trim;
    private Typeface typeface;

    public void setSurfaceView(View view) {
        this.view = view;
    }

    public void setSubtitleTrim(String trim) {
        this.trim = trim;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void reset() {
        trim = null;
        typeface = null;
    }
}
