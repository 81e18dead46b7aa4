/*
 * Stand-in for com.talletia.ucs.tvcall.ocx.OCXNative, the entry points of the communications
 * engine (IMS/SIP registration, messaging, group chat, contacts, presence, public accounts,
 * calls). No IMS, SIP or media stack runs: each jni_* call is answered from this file's small
 * data through the java_* callbacks of the bridge objects that NativeLoader hands over.
 */
package com.talletia.ucs.tvcall.ocx;

import com.talletia.ucs.tvcall.ocx.xcap.XcapReqInfo;
import com.talletia.sdk.broadband.info.BroadBandAccountQueryInfo;
import com.talletia.sdk.call.info.Charge;
import com.talletia.ucs.tvcall.ocx.nabst.NabstPersonalUserSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstMessageSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstSingMsgDndSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGroupMsgDndSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstContactInfo;
import java.util.Collections;
import java.util.Arrays;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.WriterException;
import com.google.zxing.BarcodeFormat;
import android.graphics.Color;
import android.graphics.Bitmap;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.nio.file.StandardCopyOption;
import java.nio.file.Files;
import java.io.IOException;
import com.talletia.sdk.xcap.IXCAPNative;
import com.talletia.sdk.broadband.IBroadBandNative;
import com.talletia.sdk.call.IClickCallNative;
import com.talletia.sdk.telephone.ITelephoneNative;
import com.talletia.sdk.publicaccount.IPublicAccountNative;
import com.talletia.sdk.presence.IPresenceNative;
import com.talletia.sdk.nabst.INabstNative;
import com.talletia.sdk.nab.offline.INabOfflineNative;
import com.talletia.sdk.nab.INabNative;
import com.talletia.sdk.groupchat.IGroupChatNative;
import com.talletia.sdk.message.IMessageServiceNative;
import com.talletia.sdk.auth.IUnifiedAuthNative;
import com.talletia.sdk.register.IRegisterNative;
import java.util.concurrent.ConcurrentHashMap;
import java.util.UUID;
import java.util.Set;
import java.util.Map;
import java.util.Locale;
import java.util.Date;
import java.text.SimpleDateFormat;
import java.io.File;
import com.talletia.sdk.auth.info.UnifiedAuthApplyTokenReq;
import com.talletia.sdk.auth.info.UnifiedAuthApplyTokenRsp;
import com.talletia.sdk.auth.info.UnifiedAuthModifyPasswordReq;
import com.talletia.sdk.auth.info.UnifiedAuthModifyPasswordRsp;
import com.talletia.sdk.auth.info.UnifiedAuthRefreshTokenReq;
import com.talletia.sdk.auth.info.UnifiedAuthRefreshTokenRsp;
import com.talletia.sdk.auth.info.UnifiedAuthResultReq;
import com.talletia.sdk.auth.info.UnifiedAuthResultRsp;
import com.talletia.sdk.auth.info.UnifiedAuthSmsVerificationReq;
import com.talletia.sdk.auth.info.UnifiedAuthSmsVerificationRsp;
import com.talletia.sdk.auth.info.UnifiedAuthSmscodeReturnReq;
import com.talletia.sdk.auth.info.UnifiedAuthSmscodeReturnRsp;
import com.talletia.sdk.auth.info.UnifiedAuthStartReq;
import com.talletia.sdk.auth.info.UnifiedAuthStartRsp;
import com.talletia.sdk.broadband.info.BroadBandGetDmCfgInfoReq;
import com.talletia.sdk.broadband.info.BroadBandGetDmCfgInfoRsp;
import com.talletia.sdk.broadband.info.BroadBandGetDmCookieReq;
import com.talletia.sdk.broadband.info.BroadBandGetDmCookieRsp;
import com.talletia.sdk.broadband.info.BroadBandQueryAccountReq;
import com.talletia.sdk.broadband.info.BroadBandQueryAccountRsp;
import com.talletia.sdk.broadband.info.BroadBandSmsCodeReturnReq;
import com.talletia.sdk.broadband.info.BroadBandSmsCodeReturnRsp;
import com.talletia.sdk.broadband.info.BroadBandVerifyEcopAccountReq;
import com.talletia.sdk.broadband.info.BroadBandVerifyEcopAccountRsp;
import com.talletia.sdk.call.info.CreateCallSessionReq;
import com.talletia.sdk.call.info.TerminateCallSessionReq;
import com.talletia.ucs.tvcall.ocx.audioconf.VoiceConfMemState;
import com.talletia.ucs.tvcall.ocx.card.CardMsgInfo;
import com.talletia.ucs.tvcall.ocx.card.CardSendMsgRespInfo;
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
import com.talletia.ucs.tvcall.ocx.mail.MailMsgMediaArticle;
import com.talletia.ucs.tvcall.ocx.message.GrpMsgRevoke;
import com.talletia.ucs.tvcall.ocx.message.GrpSendLargeMsgRateInfo;
import com.talletia.ucs.tvcall.ocx.message.GrpSendMsgLocationInfo;
import com.talletia.ucs.tvcall.ocx.message.GrpSendMsgMultInfo;
import com.talletia.ucs.tvcall.ocx.message.GrpSendMsgRespInfo;
import com.talletia.ucs.tvcall.ocx.message.GrpSendMsgTxtInfo;
import com.talletia.ucs.tvcall.ocx.message.MsgRevokeRespInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleFileBase;
import com.talletia.ucs.tvcall.ocx.message.SingleGetFileInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleGetFileRate;
import com.talletia.ucs.tvcall.ocx.message.SingleGetFileResp;
import com.talletia.ucs.tvcall.ocx.message.SingleMsgInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleMsgRevoke;
import com.talletia.ucs.tvcall.ocx.message.SingleMsgRevokeRpt;
import com.talletia.ucs.tvcall.ocx.message.SingleMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleRecvLocationInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleRecvReportInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleRecvTypingInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendFileRate;
import com.talletia.ucs.tvcall.ocx.message.SingleSendLocationInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendLocationResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMsgInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMsgResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMultMsgResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendReportInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendReportResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendTypingInfo;
import com.talletia.ucs.tvcall.ocx.nab.ContactAddressInfo;
import com.talletia.ucs.tvcall.ocx.nab.ContactAddressResp;
import com.talletia.ucs.tvcall.ocx.nab.ContactBaseInfo;
import com.talletia.ucs.tvcall.ocx.nab.OfflineCheckNab;
import com.talletia.ucs.tvcall.ocx.nab.OfflineContactInfo;
import com.talletia.ucs.tvcall.ocx.nab.ProfileInfo;
import com.talletia.ucs.tvcall.ocx.nab.ProfileResp;
import com.talletia.ucs.tvcall.ocx.nab.UserPrefsInfo;
import com.talletia.ucs.tvcall.ocx.nab.UserPrefsResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstAddContactReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstAddContactResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstAddUserPrefReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstAddUserPrefResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstCompareDirectoryReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstCompareDirectoryResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstContactNodeInDirectory;
import com.talletia.ucs.tvcall.ocx.nabst.NabstDeleteContactReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstDeleteContactResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstDeleteUserPrefReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstDeleteUserPrefResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGetDirectoryReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGetDirectoryResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGroupMsgDndListOperationReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGroupMsgDndListOperationResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstLoadContactReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstLoadContactResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstLoadUserPrefReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstLoadUserPrefResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstLocalEtagSynNotify;
import com.talletia.ucs.tvcall.ocx.nabst.NabstSingMsgDndListOperationReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstSingMsgDndListOperationResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactAddressReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactAddressResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactBirthdayReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactBirthdayResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactCommAddrReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactCommAddrResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactGroupInfoReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactGroupInfoResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactNameReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactNameResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactNoteReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactNoteResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactOrgNameReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactOrgNameResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserCallingSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserCallingSettingResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserContactsSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserContactsSettingResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserExtendSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserExtendSettingResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgDndSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgDndSettingResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgNotifySettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgNotifySettingResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgPlayModSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgPlayModSettingResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgReminSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgReminSettingResp;
import com.talletia.ucs.tvcall.ocx.precall.PrecallRecvLocInfo;
import com.talletia.ucs.tvcall.ocx.precall.PrecallRecvMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.precall.PrecallRecvReportInfo;
import com.talletia.ucs.tvcall.ocx.precall.PrecallSendLocInfo;
import com.talletia.ucs.tvcall.ocx.precall.PrecallSendLocResp;
import com.talletia.ucs.tvcall.ocx.precall.PrecallSendMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.precall.PrecallSendMultMsgResp;
import com.talletia.ucs.tvcall.ocx.precall.PrecallSendReportInfo;
import com.talletia.ucs.tvcall.ocx.precall.PrecallSendReportResp;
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
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMsgContentRecvInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMsgSendInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMultMsgSendInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PASendMsgRptInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaDetailInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaMainMenuInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaMsgContent;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendFileRate;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendMsgResp;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendMultMsgResp;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendRptResp;
import com.talletia.ucs.tvcall.ocx.telephone.AudioDownLinkInfo;
import com.talletia.ucs.tvcall.ocx.telephone.AudioUpLinkInfo;
import com.talletia.ucs.tvcall.ocx.telephone.CallThrowScreenReqInfo;
import com.talletia.ucs.tvcall.ocx.telephone.CallThrowScreenRspInfo;
import com.talletia.ucs.tvcall.ocx.telephone.CallTransferReqInfo;
import com.talletia.ucs.tvcall.ocx.telephone.CallTransferRspInfo;
import com.talletia.ucs.tvcall.ocx.telephone.VideoDownLinkInfo;
import com.talletia.ucs.tvcall.ocx.telephone.VideoUpLinkInfo;
import com.talletia.ucs.tvcall.ocx.videoconf.CallVideoConfParticipantSoundState;
import com.talletia.ucs.tvcall.ocx.videoconf.CallVideoConfSoundControlReq;
import com.talletia.ucs.tvcall.ocx.videoconf.CallVideoConfSoundControlResp;
import com.talletia.ucs.tvcall.ocx.videoconf.ConferenceinviteuserInfo;
import com.talletia.ucs.tvcall.ocx.videoconf.SwitchtofrontInfo;
import com.talletia.ucs.tvcall.ocx.videoconf.VideoConferenceInfo;
import com.talletia.ucs.tvcall.ocx.wb.WBShareSendMsgRespInfo;
import com.talletia.ucs.tvcall.ocx.wb.WhiteBoardShareType;
import com.talletia.ucs.tvcall.ocx.xcap.XCAPInterfaceReq;
import com.talletia.ucs.tvcall.ocx.xcap.XCAPInterfaceResp;

/**
 * In this stub every jni_* entry point is plain Java: it answers from the static tables below and
 * calls the module's java_* callback before it returns, so callbacks run on the caller's thread,
 * no server is contacted, and all state is lost when the process ends, unlike the native engine
 * behind these JNI entry points.
 */
public final class OCXNative
{
    /** The engine's accounts: user, password, display name. Logins with anything else are refused. */
    static final String[][] USERS = {
        {"+8613800000001", "alice-2024", "Alice"},
        {"+8613800000002", "bob-2024", "Bob"},
        {"+8613800000003", "carol-2024", "Carol"},
    };

    /** A peer that answers: a message, file, location or typing sent to it comes back from it. */
    static final String ECHO = "+8613800000099";

    /** The code the SMS-verification step "sends" to any number. */
    static final String SMS_CODE = "246810";

    static final String VERSION = "OCX stand-in 1.0";

    static final String ZIME_VERSION = "ZIME stand-in 1.0";

    private static volatile IRegisterNative register;
    private static volatile IUnifiedAuthNative unifiedAuth;
    private static volatile IMessageServiceNative message;
    private static volatile IGroupChatNative groupChat;
    private static volatile INabNative nab;
    private static volatile INabOfflineNative nabOffline;
    private static volatile INabstNative nabst;
    private static volatile IPresenceNative presence;
    private static volatile IPublicAccountNative publicAccount;
    private static volatile ITelephoneNative telephone;
    private static volatile IClickCallNative clickCall;
    private static volatile IBroadBandNative broadBand;
    private static volatile IXCAPNative xcap;

    /** Settings given through the jni_CliDbSet*, jni_*Set* calls, by name. */
    private static final Map<String, String> CONFIG = new ConcurrentHashMap<String, String>();

    /** The logged-in user, null when none is. */
    private static volatile String user;

    /** Set once jni_launcherThreads has run. */
    private static volatile boolean started;

    /** User preferences of the address book and extended contact details, by user (and contact). */
    private static final Map<String, UserPrefsInfo> USER_PREFS = new ConcurrentHashMap<String, UserPrefsInfo>();
    private static final Map<String, ContactAddressInfo> EXTENDED = new ConcurrentHashMap<String, ContactAddressInfo>();

    /** Result 1 with no error: "nothing changed". */
    static ResultInfo unchanged()
    {
        ResultInfo r = new ResultInfo();
        r.setResult(1);
        return r;
    }

    /** XCAP documents by "user|auid|document": content type, body, entity tag. */
    private static final Map<String, String[]> XCAP_DOCS = new ConcurrentHashMap<String, String[]>();

    /** Broadband accounts: name, password, owner's number, balance, expiry date. */
    static final String[][] BROADBAND = {
        {"alice.home", "bb-alice", "+8613800000001", "120", "2027-01-31"},
        {"bob.home", "bb-bob", "+8613800000002", "0", "2026-06-30"},
    };

    /** Device-management cookies and the number each was given to. */
    private static final Map<String, String> DM_COOKIES = new ConcurrentHashMap<String, String>();

    static String[] broadband(String name, String password)
    {
        for (String[] b : BROADBAND) {
            if (b[0].equals(name) && b[1].equals(password)) {
                return b;
            }
        }
        return null;
    }

    static String dmCookie(String number)
    {
        String cookie = "dm-" + newId();
        DM_COOKIES.put(cookie, number);
        return cookie;
    }

    /** Click-to-dial sessions that are up. */
    private static final Set<String> CLICK_SESSIONS = ConcurrentHashMap.newKeySet();

    /** Calls by peer: "audio", "video" or "ringing" (an incoming call not yet answered). */
    private static final Map<String, String> CALLS = new ConcurrentHashMap<String, String>();

    private static final Set<String> ECHO_RANG_BACK = ConcurrentHashMap.newKeySet();

    /** Video and audio conferences by id, with their members. */
    private static final Map<String, Set<String>> VIDEO_CONFS = new ConcurrentHashMap<String, Set<String>>();
    private static final Map<String, String> VIDEO_CONF_URIS = new ConcurrentHashMap<String, String>();
    private static final Map<String, Set<String>> AUDIO_CONFS = new ConcurrentHashMap<String, Set<String>>();

    /** Reports every member of an audio conference as connected (state 1). */
    static void audioMembers(String id)
    {
        List<VoiceConfMemState> list = new ArrayList<VoiceConfMemState>();
        for (String m : AUDIO_CONFS.get(id)) {
            VoiceConfMemState memberState = new VoiceConfMemState();
            memberState.setLpCallee(m);
            memberState.setState(1);
            list.add(memberState);
        }
        telephone.java_NfyVoiceConfMemState(1, list.toArray(new VoiceConfMemState[0]));
    }

    /** The public accounts: id, name, introduction. */
    static final String[][] PAS = {
        {"pa-sports", "Sports News", "Goals and results as they happen"},
        {"pa-weather", "Weather", "Forecasts for your area"},
    };

    /** Subscriptions as "user|account". */
    private static final Set<String> PA_SUBS = ConcurrentHashMap.newKeySet();

    /** Messages the accounts sent: user, account, id, text, time. */
    private static final List<String[]> PA_HISTORY = Collections.synchronizedList(new ArrayList<String[]>());

    static String[] paRow(String id)
    {
        for (String[] pa : PAS) {
            if (pa[0].equals(id)) {
                return pa;
            }
        }
        return null;
    }

    static PaInfo paInfo(String[] pa, int subscribed)
    {
        PaInfo info = new PaInfo();
        info.setcPa_uuid(pa[0]);
        info.setcName(pa[1]);
        info.setcIntro(pa[2]);
        info.setSuscribestatus(subscribed);
        return info;
    }

    /** Presence lists as "list|owner|contact": rcs (buddies), block and revoke. */
    private static final Set<String> PRESENCE_LISTS = ConcurrentHashMap.newKeySet();

    static String listName(String list, String contact)
    {
        return list + "|" + user + "|" + contact;
    }

    /** 0 when the request is the logged-in user's with its password (when one is given), else 401. */
    static int presenceCheck(PresUniversalReq req)
    {
        String[] a = account(req.getAccountid());
        boolean good = a != null && a[0].equals(user)
                && (req.getPassword() == null || req.getPassword().isEmpty() || a[1].equals(req.getPassword()));
        return good ? 0 : 401;
    }

    static PresUniversalResp presResp(PresUniversalReq req)
    {
        PresUniversalResp resp = new PresUniversalResp();
        resp.setAccountid(req.getAccountid());
        resp.setContactid(req.getContactid());
        resp.setActionMode(req.getActionMode());
        resp.setDocumentType(req.getDocumentType());
        return resp;
    }

    /** Standard address books by account and contact id, and preferences (with their do-not-disturb lists). */
    private static final Map<String, Map<String, NabstContactInfo>> NABST = new ConcurrentHashMap<String, Map<String, NabstContactInfo>>();
    private static final Map<String, NabstPersonalUserSettingInfo> NABST_PREFS = new ConcurrentHashMap<String, NabstPersonalUserSettingInfo>();

    static boolean nabstOwn(String accountId)
    {
        return user != null && user.equals(bare(accountId));
    }

    static Map<String, NabstContactInfo> nabstBook()
    {
        Map<String, NabstContactInfo> book = NABST.get(user);
        if (book == null) {
            book = new ConcurrentHashMap<String, NabstContactInfo>();
            NABST.put(user, book);
        }
        return book;
    }

