/*
 * Declares the contract between the group chat service layer and a lower layer, split by prefix
 * into jni_ request methods that return a boolean and java_ callbacks that return nothing. Most
 * requests take a String key followed by a request object or a conversation id. Most replies
 * arrive on a callback whose name matches the request and which carries a key or seq, a ResultInfo
 * and a reply object. Other java_ callbacks, including the SessGC, notify and onNew ones, deliver
 * events with no matching request here, such as incoming messages, member changes and dismissals.
 * The interface holds no state, so call order and matching replies to requests rest with its
 * implementers and callers.
 */
package com.talletia.sdk.groupchat;

import com.talletia.sdk.base.NativeBase;
import com.talletia.ucs.tvcall.ocx.ResultInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GCApplyForJoinGroupAck;
import com.talletia.ucs.tvcall.ocx.groupchat.GCApplyForJoinGroupInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GCAuditJoinGroupAck;
import com.talletia.ucs.tvcall.ocx.groupchat.GCAuditJoinGroupInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GCGenerateQRCodeAck;
import com.talletia.ucs.tvcall.ocx.groupchat.GCGenerateQRCodeInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GCRecvApplyForJoinGroupRslt;
import com.talletia.ucs.tvcall.ocx.groupchat.GCRecvJoinGroupApplication;
import com.talletia.ucs.tvcall.ocx.groupchat.GCScanQRCodeAck;
import com.talletia.ucs.tvcall.ocx.groupchat.GCScanQRCodeInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GCsetJoinChatAuditAuthInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatAddMembReq;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatFileBase;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatGetFileInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatGetFileRate;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatGetFileResp;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatMsgInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatMsgRevoke;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatRecvLocInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatRecvMultInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatSendFileRate;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatSendLocInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatSendLocResp;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatSendMsgResp;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatSendMultMsgResp;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupMsgRevokeRpt;
import com.talletia.ucs.tvcall.ocx.groupchat.InitiateGroupChatInInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.InitiateGroupChatOutInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.NewGroupChatOutInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.NotifyGroupChatOutInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.ParticipantGCOutBase;
import com.talletia.ucs.tvcall.ocx.groupchat.ParticipantInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.ParticipantOutInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCAcceptInviteAck;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCActiveAck;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCActivityInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCAddMberAck;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCCreateChatAck;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCDismissChatAck;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCInActivityInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCMberConnectInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCMberInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCMberListAck;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCMberListBase;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCModifyNickNameAck;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCModifySubjectAck;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCNfyBootChatInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCNfyGetGroupInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCNfyQuitChatInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCNfySubjectInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCQuitChatAck;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCRecvBootChatInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCRecvCreateChatInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCRecvDismissChatInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCRecvLargerMult;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCRecvLocInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCRecvMultBase;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCRecvMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCRecvMultMsgRate;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCRecvTxtMsgInfo;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCRemoveMemberAck;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCSendLocAck;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCSendMultMsgAck;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCSendMultMsgRate;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCSendTxtMsgAck;
import com.talletia.ucs.tvcall.ocx.groupsm.SessGCSetChairAck;

/**
 * Extends NativeBase, so an implementation also supplies whatever that base type declares. The
 * boolean from a jni_ method is its only synchronous result; ResultInfo appears only in java_
 * callbacks, so the outcome of an operation, where reported, comes later.
 */
public interface IGroupChatNative extends NativeBase {

	/**
	 * The reply comes on java_GCScanQRCodeAck, the only place a GCScanQRCodeAck appears; the QR
	 * code server address and port are set by the two methods below, which take no key.
	 */
	boolean jni_GCScanQRCode(String key, GCScanQRCodeInfo req);

	boolean jni_GCSetQRCodeServerAddr(String addr);

	/**
	 * The port is a long rather than an int, so the signature lets through values outside 0 to
	 * 65535, and any range check has to live in the implementation.
	 */
	boolean jni_GCSetQRCodeServerPort(long port);

	/**
	 * Like the other keyless setters (group chat server address, group chat mode, URL encode
	 * switch), this has no matching java_ callback, so the boolean is its only result.
	 */
	boolean jni_CliDbSetAttachFilePath(String path);

