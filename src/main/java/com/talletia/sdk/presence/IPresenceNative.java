/*
 * Declares both directions of the bridge to the native presence layer. The jni_ methods send a
 * request and return a boolean. The java_ methods take results and notifications, and each one is
 * named after a message code in IPresenceService, such as java_PresCheckDocuments and
 * CHECKDOCUMENTS. Most requests and results come in pairs that share a name and a sourceId, with a
 * ResultInfo and a universal response on the result side.
 */
package com.talletia.sdk.presence;

import com.talletia.sdk.base.NativeBase;
import com.talletia.ucs.tvcall.ocx.ResultInfo;
import com.talletia.ucs.tvcall.ocx.presence.PresCfgPara;
import com.talletia.ucs.tvcall.ocx.presence.PresContactFreeTextSynNotify;
import com.talletia.ucs.tvcall.ocx.presence.PresContactNode;
import com.talletia.ucs.tvcall.ocx.presence.PresDocumentInfoNode;
import com.talletia.ucs.tvcall.ocx.presence.PresPersonalFreeTextNotify;
import com.talletia.ucs.tvcall.ocx.presence.PresUniversalNotify;
import com.talletia.ucs.tvcall.ocx.presence.PresUniversalReq;
import com.talletia.ucs.tvcall.ocx.presence.PresUniversalResp;
import com.talletia.ucs.tvcall.ocx.presence.PresUploadFreeTextReq;
import com.talletia.ucs.tvcall.ocx.presence.PresUploadFreeTextResp;

/**
 * The only link between a jni_ request and its java_ result is the matching name and the sourceId
 * they both carry.
 */
public interface IPresenceNative extends NativeBase {
	/**
	 * The document check returns an array of document nodes rather than the universal response
	 * that most other results use.
	 */
	public abstract void java_PresCheckDocuments(String sourceId,
			ResultInfo resultInfo, PresDocumentInfoNode[] documentInfoNodes);

	public abstract void java_PresUploadDefaultDocument(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	public abstract void java_PresLoadCurrentDocument(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	/**
	 * This result takes a plain String var instead of a ResultInfo, next to the array of contact
	 * nodes, and matches CONTACTLISTRETURN.
	 */
	public abstract void java_PresContactListReturn(String sourceId,
			String var, PresContactNode[] conNodes);

	public abstract void java_PresSubscribeWatcherInfo(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	public abstract void java_PresSubscribeRLSInfo(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	public abstract void java_PresSubscribeAllInfo(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	/**
	 * Notifications such as this one take only the notify object, with no sourceId and no
	 * ResultInfo.
	 */
	public abstract void java_PresAddBuddyNotify(
			PresUniversalNotify presUniversalNotify);

	public abstract void java_PresBuddyStatusNotify(
			PresUniversalNotify presUniversalNotify);

	/**
	 * The block, revoke and RCS lists each have a delete result and an add result of the same
	 * shape: sourceId, ResultInfo and a universal response.
	 */
	public abstract void java_PresDeleteUserFromBlockList(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	public abstract void java_PresDeleteUserFromRevokeList(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	public abstract void java_PresDeleteUserFromRCSList(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	public abstract void java_PresAddUserIntoRevokeList(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	public abstract void java_PresAddUserIntoRCSList(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	public abstract void java_PresAddUserIntoBlockList(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	public abstract void java_PresContactIconChangedNotify(
			PresUniversalNotify presUniversalNotify);

	/**
	 * Content return takes a sourceId and a response but no ResultInfo.
	 */
	public abstract void java_PresContentReturn(String sourceId,
			PresUniversalResp presUniversalResp);

	public abstract void java_PresUploadPresenceXDMS(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	public abstract void java_PresLoadContactIcon(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	public abstract void java_PresUploadPersonalIcon(String sourceId,
			ResultInfo resultInfo, PresUniversalResp presUniversalResp);

	/**
	 * Requests take a sourceId and a universal request, except the configuration and free-text
	 * calls.
	 */
	public abstract boolean jni_PresCheckDocuments(String sourceId,
			PresUniversalReq presUniversalReq);

	/**
	 * Configuration takes its own parameter type, and no java_ result in this interface is named
	 * for it.
	 */
	public abstract boolean jni_SetPresenceConfig(String sourceId,
			PresCfgPara presCfgPara);

	public abstract boolean jni_PresLoadCurrentDocument(String sourceId,
			PresUniversalReq presUniversalReq);

	public abstract boolean jni_PresUploadDefaultDocument(String sourceId,
			PresUniversalReq presUniversalReq);

	public abstract boolean jni_PresSubscribeAllInfo(String sourceId,
			PresUniversalReq presUniversalReq);

	public abstract boolean jni_PresSubscribeRLSInfo(String sourceId,
			PresUniversalReq presUniversalReq);

	public abstract boolean jni_PresSubscribeWatcherInfo(String sourceId,
			PresUniversalReq presUniversalReq);

	public abstract boolean jni_PresDeleteUserFromBlockList(String sourceId,
			PresUniversalReq presUniversalReq);

	public abstract boolean jni_PresDeleteUserFromRevokeList(String sourceId,
			PresUniversalReq presUniversalReq);

	public abstract boolean jni_PresDeleteUserFromRCSList(String sourceId,
			PresUniversalReq presUniversalReq);

	public abstract boolean jni_PresAddUserIntoRevokeList(String sourceId,
			PresUniversalReq presUniversalReq);

	public abstract boolean jni_PresAddUserIntoRCSList(String sourceId,
			PresUniversalReq presUniversalReq);

	public abstract boolean jni_PresAddUserIntoBlockList(String sourceId,
			PresUniversalReq presUniversalReq);

	public abstract boolean jni_PresUploadPresenceXDMS(String sourceId,
			PresUniversalReq presUniversalReq);

	/**
	 * The free-text request carries no sourceId. Its reply is java_PresUploadFreeText, while
	 * java_PresFreeTextReturn and java_PresContactFreeTextSynNotify deliver the personal and
	 * contact free-text notices.
	 */
	public abstract boolean jni_PresUploadFreeText(
			PresUploadFreeTextReq presUploadFreeTextReq);

	public abstract void java_PresFreeTextReturn(
			PresPersonalFreeTextNotify presPersonalFreeTextNotify);

	public abstract void java_PresUploadFreeText(
			PresUploadFreeTextResp presUploadFreeTextResp);

	public abstract void java_PresContactFreeTextSynNotify(
			PresContactFreeTextSynNotify presContactFreeTextSynNotify);

	/**
	 * The icon requests keep the sourceId plus universal-request shape, and their results are
	 * java_PresLoadContactIcon and java_PresUploadPersonalIcon.
	 */
	public abstract boolean jni_PresLoadContactIcon(String sourceId,
			PresUniversalReq presUniversalReq);

	public abstract boolean jni_PresUploadPersonalIcon(String sourceId,
			PresUniversalReq presUniversalReq);
}