    static NabstPersonalUserSettingInfo nabstPrefs()
    {
        NabstPersonalUserSettingInfo prefs = NABST_PREFS.get(user);
        if (prefs == null) {
            prefs = new NabstPersonalUserSettingInfo();
            NABST_PREFS.put(user, prefs);
        }
        return prefs;
    }

    static NabstMessageSettingInfo nabstMessages()
    {
        NabstMessageSettingInfo msg = nabstPrefs().getMessageSettingInfo();
        if (msg == null) {
            msg = new NabstMessageSettingInfo();
            nabstPrefs().setMessageSettingInfo(msg);
        }
        return msg;
    }

    /** Address books kept for use without a login, by account and contact. */
    private static final Map<String, Map<String, OfflineContactInfo>> OFFLINE = new ConcurrentHashMap<String, Map<String, OfflineContactInfo>>();

    /** 0 for a known account whose password, when given, is right; 401 otherwise. */
    static int offlineCheck(String accountId, String password)
    {
        String[] a = account(accountId);
        return a != null && (password == null || password.isEmpty() || a[1].equals(password)) ? 0 : 401;
    }

    static Map<String, OfflineContactInfo> offlineBook(String accountId)
    {
        String key = bare(accountId);
        Map<String, OfflineContactInfo> book = OFFLINE.get(key);
        if (book == null) {
            book = new ConcurrentHashMap<String, OfflineContactInfo>();
            OFFLINE.put(key, book);
        }
        return book;
    }

    /** Own profiles kept by the address-book server, by account. */
    private static final Map<String, ProfileInfo> PROFILES = new ConcurrentHashMap<String, ProfileInfo>();

    /** Address books kept by the server, by account. */
    private static final Map<String, List<ContactBaseInfo>> CONTACTS = new ConcurrentHashMap<String, List<ContactBaseInfo>>();

    /** The stored profile of a known account; a first query makes it from the account's name. */
    static ProfileInfo profile(String accountId)
    {
        String[] a = account(accountId);
        if (a == null) {
            return null;
        }
        ProfileInfo p = PROFILES.get(a[0]);
        if (p == null) {
            p = new ProfileInfo();
            p.setAccountid(accountId);
            p.setFirstname(a[2]);
            p.setTel(a[0]);
            p.setEtag(newId());
            PROFILES.put(a[0], p);
        }
        return p;
    }

