/*
 * Worker thread that runs the factory's initObject with the given context, logging any
 * RuntimeException instead of letting it end the thread uncaught.
 */
package com.talletia.sdk;

import android.content.Context;

import com.talletia.sdk.util.SdkLogger;

/**
 * Description: RCS SDK初始化工作线程类
 * </p>
 */

final class SdkInitThread extends Thread {
	final RcsManagerFactory factory;
	
	final Context context;

	SdkInitThread(RcsManagerFactory factory,Context context) {
		this.factory = factory;
		this.context=context;
	}

	@Override
	public final void run() {

		try {
			factory.initObject(context);
		}
        catch (RuntimeException e) {
            SdkLogger.error(RcsManagerFactory.TAG, "init SDK Api Object error", e);
		}
	}
}
