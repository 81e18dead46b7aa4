/*
 * Holds one Android Context statically; getContext returns null until setContext runs.
 */
package com.talletia.sdk.util;

import android.content.Context;

public final class AppContext {
	private static Context context;	
	
	public static Context getContext() {
		return context;
	}

	public static void setContext(Context context) {
		AppContext.context = context;
	}

}
