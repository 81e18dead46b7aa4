package com.talletia.iptvclient.android;

import android.view.animation.Interpolator;

/**
 * 平滑动画插值器(五次方缓出)
 */
final class EaseOutQuintInterpolator implements Interpolator 
{   
	public float getInterpolation(float input) 
	{   
		// (t-1)^5+1 maps 0 to 0, 1 to 1, and 0.5 to 0.96875.
		return (float)Math.pow(input - 1, 5) + 1f;   
	}   
}
