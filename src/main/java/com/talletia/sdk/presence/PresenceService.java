/*
 * Bridges app-facing presence requests to a native presence layer and turns that layer's
 * asynchronous replies into listener callbacks. Each zte_Pres request method fills in a missing
 * account id or password from CacheUtil, trims ids, creates a session id, calls presenceNative and
 * returns the session id so callers can match later replies. The constructor gives the native
 * layer a PresenceHandler built around this service; the handler methods each take an android
 * Message whose obj holds a native reply. Multi-step buddy operations record per-session
 * completion flags in a flag DAO and issue the next list call once enough flags are set, while
 * server eTags are cached in userPresenceDAO so documents and icons are only reloaded when the
 * server tag changes.
 */
package com.talletia.sdk.presence;

import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.enumclass.PresenceContactListTypeEnum;
import com.talletia.sdk.enumclass.PresenceContactTypeEnum;
import com.talletia.sdk.presence.dao.IUserPresenceDAO;
import com.talletia.sdk.presence.dao.IUserPresenceFlagDAO;
import com.talletia.sdk.presence.dao.UserPresenceDAO;
import com.talletia.sdk.presence.dao.UserPresenceFlagDAO;
import com.talletia.sdk.presence.dao.UserPresenceFlagInfo;
import com.talletia.sdk.presence.dao.UserPresenceInfo;
import com.talletia.sdk.presence.info.ZtePresConfiguration;
import com.talletia.sdk.presence.info.ZtePresContactInfo;
import com.talletia.sdk.presence.info.ZtePresModifyNoteReq;
import com.talletia.sdk.presence.info.ZtePresModifyNoteResp;
import com.talletia.sdk.presence.info.ZtePresNfyNoteInfo;
import com.talletia.sdk.presence.info.ZtePresPersonalNfyNoteInfo;
import com.talletia.sdk.presence.info.ZtePresRespInfo;
import com.talletia.sdk.presence.info.ZtePresUniversalNotifyInfo;
import com.talletia.sdk.presence.info.ZtePresUniversalReq;
import com.talletia.sdk.presence.info.ZtePresUniversalResp;
import com.talletia.sdk.util.CacheUtil;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.ucs.tvcall.ocx.ResultInfo;
import com.talletia.ucs.tvcall.ocx.presence.PresCfgPara;
import com.talletia.ucs.tvcall.ocx.presence.PresCheckDocCallbackInfo;
import com.talletia.ucs.tvcall.ocx.presence.PresContactFreeTextSynNotify;
import com.talletia.ucs.tvcall.ocx.presence.PresContactNode;
import com.talletia.ucs.tvcall.ocx.presence.PresDocumentInfoNode;
import com.talletia.ucs.tvcall.ocx.presence.PresPersonalFreeTextNotify;
import com.talletia.ucs.tvcall.ocx.presence.PresRespContactInfo;
import com.talletia.ucs.tvcall.ocx.presence.PresRespInfo;
import com.talletia.ucs.tvcall.ocx.presence.PresUniversalNotifyInfo;
import com.talletia.ucs.tvcall.ocx.presence.PresUniversalReq;
import com.talletia.ucs.tvcall.ocx.presence.PresUniversalResp;
import com.talletia.ucs.tvcall.ocx.presence.PresUploadFreeTextReq;
import com.talletia.ucs.tvcall.ocx.presence.PresUploadFreeTextResp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Listener fan-out in every handler runs while holding lock, and each listener call is wrapped so
 * a RuntimeException from one listener is logged and the remaining listeners are still called.
 */
public class PresenceService implements IPresenceService {
	final String TAG = PresenceService.class.getName();
	/**
	 * Copy-on-write, so a fan-out loop iterates a snapshot and a listener that registers or
	 * unregisters during delivery does not disturb the running loop.
	 */
	List<IPresenceServiceCallback> callbackList = new CopyOnWriteArrayList<IPresenceServiceCallback>();

	/**
	 * Guards callback registration and every fan-out. It is reentrant, so a listener that calls
	 * registerCallback or unregisterCallback on the delivering thread does not deadlock; another
	 * thread doing so waits until delivery ends.
	 */
	private final Lock lock = new ReentrantLock();
	/**
	 * Cache of the last known eTag per key; keys are document-type numbers as strings, contact ids
	 * and account ids, all sharing one key space.
	 */
	IUserPresenceDAO userPresenceDAO = new UserPresenceDAO();

	/**
	 * Per-session progress rows for multi-step buddy operations; flag_1, flag_2 and flag_3 are set
	 * to 1 as each native list step succeeds for that session id.
	 */
	IUserPresenceFlagDAO userPresenceJniFlagDAO = new UserPresenceFlagDAO();

	IPresenceNative presenceNative = null;

	/**
	 * Last session id reported by handlerAddContact. Several failing steps of one buddy-add share
	 * a session id and each can route to that handler, so this lets only the first one reach
	 * listeners.
	 */
	private String SESSIONID_ACTIONMODE_BUDDYADD = "";
	/**
	 * Last session id reported by handlerAddBuddyApproved, used the same way to report an approval
	 * session once.
	 */
	private String SESSIONID_ACTIONMODE_ADDBUDDYAPPROVED = "";
	/**
	 * Last session id reported by handlerAddBlockList, used the same way to report a rejection
	 * session once.
	 */
	private String SESSIONID_ACTIONMODE_ADDBUDDYREJECTED = "";

	/**
	 * Loads the native library before asking NativeLoader for the presence bridge, so the bridge
	 * is obtained after the library is in place. Replies are delivered on the given looper's
	 * thread through the handler set here.
	 */
	public PresenceService(Looper looper) {
		NativeLoader.load();
		presenceNative = NativeLoader.getPresenceNative();
		SdkLogger.info(TAG, "PresenceService begin");
		PresenceHandler handler = new PresenceHandler(this, looper,
				new PresenceMessageCallback(this));
		presenceNative.setHandler(handler);
	}

	/**
	 * Removes the progress row for a finished session; checking first means a session with no row
	 * is left alone.
	 */
	private void deleteJniFlag(String sessionID) {
		UserPresenceFlagInfo flagInfo = userPresenceJniFlagDAO
				.queryByPK(sessionID);
		if (flagInfo != null)
			userPresenceJniFlagDAO.deleteByPK(sessionID);
	}

	/**
	 * Final report for a rejection (action mode 3), reached when a step of that chain fails. The
	 * listener event carries the native result, error code and reason unchanged, plus the reply's
	 * account and contact ids.
	 */
	final void handlerAddBlockList(Message msg) {
		PresRespInfo presRespInfo = (PresRespInfo) msg.obj;
		PresUniversalResp presUniversalResp = presRespInfo
				.getPresUniversalResp();
		String accountid = presUniversalResp.getAccountid();
		String contactid = presUniversalResp.getContactid();
		com.talletia.ucs.tvcall.ocx.ResultInfo resultInfo = presRespInfo
				.getResultInfo();
		int result = resultInfo.getResult();
		// Skips the report when this session id was the last one reported here. Only the most
		// recent id is kept, so a repeat is suppressed only if no other session was reported in
		// between.
		if (!SESSIONID_ACTIONMODE_ADDBUDDYREJECTED.equals(presRespInfo
				.getSessionID())) {
			ZtePresRespInfo ztePresRespInfo = new ZtePresRespInfo();
			ZteResultInfo zteResultInfo = new ZteResultInfo();
			zteResultInfo.setResult(result);
			zteResultInfo.setErrorCode(resultInfo.getErrorCode());
			zteResultInfo.setErrorReason(resultInfo.getErrorReason());
			ztePresRespInfo.setResultInfo(zteResultInfo);
			ZtePresUniversalResp ztePresUniversalResp = new ZtePresUniversalResp();
			ztePresUniversalResp.setAccountid(accountid);
			ztePresUniversalResp.setContactid(contactid);
			ztePresRespInfo.setPresUniversalResp(ztePresUniversalResp);
			ztePresRespInfo.setSessionID(presRespInfo.getSessionID());
			try {
				lock.lock();
				for (IPresenceServiceCallback callback : callbackList) {
					try {
						callback.zte_CBPresAddBuddyBlock(ztePresRespInfo);
					} catch (RuntimeException e) {
						SdkLogger.error(TAG,
								"registerCallback.zte_CBPresAddBuddyBlock error.",
								e);
					}
				}
			} finally {
				// These steps sit in finally so the session is marked reported and its progress
				// row is dropped even if something other than a RuntimeException escapes a
				// listener.
				lock.unlock();
				SESSIONID_ACTIONMODE_ADDBUDDYREJECTED = presRespInfo
						.getSessionID();
				deleteJniFlag(presRespInfo.getSessionID());
			}
		}
	}
	
