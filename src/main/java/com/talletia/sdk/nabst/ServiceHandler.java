/*
 * Android Handler bound to a caller-given Looper and Callback, keeping its service; all message
 * handling is left to the callback.
 */
package com.talletia.sdk.nabst;

import android.os.Handler;
import android.os.Looper;

final class ServiceHandler extends Handler
{
	ServiceHandler(NabStandardService temp, Looper looper,Handler.Callback callback)
	{
		super(looper,callback);
		service = temp;
	}
	final NabStandardService service;
}