	/**
	 * The reply comes on java_initiateGroupChat with an InitiateGroupChatOutInfo.
	 * java_SessGCCreateChatAck also carries a create reply, and nothing here says which of the two
	 * an implementation fires.
	 */
	boolean jni_initiateGroupChat(String key, InitiateGroupChatInInfo info);

	/**
	 * Takes a whole NewGroupChatOutInfo, the type java_onNewGroupChat delivers, rather than just a
	 * conversation id, so the caller needs that invitation object to answer. The reply comes on
	 * java_acceptInvitationAck or java_SessGCAcceptInviteAck.
	 */
	boolean jni_acceptInvitation(String key, NewGroupChatOutInfo info);

	/**
	 * Quit and abort take the same arguments and differ only in name. Their replies come on
	 * java_quitConversation and java_abortConversation, and separate notify callbacks carry the
	 * conversation id, plus a nick name for quit.
	 */
	boolean jni_quitConversation(String key, String conversationId);

	boolean jni_abortConversation(String key, String conversationId);

	boolean jni_modifySubject(String key, String conversationId, String subject);

	boolean jni_getParticipantList(String key, String conversationId);

	boolean jni_setChairman(String key, String conversationId, String participant);

	/**
	 * Every participant to remove travels in one String rather than a collection, so how several
	 * ids are joined into it is agreed between caller and implementation, not fixed by this
	 * signature.
	 */
	boolean jni_removeParticipants(String key, String conversationId, String participants);

	/**
	 * Adding members takes a request object while removing takes plain strings, so the two
	 * requests cannot share one argument-building path.
	 */
	boolean jni_addParticipants(String key, GroupChatAddMembReq input);

	boolean jni_getMyGroupChat(String key);

	boolean jni_modifyNickName(String key, ParticipantInfo input);

	boolean jni_activate(String key, String conversationId);

	/**
	 * The reply comes on java_rejoinGroupChat as a bare int result with no ResultInfo, and there
	 * is also java_SessGCRejoinChatAck, which carries a member list.
	 */
	boolean jni_rejoinGroupChat(String key, String conversationId, int lastMsgId);

	/**
	 * Each of the four sends below has a java_ reply callback of its own. File and rich message
	 * transfers also report progress through java_GroupChatSendFileRate or
	 * java_SessGCSendMultMsgRate.
	 */
	boolean jni_sendGroupChatMsg(String key, GroupChatMsgInfo sendInfo);

	boolean jni_sendGroupChatMultMsg(String key, GroupChatMultMsgInfo sendInfo);

	boolean jni_GroupChatSendLocation(String key, GroupChatSendLocInfo sendLocInfo);

	boolean jni_GroupChatMsgRevoke(String key, GroupChatMsgRevoke revoke);

	/**
	 * Fetching a large file reports progress on java_GroupChatGetFileRate and its result on
	 * java_GroupChatGetLargerFile, both keyed by a String seq.
	 */
	boolean jni_GroupChatGetLargerFile(String key, GroupChatGetFileInfo getLargeFile);

	boolean jni_GCGenerateQRCode(String key, GCGenerateQRCodeInfo input);

	boolean jni_GCsetJoinChatAuditAuth(String key, GCsetJoinChatAuditAuthInfo input);

	boolean jni_CliDbSetGroupChatSrvAddr(String strValue);

	boolean jni_CliDbSetGroupChatMode(int mode);

	/**
	 * The apply request replies on java_GCApplyForJoinGroupAck and the audit request on
	 * java_GCAuditJoinGroupAck. Incoming applications and application results arrive on
	 * java_GCRecvJoinGroupApplication and java_GCRecvApplyForJoinGroupRslt, which take no key.
	 */
	boolean jni_GCApplyForJoinGroup(String key, GCApplyForJoinGroupInfo input);

	boolean jni_GCAuditJoinGroup(String key, GCAuditJoinGroupInfo input);

	/**
	 * The switch is an int, not a boolean, so the signature accepts any value, and what nonzero
	 * values mean is left to the implementation.
	 */
	boolean jni_setGCIsURLEncode(int nIsEncode);