	/**
	 * Final report for an approval (action mode 2); reached from failing list steps of that mode
	 * and deduplicated by session id in the same way as handlerAddBlockList.
	 */
	final void handlerAddBuddyApproved(Message msg) {
		PresRespInfo presRespInfo = (PresRespInfo) msg.obj;
		String accountid = presRespInfo.getPresUniversalResp().getAccountid();
		String contactid = presRespInfo.getPresUniversalResp().getContactid();
		com.talletia.ucs.tvcall.ocx.ResultInfo resultInfo = presRespInfo
				.getResultInfo();
		int result = resultInfo.getResult();
		// Logs result and session id before the duplicate check, so repeats that are then skipped
		// still appear in the log.
		SdkLogger.info(TAG, "handlerAddBuddyApproved " + result + " <"
				+ presRespInfo.getSessionID() + ">");
		if (!SESSIONID_ACTIONMODE_ADDBUDDYAPPROVED.equals(presRespInfo
				.getSessionID())) {
			ZtePresRespInfo ztePresRespInfo = new ZtePresRespInfo();
			ZteResultInfo zteResultInfo = new ZteResultInfo();
			zteResultInfo.setResult(result);
			zteResultInfo.setErrorCode(resultInfo.getErrorCode());
			zteResultInfo.setErrorReason(resultInfo.getErrorReason());
			ztePresRespInfo.setResultInfo(zteResultInfo);
			ZtePresUniversalResp ztePresUniversalResp = new ZtePresUniversalResp();
			ztePresUniversalResp.setAccountid(accountid);
			ztePresUniversalResp.setContactid(contactid);
			ztePresRespInfo.setPresUniversalResp(ztePresUniversalResp);
			ztePresRespInfo.setSessionID(presRespInfo.getSessionID());
			try {
				lock.lock();
				for (IPresenceServiceCallback callback : callbackList) {
					try {
						callback.zte_CBPresAddBuddyApproved(ztePresRespInfo);
					} catch (RuntimeException e) {
						SdkLogger.error(TAG,
								"registerCallback.zte_CBPresAddBuddyApproved error.",
								e);
					}
				}
			} finally {
				lock.unlock();
				SESSIONID_ACTIONMODE_ADDBUDDYAPPROVED = presRespInfo
						.getSessionID();
				deleteJniFlag(presRespInfo.getSessionID());
			}
		}
	}

