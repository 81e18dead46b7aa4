/*
 * Makes the image's height follow its width by measuring with the width's spec in both directions.
 */
package com.talletia.iptvclient.android.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image as tall as it is wide.
 */
public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact 200px width spec, the height is measured as an exact 200px too.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