	/**
	 * The callbacks from here on return void, so a handler cannot pass a result back through them.
	 * An exception thrown inside one goes back to whatever invoked it.
	 */
	void java_onGroupChatNewMultMsg(GroupChatRecvMultInfo newMultMsg);

	void java_onGroupChatNewMsg(GroupChatMsgInfo newMsg);

	void java_onNewGroupChatLoc(GroupChatRecvLocInfo newLocMsg);

	void java_onGroupChatNewFileBase(GroupChatFileBase fileBase);

	void java_GroupChatSendLocResp(String key, ResultInfo ret, GroupChatSendLocResp sendLocResp);

	void java_groupChatSendMultMsg(String key, ResultInfo ret, GroupChatSendMultMsgResp multMsgResp);

	void java_groupChatSendMsg(String key, ResultInfo ret, GroupChatSendMsgResp sendMsgResp);

	void java_onNewGroupChat(NewGroupChatOutInfo info);

	void java_initiateGroupChat(String key, ResultInfo ret, InitiateGroupChatOutInfo info);

	void java_acceptInvitationAck(String key, ResultInfo ret, String conversationId);

	/**
	 * These notifications take plain strings rather than info objects. java_notify_onMeRemoved
	 * carries only a reason and no conversation id, so that callback alone cannot tell which group
	 * was left.
	 */
	void java_notify_abortConversation(String conversationId);

	void java_notify_quitConversation(String conversationId, String nickName);

	void java_quitConversation(String key, ResultInfo ret, String conversationId);

	void java_abortConversation(String key, ResultInfo ret, String conversationId);

	void java_modifySubject(String key, ResultInfo ret, String conversationId);

	void java_notify_modifySubject(String conversationId, String subject);

	void java_setChairman(String key, ResultInfo ret, String conversationId);

	void java_notify_onParticipantJoined(ParticipantInfo participant);

	void java_removeParticipants(String key, ResultInfo ret, String conversationId);

	void java_notify_onMeRemoved(String reason);

	void java_modifyNickName(String key, ResultInfo ret, String reason);

	void java_getParticipantList(String key, ResultInfo ret, String conversationId);

	void java_addParticipants(String key, ResultInfo ret, String conversationId);

	void java_getMyGroupChat(String key, ResultInfo ret);

	/**
	 * The count arrives beside the array, and nothing in the signature ties it to the array's
	 * length, so indexing by the count relies on the two matching. The same holds for each
	 * count-plus-array callback below.
	 */
	void java_notify_getGroupChatList(int groupChatNum, NotifyGroupChatOutInfo[] groupChatList);

	void java_notify_confer_getMemList(int groupChatNum, String conversationId, ParticipantOutInfo[] memList);

	void java_rejoinGroupChat(String key, int result, String conversationId);

	void java_notify_bootConversation(String conversationId, String reason);

	/**
	 * Unlike the other member-list callbacks, this one puts its base object first and the count
	 * second, so arguments cannot be forwarded positionally between them.
	 */
	void java_notify_groupinfo_getMemList(ParticipantGCOutBase participantGCOutBase, int groupChatNum, ParticipantOutInfo[] memList);

	/**
	 * The SessGC callbacks from here on cover member lists, subject changes, quits and boots, much
	 * like the earlier callbacks, but each event callback takes one info object instead of
	 * separate strings.
	 */
	void java_SessGC_NfyGroupList(int groupNum, SessGCNfyGetGroupInfo[] groupInfo);

	void java_SessGC_NfyConfMberList(SessGCMberListBase base, int Num, SessGCMberInfo[] mberInfo);

	void java_SessGC_NfyMberList(SessGCMberListBase base, int Num, SessGCMberInfo[] mberInfo);

	void java_SessGC_NfyBoot(SessGCNfyBootChatInfo nfy);

	void java_SessGC_NfyModifySubject(SessGCNfySubjectInfo nfy);

	void java_SessGC_NfyQuitChat(SessGCNfyQuitChatInfo nfy);

	void java_SessGC_NfyMberConnect(SessGCMberConnectInfo nfy);

	void java_SessGCRecvCreateChat(SessGCRecvCreateChatInfo info);

	void java_SessGCSendTxtMsgAck(String key, ResultInfo ret, SessGCSendTxtMsgAck ack);

