/*
 * Routes each presence Message to the PresenceService handler method chosen by its what code, on
 * the thread of the Handler's Looper. The codes come from IPresenceService, and any code without a
 * case is dropped. A RuntimeException from a handler is caught and logged together with the code,
 * so one bad message does not escape to the Looper.
 */
package com.talletia.sdk.presence;

import android.os.Handler;
import android.os.Message;

import com.talletia.sdk.util.SdkLogger;

final class PresenceMessageCallback implements Handler.Callback {
	/**
	 * This service is the target of every dispatch and also supplies the TAG used when logging.
	 */
	final PresenceService presenceService;

	PresenceMessageCallback(PresenceService service) {
		presenceService = service;
	}

	@Override
	public final boolean handleMessage(Message message) {
		try {
			switch (message.what) {
			// Putting default first does not change which case matches. Codes such as 19 or
			// LOADCONTACTICON_FAIL 32 end up here and do nothing.
			default:
				break;
			case IPresenceService.CHECKDOCUMENTS:
				presenceService.handlerCheckDoc(message);
				break;
			case IPresenceService.UPLOADDEFAULTDOCUMENT:
				presenceService.handlerUploadDefaultDoc(message);
				break;
			case IPresenceService.LOADCURRENTDOCUMENT:
				presenceService.handlerLoadCurrentDoc(message);
				break;
			case IPresenceService.CONTACTLISTRETURN:
				presenceService.handlerContactListReturn(message);
				break;
			// ADDBUDDYNOTIFY has the value 4 but is listed after code 3, and case order has no
			// effect on matching.
			case IPresenceService.ADDBUDDYNOTIFY:
				presenceService.handlerAddBuddyNotify(message);
				break;
			case IPresenceService.SUBSCRIBEWATCHER:
				presenceService.handlerSubscribeWatcher(message);
				break;
			case IPresenceService.SUBSCRIBERLS:
				presenceService.handlerSubscribeRLS(message);
				break;
			case IPresenceService.SUBSCRIBEALL:
				presenceService.handlerSubscribeAll(message);
				break;
			case IPresenceService.BUDDYSTATUSNOTIFY:
				presenceService.handlerBuddyStatusNotify(message);
				break;
			case IPresenceService.CONTACTICONCHANGEDNOTIFY:
				presenceService.handlerContactIconChangeNotify(message);
				break;
			case IPresenceService.CONTENTRETURN:
				presenceService.handlerContentReturn(message);
				break;
			// The list codes go to handlers with different names; for example, ADDUSERINTORCSLIST
			// calls handlerAddContact.
			case IPresenceService.ADDUSERINTORCSLIST:
				presenceService.handlerAddContact(message);
				break;
			case IPresenceService.ADDUSERINTOREVOKELIST:
				presenceService.handlerAddRevokeList(message);
				break;
			case IPresenceService.ADDUSERINTOBLOCKLIST:
				presenceService.handlerAddBlockList(message);
				break;
			case IPresenceService.DELETEUSERFROMRCSLIST:
				presenceService.handlerDeleteBuddyFromRcsList(message);
				break;
			case IPresenceService.DELETEUSERFROMREVOKELIST:
				presenceService.handlerDeleteBuddyFromRevokeList(message);
				break;
			case IPresenceService.DELETEUSERFROMBLOCKLIST:
				presenceService.handlerDeleteBuddyFromBlockList(message);
				break;
			case IPresenceService.UPLOADPERSONALICON:
				presenceService.handlerUploadPersonalIcon(message);
				break;
			case IPresenceService.ADDBUDDYAPPROVED:
				presenceService.handlerAddBuddyApproved(message);
				break;
			case IPresenceService.LOADCONTACTICON:
				presenceService.handlerLoadContactIcon(message);
				break;
			case IPresenceService.UPlOADPRESENCEXDMS:
				presenceService.handlerUploadPresenceXDMS(message);
				break;
			case IPresenceService.UPLOADFREETEXT:
				presenceService.handlerUploadFreeText(message);
				break;
			case IPresenceService.FREETEXTRETURN:
				presenceService.handlerFreeTextReturn(message);
				break;
			// This is the last case, so it has no break. Any case added after it needs a break
			// here first, or this handler would fall through into the new one.
			case IPresenceService.CONTACTFREETEXTSYNNOTIFY:
				presenceService
						.handlerContactFreeTextSynNotify(message);
			}

		} catch (RuntimeException e) {
			// Only RuntimeException is caught, so an Error still propagates. The log line carries
			// the code, for example msg.what 34 for a failed free-text upload.
			SdkLogger.info(presenceService.TAG, "msg.what "
					+ message.what, e);
		}
		// Returning false lets Handler.dispatchMessage go on to Handler.handleMessage, which
		// PresenceHandler does not override.
		return false;
	}
}
