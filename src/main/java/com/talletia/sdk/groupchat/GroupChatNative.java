package com.talletia.sdk.groupchat;

import android.os.Handler;
import com.talletia.sdk.base.MessageHandlerBase;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.OCXNative;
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
 * Java side of the engine bridge of this module: the jni_* calls go to the engine (OCXNative),
 * and the engine answers through the java_* methods, which post a message to the module's handler.
 */
public class GroupChatNative extends MessageHandlerBase implements IGroupChatNative
{
    private static final String TAG = GroupChatNative.class.getSimpleName();

    @Override
    public boolean jni_GCScanQRCode(String key, GCScanQRCodeInfo req)
    {
        return OCXNative.jni_GCScanQRCode(key, req);
    }

    @Override
    public boolean jni_GCSetQRCodeServerAddr(String addr)
    {
        return OCXNative.jni_GCSetQRCodeServerAddr(addr);
    }

    @Override
    public boolean jni_GCSetQRCodeServerPort(long port)
    {
        return OCXNative.jni_GCSetQRCodeServerPort(port);
    }

    @Override
    public boolean jni_CliDbSetAttachFilePath(String path)
    {
        return OCXNative.jni_CliDbSetAttachFilePath(path);
    }

    @Override
    public boolean jni_initiateGroupChat(String key, InitiateGroupChatInInfo info)
    {
        return OCXNative.jni_initiateGroupChat(key, info);
    }

    @Override
    public boolean jni_acceptInvitation(String key, NewGroupChatOutInfo info)
    {
        return OCXNative.jni_acceptInvitation(key, info);
    }

    @Override
    public boolean jni_quitConversation(String key, String conversationId)
    {
        return OCXNative.jni_quitConversation(key, conversationId);
    }

    @Override
    public boolean jni_abortConversation(String key, String conversationId)
    {
        return OCXNative.jni_abortConversation(key, conversationId);
    }

    @Override
    public boolean jni_modifySubject(String key, String conversationId, String subject)
    {
        return OCXNative.jni_modifySubject(key, conversationId, subject);
    }

    @Override
    public boolean jni_getParticipantList(String key, String conversationId)
    {
        return OCXNative.jni_getParticipantList(key, conversationId);
    }

    @Override
    public boolean jni_setChairman(String key, String conversationId, String participant)
    {
        return OCXNative.jni_setChairman(key, conversationId, participant);
    }

    @Override
    public boolean jni_removeParticipants(String key, String conversationId, String participants)
    {
        return OCXNative.jni_removeParticipants(key, conversationId, participants);
    }

    @Override
    public boolean jni_addParticipants(String key, GroupChatAddMembReq input)
    {
        return OCXNative.jni_addParticipants(key, input);
    }

    @Override
    public boolean jni_getMyGroupChat(String key)
    {
        return OCXNative.jni_getMyGroupChat(key);
    }

    @Override
    public boolean jni_modifyNickName(String key, ParticipantInfo input)
    {
        return OCXNative.jni_modifyNickName(key, input);
    }

    @Override
    public boolean jni_activate(String key, String conversationId)
    {
        return OCXNative.jni_activate(key, conversationId);
    }

    @Override
    public boolean jni_rejoinGroupChat(String key, String conversationId, int lastMsgId)
    {
        return OCXNative.jni_rejoinGroupChat(key, conversationId, lastMsgId);
    }

    @Override
    public boolean jni_sendGroupChatMsg(String key, GroupChatMsgInfo sendInfo)
    {
        return OCXNative.jni_sendGroupChatMsg(key, sendInfo);
    }

    @Override
    public boolean jni_sendGroupChatMultMsg(String key, GroupChatMultMsgInfo sendInfo)
    {
        return OCXNative.jni_sendGroupChatMultMsg(key, sendInfo);
    }

    @Override
    public boolean jni_GroupChatSendLocation(String key, GroupChatSendLocInfo sendLocInfo)
    {
        return OCXNative.jni_GroupChatSendLocation(key, sendLocInfo);
    }

    @Override
    public boolean jni_GroupChatMsgRevoke(String key, GroupChatMsgRevoke revoke)
    {
        return OCXNative.jni_GroupChatMsgRevoke(key, revoke);
    }

    @Override
    public boolean jni_GroupChatGetLargerFile(String key, GroupChatGetFileInfo getLargeFile)
    {
        return OCXNative.jni_GroupChatGetLargerFile(key, getLargeFile);
    }

