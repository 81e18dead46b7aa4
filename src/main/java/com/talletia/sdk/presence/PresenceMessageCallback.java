package com.talletia.sdk.presence;

import android.os.Handler;
import android.os.Message;

import com.talletia.sdk.util.SdkLogger;

/**
 * Routes presence messages to the matching PresenceService handler by message.what.
 */
final class PresenceMessageCallback implements Handler.Callback {
	final PresenceService presenceService;

	PresenceMessageCallback(PresenceService service) {
		presenceService = service;
	}

	@Override
	public final boolean handleMessage(Message message) {
		try {
			// The case labels are literal copies of the IPresenceService codes. Any other what
			// value, including 32, falls to default and does nothing.
			switch (message.what) {
			default:
				break;
			case 0:
				presenceService.handlerCheckDoc(message);
				break;
			case 1:
				presenceService.handlerUploadDefaultDoc(message);
				break;
			case 2:
				presenceService.handlerLoadCurrentDoc(message);
				break;
			case 3:
				presenceService.handlerContactListReturn(message);
				break;
			case 4:
				presenceService.handlerAddBuddyNotify(message);
				break;
			case 5:
				presenceService.handlerSubscribeWatcher(message);
				break;
			case 6:
				presenceService.handlerSubscribeRLS(message);
				break;
			case 7:
				presenceService.handlerSubscribeAll(message);
				break;
			case 8:
				presenceService.handlerBuddyStatusNotify(message);
				break;
			case 9:
				presenceService.handlerContactIconChangeNotify(message);
				break;
			case 10:
				presenceService.handlerContentReturn(message);
				break;
			case 11:
				presenceService.handlerAddContact(message);
				break;
			case 12:
				presenceService.handlerAddRevokeList(message);
				break;
			case 13:
				presenceService.handlerAddBlockList(message);
				break;
			case 14:
				presenceService.handlerDeleteBuddyFromRcsList(message);
				break;
			case 15:
				presenceService.handlerDeleteBuddyFromRevokeList(message);
				break;
			case 16:
				presenceService.handlerDeleteBuddyFromBlockList(message);
				break;
			case 17:
				presenceService.handlerUploadPersonalIcon(message);
				break;
			case 18:
				presenceService.handlerAddBuddyApproved(message);
				break;
			case 31:
				presenceService.handlerLoadContactIcon(message);
				break;
			case 33:
				presenceService.handlerUploadPresenceXDMS(message);
				break;
			case 34:
				presenceService.handlerUploadFreeText(message);
				break;
			case 35:
				presenceService.handlerFreeTextReturn(message);
				break;
			case 36:
				presenceService
						.handlerContactFreeTextSynNotify(message);
			}

		} catch (RuntimeException e) {
			// A RuntimeException thrown by a handler is logged with its what code and swallowed,
			// so it does not propagate out to the looper.
			SdkLogger.info(presenceService.TAG, "msg.what "
					+ message.what, e);
		}
		// Returning false lets Handler.handleMessage run afterwards. PresenceHandler does not
		// override it.
		return false;
	}
}
