/*
 * Lists the events a client receives from the presence service. These are replies to its requests
 * that carry ZtePresRespInfo, notifications about buddies, icons and notes, and the buddy list
 * itself.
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
 * BasePresenceServiceCallback implements every method as a no-op, so a client can extend it
 * instead of implementing all of them.
 */
public interface IPresenceServiceCallback {
	public abstract void zte_CBPresInit(ZtePresRespInfo presRespInfo);

	/**
	 * Delivers the buddy list as a List of ZtePresContactInfo together with a string that
	 * BasePresenceServiceCallback names sourceId.
	 */
	public abstract void zte_CBPresBuddyList(String resStr,
			List<ZtePresContactInfo> buddyList);

	/**
	 * Only two events carry ZtePresUniversalNotifyInfo: this add-buddy notify and
	 * zte_CBPresBuddyStatusNotify.
	 */
	public abstract void zte_CBPresAddBuddyNotify(
			ZtePresUniversalNotifyInfo universalNotifyInfo);

	public abstract void zte_CBPresAddBuddy(ZtePresRespInfo presRespInfo);

	public abstract void zte_CBPresBuddyStatusNotify(
			ZtePresUniversalNotifyInfo universalNotifyInfo);

	public abstract void zte_CBPresBuddyDelete(ZtePresRespInfo presRespInfo);

	public abstract void zte_CBPresAddBuddyBlock(ZtePresRespInfo presRespInfo);

	public abstract void zte_CBPresAddBuddyApproved(ZtePresRespInfo presRespInfo);

	public abstract void zte_CBPresBuddyIcon(ZtePresRespInfo presRespInfo);

	public abstract void zte_CBPresUploadPersonalIcon(
			ZtePresRespInfo presRespInfo);

	public abstract void zte_CBPresPersonalIconNotify(
			ZtePresRespInfo presRespInfo);

	public abstract void zte_CBPresNfyNote(
			ZtePresNfyNoteInfo presNfyNoteInfo);

	/**
	 * Takes ZtePresModifyNoteResp, the response type that pairs with ZtePresModifyNoteReq in
	 * zte_PresModifyNote.
	 */
	public abstract void zte_CBPresModifyNote(
			ZtePresModifyNoteResp modifyNoteResp);

	public abstract void zte_CBPresPersonalNfyNote(
			ZtePresPersonalNfyNoteInfo presPersonalNfyNoteInfo);
	
}