    @Override
    public boolean jni_GCGenerateQRCode(String key, GCGenerateQRCodeInfo input)
    {
        return OCXNative.jni_GCGenerateQRCode(key, input);
    }

    @Override
    public boolean jni_GCsetJoinChatAuditAuth(String key, GCsetJoinChatAuditAuthInfo input)
    {
        return OCXNative.jni_GCsetJoinChatAuditAuth(key, input);
    }

    @Override
    public boolean jni_CliDbSetGroupChatSrvAddr(String strValue)
    {
        return OCXNative.jni_CliDbSetGroupChatSrvAddr(strValue);
    }

    @Override
    public boolean jni_CliDbSetGroupChatMode(int mode)
    {
        return OCXNative.jni_CliDbSetGroupChatMode(mode);
    }

    @Override
    public boolean jni_GCApplyForJoinGroup(String key, GCApplyForJoinGroupInfo input)
    {
        return OCXNative.jni_GCApplyForJoinGroup(key, input);
    }

    @Override
    public boolean jni_GCAuditJoinGroup(String key, GCAuditJoinGroupInfo input)
    {
        return OCXNative.jni_GCAuditJoinGroup(key, input);
    }

    @Override
    public boolean jni_setGCIsURLEncode(int nIsEncode)
    {
        return OCXNative.jni_setGCIsURLEncode(nIsEncode);
    }

    @Override
    public void java_onGroupChatNewMultMsg(GroupChatRecvMultInfo newMultMsg)
    {
        post(getHandler(), IGroupChatService.HANDLER_RECVMULTMSG, newMultMsg, 0, 0, null);
    }

    @Override
    public void java_onGroupChatNewMsg(GroupChatMsgInfo newMsg)
    {
        post(getHandler(), IGroupChatService.HANDLER_RECVTXTMSG, newMsg, 0, 0, null);
    }

    @Override
    public void java_onNewGroupChatLoc(GroupChatRecvLocInfo newLocMsg)
    {
        post(getHandler(), IGroupChatService.HANDLER_RECVLOCATIONMSG, newLocMsg, 0, 0, null);
    }

    @Override
    public void java_onGroupChatNewFileBase(GroupChatFileBase fileBase)
    {
        post(getHandler(), IGroupChatService.HANDLER_RECVMULTMSG_BASE, fileBase, 0, 0, null);
    }

    @Override
    public void java_GroupChatSendLocResp(String key, ResultInfo ret, GroupChatSendLocResp sendLocResp)
    {
        post(getHandler(), IGroupChatService.HANDLER_SENDLOCATION_ACK, new Object[] {key, sendLocResp}, 0, 0, ret);
    }

    @Override
    public void java_groupChatSendMultMsg(String key, ResultInfo ret, GroupChatSendMultMsgResp multMsgResp)
    {
        post(getHandler(), IGroupChatService.HANDLER_SENDMULTMSG_ACK, new Object[] {key, multMsgResp}, 0, 0, ret);
    }

    @Override
    public void java_groupChatSendMsg(String key, ResultInfo ret, GroupChatSendMsgResp sendMsgResp)
    {
        post(getHandler(), IGroupChatService.HANDLER_SENDTXTMSG_ACK, new Object[] {key, sendMsgResp}, 0, 0, ret);
    }

    @Override
    public void java_onNewGroupChat(NewGroupChatOutInfo info)
    {
        post(getHandler(), IGroupChatService.HANDLER_RECVCREATECHAT, info, 0, 0, null);
    }

    @Override
    public void java_initiateGroupChat(String key, ResultInfo ret, InitiateGroupChatOutInfo info)
    {
        post(getHandler(), IGroupChatService.HANDLER_INITIATEGROUPCHAT_ACK, new Object[] {key, info}, 0, 0, ret);
    }

    @Override
    public void java_acceptInvitationAck(String key, ResultInfo ret, String conversationId)
    {
        post(getHandler(), IGroupChatService.HANDLER_ACCEPTINVITATION_ACK, new Object[] {key, conversationId}, 0, 0, ret);
    }

    @Override
    public void java_notify_abortConversation(String conversationId)
    {
        post(getHandler(), IGroupChatService.HANDLER_NOTIFY_ABORTCONVERSATION, conversationId, 0, 0, null);
    }

    @Override
    public void java_notify_quitConversation(String conversationId, String nickName)
    {
        post(getHandler(), IGroupChatService.HANDLER_NOTIFY_QUITCONVERSATION, new Object[] {conversationId, nickName}, 0, 0, null);
    }

