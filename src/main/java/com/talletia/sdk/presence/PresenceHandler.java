/*
 * Handles presence messages on the given Looper through the given Handler.Callback, and keeps a
 * reference to the owning PresenceService.
 */
package com.talletia.sdk.presence;

import android.os.Handler;
import android.os.Looper;

final class PresenceHandler extends Handler {
	final PresenceService presenceService;

	PresenceHandler(PresenceService presenceService, Looper looper, Handler.Callback callback) {
		super(looper, callback);
		this.presenceService = presenceService;
	}
}