    static List<ContactBaseInfo> contacts(String account)
    {
        List<ContactBaseInfo> list = CONTACTS.get(account);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList<ContactBaseInfo>());
            CONTACTS.put(account, list);
        }
        return list;
    }

    static String etag(String account)
    {
        return CONFIG.getOrDefault("nabEtag:" + account, "");
    }

    /** A group chat held by the engine. */
    static final class Chat
    {
        final String id;
        volatile String subject;
        volatile String chairman;
        volatile String qrUuid;
        volatile boolean audit;
        final Set<String> members = ConcurrentHashMap.newKeySet();
        final Set<String> invited = ConcurrentHashMap.newKeySet();
        final Set<String> applicants = ConcurrentHashMap.newKeySet();
        final Map<String, String> nickNames = new ConcurrentHashMap<String, String>();

        Chat(String id, String subject, String chairman)
        {
            this.id = id;
            this.subject = subject;
            this.chairman = chairman;
        }
    }

    private static final Map<String, Chat> CHATS = new ConcurrentHashMap<String, Chat>();

    /** A chat of the engine's data that Bob runs with Carol; it invites each user who logs in. */
    static final String FAMILY_CHAT = "gc-family";

    static String name(String user)
    {
        String[] a = account(user);
        return a != null ? a[2] : (ECHO.equals(bare(user)) ? "Echo" : bare(user));
    }

    /** The chat when the logged-in user is in it, else null. */
    static Chat member(String chatId)
    {
        Chat chat = chatId == null ? null : CHATS.get(chatId);
        return chat != null && chat.members.contains(user) ? chat : null;
    }

    static void join(Chat chat, String who)
    {
        chat.members.add(who);
        ParticipantInfo p = new ParticipantInfo();
        p.setChatId(chat.id);
        p.setContactId(who);
        p.setContactName(name(who));
        p.setRoletype(who.equals(chat.chairman) ? 1 : 0);
        p.setState(1);
        groupChat.java_notify_onParticipantJoined(p);
    }

    /** Invites the user to the data's standing chat unless already in it. */
    static void inviteToFamily(String who)
    {
        Chat chat = CHATS.get(FAMILY_CHAT);
        if (chat == null) {
            chat = new Chat(FAMILY_CHAT, "Family", "+8613800000002");
            chat.members.add("+8613800000002");
            chat.members.add("+8613800000003");
            CHATS.put(FAMILY_CHAT, chat);
        }
        if (chat.members.contains(who) || !chat.invited.add(who)) {
            return;
        }
        NewGroupChatOutInfo info = new NewGroupChatOutInfo();
        info.setChatId(chat.id);
        info.setSubject(chat.subject);
        info.setContactId(chat.chairman);
        info.setDisplayname(name(chat.chairman));
        groupChat.java_onNewGroupChat(info);
    }

    /** Draws the chat's join code (a QR code of its join URL) into a PNG, returns its path. */
    static String qrPicture(Chat chat)
    {
        if (chat.qrUuid == null) {
            chat.qrUuid = newId();
        }
        String url = "https://" + CONFIG.getOrDefault("QRCodeServerAddr", "127.0.0.1") + "/gc/join?uuid=" + chat.qrUuid;
        try {
            BitMatrix m = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 200, 200);
            Bitmap bmp = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    bmp.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            File png = new File(storeDir(), "qr-" + chat.qrUuid + ".png");
            FileOutputStream out = new FileOutputStream(png);
            try {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            CONFIG.put("qr:" + chat.qrUuid, url);
            return png.getPath();
        } catch (WriterException | IOException e) {
            return null;
        }
    }

    /** Files that went through the engine, by transfer id. */
    private static final Map<String, File> FILES = new ConcurrentHashMap<String, File>();

    /** Ids of messages sent and not yet revoked. */
    private static final Set<String> SENT = ConcurrentHashMap.newKeySet();

    static boolean isEcho(String uri)
    {
        return ECHO.equals(bare(uri));
    }

    /** A known account or the echo peer. */
    static boolean peer(String uri)
    {
        return isEcho(uri) || account(uri) != null;
    }

    /** Reports delivery when the sender asked for a receipt (1 delivered, 2 delivered and read). */
    static void deliveredReport(String messageId, String to, int receipt)
    {
        SENT.add(String.valueOf(messageId));
        if (receipt == 1 || receipt == 2) {
            SingleRecvReportInfo report = new SingleRecvReportInfo();
            report.setOldMsgId(messageId);
            report.setSendUrl(to);
            report.setReceiptType(1);
            message.java_onSingleRecvReport(report);
        }
    }

    /** Every receiver of a group send must be known; ";" separates them. */
    static void grpAck(String session, String messageId, String receivers, int receipt)
    {
        boolean all = receivers != null && !receivers.trim().isEmpty();
        for (String r : String.valueOf(receivers).split("[;,]")) {
            all &= peer(r);
        }
        GrpSendMsgRespInfo resp = new GrpSendMsgRespInfo();
        resp.setSessionId(session);
        resp.setMessageId(messageId == null || messageId.isEmpty() ? session : messageId);
        if (all) {
            SENT.add(resp.getMessageId());
        } else {
            resp.setResult(1);
            resp.setErrorCode(404);
            resp.setErrorReason("user not found");
        }
        message.java_CBGrpSendMsgAck(resp);
    }

    static File storeDir()
    {
        // Sent files are never uploaded in this stub; they are copied under java.io.tmpdir, which
        // on Android is the app's cache directory, so the system may clear them when storage runs
        // low and later fetches of them then fail.
        File dir = new File(System.getProperty("java.io.tmpdir"), "ocx-standin");
        dir.mkdirs();
        return dir;
    }

    /** Copies a sent file into the engine's store and gives its transfer id. */
    static String store(File file)
    {
        String id = newId();
        File copy = new File(storeDir(), id);
        try {
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            FILES.put(id, copy);
        } catch (IOException e) {
            return "";
        }
        return id;
    }

    /** Copies a stored file out under its name, null when there is none. */
    static File fetch(String tranId, String name)
    {
        File stored = tranId == null ? null : FILES.get(tranId);
        if (stored == null) {
            return null;
        }
        File dir = new File(CONFIG.containsKey("AttachFilePath") ? CONFIG.get("AttachFilePath") : storeDir().getPath(), "recv");
        dir.mkdirs();
        File out = new File(dir, name == null || name.isEmpty() ? tranId : name);
        try {
            Files.copy(stored.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return null;
        }
        return out;
    }

    private static final Set<String> AUTH_CODES = ConcurrentHashMap.newKeySet();
    private static final Set<String> REFRESH_TOKENS = ConcurrentHashMap.newKeySet();
    private static final Set<String> SMS_SENT = ConcurrentHashMap.newKeySet();
    private static volatile String lastAccess;
    private static volatile String lastRefresh;

    private static synchronized void issueToken(String session)
    {
        lastAccess = "at-" + newId();
        lastRefresh = "rt-" + newId();
        REFRESH_TOKENS.add(lastRefresh);
    }

    private OCXNative()
    {
    }

    /** Keeps a module's bridge; the engine answers that module through it. */
    public static void jni_setCallbackObject(Object bridge)
    {
        if (bridge instanceof IRegisterNative) register = (IRegisterNative) bridge;
        if (bridge instanceof IUnifiedAuthNative) unifiedAuth = (IUnifiedAuthNative) bridge;
        if (bridge instanceof IMessageServiceNative) message = (IMessageServiceNative) bridge;
        if (bridge instanceof IGroupChatNative) groupChat = (IGroupChatNative) bridge;
        if (bridge instanceof INabNative) nab = (INabNative) bridge;
        if (bridge instanceof INabOfflineNative) nabOffline = (INabOfflineNative) bridge;
        if (bridge instanceof INabstNative) nabst = (INabstNative) bridge;
        if (bridge instanceof IPresenceNative) presence = (IPresenceNative) bridge;
        if (bridge instanceof IPublicAccountNative) publicAccount = (IPublicAccountNative) bridge;
        if (bridge instanceof ITelephoneNative) telephone = (ITelephoneNative) bridge;
        if (bridge instanceof IClickCallNative) clickCall = (IClickCallNative) bridge;
        if (bridge instanceof IBroadBandNative) broadBand = (IBroadBandNative) bridge;
        if (bridge instanceof IXCAPNative) xcap = (IXCAPNative) bridge;
    }

    private static String[] account(String name)
    {
        String userName = name == null ? "" : name.replaceAll("(?i)^(sip|tel):", "").replaceAll("@.*$", "").trim();
        for (String[] u : USERS) {
            if (u[0].equals(userName)) {
                return u;
            }
        }
        return null;
    }

    private static String bare(String uri)
    {
        return uri == null ? "" : uri.replaceAll("(?i)^(sip|tel):", "").replaceAll("@.*$", "").trim();
    }

    static boolean loggedIn()
    {
        return user != null;
    }

    static ResultInfo ok()
    {
        return new ResultInfo();
    }

    static ResultInfo fail(int code, String reason)
    {
        ResultInfo r = new ResultInfo();
        r.setResult(1);
        r.setErrorCode(code);
        r.setErrorReason(reason);
        return r;
    }

    static String now()
    {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String newId()
    {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void setFixVideo(int angle)
    {
        CONFIG.put("FixVideo", String.valueOf(angle));
    }

    public static boolean javaSetRecordMute(boolean speaker, boolean mute)
    {
        CONFIG.put(speaker ? "SpeakerMute" : "MicMute", String.valueOf(mute));
        return true;
    }

    public static boolean bJAVAHasSetSurface()
    {
        // Java tells the engine that it has set the video surfaces.
        CONFIG.put("SurfaceSet", "true");
        return true;
    }

    // ---- IRegisterNative

    public static boolean jni_bLogon(int nServerType, RCSLogonPara pstRCSLogonPara)
    {
        // Nothing logs on before the engine's threads run (jni_launcherThreads, from zte_ClientStart).
        if (!started) {
            return false;
        }
        String[] a = pstRCSLogonPara == null ? null : account(pstRCSLogonPara.getUserName());
        // Logon here is a lookup in USERS: only a listed number with its exact password and a
        // non-empty P-CSCF address is accepted, and the 0 or 403 result is reported at once,
        // whereas an IMS client registers with the network through that P-CSCF.
        boolean good = a != null && a[1].equals(pstRCSLogonPara.getUserPwd())
                && !pstRCSLogonPara.getPcscfAddress().isEmpty();
        if (good) {
            user = a[0];
        }
        register.java_FireLogonResult(0, good ? 0 : 403, 0);
        if (good) {
            // Every successful logon is followed at once by an invitation to FAMILY_CHAT, a chat
            // made from this stub's own fixed data, so a fresh login always sees one pending group
            // invitation.
            inviteToFamily(user);
        }
        return true;
    }

    public static boolean jni_bForceLogonServer(RCSLogonPara pstRCSLogonPara)
    {
        if (!started) {
            return false;
        }
        String[] a = pstRCSLogonPara == null ? null : account(pstRCSLogonPara.getUserName());
        boolean good = a != null && a[1].equals(pstRCSLogonPara.getUserPwd());
        if (good) {
            user = a[0];
        }
        register.java_FireLogonResult(1, good ? 0 : 403, 0);
        return true;
    }

    public static boolean jni_bLogoutServer()
    {
        if (user == null) {
            return false;
        }
        user = null;
        register.java_FireLogoutServerSuccess();
        return true;
    }

    public static boolean jni_bRCSQueryShareAbility(String sharedcapauri)
    {
        String[] a = account(sharedcapauri);
        boolean known = a != null || ECHO.equals(bare(sharedcapauri));
        // The capabilities reported for any known peer are this client's own list from
        // jni_CliDbSetCapablityList; in this stub the peer itself is never asked, as RCS
        // capability discovery would do.
        register.java_FireIMSRCSQueryShareAbility(known ? 0 : 404, sharedcapauri, known ? CONFIG.getOrDefault("CapablityList", "") : "");
        return true;
    }

    public static boolean jni_CliDbSetCapablityList(String capalist)
    {
        CONFIG.put("CapablityList", String.valueOf(capalist));
        return true;
    }

    // ---- IMessageServiceNative

    public static boolean jni_singleSendMsg(String recvParamStr, SingleSendMsgInfo singleMsgInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        SingleSendMsgResp resp = new SingleSendMsgResp();
        resp.setMessageId(singleMsgInfo.getMessageId());
        boolean known = peer(singleMsgInfo.getReceiverUri());
        message.java_singleSendMsg(recvParamStr, known ? ok() : fail(404, "user not found"), resp);
        if (known) {
            deliveredReport(singleMsgInfo.getMessageId(), singleMsgInfo.getReceiverUri(), singleMsgInfo.getReceipt());
        }
        // ECHO is this stub's loop-back peer: a text sent to it comes straight back as a new
        // incoming message with a fresh id and the same text and flag.
        if (isEcho(singleMsgInfo.getReceiverUri())) {
            SingleMsgInfo back = new SingleMsgInfo();
            back.setMessageId(newId());
            back.setSendUrl("sip:" + ECHO);
            back.setText(singleMsgInfo.getText());
            back.setDateTime(now());
            back.setMsgFlag(singleMsgInfo.getMsgFlag());
            message.java_onSingleNewMsg(back);
        }
        return true;
    }

    public static boolean jni_sendSingleMultMsg(String recvParamStr, SingleSendMultMsgInfo singleMultMsgInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        File file = new File(String.valueOf(singleMultMsgInfo.getFile()));
        boolean good = file.isFile() && peer(singleMultMsgInfo.getReceiverUri());
        SingleSendMultMsgResp resp = new SingleSendMultMsgResp();
        resp.setMessageId(singleMultMsgInfo.getMessageId());
        resp.setSessionId(recvParamStr);
        if (good) {
            String tranId = store(file);
            SingleSendFileRate rate = new SingleSendFileRate();
            rate.setMessageId(singleMultMsgInfo.getMessageId());
            rate.setFiletranId(tranId);
            rate.setTranRate(100);
            rate.setFinishSize((int) file.length());
            // The whole transfer is reported as a single rate callback at 100 because the file is
            // only copied locally; no partial progress is ever reported in this stub.
            message.java_singleSendFileRate(recvParamStr, rate);
            message.java_singleSendMultMsg(recvParamStr, ok(), resp);
            deliveredReport(singleMultMsgInfo.getMessageId(), singleMultMsgInfo.getReceiverUri(), singleMultMsgInfo.getReceipt());
            if (isEcho(singleMultMsgInfo.getReceiverUri())) {
                // The echo peer offers the same file back; flag 1 asks the SDK to fetch it at once.
                SingleFileBase base = new SingleFileBase();
                base.setMessageId(newId());
                base.setSendUrl("sip:" + ECHO);
                base.setFiletranId(tranId);
                base.setFileName(file.getName());
                base.setFileLen((int) file.length());
                base.setMessageType(singleMultMsgInfo.getMessageType());
                base.setDateTime(now());
                base.setGetFileFlag(1);
                message.java_onSingleNewFileBase(base);
            }
        } else {
            message.java_singleSendMultMsg(recvParamStr, fail(404, file.isFile() ? "user not found" : "no such file"), resp);
        }
        return true;
    }

    public static boolean jni_singleGetLargerFile(String recvParamStr, SingleGetFileInfo singleGetFileInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        SingleGetFileResp resp = new SingleGetFileResp();
        resp.setMessageId(singleGetFileInfo.getMessageId());
        resp.setGetFileFlag(singleGetFileInfo.getGetFileFlag());
        resp.setSendUrl(singleGetFileInfo.getSendUrl());
        resp.setMessageType(singleGetFileInfo.getMessageType());
        resp.setDateTime(singleGetFileInfo.getDateTime());
        File got = fetch(singleGetFileInfo.getFiletranId(), singleGetFileInfo.getFileName());
        if (got != null) {
            resp.setFile(got.getPath());
            resp.setFileLen((int) got.length());
            SingleGetFileRate rate = new SingleGetFileRate();
            rate.setMessageId(singleGetFileInfo.getMessageId());
            rate.setFiletranId(singleGetFileInfo.getFiletranId());
            rate.setTranRate(100);
            rate.setFinishSize((int) got.length());
            message.java_singleGetFileRate(recvParamStr, rate);
        }
        message.java_singleGetLargerFile(recvParamStr, got != null ? ok() : fail(404, "no such file"), resp);
        return true;
    }

    public static boolean jni_SingleSendLocation(String strParm, SingleSendLocationInfo location)
    {
        if (!loggedIn()) {
            return false;
        }
        SingleSendLocationResp resp = new SingleSendLocationResp();
        resp.setMessageId(location.getMessageId());
        boolean known = peer(location.getReceiverUri());
        message.java_SingleSendLocationResp(strParm, known ? ok() : fail(404, "user not found"), resp);
        if (isEcho(location.getReceiverUri())) {
            SingleRecvLocationInfo back = new SingleRecvLocationInfo();
            back.setMessageId(newId());
            back.setSenderUrl("sip:" + ECHO);
            back.setLocationName(location.getLocationName());
            back.setLongitude(location.getLongitude());
            back.setLatidute(location.getLatidute());
            back.setRadius(location.getRadius());
            back.setSendTime(now());
            message.java_onNewSingleLocation(back);
        }
        return true;
    }

    public static boolean jni_singleSendReport(String reqID, SingleSendReportInfo singleSendReportInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        SingleSendReportResp resp = new SingleSendReportResp();
        resp.setMessageId(singleSendReportInfo.getMessageId());
        message.java_singleSendReport(reqID, peer(singleSendReportInfo.getReceiverUri()) ? ok() : fail(404, "user not found"), resp);
        return true;
    }

    public static boolean jni_SingleSendTyping(String reqID, SingleSendTypingInfo singleSendTypingInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean known = peer(singleSendTypingInfo.getReceiverUri());
        message.java_SingleSendTypingAck(reqID, known ? ok() : fail(404, "user not found"));
        if (isEcho(singleSendTypingInfo.getReceiverUri())) {
            SingleRecvTypingInfo back = new SingleRecvTypingInfo();
            back.setSenderUri("sip:" + ECHO);
            back.setState(singleSendTypingInfo.getState());
            back.setRefresh(singleSendTypingInfo.getRefresh());
            back.setSendTime(now());
            message.java_onSingleRecvTyping(back);
        }
        return true;
    }

    public static boolean jni_GrpSendMsgTxt(String reqID, GrpSendMsgTxtInfo grpSendMsgTxtInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        grpAck(reqID, grpSendMsgTxtInfo.getMessageId(), grpSendMsgTxtInfo.getReceiverUri(), grpSendMsgTxtInfo.getReceipt());
        return true;
    }

    public static boolean jni_GrpSendMsgLocation(String IMMSG, GrpSendMsgLocationInfo grpSendMsgReqInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        grpAck(IMMSG, grpSendMsgReqInfo.getMessageId(), grpSendMsgReqInfo.getReceiverUri(), grpSendMsgReqInfo.getReceipt());
        return true;
    }

    public static boolean jni_GrpSendMsgMult(String IMMSG, GrpSendMsgMultInfo grpSendMsgMultInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        File file = new File(String.valueOf(grpSendMsgMultInfo.getFile()));
        if (file.isFile()) {
            GrpSendLargeMsgRateInfo rate = new GrpSendLargeMsgRateInfo();
            rate.setMessageId(grpSendMsgMultInfo.getMessageId());
            rate.setFiletranId(store(file));
            rate.setTranRate(100);
            rate.setFinishSize((int) file.length());
            message.java_CBGrpSendMsgMultRate(rate);
            grpAck(IMMSG, grpSendMsgMultInfo.getMessageId(), grpSendMsgMultInfo.getReceiverUri(), grpSendMsgMultInfo.getReceipt());
        } else {
            GrpSendMsgRespInfo resp = new GrpSendMsgRespInfo();
            resp.setSessionId(IMMSG);
            resp.setMessageId(IMMSG);
            resp.setResult(1);
            resp.setErrorCode(404);
            resp.setErrorReason("no such file");
            message.java_CBGrpSendMsgAck(resp);
        }
        return true;
    }

    public static boolean jni_CliDbSetGrpSendMsgUri(String grpMsgSendUri)
    {
        CONFIG.put("GrpSendMsgUri", String.valueOf(grpMsgSendUri));
        return true;
    }

    public static boolean jni_GrpMsgRevoke(String parReq, GrpMsgRevoke grpMsgRevokeInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        MsgRevokeRespInfo resp = new MsgRevokeRespInfo();
        resp.setSessionId(parReq);
        resp.setMessageId(grpMsgRevokeInfo.getOldMessageId());
        resp.setResultInfo(SENT.remove(String.valueOf(grpMsgRevokeInfo.getOldMessageId())) ? ok() : fail(404, "no such message"));
        message.java_MsgRevokeResp(resp);
        return true;
    }

    public static boolean jni_PrecallSendReport(String IMMSG, PrecallSendReportInfo precallSendReportInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        PrecallSendReportResp resp = new PrecallSendReportResp();
        resp.setMessageId(precallSendReportInfo.getMessageId());
        message.java_PrecallSendReportAck(IMMSG, peer(precallSendReportInfo.getContactId()) ? ok() : fail(404, "user not found"), resp);
        return true;
    }

    public static boolean jni_PrecallSendLoc(String IMMSG, PrecallSendLocInfo precallSendLocInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = peer(precallSendLocInfo.getContactId());
        PrecallSendLocResp resp = new PrecallSendLocResp();
        resp.setMessageId(precallSendLocInfo.getMessageId());
        message.java_PrecallSendLocAck(IMMSG, good ? ok() : fail(404, "user not found"), resp);
        if (good && isEcho(precallSendLocInfo.getContactId())) {
            PrecallRecvLocInfo back = new PrecallRecvLocInfo();
            back.setContactId("sip:" + ECHO);
            back.setMessageId(newId());
            back.setLocationName(precallSendLocInfo.getLocationName());
            back.setLongitude(precallSendLocInfo.getLongitude());
            back.setLatidute(precallSendLocInfo.getLatidute());
            back.setRadius(precallSendLocInfo.getRadius());
            back.setType(precallSendLocInfo.getType());
            message.java_PrecallRecvLoc(back);
        }
        return true;
    }

    public static boolean jni_PrecallSendMultMsg(String strImMsgID, PrecallSendMultMsgInfo precallSendMultMsgInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        // Messages sent while a call is being set up ("pre-call") go to the called party.
        boolean good = peer(precallSendMultMsgInfo.getContactId()) && new File(String.valueOf(precallSendMultMsgInfo.getFile())).isFile();
        PrecallSendMultMsgResp resp = new PrecallSendMultMsgResp();
        resp.setMessageId(precallSendMultMsgInfo.getMessageId());
        message.java_PrecallSendMultMsgAck(strImMsgID, good ? ok() : fail(404, "no receiver or file"), resp);
        if (good && isEcho(precallSendMultMsgInfo.getContactId())) {
            PrecallRecvMultMsgInfo back = new PrecallRecvMultMsgInfo();
            back.setContactId("sip:" + ECHO);
            back.setMessageId(newId());
            File copy = fetch(store(new File(precallSendMultMsgInfo.getFile())), new File(precallSendMultMsgInfo.getFile()).getName());
            back.setFile(copy == null ? "" : copy.getPath());
            back.setMessageType(precallSendMultMsgInfo.getMessageType());
            back.setSubject(precallSendMultMsgInfo.getSubject());
            back.setType(precallSendMultMsgInfo.getType());
            message.java_PrecallRecvMultMsg(back);
        }
        return true;
    }

    public static boolean jni_WBShareSend(String msgId, WhiteBoardShareType whiteBoardShareInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        // Whiteboard strokes reach a peer in a call; the echo peer draws them back.
        if (!peer(whiteBoardShareInfo.getReceiverUri())) {
            return false;
        }
        WBShareSendMsgRespInfo resp = new WBShareSendMsgRespInfo();
        resp.setMsgid(whiteBoardShareInfo.getMsgid());
        message.java_WBShareSendResp(resp);
        if (isEcho(whiteBoardShareInfo.getReceiverUri())) {
            whiteBoardShareInfo.setSenderUri("sip:" + ECHO);
            whiteBoardShareInfo.setReceiverUri("sip:" + user);
            message.java_WBShareRcv(whiteBoardShareInfo);
        }
        return true;
    }

    public static boolean jni_SingleMsgRevoke(String msgId, SingleMsgRevoke msgRevoke)
    {
        if (!loggedIn()) {
            return false;
        }
        MsgRevokeRespInfo resp = new MsgRevokeRespInfo();
        resp.setSessionId(msgId);
        resp.setMessageId(msgRevoke.getOldMessageId());
        resp.setResultInfo(SENT.remove(String.valueOf(msgRevoke.getOldMessageId())) ? ok() : fail(404, "no such message"));
        message.java_MsgRevokeResp(resp);
        return true;
    }

    // ---- IBroadBandNative

    public static boolean jni_BroadBandSetServerIp(String ip)
    {
        CONFIG.put("BroadBandServerIp", String.valueOf(ip));
        return true;
    }

    public static boolean jni_BroadBandSetHttpPort(long value)
    {
        CONFIG.put("BroadBandHttpPort", String.valueOf(value));
        return true;
    }

    public static boolean jni_BroadBandSetHttpsPort(long value)
    {
        CONFIG.put("BroadBandHttpsPort", String.valueOf(value));
        return true;
    }

    public static boolean jni_BroadBandGetDmCookie(String usn, BroadBandGetDmCookieReq req)
    {
        String[] a = account(req.getSzMsisdn());
        // A device-management cookie is issued to a listed number with its account password and
        // stays valid until the process ends; the settings it yields claim a validity of 86400
        // seconds, but this stub never expires a cookie.
        boolean good = a != null && a[1].equals(req.getszImpuPassword());
        BroadBandGetDmCookieRsp rsp = new BroadBandGetDmCookieRsp();
        rsp.setSzSessionId(usn);
        rsp.setSzResultCode(good ? "0" : "401");
        rsp.setSzResultMessage(good ? "ok" : "wrong password");
        if (good) {
            rsp.setSzDmCookie(dmCookie(a[0]));
            rsp.setUserOpenFlag(1);
        }
        broadBand.java_CBBroadBandGetDmCookie(rsp);
        return true;
    }

    public static boolean jni_BroadBandVerifyECOPAccount(String usn, BroadBandVerifyEcopAccountReq req)
    {
        String[] b = broadband(req.getSzAccountName(), req.getSzAccountPassword());
        boolean good = b != null && b[2].equals(bare(req.getSzMsisdn()));
        BroadBandVerifyEcopAccountRsp rsp = new BroadBandVerifyEcopAccountRsp();
        rsp.setSzSessionId(usn);
        rsp.setSzResultCode(good ? "0" : "401");
        rsp.setSzResultMessage(good ? "ok" : "wrong account");
        if (good) {
            rsp.setSzDmCookie(dmCookie(b[2]));
            rsp.setUserOpenFlag(1);
        }
        broadBand.java_CBBroadBandVerifyECOPAccount(rsp);
        return true;
    }

    public static boolean jni_BroadBandSmsCodeReturn(String usn, BroadBandSmsCodeReturnReq req)
    {
        // No SMS is sent in this stub: any listed number passes when it gives SMS_CODE, and the
        // same code works for every number any number of times.
        boolean good = account(req.getSzMsisdn()) != null && SMS_CODE.equals(req.getSzSmsCode());
        BroadBandSmsCodeReturnRsp rsp = new BroadBandSmsCodeReturnRsp();
        rsp.setSzSessionId(usn);
        rsp.setSzResultCode(good ? "0" : "401");
        rsp.setSzResultMessage(good ? "verified" : "wrong code");
        broadBand.java_CBBroadBandSmsCodeReturn(rsp);
        return true;
    }

    public static boolean jni_BroadBandGetDmCfgInfo(String usn, BroadBandGetDmCfgInfoReq req)
    {
        // A valid device-management cookie gives the IMS settings of its account.
        String owner = DM_COOKIES.get(String.valueOf(req.getSzDmCookie()));
        String[] a = owner == null ? null : account(owner);
        BroadBandGetDmCfgInfoRsp rsp = new BroadBandGetDmCfgInfoRsp();
        rsp.setSzSessionId(usn);
        rsp.setSzResultCode(a != null ? "0" : "401");
        rsp.setSzResultMessage(a != null ? "ok" : "invalid cookie");
        if (a != null) {
            String domain = "ims.example.net";
            rsp.setSzImpi(a[0] + "@" + domain);
            rsp.setSzImpu("sip:" + a[0] + "@" + domain);
            rsp.setSzImpuPassword(a[1]);
            rsp.setSzImsDomain(domain);
            rsp.setSzAuthType("digest");
            rsp.setSzPcscfAddrOne("127.0.0.1");
            rsp.setiPcscfPortOne(5060);
            rsp.setiDmCfgInfoValidity(86400);
        }
        broadBand.java_CBBroadBandGetDmCfgInfo(rsp);
        return true;
    }

    public static boolean jni_BroadBandQueryAccount(String usn, BroadBandQueryAccountReq req)
    {
        String[] b = broadband(req.getSzAccountName(), req.getSzAccountPassword());
        BroadBandQueryAccountRsp rsp = new BroadBandQueryAccountRsp();
        rsp.setSzSessionId(usn);
        rsp.setSzReqNo(req.getSzReqNo());
        rsp.setSzResultCode(b != null ? "0" : "401");
        rsp.setSzResultMessage(b != null ? "ok" : "wrong account or password");
        if (b != null) {
            BroadBandAccountQueryInfo info = new BroadBandAccountQueryInfo();
            info.setLeftBanlance(Integer.parseInt(b[3]));
            info.setSzExpiredDate(b[4]);
            info.setType(1);
            rsp.setiBroadBandAccountQueryInfoCount(1);
            rsp.setAccountQueryInfoList(new BroadBandAccountQueryInfo[] {info});
        }
        broadBand.java_CBBroadBandQueryAccount(rsp);
        return true;
    }

    // ---- IClickCallNative

    public static boolean jni_CliDbSetCallSessionServerAddr(String serverAddr)
    {
        CONFIG.put("CallSessionServerAddr", String.valueOf(serverAddr));
        return true;
    }

    public static boolean jni_CliDbSetCallSessionServerPort(long serverPort)
    {
        CONFIG.put("CallSessionServerPort", String.valueOf(serverPort));
        return true;
    }

    public static boolean jni_CreateCallSession(CreateCallSessionReq request)
    {
        // The click-to-dial server calls both parties and bridges them; it needs known numbers on
        // both sides (";" between the participants) and a charge that is not negative.
        String[] parts = String.valueOf(request.getCallparticipantinfo()).split(";");
        boolean good = parts.length >= 2;
        for (String p : parts) {
            good &= peer(p);
        }
        Charge charge = request.getCharging();
        if (charge != null && charge.getAmount() != null && charge.getAmount().startsWith("-")) {
            clickCall.java_FireCreateCallSessionAck(1, "SVC0002", "invalid charge", "");
            return true;
        }
        String session = good ? "ctd-" + newId() : "";
        if (good) {
            CLICK_SESSIONS.add(session);
        }
        clickCall.java_FireCreateCallSessionAck(good ? 0 : 1, good ? "" : "SVC0004", good ? "created" : "unknown participant", session);
        return true;
    }

    public static boolean jni_TerminateCallSession(TerminateCallSessionReq request)
    {
        boolean good = CLICK_SESSIONS.remove(String.valueOf(request.getSessionid()));
        clickCall.java_FireTerminateCallSessionAck(good ? 0 : 1, good ? "" : "SVC0005", request.getSessionid());
        return true;
    }

    // ---- IXCAPNative

    public static boolean jni_XCAPInterface(XCAPInterfaceReq c_REQ)
    {
        if (!loggedIn()) {
            return false;
        }
        XcapReqInfo r = c_REQ.gettXcapReqInfo();
        String key = user + "|" + r.getAuid() + "|" + r.getDocumentName();
        String node = String.valueOf(r.getNodeSelector());
        String method = String.valueOf(r.getMethod()).toUpperCase(Locale.ROOT);
        XCAPInterfaceResp resp = new XCAPInterfaceResp();
        resp.setSessionID(c_REQ.getSessionID());
        int status;
        String[] old = XCAP_DOCS.get(key);
        // An element PUT on a node that the document does not contain gives 404 here, whereas
        // under XCAP (RFC 4825) a PUT to a missing element creates it when its parent exists.
        if (!node.isEmpty() && !"GET".equals(method)) {
            // A node's PUT or DELETE changes the element it selects in the document.
            String changed = old == null ? null : xcapNode(old[1], node, "DELETE".equals(method) ? "" : String.valueOf(r.getBody()));
            status = changed == null ? 404 : 200;
            if (changed != null) {
                String[] doc = new String[] {old[0], changed, newId()};
                XCAP_DOCS.put(key, doc);
                resp.seteTag(doc[2]);
            }
        } else if ("GET".equals(method)) {
            String body = old == null ? null : node.isEmpty() ? old[1] : xcapNode(old[1], node, null);
            status = body == null ? 404 : 200;
            if (body != null) {
                resp.setContentType(node.isEmpty() ? old[0] : "application/xcap-el+xml");
                resp.setBody(body);
                resp.seteTag(old[2]);
            }
        } else if ("PUT".equals(method)) {
            String[] doc = new String[] {String.valueOf(r.getContentType()), String.valueOf(r.getBody()), newId()};
            status = XCAP_DOCS.put(key, doc) == null ? 201 : 200;
            resp.seteTag(doc[2]);
        } else if ("DELETE".equals(method)) {
            status = XCAP_DOCS.remove(key) == null ? 404 : 200;
        } else {
            status = 405;
        }
        resp.setStatusCode(status);
        resp.setResultInfo(status < 300 ? ok() : fail(status, status == 404 ? "not found" : "method not allowed"));
        xcap.java_XCAPInterface(resp);
        return true;
    }

    /**
     * The element that an XCAP node selector (a path from the root) picks in a document, or null
     * if none; given a replacement, the whole document with that element replaced ("" removes it).
     */
    static String xcapNode(String xml, String node, String replacement)
    {
        try {
            // The parser factory is left at the JAXP default, which is not namespace-aware, so a
            // node selector with namespace prefixes fails to evaluate and comes back as 404,
            // unlike XCAP, which resolves prefixes from the request.
            javax.xml.parsers.DocumentBuilder parser = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder();
            org.w3c.dom.Document doc = parser.parse(new org.xml.sax.InputSource(new java.io.StringReader(xml)));
            org.w3c.dom.Node n = (org.w3c.dom.Node) javax.xml.xpath.XPathFactory.newInstance().newXPath()
                    .evaluate("/" + node, doc, javax.xml.xpath.XPathConstants.NODE);
            if (n == null) {
                return null;
            }
            if (replacement != null) {
                if (replacement.isEmpty()) {
                    n.getParentNode().removeChild(n);
                } else {
                    org.w3c.dom.Node in = parser.parse(new org.xml.sax.InputSource(new java.io.StringReader(replacement))).getDocumentElement();
                    n.getParentNode().replaceChild(doc.importNode(in, true), n);
                }
                n = doc.getDocumentElement();
            }
            javax.xml.transform.Transformer out = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
            out.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
            java.io.StringWriter text = new java.io.StringWriter();
            out.transform(new javax.xml.transform.dom.DOMSource(n), new javax.xml.transform.stream.StreamResult(text));
            return text.toString();
        } catch (Exception e) {
            return null;
        }
    }

    // ---- INabOfflineNative

    public static boolean jni_queryOfflineContactAddress(String account, OfflineContactInfo offlineContactInfo)
    {
        int code = offlineCheck(offlineContactInfo.getAccountid(), offlineContactInfo.getUserpassword());
        OfflineContactInfo found = code == 0 ? offlineBook(offlineContactInfo.getAccountid()).get(offlineContactInfo.getContactid()) : null;
        nabOffline.java_queryOfflineContactAddress(account, code != 0 ? code : (found == null ? 404 : 0), found != null ? found : offlineContactInfo);
        return true;
    }

    public static boolean jni_deleteOfflineContactAddress(String account, OfflineContactInfo offlineContactInfo)
    {
        int code = offlineCheck(offlineContactInfo.getAccountid(), offlineContactInfo.getUserpassword());
        if (code == 0 && offlineBook(offlineContactInfo.getAccountid()).remove(offlineContactInfo.getContactid()) == null) {
            code = 404;
        }
        nabOffline.java_deleteOfflineContactAddress(account, code, offlineContactInfo);
        return true;
    }

    public static boolean jni_addOfflineContactAddress(String account, OfflineContactInfo offlineContactInfo)
    {
        int code = offlineCheck(offlineContactInfo.getAccountid(), offlineContactInfo.getUserpassword());
        if (code == 0) {
            offlineBook(offlineContactInfo.getAccountid()).put(offlineContactInfo.getContactid(), offlineContactInfo);
        }
        nabOffline.java_addOfflineContactAddress(account, code, offlineContactInfo);
        return true;
    }

    public static boolean jni_checkNABOffline(String account, OfflineCheckNab checkNab)
    {
        int code = offlineCheck(checkNab.getAccountid(), checkNab.getUserpassword());
        List<ContactAddressResp> list = new ArrayList<ContactAddressResp>();
        if (code == 0) {
            for (OfflineContactInfo c : offlineBook(checkNab.getAccountid()).values()) {
                ContactAddressResp r = new ContactAddressResp();
                r.setLocalAddr(checkNab.getAccountid());
                r.setFriendAddr(c.getContactid());
                r.seteTag(c.getEtag());
                list.add(r);
            }
        }
        nabOffline.java_CheckNABOffline(account, code, code == 0 ? "ok" : "unauthorized", list.size(), list.toArray(new ContactAddressResp[0]));
        return true;
    }

    // ---- INabstNative

    public static boolean jni_NabstSetServAddr(String strAddr)
    {
        CONFIG.put("NabstServAddr", String.valueOf(strAddr));
        return true;
    }

    public static boolean jni_NabstSetServPort(long lPort)
    {
        CONFIG.put("NabstServPort", String.valueOf(lPort));
        return true;
    }

    public static boolean jni_NabstSetAuthToken(String strToken)
    {
        CONFIG.put("NabstAuthToken", String.valueOf(strToken));
        return true;
    }

    public static boolean jni_NabstSetSSLFlag(int iSsl)
    {
        CONFIG.put("NabstSSLFlag", String.valueOf(iSsl));
        return true;
    }

    public static boolean jni_NabstSetLocalEtag(long lLocalEtag)
    {
        CONFIG.put("NabstLocalEtag", String.valueOf(lLocalEtag));
        return true;
    }

    public static boolean jni_NabstGetDirectory(NabstGetDirectoryReq stBstGetdirectoryReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stBstGetdirectoryReq.getAccountid());
        NabstGetDirectoryResp resp = new NabstGetDirectoryResp();
        resp.setSessionID(stBstGetdirectoryReq.getSessionID());
        resp.setAccountid(stBstGetdirectoryReq.getAccountid());
        // The directory tag in this stub is just the contact count, and the directory always comes
        // back with no contact nodes; adding one contact and deleting another leaves the count,
        // and so the tag, the same, so jni_NabstCompareDirectory then reports unchanged although
        // the book changed.
        resp.setNabEtag(good ? nabstBook().size() : 0);
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstGetDirectory(resp, new NabstContactNodeInDirectory[0]);
        return true;
    }

    public static boolean jni_NabstCompareDirectory(NabstCompareDirectoryReq stBucCompareDirectoryReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stBucCompareDirectoryReq.getAccountid());
        NabstCompareDirectoryResp resp = new NabstCompareDirectoryResp();
        resp.setSessionID(stBucCompareDirectoryReq.getSessionID());
        resp.setAccountid(stBucCompareDirectoryReq.getAccountid());
        resp.setNabEtag(good ? nabstBook().size() : 0);
        // Result 1: unchanged (the local tag equals the server's), 0: changed.
        resp.setResultInfo(!good ? fail(403, "not your address book")
                : (stBucCompareDirectoryReq.getLocalNabEtag() == nabstBook().size() ? unchanged() : ok()));
        nabst.java_NabstCompareDirectory(resp, new NabstContactNodeInDirectory[0]);
        return true;
    }

    public static boolean jni_NabstAddContact(NabstAddContactReq stNabstAddContactReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstAddContactReq.getAccountid());
        NabstAddContactResp resp = new NabstAddContactResp();
        resp.setSessionID(stNabstAddContactReq.getSessionID());
        resp.setAccountid(stNabstAddContactReq.getAccountid());
        if (good) {
            NabstContactInfo c = stNabstAddContactReq.gettContactInfo();
            if (c.getContactid() == null || c.getContactid().isEmpty()) {
                c.setContactid(newId());
            }
            nabstBook().put(c.getContactid(), c);
            resp.setContactid(c.getContactid());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstAddContact(resp);
        return true;
    }

    public static boolean jni_NabstDeleteContact(NabstDeleteContactReq stNabstDeleteContactReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstDeleteContactReq.getAccountid()) && nabstBook().remove(String.valueOf(stNabstDeleteContactReq.getContactid())) != null;
        NabstDeleteContactResp resp = new NabstDeleteContactResp();
        resp.setSessionID(stNabstDeleteContactReq.getSessionID());
        resp.setAccountid(stNabstDeleteContactReq.getAccountid());
        resp.setContactid(stNabstDeleteContactReq.getContactid());
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstDeleteContact(resp);
        return true;
    }

    public static boolean jni_NabstLoadContact(NabstLoadContactReq stNabstLoadContactReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstLoadContactReq.getAccountid()) && nabstBook().containsKey(String.valueOf(stNabstLoadContactReq.getContactid()));
        NabstLoadContactResp resp = new NabstLoadContactResp();
        resp.setSessionID(stNabstLoadContactReq.getSessionID());
        resp.setAccountid(stNabstLoadContactReq.getAccountid());
        resp.setContactid(stNabstLoadContactReq.getContactid());
        if (good) {
            resp.setContactInfo(nabstBook().get(stNabstLoadContactReq.getContactid()));
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstLoadContact(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadContactNote(NabstUpLoadContactNoteReq stNabstUpLoadContactNoteReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadContactNoteReq.getAccountid()) && nabstBook().containsKey(String.valueOf(stNabstUpLoadContactNoteReq.getContactid()));
        NabstUpLoadContactNoteResp resp = new NabstUpLoadContactNoteResp();
        resp.setSessionID(stNabstUpLoadContactNoteReq.getSessionID());
        resp.setAccountid(stNabstUpLoadContactNoteReq.getAccountid());
        resp.setContactid(stNabstUpLoadContactNoteReq.getContactid());
        if (good) {
            nabstBook().get(stNabstUpLoadContactNoteReq.getContactid()).setNote(stNabstUpLoadContactNoteReq.getNote());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstUpLoadContactNote(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadContactOrgName(NabstUpLoadContactOrgNameReq stNabstUpLoadContactOrgNameReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadContactOrgNameReq.getAccountid()) && nabstBook().containsKey(String.valueOf(stNabstUpLoadContactOrgNameReq.getContactid()));
        NabstUpLoadContactOrgNameResp resp = new NabstUpLoadContactOrgNameResp();
        resp.setSessionID(stNabstUpLoadContactOrgNameReq.getSessionID());
        resp.setAccountid(stNabstUpLoadContactOrgNameReq.getAccountid());
        resp.setContactid(stNabstUpLoadContactOrgNameReq.getContactid());
        if (good) {
            nabstBook().get(stNabstUpLoadContactOrgNameReq.getContactid()).setOrgName(stNabstUpLoadContactOrgNameReq.getOrgname());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstUpLoadContactOrgName(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadContactName(NabstUpLoadContactNameReq stNabstUpLoadContactNameReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadContactNameReq.getAccountid()) && nabstBook().containsKey(String.valueOf(stNabstUpLoadContactNameReq.getContactid()));
        NabstUpLoadContactNameResp resp = new NabstUpLoadContactNameResp();
        resp.setSessionID(stNabstUpLoadContactNameReq.getSessionID());
        resp.setAccountid(stNabstUpLoadContactNameReq.getAccountid());
        resp.setContactid(stNabstUpLoadContactNameReq.getContactid());
        if (good) {
            nabstBook().get(stNabstUpLoadContactNameReq.getContactid()).settName(stNabstUpLoadContactNameReq.gettName());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstUpLoadContactName(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadContactCommAddr(NabstUpLoadContactCommAddrReq stNabstUpLoadContactCommAddrReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadContactCommAddrReq.getAccountid()) && nabstBook().containsKey(String.valueOf(stNabstUpLoadContactCommAddrReq.getContactid()));
        NabstUpLoadContactCommAddrResp resp = new NabstUpLoadContactCommAddrResp();
        resp.setSessionID(stNabstUpLoadContactCommAddrReq.getSessionID());
        resp.setAccountid(stNabstUpLoadContactCommAddrReq.getAccountid());
        resp.setContactid(stNabstUpLoadContactCommAddrReq.getContactid());
        resp.settResultInfo(good ? ok() : fail(404, "no such contact"));
        if (good) {
            nabstBook().get(stNabstUpLoadContactCommAddrReq.getContactid()).settCommAddr(stNabstUpLoadContactCommAddrReq.gettCommAddr());
        }
        nabst.java_NabstUpLoadContactCommAddr(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadContactAddress(NabstUpLoadContactAddressReq stNabstUpLoadContactAddressReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadContactAddressReq.getAccountid()) && nabstBook().containsKey(String.valueOf(stNabstUpLoadContactAddressReq.getContactid()));
        NabstUpLoadContactAddressResp resp = new NabstUpLoadContactAddressResp();
        resp.setSessionID(stNabstUpLoadContactAddressReq.getSessionID());
        resp.setAccountid(stNabstUpLoadContactAddressReq.getAccountid());
        resp.setContactid(stNabstUpLoadContactAddressReq.getContactid());
        resp.settResultInfo(good ? ok() : fail(404, "no such contact"));
        if (good) {
            nabstBook().get(stNabstUpLoadContactAddressReq.getContactid()).settAddress(stNabstUpLoadContactAddressReq.gettAddress());
        }
        nabst.java_NabstUpLoadContactAddress(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadContactGroupInfo(NabstUpLoadContactGroupInfoReq stNabstUpLoadContactGroupInfoReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadContactGroupInfoReq.getAccountid()) && nabstBook().containsKey(String.valueOf(stNabstUpLoadContactGroupInfoReq.getContactid()));
        NabstUpLoadContactGroupInfoResp resp = new NabstUpLoadContactGroupInfoResp();
        resp.setSessionID(stNabstUpLoadContactGroupInfoReq.getSessionID());
        resp.setAccountid(stNabstUpLoadContactGroupInfoReq.getAccountid());
        resp.setContactid(stNabstUpLoadContactGroupInfoReq.getContactid());
        if (good) {
            nabstBook().get(stNabstUpLoadContactGroupInfoReq.getContactid()).settGroup(stNabstUpLoadContactGroupInfoReq.gettGroup());
        }
        resp.settResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstUpLoadContactGroupInfo(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadContactBirthday(NabstUpLoadContactBirthdayReq stNabstUpLoadContactBirthdayReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadContactBirthdayReq.getAccountid()) && nabstBook().containsKey(String.valueOf(stNabstUpLoadContactBirthdayReq.getContactid()));
        NabstUpLoadContactBirthdayResp resp = new NabstUpLoadContactBirthdayResp();
        resp.setSessionID(stNabstUpLoadContactBirthdayReq.getSessionID());
        resp.setAccountid(stNabstUpLoadContactBirthdayReq.getAccountid());
        resp.setContactid(stNabstUpLoadContactBirthdayReq.getContactid());
        resp.settResultInfo(good ? ok() : fail(404, "no such contact"));
        if (good) {
            nabstBook().get(stNabstUpLoadContactBirthdayReq.getContactid()).setBirthday(stNabstUpLoadContactBirthdayReq.getBirthday());
        }
        nabst.java_NabstUpLoadContactBirthday(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadContact(NabstUpLoadContactReq stNabstUpLoadContactReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadContactReq.getAccountid());
        NabstUpLoadContactResp resp = new NabstUpLoadContactResp();
        resp.setSessionID(stNabstUpLoadContactReq.getSessionID());
        resp.setAccountid(stNabstUpLoadContactReq.getAccountid());
        if (good && stNabstUpLoadContactReq.gettContactInfo() != null) {
            nabstBook().put(stNabstUpLoadContactReq.gettContactInfo().getContactid(), stNabstUpLoadContactReq.gettContactInfo());
            resp.setContactid(stNabstUpLoadContactReq.gettContactInfo().getContactid());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstUpLoadContact(resp);
        return true;
    }

    public static boolean jni_NabstAddUserPref(NabstAddUserPrefReq stNabstAddUserPrefReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstAddUserPrefReq.getAccountid());
        NabstAddUserPrefResp resp = new NabstAddUserPrefResp();
        resp.setSessionID(stNabstAddUserPrefReq.getSessionID());
        resp.setAccountid(stNabstAddUserPrefReq.getAccountid());
        if (good) {
            NABST_PREFS.put(user, stNabstAddUserPrefReq.getUserSettingInfo());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstAddUserPref(resp);
        return true;
    }

    public static boolean jni_NabstLoadUserPref(NabstLoadUserPrefReq stNabstLoadUserPrefReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstLoadUserPrefReq.getAccountid()) && NABST_PREFS.containsKey(user);
        NabstLoadUserPrefResp resp = new NabstLoadUserPrefResp();
        resp.setSessionID(stNabstLoadUserPrefReq.getSessionID());
        resp.setAccountid(stNabstLoadUserPrefReq.getAccountid());
        if (good) {
            resp.setUserSettingInfo(NABST_PREFS.get(user));
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstLoadUserPref(resp);
        return true;
    }

    public static boolean jni_NabstDeleteUserPref(NabstDeleteUserPrefReq stNabstDeleteUserPrefReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstDeleteUserPrefReq.getAccountid());
        NabstDeleteUserPrefResp resp = new NabstDeleteUserPrefResp();
        resp.setSessionID(stNabstDeleteUserPrefReq.getSessionID());
        resp.setAccountid(stNabstDeleteUserPrefReq.getAccountid());
        if (good) {
            NABST_PREFS.remove(user);
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstDeleteUserPref(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadUserCallingSetting(NabstUpLoadUserCallingSettingReq stNabstUpLoadUserCallingSettingReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadUserCallingSettingReq.getAccountid());
        NabstUpLoadUserCallingSettingResp resp = new NabstUpLoadUserCallingSettingResp();
        resp.setSessionID(stNabstUpLoadUserCallingSettingReq.getSessionID());
        resp.setAccountid(stNabstUpLoadUserCallingSettingReq.getAccountid());
        if (good) {
            nabstPrefs().setCallSettingInfo(stNabstUpLoadUserCallingSettingReq.gettUserCallingSettingInfo());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstUpLoadUserCallingSetting(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadUserContactsSetting(NabstUpLoadUserContactsSettingReq stNabstUpLoadUserContactsSettingReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadUserContactsSettingReq.getAccountid());
        NabstUpLoadUserContactsSettingResp resp = new NabstUpLoadUserContactsSettingResp();
        resp.setSessionID(stNabstUpLoadUserContactsSettingReq.getSessionID());
        resp.setAccountid(stNabstUpLoadUserContactsSettingReq.getAccountid());
        if (good) {
            nabstPrefs().setContactsSettingInfo(stNabstUpLoadUserContactsSettingReq.gettUserContactsSettingInfo());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstUpLoadUserContactsSetting(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadUserMsgDndSetting(NabstUpLoadUserMsgDndSettingReq stNabstUpLoadUserMsgDndSettingReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadUserMsgDndSettingReq.getAccountid());
        NabstUpLoadUserMsgDndSettingResp resp = new NabstUpLoadUserMsgDndSettingResp();
        resp.setSessionID(stNabstUpLoadUserMsgDndSettingReq.getSessionID());
        resp.setAccountid(stNabstUpLoadUserMsgDndSettingReq.getAccountid());
        if (good) {
            nabstMessages().setMsgDndSettingInfo(stNabstUpLoadUserMsgDndSettingReq.gettMsgDnd());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstUpLoadUserMsgDndSetting(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadUserMsgNotifySetting(NabstUpLoadUserMsgNotifySettingReq stNabstUpLoadUserMsgNotifySettingReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadUserMsgNotifySettingReq.getAccountid());
        NabstUpLoadUserMsgNotifySettingResp resp = new NabstUpLoadUserMsgNotifySettingResp();
        resp.setSessionID(stNabstUpLoadUserMsgNotifySettingReq.getSessionID());
        resp.setAccountid(stNabstUpLoadUserMsgNotifySettingReq.getAccountid());
        if (good) {
            nabstMessages().setArchive(stNabstUpLoadUserMsgNotifySettingReq.getArchive());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstUpLoadUserMsgNotifySetting(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadUserMsgPlayModSetting(NabstUpLoadUserMsgPlayModSettingReq stNabstUpLoadUserMsgPlayModSettingReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadUserMsgPlayModSettingReq.getAccountid());
        NabstUpLoadUserMsgPlayModSettingResp resp = new NabstUpLoadUserMsgPlayModSettingResp();
        resp.setSessionID(stNabstUpLoadUserMsgPlayModSettingReq.getSessionID());
        resp.setAccountid(stNabstUpLoadUserMsgPlayModSettingReq.getAccountid());
        if (good) {
            nabstMessages().setTeleReceiver(stNabstUpLoadUserMsgPlayModSettingReq.getTeleReceiver());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstUpLoadUserMsgPlayModSetting(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadUserMsgReminSetting(NabstUpLoadUserMsgReminSettingReq stNabstUpLoadUserMsgReminSettingReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadUserMsgReminSettingReq.getAccountid());
        NabstUpLoadUserMsgReminSettingResp resp = new NabstUpLoadUserMsgReminSettingResp();
        resp.setSessionID(stNabstUpLoadUserMsgReminSettingReq.getSessionID());
        resp.setAccountid(stNabstUpLoadUserMsgReminSettingReq.getAccountid());
        if (good) {
            nabstMessages().setMsgReminderSettingInfo(stNabstUpLoadUserMsgReminSettingReq.gettMsgReminder());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstUpLoadUserMsgReminSetting(resp);
        return true;
    }

    public static boolean jni_NabstUpLoadUserExtendSetting(NabstUpLoadUserExtendSettingReq stNabstUpLoadUserExtendSettingReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(stNabstUpLoadUserExtendSettingReq.getAccountid());
        NabstUpLoadUserExtendSettingResp resp = new NabstUpLoadUserExtendSettingResp();
        resp.setSessionID(stNabstUpLoadUserExtendSettingReq.getSessionID());
        resp.setAccountid(stNabstUpLoadUserExtendSettingReq.getAccountid());
        if (good) {
            nabstPrefs().setExtendSettingInfo(stNabstUpLoadUserExtendSettingReq.gettUserExtendSettingInfo());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstUpLoadUserExtendSetting(resp);
        return true;
    }

    public static boolean jni_NabstSingMsgDndListOperation(NabstSingMsgDndListOperationReq NabstSingMsgDndListOperationReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean own = nabstOwn(NabstSingMsgDndListOperationReq.getAccountid());
        boolean good = own;
        NabstSingMsgDndListOperationResp resp = new NabstSingMsgDndListOperationResp();
        resp.setSessionID(NabstSingMsgDndListOperationReq.getSessionID());
        resp.setAccountid(NabstSingMsgDndListOperationReq.getAccountid());
        resp.setOperationType(NabstSingMsgDndListOperationReq.getOperationType());
        if (good) {
            // Operation 0 adds the contact to the do-not-disturb list, any other value removes it.
            String who = NabstSingMsgDndListOperationReq.getSinleMsgDndSettingInfo().getContactid();
            NabstMessageSettingInfo msg = nabstMessages();
            List<NabstSingMsgDndSettingInfo> list = new ArrayList<NabstSingMsgDndSettingInfo>();
            boolean found = false;
            for (NabstSingMsgDndSettingInfo c : msg.getSingleMsgDndArray() == null ? new NabstSingMsgDndSettingInfo[0] : msg.getSingleMsgDndArray()) {
                if (who.equals(c.getContactid())) {
                    found = true;
                } else {
                    list.add(c);
                }
            }
            if (NabstSingMsgDndListOperationReq.getOperationType() == 0) {
                list.add(NabstSingMsgDndListOperationReq.getSinleMsgDndSettingInfo());
            } else {
                good = found;
            }
            msg.setSingleMsgDndArray(list.toArray(new NabstSingMsgDndSettingInfo[0]));
            msg.setSingMsgDndCount(list.size());
        }
        resp.setResultInfo(good ? ok() : own ? fail(404, "not in the list") : fail(403, "not your address book"));
        nabst.java_NabstSingMsgDndListOperation(resp);
        return true;
    }

    public static boolean jni_NabstGroupMsgDndListOperation(NabstGroupMsgDndListOperationReq NabstSingMsgDndListOperationReq)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = nabstOwn(NabstSingMsgDndListOperationReq.getAccountid());
        NabstGroupMsgDndListOperationResp resp = new NabstGroupMsgDndListOperationResp();
        resp.setSessionID(NabstSingMsgDndListOperationReq.getSessionID());
        resp.setAccountid(NabstSingMsgDndListOperationReq.getAccountid());
        resp.setOperationType(NabstSingMsgDndListOperationReq.getOperationType());
        if (good) {
            String group = NabstSingMsgDndListOperationReq.getGroupMsgDndSettingInfo().getGroupid();
            NabstMessageSettingInfo msg = nabstMessages();
            List<NabstGroupMsgDndSettingInfo> list = new ArrayList<NabstGroupMsgDndSettingInfo>();
            for (NabstGroupMsgDndSettingInfo g : msg.getGroupMsgDndArray() == null ? new NabstGroupMsgDndSettingInfo[0] : msg.getGroupMsgDndArray()) {
                if (!group.equals(g.getGroupid())) {
                    list.add(g);
                }
            }
            if (NabstSingMsgDndListOperationReq.getOperationType() == 0) {
                list.add(NabstSingMsgDndListOperationReq.getGroupMsgDndSettingInfo());
            }
            msg.setGroupMsgDndArray(list.toArray(new NabstGroupMsgDndSettingInfo[0]));
            msg.setGroupMsgDndCount(list.size());
        }
        resp.setResultInfo(good ? ok() : fail(403, "not your address book"));
        nabst.java_NabstGroupMsgDndListOperation(resp);
        return true;
    }

    // ---- IPresenceNative

    public static boolean jni_PresCheckDocuments(String sourceId, PresUniversalReq presUniversalReq)
    {
        int code = presenceCheck(presUniversalReq);
        List<PresDocumentInfoNode> docs = new ArrayList<PresDocumentInfoNode>();
        for (Map.Entry<String, String> e : CONFIG.entrySet()) {
            if (e.getKey().startsWith("presDoc:" + user + ":")) {
                PresDocumentInfoNode node = new PresDocumentInfoNode();
                node.setDocumentType(Integer.parseInt(e.getKey().substring(e.getKey().lastIndexOf(':') + 1)));
                node.seteTag(e.getValue());
                docs.add(node);
            }
        }
        presence.java_PresCheckDocuments(sourceId, code == 0 ? ok() : fail(code, "unauthorized"), docs.isEmpty() ? null : docs.toArray(new PresDocumentInfoNode[0]));
        return true;
    }

    public static boolean jni_SetPresenceConfig(String sourceId, PresCfgPara presCfgPara)
    {
        CONFIG.put("PresServerAddr", String.valueOf(presCfgPara.getSzPresServerAddr()));
        CONFIG.put("PresServerPort", String.valueOf(presCfgPara.getnPresServerPort()));
        return true;
    }

    public static boolean jni_PresLoadCurrentDocument(String sourceId, PresUniversalReq presUniversalReq)
    {
        int code = presenceCheck(presUniversalReq);
        PresUniversalResp resp = presResp(presUniversalReq);
        resp.seteTag(CONFIG.getOrDefault("presDoc:" + user + ":" + presUniversalReq.getDocumentType(), ""));
        presence.java_PresLoadCurrentDocument(sourceId, code == 0 ? ok() : fail(code, "unauthorized"), resp);
        return true;
    }

    public static boolean jni_PresUploadDefaultDocument(String sourceId, PresUniversalReq presUniversalReq)
    {
        int code = presenceCheck(presUniversalReq);
        PresUniversalResp resp = presResp(presUniversalReq);
        if (code == 0) {
            resp.seteTag(newId());
            CONFIG.put("presDoc:" + user + ":" + presUniversalReq.getDocumentType(), resp.geteTag());
        }
        presence.java_PresUploadDefaultDocument(sourceId, code == 0 ? ok() : fail(code, "unauthorized"), resp);
        return true;
    }

    public static boolean jni_PresSubscribeAllInfo(String sourceId, PresUniversalReq presUniversalReq)
    {
        int code = presenceCheck(presUniversalReq);
        presence.java_PresSubscribeAllInfo(sourceId, code == 0 ? ok() : fail(code, "unauthorized"), presResp(presUniversalReq));
        return true;
    }

    public static boolean jni_PresSubscribeRLSInfo(String sourceId, PresUniversalReq presUniversalReq)
    {
        int code = presenceCheck(presUniversalReq);
        presence.java_PresSubscribeRLSInfo(sourceId, code == 0 ? ok() : fail(code, "unauthorized"), presResp(presUniversalReq));
        return true;
    }

    public static boolean jni_PresSubscribeWatcherInfo(String sourceId, PresUniversalReq presUniversalReq)
    {
        int code = presenceCheck(presUniversalReq);
        presence.java_PresSubscribeWatcherInfo(sourceId, code == 0 ? ok() : fail(code, "unauthorized"), presResp(presUniversalReq));
        return true;
    }

    public static boolean jni_PresDeleteUserFromBlockList(String sourceId, PresUniversalReq presUniversalReq)
    {
        // Removing a contact that is not in the list is no error.
        int code = presenceCheck(presUniversalReq);
        if (code == 0) {
            PRESENCE_LISTS.remove(listName("block", bare(presUniversalReq.getContactid())));
        }
        presence.java_PresDeleteUserFromBlockList(sourceId, code == 0 ? ok() : fail(code, "unauthorized"), presResp(presUniversalReq));
        return true;
    }

    public static boolean jni_PresDeleteUserFromRevokeList(String sourceId, PresUniversalReq presUniversalReq)
    {
        // Removing a contact that is not in the list is no error.
        int code = presenceCheck(presUniversalReq);
        if (code == 0) {
            PRESENCE_LISTS.remove(listName("revoke", bare(presUniversalReq.getContactid())));
        }
        presence.java_PresDeleteUserFromRevokeList(sourceId, code == 0 ? ok() : fail(code, "unauthorized"), presResp(presUniversalReq));
        return true;
    }

    public static boolean jni_PresDeleteUserFromRCSList(String sourceId, PresUniversalReq presUniversalReq)
    {
        // Removing a contact that is not in the list is no error.
        int code = presenceCheck(presUniversalReq);
        if (code == 0) {
            PRESENCE_LISTS.remove(listName("rcs", bare(presUniversalReq.getContactid())));
        }
        presence.java_PresDeleteUserFromRCSList(sourceId, code == 0 ? ok() : fail(code, "unauthorized"), presResp(presUniversalReq));
        return true;
    }

    public static boolean jni_PresAddUserIntoRevokeList(String sourceId, PresUniversalReq presUniversalReq)
    {
        int code = presenceCheck(presUniversalReq);
        String contact = bare(presUniversalReq.getContactid());
        if (code == 0 && peer(contact) && !PRESENCE_LISTS.add(listName("revoke", contact))) {
            code = 404;
        }
        presence.java_PresAddUserIntoRevokeList(sourceId, code == 0 ? ok() : fail(code, code == 401 ? "unauthorized" : "not in the list"), presResp(presUniversalReq));
        return true;
    }

    public static boolean jni_PresAddUserIntoRCSList(String sourceId, PresUniversalReq presUniversalReq)
    {
        int code = presenceCheck(presUniversalReq);
        String contact = bare(presUniversalReq.getContactid());
        if (code == 0 && !peer(contact)) {
            code = 404;
        }
        if (code == 0) {
            PRESENCE_LISTS.add(listName("rcs", contact));
        }
        presence.java_PresAddUserIntoRCSList(sourceId, code == 0 ? ok() : fail(code, code == 401 ? "unauthorized" : "user not found"), presResp(presUniversalReq));
        if (code == 0) {
            // The new buddy's state follows at once: the engine's accounts and the echo peer are online.
            PresUniversalNotify state = new PresUniversalNotify();
            state.setAccountid(user);
            state.setContactid(contact);
            state.setState("active");
            // Every new buddy is reported as active at once; this stub holds no real presence
            // state, so no later status change is ever notified.
            presence.java_PresBuddyStatusNotify(state);
        }
        return true;
    }

    public static boolean jni_PresAddUserIntoBlockList(String sourceId, PresUniversalReq presUniversalReq)
    {
        int code = presenceCheck(presUniversalReq);
        String contact = bare(presUniversalReq.getContactid());
        if (code == 0 && peer(contact) && !PRESENCE_LISTS.add(listName("block", contact))) {
            code = 404;
        }
        presence.java_PresAddUserIntoBlockList(sourceId, code == 0 ? ok() : fail(code, code == 401 ? "unauthorized" : "not in the list"), presResp(presUniversalReq));
        return true;
    }

    public static boolean jni_PresUploadPresenceXDMS(String sourceId, PresUniversalReq presUniversalReq)
    {
        int code = presenceCheck(presUniversalReq);
        PresUniversalResp resp = presResp(presUniversalReq);
        if (code == 0) {
            resp.seteTag(newId());
            CONFIG.put("presDoc:" + user + ":" + presUniversalReq.getDocumentType(), resp.geteTag());
        }
        presence.java_PresUploadPresenceXDMS(sourceId, code == 0 ? ok() : fail(code, "unauthorized"), resp);
        return true;
    }

    public static boolean jni_PresUploadFreeText(PresUploadFreeTextReq presUploadFreeTextReq)
    {
        PresUniversalReq check = new PresUniversalReq();
        check.setAccountid(presUploadFreeTextReq.getAccountid());
        check.setPassword(presUploadFreeTextReq.getPassword());
        int code = presenceCheck(check);
        if (code == 0) {
            CONFIG.put("presNote:" + user, String.valueOf(presUploadFreeTextReq.getFreeText()));
        }
        PresUploadFreeTextResp resp = new PresUploadFreeTextResp();
        resp.setAccountid(presUploadFreeTextReq.getAccountid());
        resp.setSessionID(presUploadFreeTextReq.getSessionID());
        resp.setResultInfo(code == 0 ? ok() : fail(code, "unauthorized"));
        presence.java_PresUploadFreeText(resp);
        return true;
    }

    public static boolean jni_PresLoadContactIcon(String sourceId, PresUniversalReq presUniversalReq)
    {
        int code = presenceCheck(presUniversalReq);
        if (code == 0 && !PRESENCE_LISTS.contains(listName("rcs", bare(presUniversalReq.getContactid())))) {
            code = 404;
        }
        presence.java_PresLoadContactIcon(sourceId, code == 0 ? ok() : fail(code, "not a buddy"), presResp(presUniversalReq));
        return true;
    }

    public static boolean jni_PresUploadPersonalIcon(String sourceId, PresUniversalReq presUniversalReq)
    {
        int code = presenceCheck(presUniversalReq);
        File icon = new File(String.valueOf(presUniversalReq.getIconFilename()));
        if (code == 0 && !icon.isFile()) {
            code = 404;
        }
        PresUniversalResp resp = presResp(presUniversalReq);
        if (code == 0) {
            resp.setIconFilename(icon.getName());
            resp.seteTag(store(icon));
            CONFIG.put("presDoc:" + user + ":" + presUniversalReq.getDocumentType(), resp.geteTag());
        }
        presence.java_PresUploadPersonalIcon(sourceId, code == 0 ? ok() : fail(code, code == 401 ? "unauthorized" : "no such file"), resp);
        return true;
    }

    // ---- IPublicAccountNative

    public static boolean jni_PASendReport(String resID, PASendMsgRptInfo sendMsgInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        PaSendRptResp resp = new PaSendRptResp();
        resp.setMessageId(sendMsgInfo.getMessageId());
        publicAccount.java_PASendReport(resID, ok(), resp);
        return true;
    }

    public static boolean jni_CliDbSetPAServerAddr(String ipAddress)
    {
        CONFIG.put("PAServerAddr", String.valueOf(ipAddress));
        return true;
    }

    public static boolean jni_CliDbSetPAServerPort(long port)
    {
        CONFIG.put("PAServerPort", String.valueOf(port));
        return true;
    }

    public static boolean jni_getRecommendPA(String strTer, String strUser, int startPos, int count, int info)
    {
        if (!loggedIn() || !user.equals(bare(strUser))) {
            return false;
        }
        List<PaInfo> list = new ArrayList<PaInfo>();
        for (String[] pa : PAS) {
            if (!PA_SUBS.contains(user + "|" + pa[0])) {
                list.add(paInfo(pa, 0));
            }
        }
        publicAccount.java_FirePaSessGetPubLstRecmd_Result(strTer, strUser, 0, 0, list.size(), list.toArray(new PaInfo[0]));
        return true;
    }

    public static boolean jni_SearchPA(String strTer, String strUser, String paFilter, int startPos, int count, int sortType)
    {
        if (!loggedIn() || !user.equals(bare(strUser))) {
            return false;
        }
        List<PaInfo> list = new ArrayList<PaInfo>();
        String filter = paFilter == null ? "" : paFilter.toLowerCase(Locale.ROOT);
        for (String[] pa : PAS) {
            if (pa[1].toLowerCase(Locale.ROOT).contains(filter) || pa[2].toLowerCase(Locale.ROOT).contains(filter)) {
                list.add(paInfo(pa, PA_SUBS.contains(user + "|" + pa[0]) ? 1 : 0));
            }
        }
        publicAccount.java_FirePaSessSearchPA_Result(strTer, strUser, 0, 0, list.size(), list.toArray(new PaInfo[0]));
        return true;
    }

    public static boolean jni_AddSubscribePA(String strTer, String strUser, String paAccount, String paName, String paTelNumber, String paLocation)
    {
        if (!loggedIn() || !user.equals(bare(strUser))) {
            return false;
        }
        boolean known = paRow(paAccount) != null;
        if (known) {
            PA_SUBS.add(user + "|" + paAccount);
        }
        publicAccount.java_FirePaSessAddSubs_Result(strTer, strUser, known ? 0 : 404, 0, paAccount);
        return true;
    }

    public static boolean jni_CancelSubscribePA(String strTer, String strUser, String paAccount)
    {
        if (!loggedIn() || !user.equals(bare(strUser))) {
            return false;
        }
        boolean was = PA_SUBS.remove(user + "|" + paAccount);
        publicAccount.java_FirePaSessCancelSubs_Result(strTer, strUser, was ? 0 : 404, 0, paAccount);
        return true;
    }

    public static boolean jni_QueryUserPAList(String strTer, String strUser, int startPos, int count, int sortType)
    {
        if (!loggedIn() || !user.equals(bare(strUser))) {
            return false;
        }
        List<PaInfo> list = new ArrayList<PaInfo>();
        for (String[] pa : PAS) {
            if (PA_SUBS.contains(user + "|" + pa[0])) {
                list.add(paInfo(pa, 1));
            }
        }
        publicAccount.java_FirePaSessQryUsrSubs_Result(strTer, strUser, 0, 0, list.size(), list.toArray(new PaInfo[0]));
        return true;
    }

    public static boolean jni_getPADetail(String strTer, String strUser, String paAccount, String paUpdateTime)
    {
        if (!loggedIn() || !user.equals(bare(strUser))) {
            return false;
        }
        String[] pa = paRow(paAccount);
        PaDetailInfo detail = new PaDetailInfo();
        if (pa != null) {
            detail.cPa_uuid = pa[0];
            detail.cName = pa[1];
            detail.cIntro = pa[2];
            detail.subscribestatus = PA_SUBS.contains(user + "|" + pa[0]) ? 1 : 0;
        }
        publicAccount.java_FirePaSessGetPubDetail_Result(strTer, strUser, pa != null ? 0 : 404, 0, detail);
        return true;
    }

    public static boolean jni_notifyMenuEvent(String strTer, String strUser, String paAccount, String menuID, String menuName, int reqEvent)
    {
        if (!loggedIn() || !user.equals(bare(strUser))) {
            return false;
        }
        publicAccount.java_FirePaSessNotifyMenuEvent_Result(strTer, strUser, paRow(paAccount) != null ? 0 : 404, 0, paAccount);
        return true;
    }

    public static boolean jni_setPAAcceptStatus(String strTer, String strUser, String paAccount, int action)
    {
        if (!loggedIn() || !user.equals(bare(strUser))) {
            return false;
        }
        publicAccount.java_FirePaSessSetAcptStat_Result(strTer, strUser, PA_SUBS.contains(user + "|" + paAccount) ? 0 : 403, 0, paAccount);
        return true;
    }

    public static boolean jni_getPAMenu(String strTer, String strUser, String paAccount, String paUpdateTime)
    {
        if (!loggedIn() || !user.equals(bare(strUser))) {
            return false;
        }
        String[] pa = paRow(paAccount);
        // Any known public account answers here with an empty menu and an empty update time.
        publicAccount.java_FirePaSessGetPubMenu_Result(strTer, strUser, pa != null ? 0 : 404, 0, "", 0, new PaMainMenuInfo[0]);
        return true;
    }

    public static boolean jni_getPAPreMsg(String strTer, String strUser, String paAccount, String msgUniqueId, int whereTo, int isSupportTurn, int count)
    {
        if (!loggedIn() || !user.equals(bare(strUser))) {
            return false;
        }
        List<PaMsgContent> list = new ArrayList<PaMsgContent>();
        for (String[] m : PA_HISTORY) {
            if (m[0].equals(user) && m[1].equals(paAccount)) {
                PaMsgContent c = new PaMsgContent();
                c.setMsguuid(m[2]);
                c.setText(m[3]);
                c.setCreatetime(m[4]);
                c.setPauuid(paAccount);
                list.add(c);
            }
        }
        publicAccount.java_FirePaSessGetPubPreMsg_Result(strTer, strUser, paRow(paAccount) != null ? 0 : 404, 0, paAccount, whereTo, list.toArray(new PaMsgContent[0]));
        return true;
    }

    public static boolean jni_complainPA(String strTer, String strUser, String paAccount, int type, String context, String resPaUri, String keywords)
    {
        if (!loggedIn() || !user.equals(bare(strUser))) {
            return false;
        }
        publicAccount.java_FirePaComplain_Result(strTer, strUser, paRow(paAccount) != null ? 0 : 404, type, paAccount);
        return true;
    }

    public static boolean jni_PaSendMultMsg(String account, FirePaMultMsgSendInfo multiMsgInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = paRow(multiMsgInfo.getPaUuid()) != null && PA_SUBS.contains(user + "|" + multiMsgInfo.getPaUuid());
        PaSendMultMsgResp resp = new PaSendMultMsgResp();
        resp.setMessageId(multiMsgInfo.getMessageId());
        publicAccount.java_PaSendMultMsg(account, good ? ok() : fail(403, "not subscribed"), resp);
        return true;
    }

    public static boolean jni_PaSendMsg(String account, FirePaMsgSendInfo msgInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        String[] pa = paRow(msgInfo.getPaUuid());
        boolean good = pa != null && PA_SUBS.contains(user + "|" + pa[0]);
        PaSendMsgResp resp = new PaSendMsgResp();
        resp.setMessageId(msgInfo.getMessageId());
        publicAccount.java_PaSendMsg(account, good ? ok() : fail(403, "not subscribed"), resp);
        if (good) {
            // The account answers each message it gets.
            String text = pa[1] + " got: " + msgInfo.getText();
            String id = newId();
            PA_HISTORY.add(new String[] {user, pa[0], id, text, now()});
            FirePaMsgContentRecvInfo in = new FirePaMsgContentRecvInfo();
            in.setUserId(user);
            in.setPaUuid(pa[0]);
            in.setMsgid(id);
            in.setMsgUuid(id);
            in.setText(text);
            in.setCreateTime(now());
            publicAccount.java_FirePaMsgRecv(in);
        }
        return true;
    }

    public static boolean jni_CardMsgSend(String operateId, CardMsgInfo cardMsgInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean good = peer(cardMsgInfo.getReceiverUri()) || paRow(cardMsgInfo.getPauuid()) != null || member(cardMsgInfo.getChatid()) != null;
        CardSendMsgRespInfo resp = new CardSendMsgRespInfo();
        resp.setMsgid(cardMsgInfo.getMsgid());
        resp.setChatid(cardMsgInfo.getChatid());
        resp.setSendType(cardMsgInfo.getSendType());
        publicAccount.java_CardmsgSendResp(operateId, good ? ok() : fail(404, "no receiver"), resp);
        return true;
    }

    public static boolean jni_PASetSSLFlag(long isSSL)
    {
        CONFIG.put("PASSLFlag", String.valueOf(isSSL));
        return true;
    }

    public static boolean jni_PASetServerSSLPort(long sslPort)
    {
        CONFIG.put("PASSLPort", String.valueOf(sslPort));
        return true;
    }

    // ---- INabNative

    public static boolean jni_CliDbSetNabServAddr(String sAddr)
    {
        CONFIG.put("NabServAddr", String.valueOf(sAddr));
        return true;
    }

    public static boolean jni_CliDbSetNabServPort(long wPort)
    {
        CONFIG.put("NabServPort", String.valueOf(wPort));
        return true;
    }

    public static boolean jni_CliDbSetIconPath(String pszIconPath)
    {
        CONFIG.put("NabIconPath", String.valueOf(pszIconPath));
        return true;
    }

    public static boolean jni_checkNAB(String sSessionid, ProfileInfo mProfileInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        ProfileInfo p = profile(mProfileInfo.getAccountid());
        ProfileResp pr = new ProfileResp();
        if (p != null) {
            pr.seteTag(p.getEtag());
        }
        List<ContactBaseInfo> book = p == null ? new ArrayList<ContactBaseInfo>() : contacts(user);
        ContactAddressResp[] changes = new ContactAddressResp[book.size()];
        for (int i = 0; i < changes.length; i++) {
            changes[i] = new ContactAddressResp();
            changes[i].setLocalAddr(user);
            changes[i].setFriendAddr(book.get(i).getFriendisdnaddr());
        }
        nab.java_CheckNAB(sSessionid, p != null ? 0 : 404, mProfileInfo.getAccountid(), pr, new UserPrefsResp(), 0, book.size(), 0, changes);
        return true;
    }

    public static boolean jni_queryProfile(String sSessionid, ProfileInfo mProfileInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        ProfileInfo stored = profile(mProfileInfo.getAccountid());
        nab.java_queryProfile(sSessionid, stored != null ? 0 : 404, stored != null ? stored : mProfileInfo);
        return true;
    }

    public static boolean jni_addProfile(String sSessionid, ProfileInfo mProfileInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean own = user.equals(bare(mProfileInfo.getAccountid()));
        if (own) {
            mProfileInfo.setEtag(newId());
            PROFILES.put(user, mProfileInfo);
        }
        nab.java_addProfile(sSessionid, own ? 0 : 403, mProfileInfo);
        return true;
    }

    public static boolean jni_deleteProfile(String sSessionid, ProfileInfo mProfileInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean own = user.equals(bare(mProfileInfo.getAccountid()));
        if (own) {
            PROFILES.remove(user);
        }
        nab.java_deleteProfile(sSessionid, own ? 0 : 403, mProfileInfo);
        return true;
    }

    public static boolean jni_searchProfile(int lRole, String sSessionid, ProfileInfo mProfileInfo, String strFromID)
    {
        if (!loggedIn()) {
            return false;
        }
        ProfileInfo found = profile(mProfileInfo.getAccountid());
        nab.java_searchProfile(lRole, sSessionid, found != null ? 0 : 404, found != null ? found : mProfileInfo, strFromID);
        return true;
    }

    public static boolean jni_queryUserPrefs(String sSessionid, UserPrefsInfo userPrefsInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        return USER_PREFS.containsKey(user);
    }

    public static boolean jni_addUserPrefs(String sSessionid, UserPrefsInfo userPrefsInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        USER_PREFS.put(user, userPrefsInfo);
        return true;
    }

    public static boolean jni_updateUserPrefs(String sSessionid, UserPrefsInfo userPrefsInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        if (!USER_PREFS.containsKey(user)) {
            return false;
        }
        USER_PREFS.put(user, userPrefsInfo);
        return true;
    }

    public static boolean jni_deleteUserPrefs(String sSessionid, UserPrefsInfo userPrefsInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        return USER_PREFS.remove(user) != null;
    }

    public static boolean jni_queryContactAddress(String sSessionid, ContactAddressInfo contactAddressInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        ContactAddressInfo found = EXTENDED.get(user + "|" + contactAddressInfo.getContactid());
        nab.java_queryContactAddress(sSessionid, found != null ? 0 : 404, found != null ? found : contactAddressInfo);
        return true;
    }

    public static boolean jni_addContactAddress(String sSessionid, ContactAddressInfo contactAddressInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        contactAddressInfo.setEtag(newId());
        EXTENDED.put(user + "|" + contactAddressInfo.getContactid(), contactAddressInfo);
        nab.java_addContactAddress(sSessionid, 0, contactAddressInfo);
        return true;
    }

    public static boolean jni_deleteContactAddress(String sSessionid, ContactAddressInfo contactAddressInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        boolean was = EXTENDED.remove(user + "|" + contactAddressInfo.getContactid()) != null;
        nab.java_deleteContactAddress(sSessionid, was ? 0 : 404, contactAddressInfo);
        return true;
    }

    public static boolean jni_queryContactBase(String sAccessTicketID, String sSessionid, String sContactID)
    {
        // sSessionid is the account and sAccessTicketID the request key, as ContactAddressBook sends them.
        if (!loggedIn() || !user.equals(bare(sSessionid))) {
            return false;
        }
        List<ContactBaseInfo> list = contacts(user);
        nab.java_QueryNabContactBase(sSessionid, 0, sAccessTicketID, etag(user), list.size(), list.toArray(new ContactBaseInfo[0]));
        return true;
    }

    public static boolean jni_addContactBase(int wCount, String sAccessTicketID, String sSessionid, String sContactID, ContactBaseInfo[] pContactInfo)
    {
        // wCount is the upload's operation type, sAccessTicketID the request key, sSessionid the account.
        if (!loggedIn() || !user.equals(bare(sSessionid))) {
            return false;
        }
        List<ContactBaseInfo> list = contacts(user);
        synchronized (list) {
            list.clear();
            if (pContactInfo != null) {
                list.addAll(Arrays.asList(pContactInfo));
            }
        }
        CONFIG.put("nabEtag:" + user, newId());
        nab.java_AddNabContactBase(0, sAccessTicketID, wCount, sSessionid, etag(user));
        return true;
    }

    public static boolean jni_deleteContactBase(String sAccessTicketID, String sSessionid, String sContactID)
    {
        if (!loggedIn() || !user.equals(bare(sSessionid))) {
            return false;
        }
        contacts(user).clear();
        CONFIG.put("nabEtag:" + user, newId());
        nab.java_DelNabContactBase(sSessionid, 0, sAccessTicketID, etag(user));
        return true;
    }

    // ---- ITelephoneNative

    public static boolean jni_bAcceptCall(String caller_num)
    {
        String peer = bare(caller_num);
        if (!loggedIn() || !"ringing".equals(CALLS.get(peer))) {
            return false;
        }
        CALLS.put(peer, "audio");
        telephone.java_FireIMSCallEvent(2, caller_num, null);
        telephone.java_FireIMSCallEvent(23, caller_num, 0);
        return true;
    }

    public static boolean jni_bRejectCall(String caller_num)
    {
        String peer = bare(caller_num);
        if (CALLS.remove(peer) == null) {
            return false;
        }
        telephone.java_FireIMSCallEvent(3, caller_num, 0);
        return true;
    }

    public static boolean jni_bLeaveCall()
    {
        // Leaves the audio conference this client is in.
        boolean was = false;
        for (String id : new ArrayList<String>(AUDIO_CONFS.keySet())) {
            was |= AUDIO_CONFS.get(id).remove(user);
        }
        return was;
    }

    public static boolean jni_bReleaseTalker(String caller_num)
    {
        String peer = bare(caller_num);
        if (CALLS.remove(peer) == null) {
            return false;
        }
        telephone.java_FireIMSCallEvent(3, caller_num, 0);
        if (isEcho(peer) && ECHO_RANG_BACK.add(user)) {
            // The echo peer rings back once after the first call with it ends.
            CALLS.put(peer, "ringing");
            telephone.java_FireIMSCallEvent(0, "sip:" + ECHO, 0);
        }
        return true;
    }

    public static boolean jni_bCallHold(String caller_num, long eHoldOperation)
    {
        String peer = bare(caller_num);
        boolean up = CALLS.containsKey(peer) && !"ringing".equals(CALLS.get(peer));
        // eHoldOperation 1 holds, 0 resumes; the result carries the operation and 0 (OK) or 1.
        telephone.java_FireIMSCallEvent(27, caller_num, new int[] {(int) eHoldOperation, up ? 0 : 1});
        if (up) {
            CONFIG.put("hold:" + peer, String.valueOf(eHoldOperation));
        }
        return true;
    }

    public static boolean jni_bCreateThirdCall(String call_num, long nType)
    {
        if (!loggedIn()) {
            return false;
        }
        // A second call beside the one that is up.
        String peer = bare(call_num);
        if (!peer(peer) || CALLS.containsKey(peer)) {
            telephone.java_FireIMSCallEvent(peer(peer) ? 4 : 12, call_num, null);
            return true;
        }
        CALLS.put(peer, nType == 0 ? "audio" : "video");
        telephone.java_FireIMSCallEvent(1, call_num, (int) nType);
        telephone.java_FireIMSCallEvent(2, call_num, null);
        return true;
    }

    public static boolean jni_bDoNewCallWhenBusy2(long normalState, long ucsState, String phoneNum)
    {
        if (!loggedIn()) {
            return false;
        }
        // A call that rang while another was up: normalState 1 takes it, anything else turns it down.
        String peer = bare(phoneNum);
        if (!"ringing".equals(CALLS.get(peer))) {
            return false;
        }
        if (normalState == 1) {
            CALLS.put(peer, "audio");
            telephone.java_FireIMSCallEvent(2, phoneNum, null);
        } else {
            CALLS.remove(peer);
            telephone.java_FireIMSCallEvent(3, phoneNum, 0);
        }
        return true;
    }

    public static boolean jni_bIMSCallMethod(int eCallMethod, RCSNormalCallMethodPara callMethodPara)
    {
        if (!loggedIn()) {
            return false;
        }
        // Only method 0 (call the first number of the parameters) is offered.
        if (eCallMethod != 0 || callMethodPara == null) {
            return false;
        }
        return jni_bCreateMultiCall(callMethodPara.getcNumber1(), callMethodPara.getiType());
    }

    public static boolean jni_MergeCreatVoiceConf(String caller_num, String call_num)
    {
        // caller_num is the request id, call_num the members to merge (";" or "," between them).
        if (!loggedIn()) {
            return false;
        }
        Set<String> members = ConcurrentHashMap.newKeySet();
        members.add(user);
        boolean good = call_num != null && !call_num.trim().isEmpty();
        for (String m : String.valueOf(call_num).split("[;,]")) {
            good &= peer(m);
            members.add(bare(m));
        }
        String id = "sip:vconf-" + newId() + "@conf.example.net";
        if (good) {
            AUDIO_CONFS.put(id, members);
        }
        // Type 2: a conference made by merging calls.
        telephone.java_FireCreateConfCallResult(caller_num, id, 2, good ? 0 : 1, good ? 0 : 404);
        if (good) {
            audioMembers(id);
        }
        return true;
    }

    public static boolean jni_Create3PartyCall(String caller_num, String call_num, String snapurl, int type)
    {
        if (!loggedIn()) {
            return false;
        }
        String id = "sip:vconf-" + newId() + "@conf.example.net";
        Set<String> members = ConcurrentHashMap.newKeySet();
        members.add(user);
        boolean good = peer(call_num);
        if (good) {
            members.add(bare(call_num));
            AUDIO_CONFS.put(id, members);
        }
        // Type 1: a conference made by inviting members one by one.
        telephone.java_FireCreateConfCallResult(caller_num, id, 1, good ? 0 : 1, good ? 0 : 404);
        if (good) {
            audioMembers(id);
        }
        return true;
    }

    public static boolean jni_Inviteto3PartyCall(String caller_num, String call_num)
    {
        // caller_num is the request id; the member joins the conference this user is in.
        String id = null;
        for (Map.Entry<String, Set<String>> e : AUDIO_CONFS.entrySet()) {
            if (e.getValue().contains(user)) {
                id = e.getKey();
            }
        }
        boolean good = id != null && peer(call_num);
        if (good) {
            AUDIO_CONFS.get(id).add(bare(call_num));
        }
        telephone.java_NfyVoiceConfStateResp(caller_num, good ? 0 : 1);
        if (good) {
            audioMembers(id);
        }
        return true;
    }

    public static boolean jni_GetVoiceConfParticipants(String caller_num, String sn_url)
    {
        if (!AUDIO_CONFS.containsKey(sn_url)) {
            return false;
        }
        audioMembers(sn_url);
        return true;
    }

    public static boolean jni_CreateVideoConference(String caller_num, VideoConferenceInfo videoConferenceInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        Set<String> members = ConcurrentHashMap.newKeySet();
        members.add(user);
        VIDEO_CONFS.put(caller_num, members);
        String asUrl = "sip:conf-" + caller_num + "@" + CONFIG.getOrDefault("VideoConfDomainName", "conf.example.net");
        VIDEO_CONF_URIS.put(asUrl, caller_num);
        // Conference answers carry SIP status codes: 200 OK, 404 not found.
        telephone.java_CreateVideoConference(caller_num, 200, asUrl);
        telephone.java_FireIMSCallEvent(23, caller_num, 0);
        return true;
    }

    public static boolean jni_Conferenceinviteuser(String conference_id, ConferenceinviteuserInfo conferenceinviteuserinfo)
    {
        Set<String> members = VIDEO_CONFS.get(conference_id);
        String who = bare(conferenceinviteuserinfo.getUri());
        boolean good = members != null && peer(who);
        if (good) {
            members.add(who);
        }
        telephone.java_Conferenceinviteuser(conference_id, good ? 200 : 404, who, good ? "invited" : "not found");
        if (good) {
            telephone.java_ConferenceParticipantStatus(conference_id, who, 0, 1);
        }
        return true;
    }

    public static boolean jni_ConferenceAccept(String conference_id)
    {
        Set<String> members = VIDEO_CONFS.get(conference_id);
        if (members == null || !loggedIn()) {
            return false;
        }
        members.add(user);
        telephone.java_FireIMSCallEvent(23, conference_id, 0);
        return true;
    }

    public static boolean jni_Switchtofront(String conference_id, SwitchtofrontInfo switchtofrontInfo)
    {
        boolean good = VIDEO_CONFS.containsKey(conference_id);
        telephone.java_Switchtofront(conference_id, good ? 200 : 404, bare(switchtofrontInfo.getUri()), good ? "front" : "no conference");
        return true;
    }

    public static boolean jni_CallVideoConfSoundControl(String confInfo, CallVideoConfSoundControlReq callVideoConfSoundControlReq)
    {
        // confInfo is the request's id; the conference is named by its URI.
        String confId = VIDEO_CONF_URIS.get(String.valueOf(callVideoConfSoundControlReq.getConfUri()));
        Set<String> members = confId == null ? null : VIDEO_CONFS.get(confId);
        String who = bare(callVideoConfSoundControlReq.getParticipantUri());
        CallVideoConfSoundControlResp resp = new CallVideoConfSoundControlResp();
        resp.setSessionId(confInfo);
        resp.setConfUri(callVideoConfSoundControlReq.getConfUri());
        resp.setParticipantUri(callVideoConfSoundControlReq.getParticipantUri());
        resp.setResult(members != null && members.contains(who) ? 0 : 404);
        telephone.java_CBCallVideoConfSoundControl(resp);
        return true;
    }

    public static boolean jni_bCreateMultiCall(String call_num, int eCall_type)
    {
        if (!loggedIn()) {
            return false;
        }
        String peer = bare(call_num);
        if (!peer(peer) || CALLS.containsKey(peer)) {
            telephone.java_FireIMSCallEvent(peer(peer) ? 4 : 12, call_num, null);
            return true;
        }
        // The engine's accounts and the echo peer answer at once.
        CALLS.put(peer, eCall_type == 0 ? "audio" : "video");
        telephone.java_FireIMSCallEvent(1, call_num, eCall_type);
        telephone.java_FireIMSCallEvent(2, call_num, null);
        telephone.java_FireIMSCallEvent(23, call_num, 0);
        return true;
    }

    public static AudioDownLinkInfo jni_getAudioDownLinkStat()
    {
        // Each of the four link-statistics calls returns a fresh object with every field at its
        // default, whatever call is up; no media is measured in this stub.
        return new AudioDownLinkInfo();
    }

    public static int jni_SetSpeakerMode(boolean bEnable)
    {
        CONFIG.put("SpeakerMode", String.valueOf(bEnable));
        return 0;
    }

    public static int jni_SetCameraNo(int ePlatformType)
    {
        CONFIG.put("CameraNo", String.valueOf(ePlatformType));
        return 0;
    }

    public static AudioUpLinkInfo jni_getAudioUpLinkStat()
    {
        return new AudioUpLinkInfo();
    }

    public static VideoDownLinkInfo jni_getVideoDownLinkStat()
    {
        return new VideoDownLinkInfo();
    }

    public static VideoUpLinkInfo jni_getVideoUpLinkStat()
    {
        return new VideoUpLinkInfo();
    }

    public static void jni_SendDTMFCode(int eDevType, int nDtmfCode)
    {
        String digits = CONFIG.getOrDefault("dtmf", "");
        // No tone is sent here; only the last decimal digit of the code is appended to the stored
        // "dtmf" string, so code 12 appends '2', and a negative code appends a character below
        // '0'.
        CONFIG.put("dtmf", digits + (char) ('0' + nDtmfCode % 10));
    }

    public static int jni_ConnectDevice(int nBoxType, int nBoxIp)
    {
        CONFIG.put("Device", nBoxType + ":" + nBoxIp);
        return 0;
    }

    public static int jni_DisConnectDevice(int nBoxType, int nBoxIp)
    {
        return CONFIG.remove("Device") != null ? 0 : 1;
    }

    public static boolean jni_CallTranfer(CallTransferReqInfo callTransferReqInfo)
    {
        String peer = bare(callTransferReqInfo.getSzPeerNumber());
        boolean good = CALLS.containsKey(peer) && peer(callTransferReqInfo.getSzTransferDstNumber());
        CallTransferRspInfo rsp = new CallTransferRspInfo();
        rsp.setSzSessionId(callTransferReqInfo.getSzSessionId());
        rsp.setSzPeerNumber(callTransferReqInfo.getSzPeerNumber());
        rsp.setSzTransferDstNumber(callTransferReqInfo.getSzTransferDstNumber());
        rsp.setiTransferType(callTransferReqInfo.getiTransferType());
        rsp.setResultInfo(good ? ok() : fail(404, "no such call or target"));
        if (good) {
            CALLS.remove(peer);
        }
        telephone.java_CBCallTranfer(rsp);
        return true;
    }

    public static boolean jni_CallThrowScreen(String caller_num, CallThrowScreenReqInfo callThrowScreenReqInfo)
    {
        boolean good = CALLS.containsKey(bare(caller_num));
        CallThrowScreenRspInfo rsp = new CallThrowScreenRspInfo();
        rsp.setSzSessionId(caller_num);
        rsp.setSzPeerNumber(callThrowScreenReqInfo.getSzPeerNumber());
        rsp.setSzThrowScreenDstNumber(callThrowScreenReqInfo.getSzThrowScreenDstNumber());
        rsp.setCurrentCallType(callThrowScreenReqInfo.getCurrentCallType());
        rsp.setResultInfo(good ? ok() : fail(404, "no such call"));
        telephone.java_CBCallThrowScreen(rsp);
        return true;
    }

    public static int jni_CliDbGetVideoPXPara()
    {
        return Integer.parseInt(CONFIG.getOrDefault("VideoPXPara", "0"));
    }

    public static boolean jni_CliDbSetVideoPXPara(String videoPXPara)
    {
        CONFIG.put("VideoPXPara", String.valueOf(videoPXPara).matches("\\d+") ? videoPXPara : "0");
        return true;
    }

    public static boolean jni_CliDbSetIsNeedP2P(int isNeedP2P)
    {
        CONFIG.put("IsNeedP2P", String.valueOf(isNeedP2P));
        return true;
    }

    public static boolean jni_CliDbSetHasUserPhone(int hasUserPhone)
    {
        CONFIG.put("HasUserPhone", String.valueOf(hasUserPhone));
        return true;
    }

    public static boolean jni_CliDbSetPlatformType(long platformType)
    {
        CONFIG.put("PlatformType", String.valueOf(platformType));
        return true;
    }

    public static boolean jni_CliDbSetSyncEnable(boolean bEnable)
    {
        CONFIG.put("SyncEnable", String.valueOf(bEnable));
        return true;
    }

    public static boolean jni_CliDbSetFECEnable(boolean bEnable)
    {
        CONFIG.put("FECEnable", String.valueOf(bEnable));
        return true;
    }

    public static boolean jni_CliDbSetSupportVideoPXPara(String supportVideoPXPara)
    {
        CONFIG.put("SupportVideoPXPara", String.valueOf(supportVideoPXPara));
        return true;
    }

    // ---- IGroupChatNative

    public static boolean jni_GCScanQRCode(String key, GCScanQRCodeInfo req)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = null;
        for (Chat c : CHATS.values()) {
            if (c.qrUuid != null && String.valueOf(req.getQrCodeUrl()).endsWith("uuid=" + c.qrUuid)) {
                chat = c;
            }
        }
        GCScanQRCodeAck ack = new GCScanQRCodeAck();
        if (chat != null) {
            ack.setChatId(chat.id);
            ack.setSubject(chat.subject);
            ack.setMemberCount(chat.members.size());
            ack.setQrCodeUuid(chat.qrUuid);
            ack.setReferByUrl("sip:" + chat.chairman);
            ack.setIdentityTpye(chat.members.contains(user) ? 1 : 0);
        }
        groupChat.java_GCScanQRCodeAck(key, chat != null ? ok() : fail(404, "unknown code"), ack);
        return true;
    }

    public static boolean jni_GCSetQRCodeServerAddr(String addr)
    {
        CONFIG.put("QRCodeServerAddr", String.valueOf(addr));
        return true;
    }

    public static boolean jni_GCSetQRCodeServerPort(long port)
    {
        CONFIG.put("QRCodeServerPort", String.valueOf(port));
        return true;
    }

    public static boolean jni_CliDbSetAttachFilePath(String path)
    {
        CONFIG.put("AttachFilePath", String.valueOf(path));
        return true;
    }

    public static boolean jni_initiateGroupChat(String key, InitiateGroupChatInInfo info)
    {
        if (!loggedIn()) {
            return false;
        }
        List<String> members = new ArrayList<String>();
        for (String c : String.valueOf(info.getContacts()).split(";")) {
            if (!c.trim().isEmpty()) {
                members.add(bare(c));
            }
        }
        boolean good = !members.isEmpty();
        for (String m : members) {
            good &= peer(m);
        }
        InitiateGroupChatOutInfo out = new InitiateGroupChatOutInfo();
        if (!good) {
            groupChat.java_initiateGroupChat(key, fail(404, "user not found"), out);
            return true;
        }
        Chat chat = new Chat("gc-" + newId(), info.getSubject(), user);
        CHATS.put(chat.id, chat);
        out.setChatId(chat.id);
        out.setSubject(chat.subject);
        groupChat.java_initiateGroupChat(key, ok(), out);
        join(chat, user);
        for (String m : members) {
            join(chat, m);
        }
        return true;
    }

    public static boolean jni_acceptInvitation(String key, NewGroupChatOutInfo info)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = CHATS.get(String.valueOf(info.getChatId()));
        boolean good = chat != null && chat.invited.remove(user);
        groupChat.java_acceptInvitationAck(key, good ? ok() : fail(410, "no invitation"), info.getChatId());
        if (good) {
            join(chat, user);
        }
        return true;
    }

    public static boolean jni_quitConversation(String key, String conversationId)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = CHATS.get(String.valueOf(conversationId));
        boolean member = chat != null && (chat.members.remove(user) || chat.invited.remove(user));
        groupChat.java_quitConversation(key, member ? ok() : fail(403, "not a member"), conversationId);
        return true;
    }

    public static boolean jni_abortConversation(String key, String conversationId)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = CHATS.get(String.valueOf(conversationId));
        if (chat == null || !user.equals(chat.chairman)) {
            groupChat.java_abortConversation(key, chat == null ? fail(410, "no such chat") : fail(403, "not the chairman"), conversationId);
            return true;
        }
        CHATS.remove(chat.id);
        groupChat.java_abortConversation(key, ok(), conversationId);
        return true;
    }

    public static boolean jni_modifySubject(String key, String conversationId, String subject)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = member(conversationId);
        if (chat != null) {
            chat.subject = subject;
        }
        groupChat.java_modifySubject(key, chat != null ? ok() : fail(403, "not a member"), conversationId);
        if (chat != null) {
            groupChat.java_notify_modifySubject(conversationId, subject);
        }
        return true;
    }

    public static boolean jni_getParticipantList(String key, String conversationId)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = member(conversationId);
        groupChat.java_getParticipantList(key, chat != null ? ok() : fail(403, "not a member"), conversationId);
        if (chat != null) {
            ParticipantOutInfo[] list = new ParticipantOutInfo[chat.members.size()];
            int i = 0;
            for (String m : chat.members) {
                list[i] = new ParticipantOutInfo();
                list[i].setContactId(m);
                list[i].setContactName(name(m));
                list[i].setRoletype(m.equals(chat.chairman) ? 1 : 0);
                list[i++].setState(1);
            }
            groupChat.java_notify_confer_getMemList(list.length, conversationId, list);
        }
        return true;
    }

    public static boolean jni_setChairman(String key, String conversationId, String participant)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = CHATS.get(String.valueOf(conversationId));
        boolean good = chat != null && user.equals(chat.chairman) && chat.members.contains(bare(participant));
        if (good) {
            chat.chairman = bare(participant);
        }
        groupChat.java_setChairman(key, good ? ok() : fail(403, "not allowed"), conversationId);
        return true;
    }

    public static boolean jni_removeParticipants(String key, String conversationId, String participants)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = CHATS.get(String.valueOf(conversationId));
        boolean good = chat != null && user.equals(chat.chairman);
        if (good) {
            for (String p : String.valueOf(participants).split(";")) {
                chat.members.remove(bare(p));
            }
        }
        groupChat.java_removeParticipants(key, good ? ok() : fail(403, "not the chairman"), conversationId);
        return true;
    }

    public static boolean jni_addParticipants(String key, GroupChatAddMembReq input)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = member(input.getChatid());
        List<String> add = new ArrayList<String>();
        boolean good = chat != null;
        for (String p : String.valueOf(input.getMemberUri()).split(";")) {
            if (!p.trim().isEmpty()) {
                add.add(bare(p));
                good &= peer(p);
            }
        }
        groupChat.java_addParticipants(key, good ? ok() : fail(chat == null ? 403 : 404, chat == null ? "not a member" : "user not found"), input.getChatid());
        if (good) {
            for (String p : add) {
                join(chat, p);
            }
        }
        return true;
    }

    public static boolean jni_getMyGroupChat(String key)
    {
        if (!loggedIn()) {
            return false;
        }
        groupChat.java_getMyGroupChat(key, ok());
        List<NotifyGroupChatOutInfo> mine = new ArrayList<NotifyGroupChatOutInfo>();
        for (Chat chat : CHATS.values()) {
            if (chat.members.contains(user)) {
                NotifyGroupChatOutInfo n = new NotifyGroupChatOutInfo();
                n.setChatId(chat.id);
                n.setSubject(chat.subject);
                mine.add(n);
            }
        }
        groupChat.java_notify_getGroupChatList(mine.size(), mine.toArray(new NotifyGroupChatOutInfo[0]));
        return true;
    }

    public static boolean jni_modifyNickName(String key, ParticipantInfo input)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = member(input.getChatId());
        if (chat != null) {
            chat.nickNames.put(user, input.getContactName());
        }
        groupChat.java_modifyNickName(key, chat != null ? ok() : fail(403, "not a member"), input.getContactName());
        return true;
    }

    public static boolean jni_activate(String key, String conversationId)
    {
        if (!loggedIn()) {
            return false;
        }
        // The standard mode has no activation answer; the chat only has to exist.
        return CHATS.containsKey(String.valueOf(conversationId));
    }

    public static boolean jni_rejoinGroupChat(String key, String conversationId, int lastMsgId)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = CHATS.get(String.valueOf(conversationId));
        boolean good = chat != null && chat.members.contains(user);
        groupChat.java_rejoinGroupChat(key, good ? 0 : 410, conversationId);
        return true;
    }

    public static boolean jni_sendGroupChatMsg(String key, GroupChatMsgInfo sendInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = member(sendInfo.getChatId());
        GroupChatSendMsgResp resp = new GroupChatSendMsgResp();
        resp.setChatId(sendInfo.getChatId());
        resp.setMessageId(sendInfo.getMessageId());
        groupChat.java_groupChatSendMsg(key, chat != null ? ok() : fail(403, "not a member"), resp);
        if (chat != null && chat.members.contains(ECHO)) {
            GroupChatMsgInfo back = new GroupChatMsgInfo();
            back.setChatId(chat.id);
            back.setMessageId(newId());
            back.setContactId(ECHO);
            back.setText(sendInfo.getText());
            back.setCPIMcc(sendInfo.getCPIMcc());
            back.setDateTime(now());
            groupChat.java_onGroupChatNewMsg(back);
        }
        return true;
    }

    public static boolean jni_sendGroupChatMultMsg(String key, GroupChatMultMsgInfo sendInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = member(sendInfo.getChatId());
        File file = new File(String.valueOf(sendInfo.getFile()));
        GroupChatSendMultMsgResp resp = new GroupChatSendMultMsgResp();
        resp.setChatId(sendInfo.getChatId());
        resp.setMessageId(sendInfo.getMessageId());
        if (chat == null || !file.isFile()) {
            groupChat.java_groupChatSendMultMsg(key, fail(chat == null ? 403 : 404, chat == null ? "not a member" : "no such file"), resp);
            return true;
        }
        String tranId = store(file);
        GroupChatSendFileRate rate = new GroupChatSendFileRate();
        rate.setChatId(chat.id);
        rate.setMessageId(sendInfo.getMessageId());
        rate.setFiletranId(tranId);
        rate.setTranRate(100);
        rate.setFinishSize((int) file.length());
        groupChat.java_GroupChatSendFileRate(key, rate);
        groupChat.java_groupChatSendMultMsg(key, ok(), resp);
        if (chat.members.contains(ECHO)) {
            GroupChatFileBase base = new GroupChatFileBase();
            base.setChatId(chat.id);
            base.setMessageId(newId());
            base.setFiletranId(tranId);
            base.setSendUrl("sip:" + ECHO);
            base.setFileName(file.getName());
            base.setFileLen((int) file.length());
            base.setMessageType(sendInfo.getMessageType());
            base.setDateTime(now());
            groupChat.java_onGroupChatNewFileBase(base);
        }
        return true;
    }

    public static boolean jni_GroupChatSendLocation(String key, GroupChatSendLocInfo sendLocInfo)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = member(sendLocInfo.getChatId());
        GroupChatSendLocResp resp = new GroupChatSendLocResp();
        resp.setChatId(sendLocInfo.getChatId());
        resp.setMessageId(sendLocInfo.getMessageId());
        groupChat.java_GroupChatSendLocResp(key, chat != null ? ok() : fail(403, "not a member"), resp);
        if (chat != null && chat.members.contains(ECHO)) {
            GroupChatRecvLocInfo back = new GroupChatRecvLocInfo();
            back.setChatId(chat.id);
            back.setMessageId(newId());
            back.setSenderUrl("sip:" + ECHO);
            back.setLocationName(sendLocInfo.getLocationName());
            back.setLongitude(sendLocInfo.getLongitude());
            back.setLatidute(sendLocInfo.getLatidute());
            back.setSendTime(now());
            groupChat.java_onNewGroupChatLoc(back);
        }
        return true;
    }

    public static boolean jni_GroupChatMsgRevoke(String key, GroupChatMsgRevoke revoke)
    {
        if (!loggedIn()) {
            return false;
        }
        // Group chat revokes are answered like group-send ones, through the message module.
        MsgRevokeRespInfo resp = new MsgRevokeRespInfo();
        resp.setSessionId(key);
        resp.setMessageId(revoke.getMessageId());
        resp.setResultInfo(member(revoke.getChatId()) != null ? ok() : fail(403, "not a member"));
        message.java_MsgRevokeResp(resp);
        return true;
    }

    public static boolean jni_GroupChatGetLargerFile(String key, GroupChatGetFileInfo getLargeFile)
    {
        if (!loggedIn()) {
            return false;
        }
        File got = member(getLargeFile.getChatId()) == null ? null : fetch(getLargeFile.getFiletranId(), getLargeFile.getFileName());
        GroupChatGetFileResp resp = new GroupChatGetFileResp();
        resp.setChatId(getLargeFile.getChatId());
        resp.setMessageId(getLargeFile.getMessageId());
        resp.setSendUrl(getLargeFile.getSendUrl());
        resp.setMessageType(getLargeFile.getMessageType());
        resp.setDateTime(now());
        if (got != null) {
            resp.setFile(got.getPath());
            resp.setFileLen((int) got.length());
        }
        groupChat.java_GroupChatGetLargerFile(key, got != null ? ok() : fail(404, "no such file"), resp);
        return true;
    }

    public static boolean jni_GCGenerateQRCode(String key, GCGenerateQRCodeInfo input)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = member(input.getChatId());
        GCGenerateQRCodeAck ack = new GCGenerateQRCodeAck();
        ack.setChatId(input.getChatId());
        String path = chat == null ? null : qrPicture(chat);
        if (path != null) {
            ack.setQRCodeUuid(chat.qrUuid);
            ack.setQrCodePicPath(path);
            // The expiry date is only reported: in this stub the code keeps working in
            // jni_GCScanQRCode and jni_GCApplyForJoinGroup after that date, and only a new call to
            // qrPicture for the same chat reuses the same uuid.
            ack.setExpiresDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000)));
        }
        groupChat.java_GCGenerateQRCodeAck(key, path != null ? ok() : fail(chat == null ? 403 : 500, chat == null ? "not a member" : "no picture"), ack);
        return true;
    }

    public static boolean jni_GCsetJoinChatAuditAuth(String key, GCsetJoinChatAuditAuthInfo input)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = CHATS.get(String.valueOf(input.getChatId()));
        boolean good = chat != null && user.equals(chat.chairman);
        if (good) {
            chat.audit = input.getGroupVaildType() != 0;
        }
        groupChat.java_GCsetJoinChatAuditAuthAck(key, good ? ok() : fail(403, "not the chairman"));
        return true;
    }

    public static boolean jni_CliDbSetGroupChatSrvAddr(String strValue)
    {
        CONFIG.put("GroupChatSrvAddr", String.valueOf(strValue));
        return true;
    }

    public static boolean jni_CliDbSetGroupChatMode(int mode)
    {
        CONFIG.put("GroupChatMode", String.valueOf(mode));
        return true;
    }

    public static boolean jni_GCApplyForJoinGroup(String key, GCApplyForJoinGroupInfo input)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = CHATS.get(String.valueOf(input.getChatId()));
        boolean good = chat != null && input.getQrCodeUuid() != null && input.getQrCodeUuid().equals(chat.qrUuid);
        GCApplyForJoinGroupAck ack = new GCApplyForJoinGroupAck();
        ack.setChatId(input.getChatId());
        groupChat.java_GCApplyForJoinGroupAck(key, good ? ok() : fail(403, "invalid code"), ack);
        if (good && !chat.audit) {
            join(chat, user);
        } else if (good) {
            chat.applicants.add(user);
        }
        return true;
    }

    public static boolean jni_GCAuditJoinGroup(String key, GCAuditJoinGroupInfo input)
    {
        if (!loggedIn()) {
            return false;
        }
        Chat chat = CHATS.get(String.valueOf(input.getChatId()));
        String who = bare(input.getProposerURL());
        boolean good = chat != null && user.equals(chat.chairman) && chat.applicants.remove(who);
        GCAuditJoinGroupAck ack = new GCAuditJoinGroupAck();
        ack.setChatId(input.getChatId());
        ack.setProposerURL(input.getProposerURL());
        groupChat.java_GCAuditJoinGroupAck(key, good ? ok() : fail(403, "not allowed"), ack);
        if (good && "1".equals(input.getAuditedType())) {
            join(chat, who);
        }
        return true;
    }

    public static boolean jni_setGCIsURLEncode(int nIsEncode)
    {
        CONFIG.put("GCIsURLEncode", String.valueOf(nIsEncode));
        return true;
    }

    // ---- IUnifiedAuthNative

    public static boolean jni_UnifiedAuthApplyToken(String szSessionId, UnifiedAuthApplyTokenReq req)
    {
        UnifiedAuthApplyTokenRsp rsp = new UnifiedAuthApplyTokenRsp();
        rsp.setSessionId(szSessionId);
        String[] a = req == null ? null : account(req.getSzUserName());
        // A grant is either a code from jni_UnifiedAuthStart, which is removed on first use so it
        // works once, or a listed user name with its password; a code that does not match falls
        // through to the password check.
        boolean good = req != null && (AUTH_CODES.remove(String.valueOf(req.getSzCode()))
                || (a != null && a[1].equals(req.getSzPassWord())));
        rsp.setSzResultCode(good ? "0" : "401");
        rsp.setSzResultMessage(good ? "ok" : "invalid grant");
        if (good) {
            issueToken(szSessionId);
            rsp.setSzAccessToken(lastAccess);
            rsp.setSzRefreshToken(lastRefresh);
            // The access token is said to last 3600 seconds, but this stub never checks or expires
            // access tokens; only refresh tokens are tracked, and each is removed when used so it
            // works once.
            rsp.setSzExpiresIn("3600");
            rsp.setSzTokenType("bearer");
            rsp.setSzScope(req.getSzScope());
        }
        unifiedAuth.java_CBUnifiedAuthApplyToken(rsp);
        return true;
    }

    public static boolean jni_UnifiedAuthModifyPassword(String szSessionId, UnifiedAuthModifyPasswordReq req)
    {
        UnifiedAuthModifyPasswordRsp rsp = new UnifiedAuthModifyPasswordRsp();
        rsp.setSzSessionId(szSessionId);
        rsp.setSzResultCode(req != null ? "0" : "400");
        // Any non-null request is answered 0 here without changing a password: USERS is fixed, so
        // the old password keeps working for logon and token requests.
        unifiedAuth.java_CBUnifiedAuthModifyPassword(rsp);
        return true;
    }

    public static boolean jni_UnifiedAuthRefreshToken(String szSessionId, UnifiedAuthRefreshTokenReq req)
    {
        UnifiedAuthRefreshTokenRsp rsp = new UnifiedAuthRefreshTokenRsp();
        rsp.setSzSessionId(szSessionId);
        boolean good = req != null && REFRESH_TOKENS.remove(String.valueOf(req.getSzRefreshToken()));
        rsp.setSzResultCode(good ? "0" : "401");
        rsp.setSzResultMessage(good ? "ok" : "invalid refresh token");
        if (good) {
            issueToken(szSessionId);
            rsp.setSzAccessToken(lastAccess);
            rsp.setSzRefreshToken(lastRefresh);
            rsp.setSzExpiresIn("3600");
            rsp.setSzTokenType("bearer");
        }
        unifiedAuth.java_CBUnifiedAuthRefreshToken(rsp);
        return true;
    }

    public static boolean jni_UnifiedAuthResult(String szSessionId, UnifiedAuthResultReq req)
    {
        UnifiedAuthResultRsp rsp = new UnifiedAuthResultRsp();
        rsp.setSzSessionId(szSessionId);
        rsp.setSzResultCode(req != null ? "0" : "400");
        unifiedAuth.java_CBUnifiedAuthResult(rsp);
        return true;
    }

    public static boolean jni_UnifiedAuthSmscodeReturn(String szSessionId, UnifiedAuthSmscodeReturnReq req)
    {
        UnifiedAuthSmscodeReturnRsp rsp = new UnifiedAuthSmscodeReturnRsp();
        rsp.setSzSessionId(szSessionId);
        boolean good = req != null && SMS_SENT.contains(req.getSzMsisdn()) && SMS_CODE.equals(req.getSzSmsCode());
        if (good) {
            SMS_SENT.remove(req.getSzMsisdn());
        }
        rsp.setSzResultCode(good ? "0" : "401");
        rsp.setSzResultMessage(good ? "verified" : "wrong code");
        unifiedAuth.java_CBUnifiedAuthSmscodeReturn(rsp);
        return true;
    }

    public static boolean jni_UnifiedAuthSmsVerification(String szSessionId, UnifiedAuthSmsVerificationReq req)
    {
        UnifiedAuthSmsVerificationRsp rsp = new UnifiedAuthSmsVerificationRsp();
        rsp.setSzSessionId(szSessionId);
        // No SMS is sent in this stub; a number of 5 to 15 digits with an optional leading plus is
        // accepted and remembered for jni_UnifiedAuthSmscodeReturn, so "12345" passes and "1234"
        // is refused with 400.
        boolean good = req != null && req.getSzMsisdn() != null && req.getSzMsisdn().matches("\\+?\\d{5,15}");
        if (good) {
            SMS_SENT.add(req.getSzMsisdn());
        }
        rsp.setSzResultCode(good ? "0" : "400");
        rsp.setSzResultMessage(good ? "code sent" : "bad number");
        unifiedAuth.java_CBUnifiedAuthSmsVerification(rsp);
        return true;
    }

    public static boolean jni_UnifiedAuthStart(String szSessionId, UnifiedAuthStartReq req)
    {
        UnifiedAuthStartRsp rsp = new UnifiedAuthStartRsp();
        rsp.setSzSessionId(szSessionId);
        boolean good = req != null && req.getSzAppId() != null && !req.getSzAppId().isEmpty();
        rsp.setSzResultCode(good ? "0" : "400");
        rsp.setSzResultMessage(good ? "ok" : "missing app id");
        if (good) {
            rsp.setSzCode(newId());
            rsp.setSzState(req.getSzState());
            rsp.setSzRedirectUri(req.getSzRedirectUri());
            AUTH_CODES.add(rsp.getSzCode());
        }
        unifiedAuth.java_CBUnifiedAuthStart(rsp);
        return true;
    }

    public static boolean jni_UnifiedAuthSetHttpType(long httpType)
    {
        CONFIG.put("UnifiedAuthHttpType", String.valueOf(httpType));
        return true;
    }

    public static boolean jni_UnifiedAuthSetServerIp(String szServerIp)
    {
        CONFIG.put("UnifiedAuthServerIp", String.valueOf(szServerIp));
        return true;
    }

    public static boolean jni_UnifiedAuthSetServerPort(long nPort)
    {
        CONFIG.put("UnifiedAuthServerPort", String.valueOf(nPort));
        return true;
    }

    // ---- IConfigurationNative

    public static boolean jni_CliDbSetSipConnType(long connType)
    {
        CONFIG.put("SipConnType", String.valueOf(connType));
        return true;
    }

    public static boolean jni_CliDbSetTerminalType(String TerminalName)
    {
        CONFIG.put("TerminalType", String.valueOf(TerminalName));
        return true;
    }

    public static boolean jni_CliDbSetVideoConfMode(int mode)
    {
        CONFIG.put("VideoConfMode", String.valueOf(mode));
        return true;
    }

    public static boolean jni_CliDbSetVideoConfQoeFlag(int qoeFlag)
    {
        CONFIG.put("VideoConfQoeFlag", String.valueOf(qoeFlag));
        return true;
    }

    public static boolean jni_CliDbSetVideoConfAsUri(String confSerAddr)
    {
        CONFIG.put("VideoConfAsUri", String.valueOf(confSerAddr));
        return true;
    }

    public static boolean jni_launcherThreads()
    {
        // No thread is started in this stub; the flag only lets jni_bLogon and
        // jni_bForceLogonServer proceed, both of which return false until this has run.
        started = true;
        return true;
    }

    public static boolean jni_CliDbSetVideoConfDomainName(String domainName)
    {
        CONFIG.put("VideoConfDomainName", String.valueOf(domainName));
        return true;
    }

    public static boolean jni_SetDestUriFormat(int time)
    {
        CONFIG.put("DestUriFormat", String.valueOf(time));
        return true;
    }

    public static boolean jni_SetCBUriFormat(int time)
    {
        CONFIG.put("CBUriFormat", String.valueOf(time));
        return true;
    }

    public static boolean jni_CliDbSetAudioCodecPriority(int priority)
    {
        CONFIG.put("AudioCodecPriority", String.valueOf(priority));
        return true;
    }

    public static String jni_CliDbGetSDKversion()
    {
        return VERSION;
    }

    public static String jni_CliDbGetSdkLicenseStr()
    {
        // No licence is ever granted by the stand-in.
        return "";
    }

    public static boolean jni_CliDbSetSdkLicenseFilePath(String path)
    {
        CONFIG.put("SdkLicenseFilePath", String.valueOf(path));
        // The licence file is never read in this stub; the call only reports whether the path
        // names an existing file, and jni_CliDbGetSdkLicenseStr stays empty either way.
        return new File(String.valueOf(path)).isFile();
    }

    public static String jni_CliDbGetZIMEversion()
    {
        return ZIME_VERSION;
    }

    public static boolean jni_CliDbSetMsrpTransType(int type)
    {
        CONFIG.put("MsrpTransType", String.valueOf(type));
        return true;
    }
}
