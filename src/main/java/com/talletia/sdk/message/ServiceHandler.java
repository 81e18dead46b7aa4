/*
 * Android Handler built on a given Looper and Callback that also holds a final reference to its
 * MessageService.
 */
package com.talletia.sdk.message;

import android.os.Handler;
import android.os.Looper;

/**
 * MessageService callback dispatcher task Handler
 *
 */
final class ServiceHandler extends Handler{

	final MessageService service;
	
	ServiceHandler(MessageService messageService, Looper looper, Callback callback) {
		super(looper, callback);
		service = messageService;
	}

}
