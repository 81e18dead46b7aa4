/* Stand-in for the SmartRefreshLayout pull-to-refresh library (not on Maven Central), written from the app's calls. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.d;

/** Footer that shows a spinner while more rows load. */
public class BallPulseFooter extends FrameLayout implements d {
    private final ProgressBar spinner;

    public BallPulseFooter(Context context) {
        super(context);
        spinner = new ProgressBar(context);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The colour behind the spinner. */
    public BallPulseFooter a(int color) {
        setBackgroundColor(color);
        return this;
    }

    @Override
    public View a() {
        return this;
    }

    @Override
    public void a(boolean loading) {
        spinner.setVisibility(loading ? VISIBLE : INVISIBLE);
    }
}