	/**
	 * Forwards an incoming buddy request notice to listeners as account and contact ids only; no
	 * session id, dedup or flag cleanup applies here.
	 */
	final void handlerAddBuddyNotify(Message msg) {
		PresUniversalNotifyInfo notifyInfo = (PresUniversalNotifyInfo) msg.obj;
		String accountid = notifyInfo.getAccountid();
		String contactid = notifyInfo.getContactid();
		ZtePresUniversalNotifyInfo ztePresUniversalNotifyInfo = new ZtePresUniversalNotifyInfo();
		ztePresUniversalNotifyInfo.setAccountid(accountid);
		ztePresUniversalNotifyInfo.setContactid(contactid);
		try {
			lock.lock();
			for (IPresenceServiceCallback callback : callbackList) {
				try {
					callback.zte_CBPresAddBuddyNotify(ztePresUniversalNotifyInfo);
				} catch (RuntimeException e) {
					SdkLogger.error(TAG,
							"registerCallback.zte_CBPresAddBuddyNotify error.",
							e);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Final report for a buddy add (action mode 1). Unlike the other final reports it trims the
	 * account and contact ids before passing them on. Example: a block-list delete and a
	 * revoke-list delete for session S both fail; both route here, the first reports S and records
	 * it, the second is skipped.
	 */
	final void handlerAddContact(Message msg) {
	    PresRespInfo presRespInfo = (PresRespInfo)msg.obj;
        if (!this.SESSIONID_ACTIONMODE_BUDDYADD.equals(presRespInfo.getSessionID())) {
            PresUniversalResp presUniversalResp = presRespInfo.getPresUniversalResp();
            String sessionID = presRespInfo.getSessionID();
            String accountid = StringUtils.trimNullSafe(presUniversalResp.getAccountid());
            String contactid = StringUtils.trimNullSafe(presUniversalResp.getContactid());
            ResultInfo resultInfo = presRespInfo.getResultInfo();
            int result = resultInfo.getResult();
            ZtePresRespInfo ztePresRespInfo = new ZtePresRespInfo();
            ZteResultInfo ztResultInfo = new ZteResultInfo();
            ztResultInfo.setResult(result);
            ztResultInfo.setErrorCode(resultInfo.getErrorCode());
            ztResultInfo.setErrorReason(resultInfo.getErrorReason());
            ztePresRespInfo.setResultInfo(ztResultInfo);
            ZtePresUniversalResp ztePresUniversalResp = new ZtePresUniversalResp();
            ztePresUniversalResp.setAccountid(accountid);
            ztePresUniversalResp.setContactid(contactid);
            ztePresRespInfo.setPresUniversalResp(ztePresUniversalResp);
            ztePresRespInfo.setSessionID(sessionID);
            int lResult = resultInfo.getResult();
            try {
                this.lock.lock();
                for (IPresenceServiceCallback cb : this.callbackList) {
                    try {
                        cb.zte_CBPresAddBuddy(ztePresRespInfo);
                    } catch (RuntimeException e) {
                        SdkLogger.error(this.TAG, "registerCallback.zte_CliprocInitFail error.", e);
                    }
                }
            } finally {
                this.lock.unlock();
                // Recorded only after delivery, so a second reply for the same session arriving
                // during delivery on another thread would not yet be filtered.
                this.SESSIONID_ACTIONMODE_BUDDYADD = presRespInfo.getSessionID();
                deleteJniFlag(presRespInfo.getSessionID());
            }
        }
	}

	/**
	 * Handles a revoke-list add reply. On success it continues a delete (action mode 4) by asking
	 * the native layer to remove the contact from the RCS list under the same session id; on
	 * failure it reports the delete through handlerBuddyDelete.
	 */
	final void handlerAddRevokeList(Message msg) {
		PresRespInfo presRespInfo = (PresRespInfo) msg.obj;
		PresUniversalResp presUniversalResp = presRespInfo
				.getPresUniversalResp();
		String accountid = presUniversalResp.getAccountid();
		String contactid = presUniversalResp.getContactid();
		com.talletia.ucs.tvcall.ocx.ResultInfo resultInfo = presRespInfo
				.getResultInfo();
		int result = resultInfo.getResult();
		if (result == 0) {
			// A blank account id in the reply falls back to the cached UserName before trimming.
			if (StringUtils.isBlank(accountid)) {
				accountid = CacheUtil.get("UserName");
			}
			String password = CacheUtil
					.get("UserAuthPassword");
			String sessionID = presRespInfo.getSessionID();

			accountid = StringUtils.trimNullSafe(accountid);
			contactid = StringUtils.trimNullSafe(contactid);

			PresUniversalReq req = new PresUniversalReq();
			req.setAccountid(accountid);
			req.setPassword(password);
			req.setContactid(contactid);
			// Mode 4 lets the RCS-list delete reply route into the delete branch of
			// handlerDeleteBuddyFromRcsList.
			req.setActionMode(4);
			presenceNative.jni_PresDeleteUserFromRCSList(sessionID, req);
		} else {
			handlerBuddyDelete(msg);
		}
		return;
	}

	/**
	 * Builds the delete report from the reply's result, ids and session id and sends it to
	 * listeners. There is no dedup here, so every call reaches listeners.
	 */
	private void handlerBuddyDelete(Message msg) {
		PresRespInfo presRespInfo = (PresRespInfo) msg.obj;
		com.talletia.ucs.tvcall.ocx.ResultInfo resultInfo = presRespInfo
				.getResultInfo();
		int result = resultInfo.getResult();
		PresUniversalResp presUniversalResp = presRespInfo
				.getPresUniversalResp();
		ZtePresRespInfo ztePresRespInfo = new ZtePresRespInfo();
		ZteResultInfo zteResultInfo = new ZteResultInfo();
		zteResultInfo.setResult(result);
		zteResultInfo.setErrorCode(resultInfo.getErrorCode());
		zteResultInfo.setErrorReason(resultInfo.getErrorReason());
		ztePresRespInfo.setResultInfo(zteResultInfo);
		ZtePresUniversalResp ztePresUniversalResp = new ZtePresUniversalResp();
		ztePresUniversalResp.setAccountid(presUniversalResp.getAccountid());
		ztePresUniversalResp.setContactid(presUniversalResp.getContactid());
		ztePresRespInfo.setPresUniversalResp(ztePresUniversalResp);
		ztePresRespInfo.setSessionID(presRespInfo.getSessionID());
		try {
			lock.lock();
			for (IPresenceServiceCallback callback : callbackList) {
				try {
					callback.zte_CBPresBuddyDelete(ztePresRespInfo);
				} catch (RuntimeException e) {
					SdkLogger.error(TAG,
							"registerCallback.zte_CBPresBuddyDelete error.", e);
				}
			}
		} finally {
			lock.unlock();
		}
	}
	
	/**
	 * Forwards a contact subscription state change. The state text maps to PresenceContactTypeEnum
	 * codes: "pending" to 0, "active" to 1, "terminated" to 2.
	 */
	final void handlerBuddyStatusNotify(Message msg) {
		PresUniversalNotifyInfo notifyInfo = (PresUniversalNotifyInfo) msg.obj;
		String accountid = notifyInfo.getAccountid();
		String contactid = notifyInfo.getContactid();
		String state = notifyInfo.getState();
		SdkLogger.info(TAG, " handlerBuddyStatusNotify state:" + state);
		String reason = notifyInfo.getReason();
		PresenceContactTypeEnum contactType = null;
		// isBlank is tested before equals so a null state is not dereferenced; any other or blank
		// state leaves contactType null in the event.
		if (!StringUtils.isBlank(state) && state.equals("pending")) {
			contactType = PresenceContactTypeEnum
					.init(0);
		} else if (!StringUtils.isBlank(state)
				&& state.equals("active")) {
			contactType = PresenceContactTypeEnum
					.init(1);
		} else if (!StringUtils.isBlank(state)
				&& state.equals("terminated")) {
			contactType = PresenceContactTypeEnum
					.init(2);
		}

		ZtePresUniversalNotifyInfo ztePresUniversalNotifyInfo = new ZtePresUniversalNotifyInfo();
		ztePresUniversalNotifyInfo.setAccountid(accountid);
		ztePresUniversalNotifyInfo.setContactid(contactid);
		ztePresUniversalNotifyInfo.setReason(reason);
		ztePresUniversalNotifyInfo.setPresenceContactTypeEnum(contactType);
		try {
			lock.lock();
			for (IPresenceServiceCallback callback : callbackList) {
				try {
					callback.zte_CBPresBuddyStatusNotify(ztePresUniversalNotifyInfo);
				} catch (RuntimeException e) {
					SdkLogger.error(TAG,
							"registerCallback.zte_CBPresBuddyStatusNotify error.",
							e);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Processes the reply to the document check started by zte_PresInit. On success it starts the
	 * watcher and RLS subscriptions and brings each server document in line with the cached eTags;
	 * whatever the result, it then fires zte_CBPresInit once with the native result. A null reply
	 * is only logged and fires no callback.
	 */
	final void handlerCheckDoc(Message msg) {
		SdkLogger.info(TAG, "handlerCheckDoc begin");
		PresCheckDocCallbackInfo presCheckDocCallbackInfo = (PresCheckDocCallbackInfo) msg.obj;
		if (presCheckDocCallbackInfo == null) {
			SdkLogger.warn(TAG, "presCheckDocCallbackInfo == null");
		} else {
			String rawUsername = CacheUtil
					.get("UserName");
			// The cached UserName is used as the account id for every request below and for the
			// init report, not an id taken from the reply.
			String username = StringUtils.trimNullSafe(rawUsername);

			com.talletia.ucs.tvcall.ocx.ResultInfo resultInfo = presCheckDocCallbackInfo
					.getResultInfo();
			ZtePresRespInfo ztePresRespInfo = new ZtePresRespInfo();
			ZteResultInfo zteResultInfo = new ZteResultInfo();
			zteResultInfo.setResult(resultInfo.getResult());
			zteResultInfo.setErrorCode(resultInfo.getErrorCode());
			zteResultInfo.setErrorReason(resultInfo.getErrorReason());
			ztePresRespInfo.setResultInfo(zteResultInfo);
			ZtePresUniversalResp ztePresUniversalResp = new ZtePresUniversalResp();
			ztePresUniversalResp.setAccountid(username);
			ztePresRespInfo.setPresUniversalResp(ztePresUniversalResp);

			ztePresRespInfo.setSessionID(presCheckDocCallbackInfo
					.getSessionID());
			// Any non-zero result skips all syncing, but listeners still get the init callback
			// carrying that result.
			if (resultInfo.getResult() == 0) {
				try {
					String password = CacheUtil
							.get("UserAuthPassword");
					SdkLogger.info(TAG, "presCheckDocCallbackInfo "
							+ presCheckDocCallbackInfo);

					if (presCheckDocCallbackInfo.getRespobjarray() != null) {
						SdkLogger.info(TAG, "presCheckDocCallbackInfo.getRespobjarray() length:"
										+ presCheckDocCallbackInfo
												.getRespobjarray().length);
						// 订阅Watcher信息
						SdkLogger.info(TAG, "订阅Watcher信息");
						// Each native request below gets its own fresh session id, so none of
						// these replies share progress rows or dedup state with buddy operations.
						PresUniversalReq presUniversalReqTemp = new PresUniversalReq();
						presUniversalReqTemp.setAccountid(username);
						String sessionid = IdGenerator.createUniqueId();
						presenceNative.jni_PresSubscribeWatcherInfo(sessionid, presUniversalReqTemp);

						SdkLogger.info(TAG, "RLS订阅信息");
						PresUniversalReq presUniversalRlsReqTemp = new PresUniversalReq();
						presUniversalRlsReqTemp.setAccountid(username);
						String sessionIDRlsRsp = IdGenerator
								.createUniqueId();
						presenceNative.jni_PresSubscribeRLSInfo(sessionIDRlsRsp,
								presUniversalRlsReqTemp);

						for (PresDocumentInfoNode PresDocumentInfoNode : presCheckDocCallbackInfo
								.getRespobjarray()) {
							SdkLogger.info(TAG, "更新文档");
							// The document type number, as a string, is the cache key. Example:
							// type 3 with server eTag "a" and cached "b" loads the document;
							// cached "a" only logs; no cached row also loads it.
							int docType = PresDocumentInfoNode.getDocumentType();
							SdkLogger.info(TAG, "docType:" + docType);
							String eTag = null;
							String presDoceTag = "";
							if (!StringUtils.isBlank(PresDocumentInfoNode
									.geteTag()))
								eTag = PresDocumentInfoNode.geteTag();
							// presDoceTag stays empty when there is no cache row or the row's tag
							// is blank, which sends the node to the final else branch.
							UserPresenceInfo userPresenceInfo = userPresenceDAO
									.queryByPK(Integer.toString(docType));
							if (null != userPresenceInfo) {
								if (!StringUtils.isBlank(userPresenceInfo
										.getLocaltag())) {
									presDoceTag = userPresenceInfo.getLocaltag();
								}
							}
							SdkLogger.info(TAG, "presDoceTag:" + presDoceTag);
							SdkLogger.info(TAG, "eTag:" + eTag);
							if (StringUtils.isBlank(eTag)) {// 如果SIP服务器上不存在当前用户对应的DOC文档，则进行上传
								PresUniversalReq presUniversalReq1 = new PresUniversalReq();
								presUniversalReq1.setAccountid(username);
								presUniversalReq1.setPassword(password);
								String sessionID1 = IdGenerator
										.createUniqueId();
								presenceNative.jni_PresUploadDefaultDocument(sessionID1,
										presUniversalReq1);
							} else if (!StringUtils.isBlank(presDoceTag)
									&& (!(presDoceTag.equals(eTag)))) {
								String sessionID1 = IdGenerator
										.createUniqueId();
								PresUniversalReq presUniversalReq1 = new PresUniversalReq();
								presUniversalReq1.setAccountid(username);
								presUniversalReq1.setPassword(password);
								presUniversalReq1.setDocumentType(docType);
								presenceNative.jni_PresLoadCurrentDocument(
										sessionID1, presUniversalReq1);
							} else if (!StringUtils.isBlank(presDoceTag)
									&& presDoceTag.equals(eTag)) {
								SdkLogger.info(TAG, "Doctype = "
										+ Integer.toString(docType)
										+ " serverdoctype the same as localdoctype");
							} else {
								String sessionID1 = IdGenerator
										.createUniqueId();
								PresUniversalReq presUniversalReq1 = new PresUniversalReq();
								presUniversalReq1.setAccountid(username);
								presUniversalReq1.setPassword(password);
								presUniversalReq1.setDocumentType(docType);
								presenceNative.jni_PresLoadCurrentDocument(
										sessionID1, presUniversalReq1);
							}
							// The server tag is cached right away after the request is issued;
							// handlerLoadCurrentDoc stores the tag again when the load reply
							// succeeds.
							if (!StringUtils.isBlank(PresDocumentInfoNode
									.geteTag()))
								saveLocalEtag(Integer.toString(docType),
										PresDocumentInfoNode.geteTag());
						}
					} else {
						SdkLogger.info(TAG, "presCheckDocCallbackInfo == null");
						SdkLogger.info(TAG, "上传默认文档");
						PresUniversalReq presUniversalReqTemp = new PresUniversalReq();
						// This branch sends the trimmed cached UserName, as the branch above
						// does.
						presUniversalReqTemp.setAccountid(username);
						presUniversalReqTemp.setPassword(password);
						String sessionid1 = IdGenerator.createUniqueId();

						presenceNative.jni_PresUploadDefaultDocument(sessionid1,
								presUniversalReqTemp);
					}
				} catch (RuntimeException e) {
					SdkLogger.error(TAG, " handlerCheckDoc ", e);
				}
			}

			SdkLogger.info(TAG, "handlerCheckDoc end");
			try {
				lock.lock();
				for (IPresenceServiceCallback callback : callbackList) {
					try {
						callback.zte_CBPresInit(ztePresRespInfo);
					} catch (RuntimeException e) {
						SdkLogger.error(TAG,
								"registerCallback.zte_CBPresInit error.", e);
					}
				}
			} finally {
				lock.unlock();
			}

		}
	}

	/**
	 * Forwards a contact's free-text note to listeners as account id, contact id and text; it
	 * makes no native call.
	 */
	final void handlerContactFreeTextSynNotify(Message msg) {
		PresContactFreeTextSynNotify notifyInfo = (PresContactFreeTextSynNotify) msg.obj;
		ZtePresNfyNoteInfo nfyNoteInfo = new ZtePresNfyNoteInfo();
		nfyNoteInfo.setAccountid(notifyInfo.getAccountid());
		nfyNoteInfo.setContactid(notifyInfo.getContactid());
		nfyNoteInfo.setFreeText(notifyInfo.getFreeText());
		try {
			lock.lock();
			for (IPresenceServiceCallback callback : callbackList) {
				try {
					callback.zte_CBPresNfyNote(nfyNoteInfo);
				} catch (RuntimeException e) {
					SdkLogger.error(TAG,
							"registerCallback.zte_CBPresContactFreeTextSynNotify error.",
							e);
				}
			}
		} finally {
			lock.unlock();
		}

		return;
	}

	/**
	 * Handles a contact icon change notice. The cached tag for the contact id, defaulting to "0"
	 * when blank, is compared with the notice's eTag; if they differ, or no row exists, the icon
	 * is requested with a fresh session id. No listener is called here; handlerLoadContactIcon
	 * does that when the icon arrives.
	 */
	final void handlerContactIconChangeNotify(Message msg) {
		PresUniversalNotifyInfo notifyInfo = (PresUniversalNotifyInfo) msg.obj;
		String state = notifyInfo.getState();
		ZtePresUniversalNotifyInfo ztePresUniversalNotifyInfo = new ZtePresUniversalNotifyInfo();
		ztePresUniversalNotifyInfo.setAccountid(notifyInfo.getAccountid());
		ztePresUniversalNotifyInfo.setContactid(notifyInfo.getContactid());
		ztePresUniversalNotifyInfo.setEtag(notifyInfo.geteTag());
		ztePresUniversalNotifyInfo.setReason(notifyInfo.getReason());
		// Same state mapping as handlerBuddyStatusNotify: pending 0, active 1, terminated 2,
		// otherwise null.
		PresenceContactTypeEnum contactType = null;
		if (!StringUtils.isBlank(state) && state.equals("pending")) {
			contactType = PresenceContactTypeEnum
					.init(0);
		} else if (!StringUtils.isBlank(state)
				&& state.equals("active")) {
			contactType = PresenceContactTypeEnum
					.init(1);
		} else if (!StringUtils.isBlank(state)
				&& state.equals("terminated")) {
			contactType = PresenceContactTypeEnum
					.init(2);
		}

		ztePresUniversalNotifyInfo.setPresenceContactTypeEnum(contactType);

		UserPresenceInfo userPresenceInfo = userPresenceDAO
				.queryByPK(notifyInfo.getContactid());
		if (userPresenceInfo != null) {
			String localTag = "0";
			if (!StringUtils.isBlank(userPresenceInfo.getLocaltag()))
				localTag = userPresenceInfo.getLocaltag();

			// equals is called on localTag, which is never null here, so a null server eTag simply
			// counts as different and triggers a load.
			if (localTag.equals(notifyInfo.geteTag())) {
				SdkLogger.info(TAG, "localtag the same as servertag!");
			} else {
				String accountid = ztePresUniversalNotifyInfo.getAccountid();
				String contactid = ztePresUniversalNotifyInfo.getContactid();
				String password = CacheUtil
						.get("UserAuthPassword");
				String sessionID = IdGenerator.createUniqueId();
				PresUniversalReq reqTemp = new PresUniversalReq();
				reqTemp.setAccountid(accountid);
				reqTemp.setPassword(password);
				reqTemp.setContactid(contactid);
				presenceNative.jni_PresLoadContactIcon(sessionID, reqTemp);
			}
		} else {
			String accountid = ztePresUniversalNotifyInfo.getAccountid();
			String contactid = ztePresUniversalNotifyInfo.getContactid();
			String password = CacheUtil
					.get("UserAuthPassword");
			String sessionID = IdGenerator.createUniqueId();
			PresUniversalReq reqTemp = new PresUniversalReq();
			reqTemp.setAccountid(accountid);
			reqTemp.setPassword(password);
			reqTemp.setContactid(contactid);
			presenceNative.jni_PresLoadContactIcon(sessionID, reqTemp);
		}
		try {
			lock.lock();

		} finally {
			lock.unlock();
		}
	}

	/**
	 * Converts the native contact array into ZtePresContactInfo entries, each contact type mapped
	 * through PresenceContactListTypeEnum.init, and hands the list with the reply's account id to
	 * zte_CBPresBuddyList. An empty array still produces a callback with an empty list.
	 */
	final void handlerContactListReturn(Message msg) {
		PresRespContactInfo presRespContactInfo = (PresRespContactInfo) msg.obj;
		String accountid = presRespContactInfo.getAccountid();
		PresContactNode[] presContactNodes = presRespContactInfo.getPresContactNodes();

		List<ZtePresContactInfo> contactList = new ArrayList<ZtePresContactInfo>();
		for (PresContactNode presContactNode : Arrays.asList(presContactNodes)) {
			ZtePresContactInfo ztePresContactInfo = new ZtePresContactInfo();
			ztePresContactInfo.setContactid(presContactNode.getContactid());
			ztePresContactInfo.setContactType(PresenceContactListTypeEnum.init(presContactNode.getContactType()));
			contactList.add(ztePresContactInfo);
			SdkLogger.info(TAG, "presContactInfo:" + ztePresContactInfo.toString());
		}

		try {
			lock.lock();
			for (IPresenceServiceCallback callback : callbackList) {
				try {
					callback.zte_CBPresBuddyList(accountid, contactList);
				} catch (RuntimeException e) {
					SdkLogger.error(TAG,
							"registerCallback.zte_CBPresBuddyList error.", e);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Reports the user's own icon to listeners, only when the reply names a non-blank path to a
	 * file that exists. The report carries account id and icon path but no result info; a blank
	 * path skips every listener silently.
	 */
	final void handlerContentReturn(Message msg) {
		PresRespInfo presRespInfo = (PresRespInfo) msg.obj;
		PresUniversalResp presUniversalResp = presRespInfo
				.getPresUniversalResp();
		String accountid = presUniversalResp.getAccountid();
		String iconPath = presUniversalResp.getIconFilename();
		ZtePresRespInfo zteContacticonInfo = new ZtePresRespInfo();

		ZtePresUniversalResp ztePresUniversalResp = new ZtePresUniversalResp();
		ztePresUniversalResp.setAccountid(accountid);
		ztePresUniversalResp.setIconPath(iconPath);
		zteContacticonInfo.setPresUniversalResp(ztePresUniversalResp);
		try {
			lock.lock();
			for (IPresenceServiceCallback callback : callbackList) {
				try {
					if (!StringUtils.isBlank(ztePresUniversalResp
							.getIconPath())) {
						// The existence check runs once per listener, so with no listeners the
						// file is not checked at all.
						File file = new File(ztePresUniversalResp
								.getIconPath());
						if (file.exists())
							callback.zte_CBPresPersonalIconNotify(zteContacticonInfo);
						else
							SdkLogger.warn(TAG,
									"handlerContentReturn IconPath is null");
					}
				} catch (RuntimeException e) {
					SdkLogger.error(TAG,
							"registerCallback.zte_CBPresPersonalIconNotify error.",
							e);
				}
			}
		} finally {
			lock.unlock();
		}

	}

	/**
	 * Handles a block-list delete reply, the first of three list steps in a buddy add (mode 1). On
	 * success it sets flag_1 for the session; when flags 1, 2 and 3 are all 1 it adds the contact
	 * to the RCS list under the same session id. Example: replies arrive in the order RCS, block,
	 * revoke; only the revoke handler sees all three flags set and sends the add.
	 */
	final void handlerDeleteBuddyFromBlockList(Message msg) {
		PresRespInfo presRespInfo = (PresRespInfo) msg.obj;
		String sessionID = presRespInfo.getSessionID();
		int result = presRespInfo.getResultInfo().getResult();
		PresUniversalResp presUniversalResp = presRespInfo
				.getPresUniversalResp();
		if (presUniversalResp != null && result == 0) {
			if (presUniversalResp.getActionMode() == 1
					|| presUniversalResp.getActionMode() == 2) {
				saveJniFlag1(sessionID, 1);
				UserPresenceFlagInfo userPresenceflagInfo = userPresenceJniFlagDAO
						.queryByPK(sessionID);
				// The progress row is logged as JSON purely for tracing; the decision below reads
				// the row directly.
				Gson gson = new Gson();
				String nativePresenceflagStr = gson
						.toJson(userPresenceflagInfo);
				SdkLogger.info(TAG, nativePresenceflagStr);
				if (userPresenceflagInfo != null
						&& userPresenceflagInfo.getFlag_1() == 1
						&& userPresenceflagInfo.getFlag_2() == 1
						&& userPresenceflagInfo.getFlag_3() == 1) {
					String accountid = presUniversalResp.getAccountid();
					// A blank account id in the reply falls back to the cached UserName, then is
					// trimmed.
					if (StringUtils.isBlank(presUniversalResp.getAccountid())) {
						accountid = CacheUtil.get("UserName");
					}
					String password = CacheUtil.get("UserAuthPassword");

					accountid = StringUtils.trimNullSafe(accountid);
					PresUniversalReq req = new PresUniversalReq();
					req.setAccountid(accountid);
					req.setPassword(password);
					req.setContactid(presUniversalResp.getContactid());
					// Passing the reply's action mode through keeps the final add tagged as mode 1
					// or 2.
					req.setActionMode(presUniversalResp.getActionMode());
					presenceNative.jni_PresAddUserIntoRCSList(sessionID, req);
				}
			}
		} else {
			// A failed step ends the chain here: mode 1 is reported as a failed add and mode 2 as
			// a failed approval, with dedup in those handlers. A successful reply in any other
			// mode does nothing.
			if (result != 0
					&& presUniversalResp.getActionMode() == 1) {
				handlerAddContact(msg);
			} else if (result != 0
					&& presUniversalResp.getActionMode() == 2) {
				handlerAddBuddyApproved(msg);
			} else {
				SdkLogger.info(TAG, "handlerDeleteBuddyFromBlockList PresUniversalResp is null!");
			}
		}
		return;
	}

	/**
	 * Handles an RCS-list delete reply for four action modes. Modes 1 and 2 set flag_3 and add to
	 * the RCS list once all three flags are set; mode 4 continues a delete by removing from the
	 * revoke list; mode 3 sets flag_2 and adds to the block list once flags 1 and 2 are set.
	 */
	final void handlerDeleteBuddyFromRcsList(Message msg) {
		PresRespInfo presRespInfo = (PresRespInfo) msg.obj;
		String sessionID = presRespInfo.getSessionID();
		int result = presRespInfo.getResultInfo().getResult();

		PresUniversalResp presUniversalResp = presRespInfo
				.getPresUniversalResp();
		if (presUniversalResp != null && result == 0) {
			if (presUniversalResp.getActionMode() == 1
					|| presUniversalResp.getActionMode() == 2) {
				saveJniFlag3(sessionID, 1);
				UserPresenceFlagInfo userPresenceflagInfo = userPresenceJniFlagDAO
						.queryByPK(sessionID);
				Gson gson = new Gson();
				String nativePresenceflagStr = gson
						.toJson(userPresenceflagInfo);
				SdkLogger.info(TAG, nativePresenceflagStr);
				if (userPresenceflagInfo != null
						&& userPresenceflagInfo.getFlag_1() == 1
						&& userPresenceflagInfo.getFlag_2() == 1
						&& userPresenceflagInfo.getFlag_3() == 1) {
					String accountid = presUniversalResp.getAccountid();
					if (StringUtils.isBlank(presUniversalResp.getAccountid())) {
						accountid = CacheUtil.get("UserName");
					}
					String password = CacheUtil.get("UserAuthPassword");
					accountid = StringUtils.trimNullSafe(accountid);

					PresUniversalReq req = new PresUniversalReq();
					req.setAccountid(accountid);
					req.setPassword(password);
					req.setContactid(presUniversalResp.getContactid());
					req.setActionMode(presUniversalResp.getActionMode());
					presenceNative.jni_PresAddUserIntoRCSList(sessionID, req);
				}
			} else if (presUniversalResp.getActionMode() == 4) {
				String password = CacheUtil.get("UserAuthPassword");
				PresUniversalReq req = new PresUniversalReq();
				req.setAccountid(presRespInfo.getPresUniversalResp().getAccountid());
				req.setPassword(password);
				req.setContactid(presRespInfo.getPresUniversalResp().getContactid());
				req.setActionMode(4);
				presenceNative.jni_PresDeleteUserFromRevokeList(sessionID, req);
			} else if (presUniversalResp.getActionMode() == 3) {
				saveJniFlag2(sessionID, 1);
				UserPresenceFlagInfo userPresenceflagInfo = userPresenceJniFlagDAO.queryByPK(sessionID);
				Gson gson = new Gson();
				String nativePresenceflagStr = gson.toJson(userPresenceflagInfo);
				SdkLogger.info(TAG, nativePresenceflagStr);
				if (userPresenceflagInfo != null
						&& userPresenceflagInfo.getFlag_1() == 1
						&& userPresenceflagInfo.getFlag_2() == 1) {
					String accountid = presUniversalResp.getAccountid();
					if (StringUtils.isBlank(presUniversalResp.getAccountid())) {
						accountid = CacheUtil.get("UserName");
					}
					String password = CacheUtil.get("UserAuthPassword");
					accountid = StringUtils.trimNullSafe(accountid);

					PresUniversalReq req = new PresUniversalReq();
					req.setAccountid(accountid);
					req.setPassword(password);
					req.setContactid(presUniversalResp.getContactid());
					req.setActionMode(presUniversalResp.getActionMode());
					presenceNative.jni_PresAddUserIntoBlockList(sessionID, req);
				}
			}
		} else {
			// Failure routing by mode: 1 to the add report, 2 to the approval report, 3 to the
			// rejection report, 4 to the delete report.
			if (result != 0
					&& presUniversalResp.getActionMode() == 1) {
				handlerAddContact(msg);
			} else if (result != 0
					&& presUniversalResp.getActionMode() == 2) {
				handlerAddBuddyApproved(msg);
			} else if (result != 0
					&& presUniversalResp.getActionMode() == 3) {
				handlerAddBlockList(msg);
			} else if (result != 0
					&& presUniversalResp.getActionMode() == 4) {
				handlerBuddyDelete(msg);
			} else {
				SdkLogger.info(TAG, "handlerDeleteBuddyFromRcsList PresUniversalResp is null!");
			}
		}
	}

	/**
	 * Handles a revoke-list delete reply. Modes 1 and 2 set flag_2 and mode 3 sets flag_1, each
	 * issuing the next list call once its required flags are set. Mode 4 is kept out of the
	 * success branch, so it always reaches the else branch and is reported through
	 * handlerBuddyDelete.
	 */
	final void handlerDeleteBuddyFromRevokeList(Message msg) {
		PresRespInfo presRespInfo = (PresRespInfo) msg.obj;
		String sessionID = presRespInfo.getSessionID();
		int result = presRespInfo.getResultInfo().getResult();
		PresUniversalResp presUniversalResp = presRespInfo.getPresUniversalResp();
		if (presUniversalResp != null && result == 0
				&& presUniversalResp.getActionMode() != 4) {
			if (presUniversalResp.getActionMode() == 1
					|| presUniversalResp.getActionMode() == 2) {
				saveJniFlag2(sessionID, 1);
				UserPresenceFlagInfo userPresenceflagInfo = userPresenceJniFlagDAO
						.queryByPK(sessionID);
				Gson gson = new Gson();
				String nativePresenceflagStr = gson
						.toJson(userPresenceflagInfo);
				SdkLogger.info(TAG, nativePresenceflagStr);
				if (userPresenceflagInfo != null
						&& userPresenceflagInfo.getFlag_1() == 1
						&& userPresenceflagInfo.getFlag_2() == 1
						&& userPresenceflagInfo.getFlag_3() == 1) {
					String accountid = presUniversalResp.getAccountid();
					if (StringUtils.isBlank(presUniversalResp.getAccountid())) {
						accountid = CacheUtil.get("UserName");
					}
					String password = CacheUtil.get("UserAuthPassword");

					accountid = StringUtils.trimNullSafe(accountid);
					PresUniversalReq req = new PresUniversalReq();
					req.setAccountid(accountid);
					req.setPassword(password);
					req.setContactid(presUniversalResp.getContactid());
					req.setActionMode(presUniversalResp.getActionMode());
					presenceNative.jni_PresAddUserIntoRCSList(sessionID, req);
				}
			} else if (presUniversalResp.getActionMode() == 3) {
				// In a rejection the revoke delete is the first step, so it sets flag_1 rather
				// than flag_2.
				saveJniFlag1(sessionID, 1);
				UserPresenceFlagInfo userPresenceflagInfo = userPresenceJniFlagDAO.queryByPK(sessionID);
				Gson gson = new Gson();
				String nativePresenceflagStr = gson.toJson(userPresenceflagInfo);
				SdkLogger.info(TAG, nativePresenceflagStr);
				if (userPresenceflagInfo != null
						&& userPresenceflagInfo.getFlag_1() == 1
						&& userPresenceflagInfo.getFlag_2() == 1) {
					String accountid = presUniversalResp.getAccountid();
					if (StringUtils.isBlank(presUniversalResp.getAccountid())) {
						accountid = CacheUtil.get("UserName");
					}
					String password = CacheUtil.get("UserAuthPassword");
					accountid = StringUtils.trimNullSafe(accountid);

					PresUniversalReq req = new PresUniversalReq();
					req.setAccountid(accountid);
					req.setPassword(password);
					req.setContactid(presUniversalResp.getContactid());
					req.setActionMode(presUniversalResp.getActionMode());
					presenceNative.jni_PresAddUserIntoBlockList(sessionID, req);
				}
			}
		} else {
			if (result != 0
					&& presUniversalResp.getActionMode() == 1) {
				handlerAddContact(msg);
			} else if (result != 0
					&& presUniversalResp.getActionMode() == 2) {
				handlerAddBuddyApproved(msg);
			} else if (result != 0
					&& presUniversalResp.getActionMode() == 3) {
				handlerAddBlockList(msg);
			} else if (presUniversalResp != null
					&& presUniversalResp.getActionMode() == 4) {
				handlerBuddyDelete(msg);
			} else {
				SdkLogger.info(TAG, "handlerDeleteBuddyFromRevokeList PresUniversalResp is null!");
			}
		}
	}

	/**
	 * Forwards the user's own free-text note to listeners as account id and text.
	 */
	final void handlerFreeTextReturn(Message msg) {
		PresPersonalFreeTextNotify notifyInfo = (PresPersonalFreeTextNotify) msg.obj;
		ZtePresPersonalNfyNoteInfo presContactFreeTextInfo = new ZtePresPersonalNfyNoteInfo();
		presContactFreeTextInfo.setAccountid(notifyInfo.getAccountid());
		presContactFreeTextInfo.setFreeText(notifyInfo.getFreeText());
		try {
			lock.lock();
			for (IPresenceServiceCallback callback : callbackList) {
				try {
					callback.zte_CBPresPersonalNfyNote(presContactFreeTextInfo);
				} catch (RuntimeException e) {
					SdkLogger.error(TAG,
							"registerCallback.zte_CBPresFreeTextReturn error.",
							e);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Delivers a loaded contact icon. On success the server eTag is cached under the contact id,
	 * the same key handlerContactIconChangeNotify compares against, so the icon is not fetched
	 * again until the tag changes. Failures are only logged and no listener is called.
	 */
	final void handlerLoadContactIcon(Message msg) {
		PresRespInfo presRespInfo = (PresRespInfo) msg.obj;
		PresUniversalResp presUniversalResp = presRespInfo
				.getPresUniversalResp();
		String accountid = presUniversalResp.getAccountid();
		String contactid = presUniversalResp.getContactid();
		String iconPath = presUniversalResp.getIconFilename();
		com.talletia.ucs.tvcall.ocx.ResultInfo resultInfo = presRespInfo
				.getResultInfo();
		int result = resultInfo.getResult();
		if (result == 0) {
			ZtePresRespInfo zteContacticonInfo = new ZtePresRespInfo();
			ZteResultInfo zteResultInfo = new ZteResultInfo();
			zteResultInfo.setResult(result);
			zteResultInfo.setErrorCode(resultInfo.getErrorCode());
			zteResultInfo.setErrorReason(resultInfo.getErrorReason());
			zteContacticonInfo.setResultInfo(zteResultInfo);

			ZtePresUniversalResp ztePresUniversalResp = new ZtePresUniversalResp();
			ztePresUniversalResp.setAccountid(accountid);
			ztePresUniversalResp.setContactid(contactid);
			ztePresUniversalResp.setIconPath(iconPath);
			zteContacticonInfo.setPresUniversalResp(ztePresUniversalResp);

			// A null eTag leaves the cached tag unchanged, so the next change notice for this
			// contact will trigger another load.
			if (presRespInfo.getPresUniversalResp().geteTag() != null) {
				saveLocalEtag(contactid, presRespInfo.getPresUniversalResp()
						.geteTag());
			} else {
				SdkLogger.info(TAG, "contact Etag is null!");
			}
			try {
				lock.lock();
				for (IPresenceServiceCallback callback : callbackList) {
					try {
						callback.zte_CBPresBuddyIcon(zteContacticonInfo);
					} catch (RuntimeException e) {
						SdkLogger.error(TAG,
								"registerCallback.zte_CBPresBuddyIcon error.",
								e);
					}
				}
			} finally {
				lock.unlock();
			}
		} else {
			SdkLogger.info(TAG, "获取联系人头像失败 handlerLoadContactIcon result:" + result);
		}
	}

	/**
	 * On a successful document load, stores the document's eTag under its type number so the next
	 * handlerCheckDoc can compare against it; failures change nothing.
	 */
	final void handlerLoadCurrentDoc(Message msg) {
		PresRespInfo presRespInfo = (PresRespInfo) msg.obj;
		int result = presRespInfo.getResultInfo().getResult();
		if (result == 0) {
			PresUniversalResp presUniversalResp = presRespInfo
					.getPresUniversalResp();
			int docType = presUniversalResp.getDocumentType();
			String eTag = presUniversalResp.geteTag();
			saveLocalEtag(Integer.toString(docType), eTag);
		}
	}

	void handlerSubscribeAll(Message msg) {

	}

	void handlerSubscribeRLS(Message msg) {

	}

	void handlerSubscribeWatcher(Message msg) {

	}

	void handlerUploadDefaultDoc(Message msg) {

	}

	/**
	 * Reports the result of zte_PresModifyNote to listeners, whatever the result, carrying the
	 * session id the request put inside its body.
	 */
	final void handlerUploadFreeText(Message msg) {
		PresUploadFreeTextResp presUploadFreeTextResp = (PresUploadFreeTextResp) msg.obj;
		com.talletia.ucs.tvcall.ocx.ResultInfo resultInfo = presUploadFreeTextResp
				.getResultInfo();
		ZtePresModifyNoteResp ztePresModifyNoteResp = new ZtePresModifyNoteResp();
		ztePresModifyNoteResp
				.setAccountid(presUploadFreeTextResp.getAccountid());
		ztePresModifyNoteResp
				.setSessionid(presUploadFreeTextResp.getSessionID());
		ZteResultInfo zteResultInfo = new ZteResultInfo();
		zteResultInfo.setResult(resultInfo.getResult());
		zteResultInfo.setErrorCode(resultInfo.getErrorCode());
		zteResultInfo.setErrorReason(resultInfo.getErrorReason());
		ztePresModifyNoteResp.setResultInfo(zteResultInfo);

		try {
			lock.lock();
			for (IPresenceServiceCallback callback : callbackList) {
				try {
					callback.zte_CBPresModifyNote(ztePresModifyNoteResp);
				} catch (RuntimeException e) {
					SdkLogger.error(TAG,
							"registerCallback.zte_CBPresUploadFreeText error.",
							e);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Handles the personal icon upload reply. On success it compares the cached tag for the
	 * account id (default "0") with the server eTag and, if they differ or no row exists, uploads
	 * the presence document under the same session id. The listener callback fires for both
	 * success and failure.
	 */
	final void handlerUploadPersonalIcon(Message msg) {
		PresRespInfo presRespInfo = (PresRespInfo) msg.obj;
		PresUniversalResp presUniversalResp = presRespInfo
				.getPresUniversalResp();
		String accountid = presUniversalResp.getAccountid();
		com.talletia.ucs.tvcall.ocx.ResultInfo resultInfo = presRespInfo.getResultInfo();
		int result = resultInfo.getResult();
		ZtePresRespInfo zteContacticonInfo = new ZtePresRespInfo();
		zteContacticonInfo.setSessionID(presRespInfo.getSessionID());
		ZteResultInfo zteResultInfo = new ZteResultInfo();
		zteResultInfo.setResult(result);
		zteResultInfo.setErrorCode(resultInfo.getErrorCode());
		zteResultInfo.setErrorReason(resultInfo.getErrorReason());
		zteContacticonInfo.setResultInfo(zteResultInfo);

		ZtePresUniversalResp ztePresUniversalResp = new ZtePresUniversalResp();
		ztePresUniversalResp.setAccountid(accountid);
		zteContacticonInfo.setPresUniversalResp(ztePresUniversalResp);

		if (resultInfo.getResult() == 0) {
			UserPresenceInfo userPresenceInfo = userPresenceDAO
					.queryByPK(accountid);
			if (userPresenceInfo != null) {
				String localTag = "0";
				if (!StringUtils.isBlank(userPresenceInfo.getLocaltag()))
					localTag = userPresenceInfo.getLocaltag();

				if (!StringUtils.isBlank(presUniversalResp.geteTag())) {
					// Example: cache holds "t1" for the account and the reply brings "t2", so the
					// presence document is uploaded; if the reply brought "t1", nothing is sent.
					if (localTag.equals(presUniversalResp.geteTag())) {
						SdkLogger.info(TAG, "Do Nothing, localtag the same as servertag!");
					} else {
						String sessionID = presRespInfo.getSessionID();
						PresUniversalReq reqTemp = new PresUniversalReq();
						reqTemp.setAccountid(presRespInfo.getPresUniversalResp().getAccountid());
						reqTemp.setContactid(presRespInfo.getPresUniversalResp().getContactid());
						reqTemp.setDocumentType(presRespInfo.getPresUniversalResp().getDocumentType());
						reqTemp.seteTag(presRespInfo.getPresUniversalResp().geteTag());
						reqTemp.setIconFilename(presRespInfo.getPresUniversalResp().getIconFilename());
						reqTemp.setPassword(CacheUtil.get("UserAuthPassword"));
						presenceNative.jni_PresUploadPresenceXDMS(sessionID, reqTemp);
					}

				} else {
					SdkLogger.info(TAG, "Servertag is null");
				}
			} else {
				SdkLogger.info(TAG, "userPresenceInfo is NULL.");
				String sessionID = presRespInfo.getSessionID();
				PresUniversalReq reqTemp = new PresUniversalReq();
				reqTemp.setAccountid(presRespInfo.getPresUniversalResp().getAccountid());
				reqTemp.setContactid(presRespInfo.getPresUniversalResp().getContactid());
				reqTemp.setDocumentType(presRespInfo.getPresUniversalResp().getDocumentType());
				reqTemp.seteTag(presRespInfo.getPresUniversalResp().geteTag());
				reqTemp.setIconFilename(presRespInfo.getPresUniversalResp().getIconFilename());
				reqTemp.setPassword(CacheUtil.get("UserAuthPassword"));
				presenceNative.jni_PresUploadPresenceXDMS(sessionID, reqTemp);
			}
			// Both the account id and the document type number are keyed to the new server tag,
			// and this runs in every success path, including when the server tag was blank.
			saveLocalEtag(accountid, presUniversalResp.geteTag());
			saveLocalEtag(Integer.toString(presUniversalResp.getDocumentType()), presUniversalResp.geteTag());
		}
		try {
			lock.lock();
			for (IPresenceServiceCallback callback : callbackList) {
				try {
					callback.zte_CBPresUploadPersonalIcon(zteContacticonInfo);
				} catch (RuntimeException e) {
					SdkLogger.error(TAG,
							"registerCallback.zte_CBPresUploadPersonalIcon error.",
							e);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Copies the reply's result, account id and icon path into a ZtePresRespInfo that is not
	 * passed to any listener or native call.
	 */
	final void handlerUploadPresenceXDMS(Message msg) {
		PresRespInfo presRespInfo = (PresRespInfo) msg.obj;
		PresUniversalResp presUniversalResp = presRespInfo
				.getPresUniversalResp();
		String accountid = presUniversalResp.getAccountid();
		String iconPath = presUniversalResp.getIconFilename();
		com.talletia.ucs.tvcall.ocx.ResultInfo resultInfo = presRespInfo
				.getResultInfo();
		int result = resultInfo.getResult();
		ZtePresRespInfo ztePresRespInfo = new ZtePresRespInfo();
		ZteResultInfo zteResultInfo = new ZteResultInfo();
		zteResultInfo.setResult(result);
		zteResultInfo.setErrorCode(resultInfo.getErrorCode());
		zteResultInfo.setErrorReason(resultInfo.getErrorReason());
		ztePresRespInfo.setResultInfo(zteResultInfo);

		ZtePresUniversalResp ztePresUniversalResp = new ZtePresUniversalResp();
		ztePresUniversalResp.setAccountid(accountid);
		ztePresUniversalResp.setIconPath(iconPath);
		ztePresRespInfo.setPresUniversalResp(ztePresUniversalResp);
		try {
			lock.lock();

		} finally {
			lock.unlock();
		}

	}

	/**
	 * Upserts the session's progress row with flag_1 set to value. A new row has only this flag
	 * set explicitly, and the other flags keep whatever a new UserPresenceFlagInfo holds.
	 */
	private void saveJniFlag1(String sessionid, int value) {
		UserPresenceFlagInfo existUserPresenceFlagInfo = userPresenceJniFlagDAO
				.queryByPK(sessionid);
		if (existUserPresenceFlagInfo == null) {
			UserPresenceFlagInfo userPresenceflagInfo = new UserPresenceFlagInfo();
			userPresenceflagInfo.setSessionid(sessionid);
			userPresenceflagInfo.setFlag_1(value);
			userPresenceJniFlagDAO.insert(userPresenceflagInfo);
		} else {
			existUserPresenceFlagInfo.setSessionid(sessionid);
			existUserPresenceFlagInfo.setFlag_1(value);
			userPresenceJniFlagDAO.update(existUserPresenceFlagInfo);
		}
	}

	/**
	 * Same upsert as saveJniFlag1 but for flag_2; the three methods differ only in which flag they
	 * write.
	 */
	private void saveJniFlag2(String sessionid, int value) {
		UserPresenceFlagInfo existUserPresenceFlagInfo = userPresenceJniFlagDAO
				.queryByPK(sessionid);
		if (existUserPresenceFlagInfo == null) {
			UserPresenceFlagInfo userPresenceflagInfo = new UserPresenceFlagInfo();
			userPresenceflagInfo.setSessionid(sessionid);
			userPresenceflagInfo.setFlag_2(value);
			userPresenceJniFlagDAO.insert(userPresenceflagInfo);
		} else {
			existUserPresenceFlagInfo.setSessionid(sessionid);
			existUserPresenceFlagInfo.setFlag_2(value);
			userPresenceJniFlagDAO.update(existUserPresenceFlagInfo);
		}
	}

	/**
	 * Same upsert for flag_3. Because each step writes its own flag, the steps can complete in any
	 * order.
	 */
	private void saveJniFlag3(String sessionid, int value) {
		UserPresenceFlagInfo existUserPresenceFlagInfo = userPresenceJniFlagDAO
				.queryByPK(sessionid);
		if (existUserPresenceFlagInfo == null) {
			UserPresenceFlagInfo userPresenceflagInfo = new UserPresenceFlagInfo();
			userPresenceflagInfo.setSessionid(sessionid);
			userPresenceflagInfo.setFlag_3(value);
			userPresenceJniFlagDAO.insert(userPresenceflagInfo);
		} else {
			existUserPresenceFlagInfo.setSessionid(sessionid);
			existUserPresenceFlagInfo.setFlag_3(value);
			userPresenceJniFlagDAO.update(existUserPresenceFlagInfo);
		}
	}

	/**
	 * Upserts the cached tag for a key. Callers pass document-type numbers and contact ids as well
	 * as account ids, so the parameter holds any cache key; a null etagStr is stored as given.
	 */
	private void saveLocalEtag(String accountid, String etagStr) {
		UserPresenceInfo existUserPresenceInfo = userPresenceDAO
				.queryByPK(accountid);
		if (existUserPresenceInfo == null) {
			UserPresenceInfo userPresenceInfo = new UserPresenceInfo();
			userPresenceInfo.setEtagid(accountid);
			userPresenceInfo.setLocaltag(etagStr);
			userPresenceDAO.insert(userPresenceInfo);
		} else {
			existUserPresenceInfo.setEtagid(accountid);
			existUserPresenceInfo.setLocaltag(etagStr);
			userPresenceDAO.update(existUserPresenceInfo);
		}
	}

	public IPresenceNative getPresenceNative() {
		return presenceNative;
	}

	@Override
	public void registerCallback(IPresenceServiceCallback callback) {
		try {
			lock.lock();
			if (!callbackList.contains(callback))
				callbackList.add(callback);
		} finally {
			lock.unlock();
		}

	}

	public void setPresenceNative(IPresenceNative presenceNative) {
		this.presenceNative = presenceNative;
	}

	@Override
	public void unregisterCallback(IPresenceServiceCallback callback) {
		try {
			lock.lock();
			if (callbackList.contains(callback))
				callbackList.remove(callback);
		} finally {
			lock.unlock();
		}
	}

	@Override
	public String zte_PresAddBuddyApproved(ZtePresUniversalReq ztePresUniversalReq) {
		String accountid = ztePresUniversalReq.getAccountid();
		String contactid = ztePresUniversalReq.getContactid();
		String password = ztePresUniversalReq.getPassword();

		if (StringUtils.isBlank(accountid)) {
			accountid = CacheUtil.get("UserName");
		}
		contactid = StringUtils.trimNullSafe(contactid);

		if (StringUtils.isBlank(password)) {
			password = CacheUtil.get("UserAuthPassword");
		}

		String sessionID = IdGenerator.createUniqueId();

		String accountidStr = StringUtils.trimNullSafe(accountid);
		String contactidStr = StringUtils.trimNullSafe(contactid);

		PresUniversalReq req = new PresUniversalReq();
		req.setAccountid(accountidStr);
		req.setPassword(password);
		req.setContactid(contactidStr);
		req.setActionMode(2);
		presenceNative.jni_PresAddUserIntoRCSList(sessionID, req);
		return sessionID;
	}

	@Override
	public String zte_PresAddBuddyRejected(ZtePresUniversalReq ztePresUniversalReq) {
		String accountid = ztePresUniversalReq.getAccountid();
		String contactid = ztePresUniversalReq.getContactid();
		String password = ztePresUniversalReq.getPassword();
		if (StringUtils.isBlank(accountid)) {
			accountid = CacheUtil.get("UserName");
		}
		contactid = StringUtils.trimNullSafe(contactid);

		if (StringUtils.isBlank(password)) {
			password = CacheUtil.get("UserAuthPassword");
		}

		String sessionID = IdGenerator.createUniqueId();

		accountid = StringUtils.trimNullSafe(accountid);
		contactid = StringUtils.trimNullSafe(contactid);
		PresUniversalReq req = new PresUniversalReq();
		req.setAccountid(accountid);
		req.setPassword(password);
		req.setContactid(contactid);
		req.setActionMode(3);
		presenceNative.jni_PresDeleteUserFromRevokeList(sessionID, req);
		try {
			// Spaces the two native requests by 50 ms; an interrupt ends the pause early, is
			// dropped, and the second request is still sent.
			Thread.sleep(50);
		} catch (InterruptedException e) {
		}
		presenceNative.jni_PresDeleteUserFromRCSList(sessionID, req);
		return sessionID;
	}

	@Override
	public String zte_PresBlockUserDele(ZtePresUniversalReq ztePresUniversalReq) {
		return null;
	}

	@Override
	public String zte_PresBuddyAdd(ZtePresUniversalReq ztePresUniversalReq) {
		String accountid = ztePresUniversalReq.getAccountid();
		String contactid = ztePresUniversalReq.getContactid();
		String password = ztePresUniversalReq.getPassword();
		if (StringUtils.isBlank(accountid)) {
			accountid = CacheUtil.get("UserName");
		}
		contactid = StringUtils.trimNullSafe(contactid);

		if (StringUtils.isBlank(password)) {
			password = CacheUtil.get("UserAuthPassword");
		}

		String sessionID = IdGenerator.createUniqueId();

		accountid = StringUtils.trimNullSafe(accountid);
		contactid = StringUtils.trimNullSafe(contactid);

		PresUniversalReq req = new PresUniversalReq();
		req.setAccountid(accountid);
		req.setPassword(password);
		req.setContactid(contactid);

		req.setActionMode(1);
		// The same request object, mode included, goes to all three calls, so every reply carries
		// mode 1 back to its handler.
		presenceNative.jni_PresDeleteUserFromBlockList(sessionID, req);
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
		}
		presenceNative.jni_PresDeleteUserFromRevokeList(sessionID, req);
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
		}
		presenceNative.jni_PresDeleteUserFromRCSList(sessionID, req);
		return sessionID;
	}

	@Override
	public String zte_PresBuddyDelete(ZtePresUniversalReq ztePresUniversalReq) {
		String accountid = ztePresUniversalReq.getAccountid();
		String contactid = ztePresUniversalReq.getContactid();
		String password = ztePresUniversalReq.getPassword();
		if (StringUtils.isBlank(accountid)) {
			accountid = CacheUtil.get("UserName");
		}
		contactid = StringUtils.trimNullSafe(contactid);

		if (StringUtils.isBlank(password)) {
			password = CacheUtil.get("UserAuthPassword");
		}

		String sessionID = IdGenerator.createUniqueId();

		accountid = StringUtils.trimNullSafe(accountid);
		contactid = StringUtils.trimNullSafe(contactid);

		PresUniversalReq req = new PresUniversalReq();
		req.setAccountid(accountid);
		req.setPassword(password);
		req.setContactid(contactid);
		req.setActionMode(4);
		presenceNative.jni_PresAddUserIntoRevokeList(sessionID, req);
		return sessionID;
	}

	@Override
	public void zte_PresConfiguration(String ztePresAPAddr,
			ZtePresConfiguration ztePresConfiguration) {
		PresCfgPara para = new PresCfgPara();
		String sessionid = IdGenerator.createUniqueId();

		File file = new File(ztePresConfiguration.getZtePresIconPath());
		if (!file.exists()) {
			boolean mkdirs = file.mkdirs();
			SdkLogger.debug(TAG, "zte_PresConfiguration mkdirs:" + mkdirs);
		}

		para.setnPresServerPort(ztePresConfiguration.getZtePresServerPort());
		para.setSzPresAPServiceName(ztePresConfiguration
				.getZtePresAPServiceName());
		para.setSzPresIconPath(ztePresConfiguration.getZtePresIconPath());
		para.setSzPresServerAddr(ztePresConfiguration.getZtePresServerAddr());

		presenceNative.jni_SetPresenceConfig(sessionid, para);
	}

	@Override
	public String zte_PresInit(ZtePresUniversalReq ztePresUniversalReq) {
		String sessionID = IdGenerator.createUniqueId();
		PresUniversalReq req = new PresUniversalReq();
		req.setAccountid(StringUtils
				.trimNullSafe(ztePresUniversalReq.getAccountid()));
		req.setPassword(ztePresUniversalReq.getPassword());
		boolean result = presenceNative.jni_PresCheckDocuments(sessionID, req);
		if (!result) {
			return null;
		}
		return sessionID;
	}

	@Override
	public String zte_PresModifyNote(ZtePresModifyNoteReq ztePresModifyNoteReq) {
		String accountid = ztePresModifyNoteReq.getAccountid();
		String password = ztePresModifyNoteReq.getPassword();
		String freeText = ztePresModifyNoteReq.getFreeText();

		if (StringUtils.isBlank(accountid)) {
			accountid = CacheUtil.get("UserName");
		}

		if (StringUtils.isBlank(password)) {
			password = CacheUtil.get("UserAuthPassword");
		}

		String sessionID = IdGenerator.createUniqueId();

		String accountidStr = StringUtils.trimNullSafe(accountid);

		PresUploadFreeTextReq presUploadFreeTextReq = new PresUploadFreeTextReq();
		presUploadFreeTextReq.setAccountid(accountidStr);
		presUploadFreeTextReq.setPassword(password);
		presUploadFreeTextReq.setFreeText(freeText);
		presUploadFreeTextReq.setSessionID(sessionID);
		presenceNative.jni_PresUploadFreeText(presUploadFreeTextReq);
		return sessionID;
	}

	@Override
	public String zte_PresUploadPersonalIcon(ZtePresUniversalReq ztePresUniversalReq) {
		String accountid = ztePresUniversalReq.getAccountid();
		String iconPath = ztePresUniversalReq.getIconPath();
		String password = ztePresUniversalReq.getPassword();
		if (StringUtils.isBlank(accountid)) {
			accountid = CacheUtil.get("UserName");
		}

		if (StringUtils.isBlank(password)) {
			password = CacheUtil.get("UserAuthPassword");
		}

		String sessionID = IdGenerator.createUniqueId();

		String accountidStr = StringUtils.trimNullSafe(accountid);
		PresUniversalReq presUniversalReq = new PresUniversalReq();
		presUniversalReq.setAccountid(accountidStr);
		presUniversalReq.setPassword(password);
		presUniversalReq.setIconFilename(iconPath);
		presenceNative.jni_PresUploadPersonalIcon(sessionID, presUniversalReq);
		return sessionID;
	}

}
