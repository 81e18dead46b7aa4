/*
 * Looks up a drawable by resource id from a shared Resources, returning null when none is held or
 * the id is not found.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class DrawableLoader {
	
	private static Resources resources = null;
	
	public static Drawable loadDrawable(int resId) {
		Drawable rtn = null;
		if (resources == null) {
			return rtn;
		}
		
		try {
			rtn = resources.getDrawable(resId);
		} catch (Resources.NotFoundException nfe) {
			rtn = null;
		}
		
		return rtn;
	}
}
