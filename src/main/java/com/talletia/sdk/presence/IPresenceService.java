/*
 * Defines the public presence API and the constants shared with its implementation. Callers
 * register callbacks, set configuration per sourceId, and issue requests through zte_ methods that
 * each return a String. The constants cover the add-buddy subscription states, the action modes
 * and the integer message codes used to route native results to handler methods.
 */
package com.talletia.sdk.presence;

import com.talletia.sdk.presence.info.ZtePresConfiguration;
import com.talletia.sdk.presence.info.ZtePresModifyNoteReq;
import com.talletia.sdk.presence.info.ZtePresUniversalReq;

public interface IPresenceService {
	/**
	 * Each add-buddy state string has a numeric code next to it: pending is 0, active is 1 and
	 * terminated is 2.
	 */
	public static final String ADDBUDDYNOTIFY_PENDING = "pending";
	public static final int ADDBUDDYNOTIFY_PENDINGCODE = 0;
	public static final String ADDBUDDYNOTIFY_ACTIVE = "active";
	public static final int ADDBUDDYNOTIFY_ACTIVECODE = 1;
	public static final String ADDBUDDYNOTIFY_TERMINATED = "terminated";
	public static final int ADDBUDDYNOTIFY_TERMINATEDCODE = 2;
	/**
	 * Action modes run from 1 to 4 and are named for the add, approve, reject and delete request
	 * methods below.
	 */
	public static final int ACTIONMODE_BUDDYADD = 1;
	public static final int ACTIONMODE_ADDBUDDYAPPROVED = 2;
	public static final int ACTIONMODE_ADDBUDDYREJECTED = 3;
	public static final int ACTIONMODE_BUDDYDELETE = 4;
	/**
	 * These are message what codes. PresenceNative posts them and PresenceMessageCallback switches
	 * on them. Values 19 to 30 are unassigned.
	 */
	public static final int CHECKDOCUMENTS = 0;
	public static final int UPLOADDEFAULTDOCUMENT = 1;
	public static final int LOADCURRENTDOCUMENT = 2;
	public static final int CONTACTLISTRETURN = 3;
	public static final int SUBSCRIBEWATCHER = 5;
	public static final int SUBSCRIBERLS = 6;
	public static final int SUBSCRIBEALL = 7;
	/**
	 * ADDBUDDYNOTIFY is declared out of order. With its value of 4 it fills the slot between
	 * CONTACTLISTRETURN 3 and SUBSCRIBEWATCHER 5, so codes 0 to 18 have no gap.
	 */
	public static final int ADDBUDDYNOTIFY = 4;
	public static final int BUDDYSTATUSNOTIFY = 8;
	public static final int CONTACTICONCHANGEDNOTIFY = 9;
	public static final int CONTENTRETURN = 10;
	public static final int ADDUSERINTORCSLIST = 11;
	public static final int ADDUSERINTOREVOKELIST = 12;
	public static final int ADDUSERINTOBLOCKLIST = 13;
	public static final int DELETEUSERFROMRCSLIST = 14;
	public static final int DELETEUSERFROMREVOKELIST = 15;
	public static final int DELETEUSERFROMBLOCKLIST = 16;
	public static final int UPLOADPERSONALICON = 17;
	public static final int ADDBUDDYAPPROVED = 18;
	/**
	 * Numbering resumes at 31. LOADCONTACTICON_FAIL, 32, has no case in PresenceMessageCallback,
	 * so such a message lands in the default branch and is dropped.
	 */
	public static final int LOADCONTACTICON = 31;
	public static final int LOADCONTACTICON_FAIL = 32;
	/**
	 * The name is spelled with a lowercase l, and PresenceMessageCallback refers to it by this
	 * exact spelling.
	 */
	public static final int UPlOADPRESENCEXDMS = 33;
	public static final int UPLOADFREETEXT = 34;
	public static final int FREETEXTRETURN = 35;
	public static final int CONTACTFREETEXTSYNNOTIFY = 36;
	/**
	 * RESULT_OK has the same value 0 as CHECKDOCUMENTS and ADDBUDDYNOTIFY_PENDINGCODE, so compare
	 * it only with result codes.
	 */
	public static final int RESULT_OK = 0;

	public abstract void registerCallback(IPresenceServiceCallback callback);

	public abstract void unregisterCallback(IPresenceServiceCallback call);

	public abstract void zte_PresConfiguration(String sourceId,
			ZtePresConfiguration configuration);

	public abstract String zte_PresInit(ZtePresUniversalReq paramUniversalReq);

	public abstract String zte_PresBuddyAdd(ZtePresUniversalReq paramUniversalReq);

	public abstract String zte_PresAddBuddyApproved(
			ZtePresUniversalReq paramUniversalReq);

	public abstract String zte_PresAddBuddyRejected(
			ZtePresUniversalReq paramUniversalReq);

	public abstract String zte_PresBuddyDelete(ZtePresUniversalReq paramUniversalReq);

	public abstract String zte_PresBlockUserDele(
			ZtePresUniversalReq paramUniversalReq);

	public abstract String zte_PresUploadPersonalIcon(
			ZtePresUniversalReq paramUniversalReq);

	public abstract String zte_PresModifyNote(
			ZtePresModifyNoteReq paramModifyNoteReq);
}
