/*
 * Supplies an empty body for every IPresenceServiceCallback method, so a subclass overrides only
 * the events it needs and ignores the rest.
 */
package com.talletia.sdk.presence;

import com.talletia.sdk.presence.info.ZtePresContactInfo;
import com.talletia.sdk.presence.info.ZtePresModifyNoteResp;
import com.talletia.sdk.presence.info.ZtePresNfyNoteInfo;
import com.talletia.sdk.presence.info.ZtePresPersonalNfyNoteInfo;
import com.talletia.sdk.presence.info.ZtePresRespInfo;
import com.talletia.sdk.presence.info.ZtePresUniversalNotifyInfo;

import java.util.List;

/**
 * The class is not abstract, so an instance can be registered as a callback that drops every
 * event.
 */
public class BasePresenceServiceCallback implements IPresenceServiceCallback {

	@Override
	public void zte_CBPresInit(ZtePresRespInfo respInfo) {

	}

	/**
	 * The first argument is named sourceId here but resStr in the interface; only its position
	 * matters to callers.
	 */
	@Override
	public void zte_CBPresBuddyList(String sourceId,
			List<ZtePresContactInfo> contactsList) {

	}

	@Override
	public void zte_CBPresAddBuddyNotify(
			ZtePresUniversalNotifyInfo notifyInfo) {

	}

	@Override
	public void zte_CBPresAddBuddy(ZtePresRespInfo respInfo) {

	}

	@Override
	public void zte_CBPresBuddyStatusNotify(ZtePresUniversalNotifyInfo notifyInfo) {

	}

	@Override
	public void zte_CBPresBuddyDelete(ZtePresRespInfo respInfo) {

	}

	@Override
	public void zte_CBPresAddBuddyBlock(ZtePresRespInfo respInfo) {

	}

	@Override
	public void zte_CBPresAddBuddyApproved(ZtePresRespInfo respInfo) {

	}

	@Override
	public void zte_CBPresBuddyIcon(ZtePresRespInfo respInfo) {

	}

	@Override
	public void zte_CBPresUploadPersonalIcon(ZtePresRespInfo respInfo) {

	}

	@Override
	public void zte_CBPresPersonalIconNotify(ZtePresRespInfo respInfo) {

	}

	/**
	 * Three note events have separate defaults: a plain notify, the reply to a modify request, and
	 * the personal notify.
	 */
	@Override
	public void zte_CBPresNfyNote(ZtePresNfyNoteInfo nfyNoteInfo) {

	}

	@Override
	public void zte_CBPresModifyNote(ZtePresModifyNoteResp modifyNoteResp) {

	}

	@Override
	public void zte_CBPresPersonalNfyNote(ZtePresPersonalNfyNoteInfo personalNfyNoteInfo){
		
	}
	
}