    @Override
    public void java_quitConversation(String key, ResultInfo ret, String conversationId)
    {
        post(getHandler(), IGroupChatService.HANDLER_QUITCONVERSATION_ACK, new Object[] {key, conversationId}, 0, 0, ret);
    }

    @Override
    public void java_abortConversation(String key, ResultInfo ret, String conversationId)
    {
        post(getHandler(), IGroupChatService.HANDLER_ABORTCONVERSATION_ACK, new Object[] {key, conversationId}, 0, 0, ret);
    }

    @Override
    public void java_modifySubject(String key, ResultInfo ret, String conversationId)
    {
        post(getHandler(), IGroupChatService.HANDLER_MODIFYSUBJECT_ACK, new Object[] {key, conversationId}, 0, 0, ret);
    }

    @Override
    public void java_notify_modifySubject(String conversationId, String subject)
    {
        post(getHandler(), IGroupChatService.HANDLER_NOTIFY_MODIFYSUBJECT, new Object[] {conversationId, subject}, 0, 0, null);
    }

    @Override
    public void java_setChairman(String key, ResultInfo ret, String conversationId)
    {
        post(getHandler(), IGroupChatService.HANDLER_SETCHAIRMAN_ACK, new Object[] {key, conversationId}, 0, 0, ret);
    }

    @Override
    public void java_notify_onParticipantJoined(ParticipantInfo participant)
    {
        post(getHandler(), IGroupChatService.HANDLER_NOTIFY_ONPARTICIPANTJOINED, participant, 0, 0, null);
    }

    @Override
    public void java_removeParticipants(String key, ResultInfo ret, String conversationId)
    {
        post(getHandler(), IGroupChatService.HANDLER_REMOVEPARTICIPANTS_ACK, new Object[] {key, conversationId}, 0, 0, ret);
    }

    @Override
    public void java_notify_onMeRemoved(String reason)
    {
        post(getHandler(), IGroupChatService.HANDLER_NOTIFY_ONMEREMOVED, reason, 0, 0, null);
    }

    @Override
    public void java_modifyNickName(String key, ResultInfo ret, String reason)
    {
        post(getHandler(), IGroupChatService.HANDLER_MODIFYNICKNAME_ACK, new Object[] {key, reason}, 0, 0, ret);
    }

    @Override
    public void java_getParticipantList(String key, ResultInfo ret, String conversationId)
    {
        post(getHandler(), IGroupChatService.HANDLER_GETPARTICIPANTLIST_ACK, new Object[] {key, conversationId}, 0, 0, ret);
    }

    @Override
    public void java_addParticipants(String key, ResultInfo ret, String conversationId)
    {
        post(getHandler(), IGroupChatService.HANDLER_ADDPARTICIPANTS_ACK, new Object[] {key, conversationId}, 0, 0, ret);
    }

    @Override
    public void java_getMyGroupChat(String key, ResultInfo ret)
    {
        post(getHandler(), IGroupChatService.HANDLER_GETMYGROUPCHAT_ACK, new Object[] {key}, 0, 0, ret);
    }

    @Override
    public void java_notify_getGroupChatList(int groupChatNum, NotifyGroupChatOutInfo[] groupChatList)
    {
        post(getHandler(), IGroupChatService.HANDLER_NOTIFY_GETGROUPCHATLIST, groupChatList, 0, 0, null);
    }

    @Override
    public void java_notify_confer_getMemList(int groupChatNum, String conversationId, ParticipantOutInfo[] memList)
    {
        post(getHandler(), IGroupChatService.HANDLER_NOTIFY_GETMEMBERLIST, new Object[] {conversationId, memList}, 0, 0, null);
    }

    @Override
    public void java_rejoinGroupChat(String key, int result, String conversationId)
    {
        post(getHandler(), IGroupChatService.HANDLER_REJOINGROUPCHAT_ACK, new Object[] {key, result, conversationId}, 0, 0, null);
    }

    @Override
    public void java_notify_bootConversation(String conversationId, String reason)
    {
        post(getHandler(), IGroupChatService.HANDLER_NOTIFY_BOOTCONVERSATION, new Object[] {conversationId, reason}, 0, 0, null);
    }

    @Override
    public void java_notify_groupinfo_getMemList(ParticipantGCOutBase participantGCOutBase, int groupChatNum, ParticipantOutInfo[] memList)
    {
        post(getHandler(), IGroupChatService.HANDLER_NOTIFY_GETMEMBERLIST, new Object[] {participantGCOutBase.getChatId(), memList}, 0, 0, null);
    }

