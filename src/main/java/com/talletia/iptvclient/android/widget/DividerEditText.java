/*
 * Lets the normal text field draw first, then draws a horizontal line one stroke width below the
 * content area, in the text colour the field had at construction.
 */
package com.talletia.iptvclient.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field that draws a divider line under its text.
 */
public class DividerEditText extends EditText
{
    private final Paint dividerPaint = new Paint();

    public DividerEditText(Context context)
    {
        this(context, null);
    }

    public DividerEditText(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DividerEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        dividerPaint.setColor(getCurrentTextColor());
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // With height 100, bottom padding 10 and a stroke of 2, y is 100 - 10 + 2 = 92.
        float y = getHeight() - getPaddingBottom() + dividerPaint.getStrokeWidth();
        // Adding getScrollX keeps the line fixed in the view while the text scrolls sideways.
        canvas.drawLine(getPaddingLeft() + getScrollX(), y, getWidth() - getPaddingRight() + getScrollX(), y, dividerPaint);
    }
}
