/*
 * Extends RoundCornerImageView, so it draws with rounded corners, and its constructors only pass
 * through to it. The fields hold slideshow state with defaults: an empty item list, index 0, a
 * 4000 ms interval, auto-play off and no timer.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class SlideImageView extends RoundCornerImageView
{

    private List<Object> items = new ArrayList<Object>();
    
    private int currentIndex = 0;

    private String imageUrl = null;
    
    private int intervalMillis = 4000;
    
    private boolean autoPlay = false;
    
    private Marker timer = null;
    
    private int currentPosition = 0;
    
    private int pageCount = 0;
    
    private int lastPosition = 0;
    
    private boolean touching = false;

    public SlideImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public SlideImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    
}