    @Override
    public void java_SessGC_NfyGroupList(int groupNum, SessGCNfyGetGroupInfo[] groupInfo)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGC_NfyGroupList");
    }

    @Override
    public void java_SessGC_NfyConfMberList(SessGCMberListBase base, int Num, SessGCMberInfo[] mberInfo)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGC_NfyConfMberList");
    }

    @Override
    public void java_SessGC_NfyMberList(SessGCMberListBase base, int Num, SessGCMberInfo[] mberInfo)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGC_NfyMberList");
    }

    @Override
    public void java_SessGC_NfyBoot(SessGCNfyBootChatInfo nfy)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGC_NfyBoot");
    }

    @Override
    public void java_SessGC_NfyModifySubject(SessGCNfySubjectInfo nfy)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGC_NfyModifySubject");
    }

    @Override
    public void java_SessGC_NfyQuitChat(SessGCNfyQuitChatInfo nfy)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGC_NfyQuitChat");
    }

    @Override
    public void java_SessGC_NfyMberConnect(SessGCMberConnectInfo nfy)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGC_NfyMberConnect");
    }

    @Override
    public void java_SessGCRecvCreateChat(SessGCRecvCreateChatInfo info)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCRecvCreateChat");
    }

    @Override
    public void java_SessGCSendTxtMsgAck(String key, ResultInfo ret, SessGCSendTxtMsgAck ack)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCSendTxtMsgAck");
    }

    @Override
    public void java_SessGCSendMultMsgRate(SessGCSendMultMsgRate info)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCSendMultMsgRate");
    }

    @Override
    public void java_SessGCGetGroupListAck(String key, ResultInfo ret)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCGetGroupListAck");
    }

    @Override
    public void java_SessGCRecvTxtMsg(SessGCRecvTxtMsgInfo info)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCRecvTxtMsg");
    }

    @Override
    public void java_SessGCSendMultMsgAck(String key, ResultInfo ret, SessGCSendMultMsgAck ack)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCSendMultMsgAck");
    }

    @Override
    public void java_SessGCRecvMultMsg(SessGCRecvMultMsgInfo info)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCRecvMultMsg");
    }

    @Override
    public void java_SessGCGetMberListAck(String seq, ResultInfo retInfo, SessGCMberListAck ack)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCGetMberListAck");
    }

    @Override
    public void java_SessGCRecvMultMsgRate(String seq, SessGCRecvMultMsgRate rate)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCRecvMultMsgRate");
    }

    @Override
    public void java_SessGCSendLocAck(String seq, ResultInfo retInfo, SessGCSendLocAck ack)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCSendLocAck");
    }

    @Override
    public void java_SessGCRecvLoc(SessGCRecvLocInfo locInfo)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCRecvLoc");
    }

    @Override
    public void java_SessGCCreateChatAck(String seq, ResultInfo retInfo, SessGCCreateChatAck ack)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCCreateChatAck");
    }

    @Override
    public void java_SessGCRecvMultBase(SessGCRecvMultBase info)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCRecvMultBase");
    }

    @Override
    public void java_GroupChatSendFileRate(String seq, GroupChatSendFileRate rate)
    {
        post(getHandler(), IGroupChatService.HANDLER_GROUPCHAT_SENDFILERATE, new Object[] {seq, rate}, 0, 0, null);
    }

    @Override
    public void java_GroupChatGetFileRate(String seq, GroupChatGetFileRate rate)
    {
        post(getHandler(), IGroupChatService.HANDLER_GROUPCHAT_RECVFILERATE, new Object[] {seq, rate}, 0, 0, null);
    }

    @Override
    public void java_GroupChatGetLargerFile(String seq, ResultInfo retInfo, GroupChatGetFileResp fileResp)
    {
        post(getHandler(), IGroupChatService.HANDLER_RECVMULTMSG_FILE, new Object[] {seq, fileResp}, 0, 0, retInfo);
    }

    @Override
    public void java_SessGCRecvLargerMultAck(String seq, ResultInfo retInfo, SessGCRecvLargerMult recvLargerMult)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCRecvLargerMultAck");
    }

    @Override
    public void java_SessGCRecvDismiss(SessGCRecvDismissChatInfo info)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCRecvDismiss");
    }

    @Override
    public void java_SessGCDismissChatAck(String seq, ResultInfo retInfo, SessGCDismissChatAck ack)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCDismissChatAck");
    }

    @Override
    public void java_SessGCAcceptInviteAck(String seq, ResultInfo retInfo, SessGCAcceptInviteAck ack)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCAcceptInviteAck");
    }

    @Override
    public void java_SessGCRejoinChatAck(String seq, ResultInfo retInfo, SessGCMberListAck mberAck)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCRejoinChatAck");
    }

    @Override
    public void java_SessGCInActivity(SessGCInActivityInfo info)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCInActivity");
    }

    @Override
    public void java_SessGCModifySubjectAck(String seq, ResultInfo retInfo, SessGCModifySubjectAck ack)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCModifySubjectAck");
    }

    @Override
    public void java_SessGCSetChairAck(String seq, ResultInfo retInfo, SessGCSetChairAck ack)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCSetChairAck");
    }

    @Override
    public void java_SessGCModifyNickNameAck(String key, ResultInfo result, SessGCModifyNickNameAck ack)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCModifyNickNameAck");
    }

    @Override
    public void java_SessGCActivity(SessGCActivityInfo info)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCActivity");
    }

    @Override
    public void java_SessGCActiveAck(String seq, ResultInfo retInfo, SessGCActiveAck ack)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCActiveAck");
    }

    @Override
    public void java_SessGCAddMberAck(String seq, ResultInfo retInfo, SessGCAddMberAck ack)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCAddMberAck");
    }

    @Override
    public void java_SessGCQuitChatAck(String seq, ResultInfo retInfo, SessGCQuitChatAck ack)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCQuitChatAck");
    }

    @Override
    public void java_SessGCRemoveMberAck(String seq, ResultInfo retInfo, SessGCRemoveMemberAck removeAck)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCRemoveMberAck");
    }

    @Override
    public void java_SessGCRecvBoot(SessGCRecvBootChatInfo chatInfo)
    {
        // Answer of the group-server mode (IGroupChatService.GROUPCHAT_CHINAMOBILE_MODE); GroupChatService
        // works in the standard mode and has no listener for it.
        SdkLogger.info(TAG, "java_SessGCRecvBoot");
    }

    @Override
    public void java_GroupMsgRevokeRcv(GroupMsgRevokeRpt info)
    {
        post(getHandler(), IGroupChatService.GROUP_MSG_REVOKE_RCV, info, 0, 0, null);
    }

    @Override
    public void java_GCRecvJoinGroupApplication(GCRecvJoinGroupApplication info)
    {
        post(getHandler(), IGroupChatService.HANDLER_RECVJOINGROUP, info, 0, 0, null);
    }

    @Override
    public void java_GCRecvApplyForJoinGroupRslt(GCRecvApplyForJoinGroupRslt info)
    {
        post(getHandler(), IGroupChatService.HANDLER_JOINGROUPRSLT, info, 0, 0, null);
    }

    @Override
    public void java_GCApplyForJoinGroupAck(String seq, ResultInfo resuitInfo, GCApplyForJoinGroupAck ack)
    {
        post(getHandler(), IGroupChatService.HANDLER_APPLYJOINGROUP_ACK, new Object[] {seq, ack}, 0, 0, resuitInfo);
    }

    @Override
    public void java_GCAuditJoinGroupAck(String seq, ResultInfo resuitInfo, GCAuditJoinGroupAck ack)
    {
        post(getHandler(), IGroupChatService.HANDLER_AUDITJOINGROUP_ACK, new Object[] {seq, ack}, 0, 0, resuitInfo);
    }

    @Override
    public void java_GCScanQRCodeAck(String seq, ResultInfo resuitInfo, GCScanQRCodeAck ack)
    {
        post(getHandler(), IGroupChatService.HANDLER_SCANQRCODE_ACK, new Object[] {seq, ack}, 0, 0, resuitInfo);
    }

    @Override
    public void java_GCGenerateQRCodeAck(String seq, ResultInfo resuitInfo, GCGenerateQRCodeAck ack)
    {
        post(getHandler(), IGroupChatService.HANDLER_GENERATEQRCODE_ACK, new Object[] {seq, ack}, 0, 0, resuitInfo);
    }

    @Override
    public void java_GCsetJoinChatAuditAuthAck(String seq, ResultInfo resuitInfo)
    {
        post(getHandler(), IGroupChatService.HANDLER_SETJOINGROUPAUDIT_ACK, new Object[] {seq}, 0, 0, resuitInfo);
    }
}