	void java_SessGCSendMultMsgRate(SessGCSendMultMsgRate info);

	void java_SessGCGetGroupListAck(String key, ResultInfo ret);

	void java_SessGCRecvTxtMsg(SessGCRecvTxtMsgInfo info);

	void java_SessGCSendMultMsgAck(String key, ResultInfo ret, SessGCSendMultMsgAck ack);

	void java_SessGCRecvMultMsg(SessGCRecvMultMsgInfo info);

	/**
	 * Several acks below name their first String seq where earlier ones name it key; both hold the
	 * same position beside the ResultInfo.
	 */
	void java_SessGCGetMberListAck(String seq, ResultInfo retInfo, SessGCMberListAck ack);

	void java_SessGCRecvMultMsgRate(String seq, SessGCRecvMultMsgRate rate);

	void java_SessGCSendLocAck(String seq, ResultInfo retInfo, SessGCSendLocAck ack);

	void java_SessGCRecvLoc(SessGCRecvLocInfo locInfo);

	void java_SessGCCreateChatAck(String seq, ResultInfo retInfo, SessGCCreateChatAck ack);

	void java_SessGCRecvMultBase(SessGCRecvMultBase info);

	/**
	 * Rate callbacks carry a seq and a rate object but no ResultInfo.
	 */
	void java_GroupChatSendFileRate(String seq, GroupChatSendFileRate rate);

	void java_GroupChatGetFileRate(String seq, GroupChatGetFileRate rate);

	void java_GroupChatGetLargerFile(String seq, ResultInfo retInfo, GroupChatGetFileResp fileResp);

	void java_SessGCRecvLargerMultAck(String seq, ResultInfo retInfo, SessGCRecvLargerMult recvLargerMult);

	void java_SessGCRecvDismiss(SessGCRecvDismissChatInfo info);

	void java_SessGCDismissChatAck(String seq, ResultInfo retInfo, SessGCDismissChatAck ack);

	void java_SessGCAcceptInviteAck(String seq, ResultInfo retInfo, SessGCAcceptInviteAck ack);

	void java_SessGCRejoinChatAck(String seq, ResultInfo retInfo, SessGCMberListAck mberAck);

	void java_SessGCInActivity(SessGCInActivityInfo info);

	void java_SessGCModifySubjectAck(String seq, ResultInfo retInfo, SessGCModifySubjectAck ack);

	void java_SessGCSetChairAck(String seq, ResultInfo retInfo, SessGCSetChairAck ack);

	void java_SessGCModifyNickNameAck(String key, ResultInfo result, SessGCModifyNickNameAck ack);

	void java_SessGCActivity(SessGCActivityInfo info);

	void java_SessGCActiveAck(String seq, ResultInfo retInfo, SessGCActiveAck ack);

	void java_SessGCAddMberAck(String seq, ResultInfo retInfo, SessGCAddMberAck ack);

	void java_SessGCQuitChatAck(String seq, ResultInfo retInfo, SessGCQuitChatAck ack);

	void java_SessGCRemoveMberAck(String seq, ResultInfo retInfo, SessGCRemoveMemberAck removeAck);

	void java_SessGCRecvBoot(SessGCRecvBootChatInfo chatInfo);

	void java_GroupMsgRevokeRcv(GroupMsgRevokeRpt info);

	void java_GCRecvJoinGroupApplication(GCRecvJoinGroupApplication info);

	void java_GCRecvApplyForJoinGroupRslt(GCRecvApplyForJoinGroupRslt info);

	void java_GCApplyForJoinGroupAck(String seq, ResultInfo resuitInfo, GCApplyForJoinGroupAck ack);

	void java_GCAuditJoinGroupAck(String seq, ResultInfo resuitInfo, GCAuditJoinGroupAck ack);

	void java_GCScanQRCodeAck(String seq, ResultInfo resuitInfo, GCScanQRCodeAck ack);

	void java_GCGenerateQRCodeAck(String seq, ResultInfo resuitInfo, GCGenerateQRCodeAck ack);

	/**
	 * The only ack here with no reply object, so the ResultInfo is all that reports the outcome of
	 * setting the join audit switch.
	 */
	void java_GCsetJoinChatAuditAuthAck(String seq, ResultInfo resuitInfo);

}
