/*
 * Text view that draws a one-pixel line along all four edges in the paint's color, black, on top
 * of the normal text drawing; the two-argument constructor also sets a fixed opaque background
 * color.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewWithBoard extends TextView {

    private Paint borderPaint = new Paint();
    private int borderColor = Color.BLACK;

    public TextViewWithBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
          setBackgroundColor( Color.argb( 0xff, 0x8f, 0xf, 0x1e ) );
          initPaint();
    }

    public TextViewWithBoard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint(){
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = getMeasuredWidth();
        int y = getHeight();

        // One less than the size puts the right and bottom lines on the last pixel column and row;
        // a 100-pixel-wide view draws its right edge at x = 99.
        float width = x - 1;
        float height = y - 1;

        canvas.drawLine(0, 0, width, 0, borderPaint);
        canvas.drawLine(0, 0, 0, height, borderPaint);
        canvas.drawLine(width, 0, width, height, borderPaint);
        canvas.drawLine(0, height, width, height, borderPaint);

    }
}
