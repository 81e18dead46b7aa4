/*
 * Drives the SDK through RcsManagerFactory under Robolectric, one test per feature area, and
 * checks each service by the events it reports back. Each test registers an anonymous callback
 * that turns each event into a string or keeps the response object, and puts it into a
 * LinkedBlockingQueue. The test then issues requests and reads the events in order through next().
 * next() idles the main looper between polls, so callbacks posted to the main thread are delivered
 * while the test waits. Most tests first log in through loginAlice or loginAs and unregister their
 * callbacks at the end, so later tests do not get events meant for a finished test. The
 * NAME_ASCENDING sorter makes the job numbers the run order.
 */
package com.talletia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Camera;
import android.os.Looper;

import com.talletia.sdk.auth.BaseUnifiedAuthCallback;
import com.talletia.sdk.auth.IUnifiedAuth;
import com.talletia.sdk.auth.info.UnifiedAuthApplyTokenReq;
import com.talletia.sdk.auth.info.UnifiedAuthApplyTokenRsp;
import com.talletia.sdk.auth.info.UnifiedAuthRefreshTokenReq;
import com.talletia.sdk.auth.info.UnifiedAuthRefreshTokenRsp;
import com.talletia.sdk.auth.info.UnifiedAuthSmsVerificationReq;
import com.talletia.sdk.auth.info.UnifiedAuthSmscodeReturnReq;
import com.talletia.sdk.auth.info.UnifiedAuthSmscodeReturnRsp;
import com.talletia.sdk.configuration.IConfiguration;
import com.talletia.sdk.enumclass.MessageTypeEnum;
import com.talletia.sdk.enumclass.VideoFormateEnum;
import com.talletia.sdk.nab.BaseContactAddressBookCallback;
import com.talletia.sdk.nab.BaseProFileCallback;
import com.talletia.sdk.nab.IContactAddressBook;
import com.talletia.sdk.nab.IProFile;
import com.talletia.sdk.nab.offline.BaseNabOfflineServiceCallback;
import com.talletia.sdk.nabst.BaseNabStandardCallback;
import com.talletia.sdk.card.info.ZteCardMediaArticle;
import com.talletia.sdk.card.info.ZteCardMediaBasic;
import com.talletia.sdk.card.info.ZteCardMsgInfo;
import com.talletia.sdk.enumclass.CardSendTypeEnum;
import com.talletia.sdk.publicaccount.BasePublicAccountCallback;
import com.talletia.sdk.publicaccount.IPublicAccount;
import com.talletia.sdk.publicaccount.info.ZtePaRecMsgInfo;
import com.talletia.sdk.publicaccount.info.ZtePaSendMsgInfo;
import com.talletia.sdk.publicaccount.info.ZtePaSessAddSubsIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessAddSubsOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessQryUsrSubsIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessQryUsrSubsOut;
import com.talletia.sdk.presence.BasePresenceServiceCallback;
import com.talletia.sdk.enumclass.VideoConfSoundControlEnum;
import com.talletia.sdk.audioconf.BaseAudioConferenceCallback;
import com.talletia.sdk.audioconf.IAudioConference;
import com.talletia.sdk.audioconf.info.MemberInfo;
import com.talletia.sdk.enumclass.MemberStateEnum;
import com.talletia.sdk.broadband.BaseBroadBandCallBack;
import com.talletia.sdk.broadband.IBroadBand;
import com.talletia.sdk.broadband.info.BroadBandGetDmCfgInfoReq;
import com.talletia.sdk.broadband.info.BroadBandGetDmCfgInfoRsp;
import com.talletia.sdk.broadband.info.BroadBandGetDmCookieReq;
import com.talletia.sdk.broadband.info.BroadBandGetDmCookieRsp;
import com.talletia.sdk.broadband.info.BroadBandQueryAccountReq;
import com.talletia.sdk.broadband.info.BroadBandQueryAccountRsp;
import com.talletia.sdk.call.BaseClickDialCallback;
import com.talletia.sdk.xcap.IXCAPCallback;
import com.talletia.sdk.xcap.IXCAPService;
import com.talletia.ucs.tvcall.ocx.xcap.XCAPInterfaceReq;
import com.talletia.ucs.tvcall.ocx.xcap.XCAPInterfaceResp;
import com.talletia.ucs.tvcall.ocx.xcap.XcapReqInfo;
import com.talletia.sdk.call.IClickCall;
import com.talletia.sdk.call.info.CreateCallSessionReq;
import com.talletia.sdk.call.info.CreateCallSessionRsp;
import com.talletia.sdk.call.info.TerminateCallSessionReq;
import com.talletia.sdk.call.info.TerminateCallSessionRsp;
import com.talletia.sdk.telephone.BaseTelephoneCallback;
import com.talletia.sdk.videoconf.BaseVideoConferenceCallback;
import com.talletia.sdk.videoconf.IVideoConference;
import com.talletia.sdk.videoconf.info.VideoConfSoundControlInfo;
import com.talletia.sdk.telephone.ITelephone;
import com.talletia.sdk.presence.IPresenceService;
import com.talletia.sdk.presence.info.ZtePresModifyNoteReq;
import com.talletia.sdk.presence.info.ZtePresModifyNoteResp;
import com.talletia.sdk.presence.info.ZtePresRespInfo;
import com.talletia.sdk.presence.info.ZtePresUniversalNotifyInfo;
import com.talletia.sdk.presence.info.ZtePresUniversalReq;
import com.talletia.sdk.nabst.INabStandardService;
import com.talletia.sdk.nabst.info.NABstCallingSettingInfo;
import com.talletia.sdk.nabst.info.NABstContactInfo;
import com.talletia.sdk.nabst.info.NABstPersonalUserSettingInfo;
import com.talletia.sdk.nabst.info.NABstPersonNameInfo;
import com.talletia.sdk.nabst.info.NABstSingleMsgDndSettingInfo;
import com.talletia.sdk.nabst.info.NABstMsgReminderSettingInfo;
import com.talletia.sdk.nabst.request.NABstAddContactReq;
import com.talletia.sdk.nabst.request.NABstInitReq;
import com.talletia.sdk.nabst.request.NABstLoadContactReq;
import com.talletia.sdk.nabst.request.NABstLoadUserPrefReq;
import com.talletia.sdk.nabst.request.NABstSingleMsgDndListOperationReq;
import com.talletia.sdk.nabst.request.NABstUpLoadUserMsgReminSettingReq;
import com.talletia.sdk.nabst.request.NABstUpLoadContactGroupInfoReq;
import com.talletia.sdk.nabst.request.NABstUpLoadUserCallingSettingReq;
import com.talletia.sdk.nabst.response.NABstAddContactResp;
import com.talletia.sdk.nabst.response.NABstInitResp;
import com.talletia.sdk.nabst.response.NABstLoadContactResp;
import com.talletia.sdk.nabst.response.NABstLoadUserPrefResp;
import com.talletia.sdk.nabst.response.NABstSingleMsgDndListOperationResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactGroupInfoResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserCallingSettingResp;
import com.talletia.sdk.nab.offline.INabOfflineService;
import com.talletia.sdk.nab.offline.info.ContactOfflineInfo;
import com.talletia.sdk.groupchat.BaseGroupChatCallback;
import com.talletia.sdk.groupchat.IGroupChat;
import com.talletia.sdk.groupchat.IGroupChatService;
import com.talletia.sdk.groupchat.info.GCGenerateQRCodeReq;
import com.talletia.sdk.groupchat.info.GCGenerateQRCodeResp;
import com.talletia.sdk.groupchat.info.GCScanQRCodeReq;
import com.talletia.sdk.groupchat.info.GCScanQRCodeResp;
import com.talletia.sdk.groupchat.info.GroupChatCreateInfo;
import com.talletia.sdk.groupchat.info.GroupChatMessage;
import com.talletia.sdk.enumclass.NSEnum;
import com.talletia.sdk.message.BaseMessageServiceCallback;
import com.talletia.sdk.message.IMessageService;
import com.talletia.sdk.message.info.GrpSendTxtInfo;
import com.talletia.sdk.message.info.SingleFileRate;
import com.talletia.sdk.message.info.SingleMsgRevokeInfo;
import com.talletia.sdk.message.info.SingleMsgRevokeResp;
import com.talletia.sdk.message.info.SingleRecvMultMsgInfo;
import com.talletia.sdk.message.info.SingleRecvTextInfo;
import com.talletia.sdk.message.info.SingleRecvTypingResp;
import com.talletia.sdk.message.info.SingleSendFileInfo;
import com.talletia.sdk.message.info.SingleSendTextInfo;
import com.talletia.sdk.message.info.SingleSendTypingReq;
import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.configuration.info.IMSLoginInfo;
import com.talletia.sdk.enumclass.TerminalRegisterTypeEnum;
import com.talletia.sdk.register.BaseRegisterCallback;
import com.talletia.sdk.register.IRegister;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The communications SDK from its public calls (RcsManagerFactory and the I* services) on the
 * engine stand-in (stubs/java OCXNative): one test per job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CommsSdkTest
{
    /**
     * Account that most tests log in as and act for, written as a bare number; it is wrapped as a
     * SIP URI wherever a URI is needed.
     */
    static final String ALICE = "+8613800000001";
    /**
     * Second party: call peer, conference guest, buddy, contact and muted member in the tests
     * below.
     */
    static final String BOB = "+8613800000002";
    /**
     * Peer whose traffic the tests expect to come back: a text, file, typing state, group-chat
     * message or call sent to it is each asserted to return to the sender as an incoming event
     * from this number.
     */
    static final String ECHO = "+8613800000099";

    /**
     * Set again before every test by start(), so each test works on the factory as getInstance
     * returns it after the context has been bound.
     */
    RcsManagerFactory sdk;

    @Before
    public void start()
    {
        // Runs before each test, so every test starts with a factory bound to the Robolectric
        // application before any service is asked for.
        sdk = RcsManagerFactory.getInstance();
        // Binds the factory to the Robolectric application; the file and picture tests later rely
        // on that application's cache directory.
        sdk.initContext(RuntimeEnvironment.getApplication());
    }

    /** Takes the next value, running the main looper while waiting (at most 10 s). */
    static <T> T next(BlockingQueue<T> q) throws InterruptedException
    {
        // 200 rounds of a 50 ms poll give the 10 s limit from the comment above. A callback that
        // arrives after 120 ms is taken on the third round.
        for (int i = 0; i < 200; i++) {
            // Idles the main looper before each poll, so callbacks posted to the main thread run
            // and fill the queue; without it such events would never arrive and every wait would
            // time out.
            shadowOf(Looper.getMainLooper()).idle();
            // A timed poll rather than take(), so the looper gets idled again between attempts and
            // events added from other threads are also picked up.
            T v = q.poll(50, TimeUnit.MILLISECONDS);
            if (v != null) {
                return v;
            }
        }
        // Fails the test instead of returning null, so a missing event shows up as an assertion
        // error at the waiting line, not as a later NullPointerException or ClassCastException.
        throw new AssertionError("no callback");
    }

    /**
     * Builds the registration request shared by loginAs and job02: proxy address and SIP port
     * 5060, the IMS domain, and the given user and password.
     */
    static IMSLoginInfo login(String user, String password)
    {
        IMSLoginInfo info = new IMSLoginInfo();
        info.setP_cscf_address("127.0.0.1");
        info.setP_cscf_prot(5060);
        info.setImsDomain("ims.example.net");
        info.setUserName(user);
        // The auth id is the user string with "@" and the IMS domain appended, so it follows
        // whatever form the caller passes: a bare number in job02 and job20, a full SIP URI in
        // loginAlice.
        info.setUserAuthId(user + "@ims.example.net");
        info.setUserPwd(password);
        // Registers as an app terminal; every login in this file uses this type.
        info.setRegTypeEnum(TerminalRegisterTypeEnum.TYPE_APP);
        return info;
    }

    /** Logs ALICE in and waits for the answer. */
    void loginAlice() throws InterruptedException
    {
        // Passes ALICE as a full SIP URI with the IMS domain, while job02 and job20 log in with a
        // bare number; both forms are expected to reach login OK.
        loginAs("sip:" + ALICE + "@ims.example.net", "alice-2024");
    }

    /** Logs the user in and waits for the answer. */
    private void loginAs(String user, String password) throws InterruptedException
    {
        // Private queue, so a login answer never mixes with the events the calling test collects
        // afterwards.
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        // Only login OK is recorded. A failed login adds nothing, so next() times out after 10 s
        // and the test fails at the assertion below.
        BaseRegisterCallback cb = new BaseRegisterCallback() {
            @Override
            public void zte_CBCliCbServLoginOk()
            {
                got.add("ok");
            }
        };
        // Registered before the login request, so an answer delivered quickly is not lost.
        sdk.getRegister().registerCallback(cb);
        sdk.getRegister().zte_RegisterLogin(login(user, password));
        assertEquals("ok", next(got));
        // Unregistered once the answer has arrived, so a later login in another test does not also
        // add to this finished queue.
        sdk.getRegister().unregisterCallback(cb);
    }

    @Test
    public void job01_startAndConfiguration()
    {
        // Checks only that the factory hands out its services and that the engine reports its two
        // version strings, with no login needed.
        IConfiguration conf = sdk.getConfiguration();
        assertNotNull(sdk.getRegister());
        assertNotNull(sdk.getGroupChatService());
        assertEquals("OCX stand-in 1.0", conf.zte_CliDbGetSDKversion());
        assertEquals("ZIME stand-in 1.0", conf.zte_CliDbGetZIMEversion());
    }

    @Test
    public void job02_registerWrongPasswordLogout() throws InterruptedException
    {
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        IRegister reg = sdk.getRegister();
        // One callback covers failure, success and logout, so the queue shows the three outcomes
        // in the order the test causes them.
        BaseRegisterCallback cb = new BaseRegisterCallback() {
            @Override
            public void zte_CBCliCbLoginFailed(int reason)
            {
                // The reason code is folded into the text, so the assertion below checks both that
                // the login failed and that it failed with reason 2.
                got.add("failed " + reason);
            }

            @Override
            public void zte_CBCliCbServLoginOk()
            {
                got.add("ok");
            }

            @Override
            public void zte_CBUnRegisterSuccess(boolean offline, int status, int cause)
            {
                got.add("logout");
            }
        };
        reg.registerCallback(cb);
        // A bad password for ALICE; the engine is expected to report reason 2 and leave the login
        // status false.
        reg.zte_RegisterLogin(login(ALICE, "wrong"));
        assertEquals("failed 2", next(got));
        assertFalse(reg.zte_RegisterGetLoginStatus());
        // Same request built again with the right password; this time login OK is expected and the
        // status turns true.
        reg.zte_RegisterLogin(login(ALICE, "alice-2024"));
        assertEquals("ok", next(got));
        assertTrue(reg.zte_RegisterGetLoginStatus());
        // Logging out is expected to end in the unregister-success event, whatever offline, status
        // and cause it carries.
        reg.zte_RegisterLogout();
        assertEquals("logout", next(got));
        reg.unregisterCallback(cb);
    }

    @Test
    public void job03_unifiedAuthTokenRefreshSmsCode() throws InterruptedException
    {
        // Typed Object because three kinds of responses share the queue; each read below casts to
        // the type the test expects next, and an answer of another type fails there with a
        // ClassCastException.
        final BlockingQueue<Object> got = new LinkedBlockingQueue<Object>();
        IUnifiedAuth auth = sdk.getUnifiedAuth();
        BaseUnifiedAuthCallback cb = new BaseUnifiedAuthCallback() {
            @Override
            public void zte_CBUnifiedAuthApplyToken(UnifiedAuthApplyTokenRsp rsp)
            {
                got.add(rsp);
            }

            @Override
            public void zte_CBUnifiedAuthRefreshToken(UnifiedAuthRefreshTokenRsp rsp)
            {
                got.add(rsp);
            }

            @Override
            public void zte_CBUnifiedAuthSmscodeReturn(UnifiedAuthSmscodeReturnRsp rsp)
            {
                got.add(rsp);
            }
        };
        // One callback records the token, refresh and SMS-code answers; the SMS verification
        // request itself has no recorded answer.
        auth.registerCallback(cb);
        UnifiedAuthApplyTokenReq apply = new UnifiedAuthApplyTokenReq();
        apply.setSzAppId("tv");
        apply.setSzGrantType("password");
        apply.setSzUserName(ALICE);
        apply.setSzPassWord("alice-2024");
        // Applies for a token with the password grant; result code "0" is the string expected for
        // success.
        auth.zte_UnifiedAuthApplyToken(apply);
        UnifiedAuthApplyTokenRsp token = (UnifiedAuthApplyTokenRsp) next(got);
        assertEquals("0", token.getSzResultCode());

        UnifiedAuthRefreshTokenReq refresh = new UnifiedAuthRefreshTokenReq();
        refresh.setSzAppId("tv");
        refresh.setSzGrantType("refresh_token");
        // Feeds the refresh token from the first answer back in, so the refresh depends on the
        // apply step having succeeded.
        refresh.setSzRefreshToken(token.getSzRefreshToken());
        auth.zte_UnifiedAuthRefreshToken(refresh);
        UnifiedAuthRefreshTokenRsp refreshed = (UnifiedAuthRefreshTokenRsp) next(got);
        assertEquals("0", refreshed.getSzResultCode());
        // The refreshed access token must differ from the first one, so a refresh that just
        // repeats the old token fails here.
        assertFalse(token.getSzAccessToken().equals(refreshed.getSzAccessToken()));

        UnifiedAuthSmsVerificationReq sms = new UnifiedAuthSmsVerificationReq();
        sms.setSzMsisdn(ALICE);
        // Asks for an SMS code for ALICE; nothing is read from the queue for this request, and
        // only the code checks below produce recorded answers.
        auth.zte_UnifiedAuthSmsVerification(sms);
        UnifiedAuthSmscodeReturnReq code = new UnifiedAuthSmscodeReturnReq();
        code.setSzMsisdn(ALICE);
        code.setSzSmsCode("000000");
        // A code of all zeros is expected to be rejected with "401"; the same request with the
        // other code is then expected to return "0".
        auth.zte_UnifiedAuthSmscodeReturn(code);
        assertEquals("401", ((UnifiedAuthSmscodeReturnRsp) next(got)).getSzResultCode());
        code.setSzSmsCode("246810");
        auth.zte_UnifiedAuthSmscodeReturn(code);
        assertEquals("0", ((UnifiedAuthSmscodeReturnRsp) next(got)).getSzResultCode());
        auth.unregisterCallback(cb);
    }

    @Test
    public void job04_messagesSendReceiveReportTypingRevoke() throws InterruptedException
    {
        loginAlice();
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        IMessageService ms = sdk.getMessageService();
        // Each event becomes a short string, so the test can compare a whole run of events with
        // one list assertion.
        BaseMessageServiceCallback cb = new BaseMessageServiceCallback() {
            @Override
            public void zte_CBSingleMsgSendOk(String id)
            {
                got.add("sent");
            }

            @Override
            public void zte_CBSingleRecvReportDelivered(String id)
            {
                got.add("delivered");
            }

            @Override
            public void zte_CBSingleMsgRecv(SingleRecvTextInfo info)
            {
                // The sender URL is expected without the "sip:" prefix used when sending, since
                // the assertion compares it with the bare ECHO number.
                got.add("recv " + info.getSendUrl() + " " + info.getText());
            }

            @Override
            public void zte_CBSingleRecvTyping(SingleRecvTypingResp resp)
            {
                got.add("typing " + resp.getState());
            }

            @Override
            public void zte_CBSingleMsgRevokeResp(SingleMsgRevokeResp resp)
            {
                got.add("revoke " + resp.getResultInfo().getResult());
            }
        };
        ms.registerCallback(cb);
        SingleSendTextInfo text = new SingleSendTextInfo();
        text.setReceiverUri("sip:" + ECHO);
        text.setText("hello");
        // Asks for a delivery receipt, which is what produces the "delivered" event between "sent"
        // and the echoed message.
        text.setNs(NSEnum.RECEIVE_RECEIPT);
        // Keeps the id returned for the sent message, since the revoke request further down names
        // it.
        String id = ms.zte_SingleMsgSend(text);
        // Java evaluates the three next() arguments left to right, so the list holds the events in
        // arrival order: send OK, delivery report, then the echoed text.
        assertEquals(Arrays.asList("sent", "delivered", "recv " + ECHO + " hello"),
                Arrays.asList(next(got), next(got), next(got)));
        SingleSendTypingReq typing = new SingleSendTypingReq();
        typing.setReceiverUri("sip:" + ECHO);
        // Typing state 1 is expected to come back from ECHO unchanged as "typing 1".
        typing.setState(1);
        ms.zte_SingleSendTyping(typing);
        assertEquals("typing 1", next(got));
        SingleMsgRevokeInfo revoke = new SingleMsgRevokeInfo();
        // The same id serves as both the new and the old message id of the revoke; result 0 is
        // expected.
        revoke.setMessageId(id);
        revoke.setOldMessageId(id);
        revoke.setReceiverUri("sip:" + ECHO);
        ms.zte_SingleMsgRevoke(revoke);
        assertEquals("revoke 0", next(got));
        ms.unregisterCallback(cb);
    }

    @Test
    public void job05_fileTransferBothWays() throws Exception
    {
        loginAlice();
        // A five-byte file in the application cache directory; its size is what the progress and
        // receive events are later checked against.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[] {1, 2, 3, 4, 5});
        out.close();
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        IMessageService ms = sdk.getMessageService();
        BaseMessageServiceCallback cb = new BaseMessageServiceCallback() {
            @Override
            public void zte_CBSingleMultMsgSendRate(SingleFileRate rate)
            {
                // Records rate and finished size together, e.g. a 100 percent rate with 5 bytes
                // gives "100% 5".
                got.add(rate.getTranRate() + "% " + rate.getFinishSize());
            }

            @Override
            public void zte_CBSingleMultMsgSendOk(String id)
            {
                got.add("sent");
            }

            @Override
            public void zte_CBSingleMultMsgRecv(SingleRecvMultMsgInfo info)
            {
                // Records the length of the file the received event points to and its sender, so a
                // received copy of the five-byte file from ECHO gives "5" followed by the ECHO
                // number.
                got.add(new File(info.getFile()).length() + " " + info.getSendUrl());
            }
        };
        ms.registerCallback(cb);
        SingleSendFileInfo send = new SingleSendFileInfo();
        send.setReceiverUri("sip:" + ECHO);
        send.setFile(file.getPath());
        // Sent as an image type; the file name ends in .jpg, but the bytes are plain data.
        send.setMessagetype(MessageTypeEnum.IMAGE);
        ms.zte_SingleMultMsgSend(send);
        // Expects exactly one progress event, already at 100 percent with all 5 bytes, before the
        // send OK; any intermediate progress event would fail this line.
        assertEquals("100% 5", next(got));
        assertEquals("sent", next(got));
        // The echoed file has to arrive with the same five bytes the test wrote.
        assertEquals("5 " + ECHO, next(got));
        ms.unregisterCallback(cb);
    }

    @Test
    public void job06_groupSendToUnknownFails() throws InterruptedException
    {
        loginAlice();
        // Keeps the whole result object, since the first send checks getResult and the second
        // checks getErrorCode.
        final BlockingQueue<ZteResultInfo> got = new LinkedBlockingQueue<ZteResultInfo>();
        IMessageService ms = sdk.getMessageService();
        BaseMessageServiceCallback cb = new BaseMessageServiceCallback() {
            @Override
            public void zte_CBGrpSendMsgAck(String msgId, ZteResultInfo result)
            {
                got.add(result);
            }
        };
        ms.registerCallback(cb);
        GrpSendTxtInfo txt = new GrpSendTxtInfo();
        // Both receivers are numbers the engine is expected to accept, so the group send reports
        // result 0.
        txt.setReceiverList(Arrays.asList("+8613800000002", "+8613800000003"));
        txt.setText("to all");
        ms.zte_GrpSendMsgTxt(txt);
        assertEquals(0, next(got).getResult());
        // The same request object is reused with one receiver swapped for a number the engine does
        // not know; the acknowledgement is then expected to carry error code 404.
        txt.setReceiverList(Arrays.asList("+8613800000002", "+8619999999999"));
        ms.zte_GrpSendMsgTxt(txt);
        assertEquals(404, next(got).getErrorCode());
        ms.unregisterCallback(cb);
    }

    @Test
    public void job07_groupChat() throws InterruptedException
    {
        loginAlice();
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        // One-element array so the anonymous callback can hand the QR response out to the test
        // body, which needs its picture path and uuid after the wait.
        final GCGenerateQRCodeResp[] qr = new GCGenerateQRCodeResp[1];
        IGroupChatService gc = sdk.getGroupChatService();
        BaseGroupChatCallback cb = new BaseGroupChatCallback() {
            @Override
            public void zte_CBGCcreateAck(String chatId, ZteResultInfo result)
            {
                got.add("created " + result.getResult());
            }

            @Override
            public void zte_CBGCSendMessageDelivered(String chatId, String id)
            {
                got.add("delivered");
            }

            @Override
            public void zte_CBGConTextMessage(String sessionId, GroupChatMessage msg)
            {
                got.add(msg.getContactId() + ": " + msg.getText());
            }

            @Override
            public void zte_CBGCacceptAck(String chatId, ZteResultInfo result)
            {
                got.add("accepted " + chatId + " " + result.getResult());
            }

            @Override
            public void zte_CBGCGenerateQRCodeAck(ZteResultInfo result, GCGenerateQRCodeResp resp)
            {
                qr[0] = resp;
                got.add("qr " + result.getResult());
            }

            @Override
            public void zte_CBGCScanQRCodeAck(ZteResultInfo result, GCScanQRCodeResp resp)
            {
                got.add("scanned " + resp.getSubject() + " " + resp.getMemberCount());
            }

            @Override
            public void zte_CBGCquitAck(String chatId, ZteResultInfo result)
            {
                got.add("quit " + result.getResult());
            }

            @Override
            public void zte_CBGCdismissAck(String chatId, ZteResultInfo result)
            {
                got.add("dismissed " + result.getResult());
            }
        };
        gc.registerGroupChatCallback(cb);
        GroupChatCreateInfo create = new GroupChatCreateInfo();
        create.setSubject("Match night");
        // Two contacts, one as a SIP URI and one as a bare number; later the scan answer is
        // expected to report three members for this chat.
        create.setContacts(new HashSet<String>(Arrays.asList("sip:" + ECHO, "+8613800000002")));
        // The chat object is returned at once, while creation is confirmed by the "created 0"
        // event read next.
        IGroupChat chat = gc.zte_GCcreate(create);
        assertEquals("created 0", next(got));
        String chatId = chat.getChatId();
        // Sending to the new chat is expected to give a delivery event and then the text back from
        // ECHO with ECHO as its contact id.
        gc.zte_GCsendTextMessage(chatId, "goal!", "text/plain");
        assertEquals("delivered", next(got));
        assertEquals(ECHO + ": goal!", next(got));

        GCGenerateQRCodeReq gen = new GCGenerateQRCodeReq();
        gen.setChatId(chatId);
        gc.zte_GCGenerateQRCode(gen);
        assertEquals("qr 0", next(got));
        // The generated QR picture has to exist as a non-empty file at the reported path.
        assertTrue(new File(qr[0].getQrCodePicPath()).length() > 0);
        GCScanQRCodeReq scan = new GCScanQRCodeReq();
        // Builds the scan URL from the uuid in the generate answer, so scanning only works after
        // the generate step above has filled qr[0].
        scan.setQrCodeUrl("https://127.0.0.1/gc/join?uuid=" + qr[0].getQRCodeUuid());
        gc.zte_GCScanQRCode(scan);
        assertEquals("scanned Match night 3", next(got));

        // Accepts and then quits a chat id this test did not create; both are expected to succeed
        // with result 0.
        gc.zte_GCaccept("gc-family");
        assertEquals("accepted gc-family 0", next(got));
        gc.zte_GCquit("gc-family");
        assertEquals("quit 0", next(got));
        // Dismisses the chat made at the start; the generate, scan and send steps all used it
        // before this.
        gc.zte_GCdismiss(chatId);
        assertEquals("dismissed 0", next(got));
        gc.unregisterGroupChatCallback(cb);
    }

    @Test
    public void job08_profileAndContactsInLocalDatabase() throws InterruptedException
    {
        loginAlice();
        // One queue serves both the profile callback and the address book callback, read in the
        // order the test issues requests.
        final BlockingQueue<Object> got = new LinkedBlockingQueue<Object>();
        IProFile profile = sdk.getProFile();
        BaseProFileCallback pcb = new BaseProFileCallback() {
            @Override
            public void zte_CBNabCprofPccLoadAllOk(String sessionId, String accountId)
            {
                got.add("loaded");
            }

            @Override
            public void zte_CBNabCprofPccUploadAllOk(String sessionId, String accountId)
            {
                got.add("uploaded");
            }
        };
        profile.registerCallback(pcb);
        // Loading ALICE's profile is expected to fill the first name that the next assertion reads
        // synchronously.
        profile.zte_NabCprofPccLoadAll(ALICE);
        assertEquals("loaded", next(got));
        assertEquals("Alice", profile.zte_NabCprofPccNameGetFirst(ALICE));
        // The new first name is set locally and then pushed with upload-all; the test waits for
        // "uploaded" before leaving the profile.
        profile.zte_NabCprofPccNameSetFirst(ALICE, "Alicia");
        profile.zte_NabCprofPccUploadAll(ALICE);
        assertEquals("uploaded", next(got));
        profile.unregisterCallback(pcb);

        IContactAddressBook book = sdk.getContactAddressBook();
        BaseContactAddressBookCallback bcb = new BaseContactAddressBookCallback() {
            @Override
            public void zte_CBNabBuddyCbSetBuddyAddOk(String sessionId, String accountId, String contactId)
            {
                got.add("added " + contactId);
            }

            @Override
            public void zte_CBNabBuddysLoadOk(String sessionId, String accountId, List<String> contactIds)
            {
                got.add(contactIds);
            }
        };
        book.registerCallback(bcb);
        // The buddy's first name is set before the buddy is added, and is expected to be readable
        // again after add and load.
        book.zte_NabBuddyNameSetFirst(ALICE, BOB, "Bob");
        book.zte_NabBuddysAddBuddy(ALICE, BOB);
        assertEquals("added " + BOB, next(got));
        book.zte_NabBuddysLoad(ALICE);
        // The load event carries the list of contact ids; it is expected to hold BOB alone.
        assertEquals(Arrays.asList(BOB), next(got));
        assertEquals("Bob", book.zte_NabBuddyNameGetFirst(ALICE, BOB));
        book.unregisterCallback(bcb);
    }

    @Test
    public void job09_offlineContacts() throws InterruptedException
    {
        // No login here; the offline contact service is expected to work without a registered
        // account.
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        INabOfflineService offline = sdk.getNabOfflineService();
        BaseNabOfflineServiceCallback cb = new BaseNabOfflineServiceCallback() {
            @Override
            public void zte_CBNabAddContactAddressOfflineOk(String id, ContactOfflineInfo info)
            {
                got.add("added " + info.getContactid());
            }

            @Override
            public void zte_CBNabQueryContactAddressOfflineOk(String id, ContactOfflineInfo info)
            {
                got.add("found " + info.getNickName());
            }

            @Override
            public void zte_CBNabDeleteContactAddressOfflineOk(String id, ContactOfflineInfo info)
            {
                got.add("deleted");
            }

            @Override
            public void zte_CBNabQueryContactAddressOfflineFail(String id, int code, ContactOfflineInfo info)
            {
                // The failure code is kept, so the final query can check that a deleted contact is
                // reported as 404.
                got.add("missing " + code);
            }
        };
        offline.registerNabOfflineServiceCallback(cb);
        ContactOfflineInfo carol = new ContactOfflineInfo();
        carol.setAccountid(ALICE);
        carol.setContactid("+8613800000003");
        carol.setNickName("Carol");
        // The same info object is used for add, query and delete, so all four calls name the same
        // account and contact.
        offline.zte_NabAddContactAddressOffline(carol);
        assertEquals("added +8613800000003", next(got));
        offline.zte_NabQueryContactAddressOffline(carol);
        assertEquals("found Carol", next(got));
        offline.zte_NabDeleteContactAddressOffline(carol);
        assertEquals("deleted", next(got));
        // The second query, after the delete, is expected to go to the failure callback rather
        // than the found callback.
        offline.zte_NabQueryContactAddressOffline(carol);
        assertEquals("missing 404", next(got));
        offline.unRegisterNabOfflineServiceCallback(cb);
    }

    @Test
    public void job10_standardAddressBook() throws InterruptedException
    {
        loginAlice();
        final BlockingQueue<Object> got = new LinkedBlockingQueue<Object>();
        // Init answers get their own queue, so they never mix with the contact and preference
        // answers that arrive on the other queue.
        final BlockingQueue<Object> inited = new LinkedBlockingQueue<Object>();
        INabStandardService nab = sdk.getNabStandardService();
        BaseNabStandardCallback cb = new BaseNabStandardCallback() {
            @Override
            public void zte_CBNabstAddContact(NABstAddContactResp resp, ZteResultInfo result)
            {
                got.add(resp.getContactid());
            }

            @Override
            public void zte_CBNabstUpLoadContactGroupInfo(NABstUpLoadContactGroupInfoResp resp, ZteResultInfo result)
            {
                got.add("grouped " + result.getResult());
            }

            @Override
            public void zte_CBNabstLoadContact(NABstLoadContactResp resp, ZteResultInfo result)
            {
                // Adds the loaded contact object itself, so the test can read its name and groups
                // after the cast.
                got.add(resp.getContactInfo());
            }

            @Override
            public void zte_CBNabstUpLoadUserCallingSetting(NABstUpLoadUserCallingSettingResp resp, ZteResultInfo result)
            {
                got.add("prefs " + result.getResult());
            }

            @Override
            public void zte_CBNabstLoadUserPref(NABstLoadUserPrefResp resp, ZteResultInfo result)
            {
                // Adds the whole settings object, read twice below: once after the calling setting
                // upload and once after the DND and reminder changes.
                got.add(resp.getUserSettingInfo());
            }

            @Override
            public void zte_CBNabstSingMsgDndListOperation(NABstSingleMsgDndListOperationResp resp, ZteResultInfo result)
            {
                // Records the error code rather than the result, so the failing DND operation can
                // be told apart by its 404.
                got.add("dnd " + result.getErrorCode());
            }

            @Override
            public void zte_CBNabstInit(NABstInitResp resp, ZteResultInfo result)
            {
                inited.add("init " + result.getResult());
            }
        };
        nab.registerCallback(cb);
        NABstPersonNameInfo name = new NABstPersonNameInfo();
        name.setGivenName("Dave");
        NABstContactInfo dave = new NABstContactInfo();
        dave.setPersonName(name);
        NABstAddContactReq add = new NABstAddContactReq();
        add.setAccountid(ALICE);
        add.settContactInfo(dave);
        nab.zte_NabstAddContact(add);
        // The contact id handed out for the new contact, used by the group upload and load
        // requests below.
        String id = (String) next(got);

        NABstUpLoadContactGroupInfoReq group = new NABstUpLoadContactGroupInfoReq();
        group.setAccountid(ALICE);
        group.setContactid(id);
        // Puts the new contact into a single group; the later load is expected to return exactly
        // that list.
        group.setGroupList(Arrays.asList("friends"));
        nab.zte_NabstUpLoadContactGroupInfo(group);
        assertEquals("grouped 0", next(got));
        NABstLoadContactReq load = new NABstLoadContactReq();
        load.setAccountid(ALICE);
        load.setContactid(id);
        nab.zte_NabstLoadContact(load);
        NABstContactInfo loaded = (NABstContactInfo) next(got);
        assertEquals("Dave", loaded.getPersonName().getGivenName());
        assertEquals(Arrays.asList("friends"), loaded.getGroupList());

        NABstCallingSettingInfo calling = new NABstCallingSettingInfo();
        // Keypad tone set to 1; the preference load below is expected to return the same value.
        calling.setDialKeypadTone(1);
        NABstUpLoadUserCallingSettingReq prefs = new NABstUpLoadUserCallingSettingReq();
        prefs.setAccountid(ALICE);
        prefs.setCallSettingInfo(calling);
        nab.zte_NabstUpLoadUserCallingSetting(prefs);
        assertEquals("prefs 0", next(got));
        NABstLoadUserPrefReq loadPrefs = new NABstLoadUserPrefReq();
        loadPrefs.setAccountid(ALICE);
        nab.zte_NabstLoadUserPref(loadPrefs);
        NABstPersonalUserSettingInfo settings = (NABstPersonalUserSettingInfo) next(got);
        assertEquals(1, settings.getCallSettingInfo().getDialKeypadTone());
        NABstSingleMsgDndSettingInfo quiet = new NABstSingleMsgDndSettingInfo();
        quiet.setContactid(BOB);
        // One DND entry for BOB with flag 1, sent first with operation type 1 and then with type
        // 0.
        quiet.setFlag(1);
        NABstSingleMsgDndListOperationReq dnd = new NABstSingleMsgDndListOperationReq();
        dnd.setAccountid(ALICE);
        // Operation type 1 on this entry is expected to fail with 404; after type 0 succeeds, the
        // next preference load lists BOB in the DND array.
        dnd.setOperationType(1);
        dnd.setSinleMsgDndSettingInfo(quiet);
        nab.zte_NabstSingMsgDndListOperation(dnd);
        assertEquals("dnd 404", next(got));
        dnd.setOperationType(0);
        nab.zte_NabstSingMsgDndListOperation(dnd);
        assertEquals("dnd 0", next(got));
        NABstMsgReminderSettingInfo voice = new NABstMsgReminderSettingInfo();
        voice.setViaVoice(1);
        NABstUpLoadUserMsgReminSettingReq remind = new NABstUpLoadUserMsgReminSettingReq();
        remind.setAccountid(ALICE);
        remind.settMsgReminder(voice);
        // The reminder upload has no recorded answer; its effect is checked only through the
        // preference load that follows.
        nab.zte_NabstUpLoadUserMsgReminSetting(remind);
        nab.zte_NabstLoadUserPref(loadPrefs);
        settings = (NABstPersonalUserSettingInfo) next(got);
        // Checks that both the DND entry and the voice reminder flag were kept by reading them
        // back in one preference load.
        assertEquals(BOB, settings.getSingleMsgDndArray().get(0).getContactid());
        assertEquals(1, settings.getMessageSettingInfo().getMsgReminderSettingInfo().getViaVoice());

        // the first start fetches the whole address book
        NABstInitReq init = new NABstInitReq();
        // The same init request is sent twice, and both runs are expected to report result 0 on
        // the separate queue.
        init.setAccountid(ALICE);
        nab.zte_NabstInit(init);
        assertEquals("init 0", next(inited));
        // the next start compares the address book with the one kept
        nab.zte_NabstInit(init);
        assertEquals("init 0", next(inited));
        nab.unregisterCallback(cb);
    }

    @Test
    public void job11_presenceBuddyNoteIcon() throws Exception
    {
        loginAlice();
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        IPresenceService pres = sdk.getPresenceService();
        // Records the buddy add result, the buddy's status notification, the note result and the
        // icon result as strings.
        BasePresenceServiceCallback cb = new BasePresenceServiceCallback() {
            @Override
            public void zte_CBPresAddBuddy(ZtePresRespInfo info)
            {
                got.add("buddy " + info.getResultInfo().getResult());
            }

            @Override
            public void zte_CBPresBuddyStatusNotify(ZtePresUniversalNotifyInfo info)
            {
                // Contact id and presence type together; the add below is expected to be followed
                // by BOB reported as ACTIVE.
                got.add(info.getContactid() + " " + info.getPresenceContactTypeEnum());
            }

            @Override
            public void zte_CBPresModifyNote(ZtePresModifyNoteResp resp)
            {
                got.add("note " + resp.getResultInfo().getResult());
            }

            @Override
            public void zte_CBPresUploadPersonalIcon(ZtePresRespInfo info)
            {
                got.add("icon " + info.getResultInfo().getResult());
            }
        };
        pres.registerCallback(cb);
        ZtePresUniversalReq buddy = new ZtePresUniversalReq();
        buddy.setAccountid(ALICE);
        buddy.setPassword("alice-2024");
        buddy.setContactid(BOB);
        pres.zte_PresBuddyAdd(buddy);
        // Adding a buddy yields two events in order: the add result first, then BOB's status
        // notification.
        assertEquals("buddy 0", next(got));
        assertEquals(BOB + " ACTIVE", next(got));
        ZtePresModifyNoteReq note = new ZtePresModifyNoteReq();
        note.setAccountid(ALICE);
        note.setPassword("alice-2024");
        // Sets a free-text note for ALICE; result 0 is expected.
        note.setFreeText("watching the match");
        pres.zte_PresModifyNote(note);
        assertEquals("note 0", next(got));
        File icon = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        // Creates an empty icon file; the upload is expected to succeed even with zero bytes.
        new FileOutputStream(icon).close();
        ZtePresUniversalReq upload = new ZtePresUniversalReq();
        upload.setAccountid(ALICE);
        upload.setPassword("alice-2024");
        upload.setIconPath(icon.getPath());
        pres.zte_PresUploadPersonalIcon(upload);
        assertEquals("icon 0", next(got));
        pres.unregisterCallback(cb);
    }

    @Test
    public void job12_publicAccountsAndCards() throws InterruptedException
    {
        loginAlice();
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        IPublicAccount pa = sdk.getPublicAccount();
        BasePublicAccountCallback cb = new BasePublicAccountCallback() {
            @Override
            public void zte_CBPASessAddSubsResult(ZteResultInfo result, ZtePaSessAddSubsOut out)
            {
                got.add("subscribed " + result.getResult());
            }

            @Override
            public void zte_CBPAQueryUserListResult(ZteResultInfo result, ZtePaSessQryUsrSubsOut out)
            {
                got.add(out.getPanum() + " " + out.getZtePaInfolist().get(0).getcName());
            }

            @Override
            public void zte_CBPASendPageMsgResp(String id, ZteResultInfo result)
            {
                got.add("sent " + result.getResult());
            }

            @Override
            public void zte_CBPAMsgRecv(String id, ZtePaRecMsgInfo msg)
            {
                // The message is recorded as media type code, media type value and text, e.g. "0
                // text: " followed by the reply.
                got.add(msg.getMediaType().getCode() + " " + msg.getMediaType().getValue() + ": " + msg.getText());
            }

            @Override
            public void zte_CBCardmsgSendResp(String id, ZteResultInfo result, com.talletia.sdk.card.info.ZteCardSendMsgRespInfo resp)
            {
                got.add("card " + result.getResult());
            }
        };
        pa.registerPublicAccountCallback(cb);
        // Sets the account the public account session acts for before the subscribe, query and
        // send calls.
        pa.zte_PASessSetUserAccount(ALICE);
        ZtePaSessAddSubsIn sub = new ZtePaSessAddSubsIn();
        sub.setPaUuid("pa-sports");
        pa.zte_PASessAddSubs(sub);
        assertEquals("subscribed 0", next(got));
        ZtePaSessQryUsrSubsIn query = new ZtePaSessQryUsrSubsIn();
        query.setPageSize(10);
        // A page size of 10; the answer is expected to report one subscription whose first entry's
        // name is "Sports News".
        pa.zte_PAssQryUsrSubs(query);
        assertEquals("1 Sports News", next(got));
        ZtePaSendMsgInfo msg = new ZtePaSendMsgInfo();
        msg.setPaUuid("pa-sports");
        msg.setText("score?");
        // Sending to the subscribed account is expected to give a send result and then a text
        // reply that repeats the sent words.
        pa.zte_PASendPageMsg(msg);
        assertEquals("sent 0", next(got));
        assertEquals("0 text: Sports News got: score?", next(got));

        ZteCardMsgInfo card = new ZteCardMsgInfo();
        card.setSendType(CardSendTypeEnum.SINGLE);
        card.setReceiverUri("sip:" + BOB);
        // An empty basic media block and an empty article list; a single card to BOB with these is
        // expected to be accepted with result 0.
        card.setPav(new ZteCardMediaBasic());
        card.setArticleList(new ArrayList<ZteCardMediaArticle>());
        pa.zte_CardMsgSend(card);
        assertEquals("card 0", next(got));
        pa.unRegisterPublicAccountCallback(cb);
    }

    /** A call callback that writes each call event it gets into the queue. */
    static BaseTelephoneCallback callRecorder(final BlockingQueue<String> got)
    {
        // Shared by both call tests; each event is stored with the peer as the engine reports it,
        // which the tests expect without the "sip:" prefix.
        return new BaseTelephoneCallback() {
            @Override
            public void zte_CBCallCbSetTalking(String peer)
            {
                got.add("talking " + peer);
            }

            @Override
            public void zte_CBCallAudioHoldResultOk(String peer, int type)
            {
                // Only the hold type is kept, so "hold 1" and "hold 0" show the two hold requests
                // in order.
                got.add("hold " + type);
            }

            @Override
            public void zte_CBCallCbSetTermed(String peer, int exts)
            {
                got.add("ended " + peer);
            }

            @Override
            public void zte_CBCallHasCallComing(String peer)
            {
                got.add("ringing " + peer);
            }
        };
    }

    @Test
    public void job13_callCreateHoldDtmfMuteReleaseAnswer() throws Exception
    {
        loginAlice();
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        ITelephone tel = sdk.getTelephone();
        BaseTelephoneCallback cb = callRecorder(got);
        tel.registerCallback(cb);
        // Creates a call to ECHO; the talking event is expected before any hold request is sent.
        tel.zte_CallCreate("sip:" + ECHO, true, false);
        assertEquals("talking " + ECHO, next(got));
        // Type 1 and then type 0 are each expected to be confirmed with the same type.
        tel.zte_CallHold("sip:" + ECHO, 1);
        assertEquals("hold 1", next(got));
        tel.zte_CallHold("sip:" + ECHO, 0);
        assertEquals("hold 0", next(got));
        // DTMF and microphone mute produce no recorded events; the test only needs them to return
        // without disturbing the call.
        tel.zte_CallSendDtmfAudio(5);
        tel.zte_CallOpenMicrophoneMute(true);
        // Releasing the call is expected to give "ended" first and then an incoming call from
        // ECHO, which the test answers next.
        tel.zte_CallReleaseTalker("sip:" + ECHO, 0);
        assertEquals("ended " + ECHO, next(got));
        assertEquals("ringing " + ECHO, next(got));
        // Answering the incoming call is expected to bring the call back to talking before the
        // final release.
        tel.zte_CallAnswer("sip:" + ECHO);
        assertEquals("talking " + ECHO, next(got));
        tel.zte_CallReleaseTalker("sip:" + ECHO, 0);
        assertEquals("ended " + ECHO, next(got));
        tel.unregisterCallback(cb);
    }

    @Test
    public void job13_callEndReachesListenersAfterOneLeaves() throws Exception
    {
        loginAlice();
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        final ITelephone tel = sdk.getTelephone();
        // This callback removes itself from inside the termed event, while the engine is still
        // delivering that event.
        BaseTelephoneCallback leaver = new BaseTelephoneCallback() {
            @Override
            public void zte_CBCallCbSetTermed(String peer, int exts)
            {
                tel.unregisterCallback(this);
            }
        };
        BaseTelephoneCallback cb = callRecorder(got);
        // Registered before the recorder, so the recorder comes after the callback that leaves
        // during delivery.
        tel.registerCallback(leaver);
        tel.registerCallback(cb);
        tel.zte_CallCreate("sip:" + BOB, true, false);
        assertEquals("talking " + BOB, next(got));
        tel.zte_CallReleaseTalker("sip:" + BOB, 0);
        // The recorder must still get "ended" after the earlier callback unregistered itself
        // during the same event.
        assertEquals("ended " + BOB, next(got));
        tel.unregisterCallback(cb);
    }

    @Test
    public void job13_videoFormatsOfTheCamera()
    {
        // the device's one camera gives its preview sizes width first (320x240, 640x480)
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers the back camera as id 0 with the Robolectric camera shadow, before the
        // telephone service lists the video formats.
        ShadowCamera.addCameraInfo(0, back);
        ITelephone tel = sdk.getTelephone();
        // Of the camera's sizes only VGA is expected in the format list, and setting VGA as the
        // video resolution is expected to return true.
        assertEquals(Arrays.asList(VideoFormateEnum.VGA), tel.zte_CallGetVideoFormateList());
        assertTrue(tel.zte_CallCliDbSetVideoPXPara(VideoFormateEnum.VGA));
    }

    @Test
    public void job14_videoConference() throws Exception
    {
        loginAlice();
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        IVideoConference conf = sdk.getVideoConference();
        BaseVideoConferenceCallback cb = new BaseVideoConferenceCallback() {
            @Override
            public void zte_CBCallCreateVideoConfOK(String sessionId, String confUri)
            {
                got.add(confUri);
            }

            @Override
            public void zte_CBCallCbSetMediaReady(String sessionId, int result)
            {
                got.add("media " + result);
            }

            @Override
            public void zte_CBCallVideoConfInviteUserOK(String sessionId, String asUrl, String member)
            {
                got.add("invited " + member);
            }

            @Override
            public void zte_CBCallVideoConfSoundControlAck(String confUri, String member, int result)
            {
                got.add("muted " + result);
            }
        };
        conf.registerCallback(cb);
        // Keeps the session id returned at creation for the invite call below.
        String id = conf.zte_CallCreateVideoConf("sip:" + ALICE, "sip:" + BOB);
        // The first event is the conference URI, which the invite and mute requests both need; a
        // media-ready result of 0 is expected right after it.
        String confUri = next(got);
        assertEquals("media 0", next(got));
        // Invites BOB into the conference by session id and conference URI; the invited event is
        // expected to name BOB.
        conf.zte_CallVideoConfInviteUser(id, confUri, "sip:" + ALICE, "sip:" + BOB);
        assertEquals("invited " + BOB, next(got));
        VideoConfSoundControlInfo mute = new VideoConfSoundControlInfo();
        mute.setConfUri(confUri);
        mute.setParticipantUri("sip:" + BOB);
        mute.setSelfUri("sip:" + ALICE);
        // Mutes BOB, with ALICE given as the requesting side; an acknowledgement with result 0 is
        // expected.
        mute.setSoundEnum(VideoConfSoundControlEnum.MUTE);
        conf.zte_CallVideoConfSoundControl(mute);
        assertEquals("muted 0", next(got));
        conf.unregisterCallback(cb);
    }

    @Test
    public void job15_audioConference() throws Exception
    {
        loginAlice();
        final BlockingQueue<Object> got = new LinkedBlockingQueue<Object>();
        IAudioConference conf = sdk.getAudioConference();
        BaseAudioConferenceCallback cb = new BaseAudioConferenceCallback() {
            @Override
            public void zte_CBCallAudioConfResultOK(String sessionId, String confId)
            {
                got.add(confId);
            }

            @Override
            public void zte_CBCallAudioConfMembersState(List<MemberInfo> members)
            {
                // Records the member count and the first member's state, e.g. two members with the
                // first CONNECTED gives "2 CONNECTED".
                got.add(members.size() + " " + members.get(0).getState());
            }

            @Override
            public void zte_CBCallConfIvtSessOK()
            {
                got.add("invited");
            }
        };
        conf.registerCallback(cb);
        // Creating the conference is expected to give the conference id first and then a members
        // event with two connected members.
        conf.zte_CallCreateAudioConf("sip:" + ALICE, "sip:" + BOB);
        String confId = (String) next(got);
        assertEquals("2 " + MemberStateEnum.CONNECTED, next(got));
        // Inviting a third number into the same conference is expected to give the invited event
        // and then a members event with three connected members.
        conf.zte_CallInviteAudioConf(confId, "sip:+8613800000003");
        assertEquals("invited", next(got));
        assertEquals("3 " + MemberStateEnum.CONNECTED, next(got));
        conf.zte_CallLeaveAudioConf();
    }

    @Test
    public void job16_clickToDial() throws InterruptedException
    {
        // Typed Object because it holds the create response and the integer return codes of the
        // terminate answers.
        final BlockingQueue<Object> got = new LinkedBlockingQueue<Object>();
        IClickCall ctd = sdk.getClickCall();
        BaseClickDialCallback cb = new BaseClickDialCallback() {
            @Override
            public void zte_CBCreteCallSession(CreateCallSessionRsp rsp)
            {
                got.add(rsp);
            }

            @Override
            public void zte_CBTerminateCallSession(TerminateCallSessionRsp rsp)
            {
                got.add(rsp.getReturncode());
            }
        };
        ctd.registerCallback(cb);
        CreateCallSessionReq create = new CreateCallSessionReq();
        // Both participants in one string, separated by a semicolon.
        create.setCallparticipantinfo("sip:" + ALICE + ";sip:" + BOB);
        ctd.zte_CreateCallSession(create);
        CreateCallSessionRsp created = (CreateCallSessionRsp) next(got);
        assertEquals(0, created.getReturncode());
        TerminateCallSessionReq end = new TerminateCallSessionReq();
        // Ends the session by the id from the create answer, so this step depends on the create
        // having succeeded.
        end.setSessionid(created.getSessionid());
        ctd.zte_TerminateCallSession(end);
        assertEquals(0, next(got));
        // Ending the same session a second time is expected to return code 1, while the first
        // ending returned 0.
        ctd.zte_TerminateCallSession(end);
        assertEquals(1, next(got));
        ctd.unregisterCallback(cb);
    }

    @Test
    public void job17_broadbandAccount() throws InterruptedException
    {
        final BlockingQueue<Object> got = new LinkedBlockingQueue<Object>();
        IBroadBand bb = sdk.getBroadBand();
        BaseBroadBandCallBack cb = new BaseBroadBandCallBack() {
            @Override
            public void zte_CBBroadBandQueryAccount(BroadBandQueryAccountRsp rsp)
            {
                got.add(rsp);
            }

            @Override
            public void zte_CBBroadBandGetDmCookie(BroadBandGetDmCookieRsp rsp)
            {
                got.add(rsp.getSzDmCookie());
            }

            @Override
            public void zte_CBBroadBandGetDmCfgInfo(BroadBandGetDmCfgInfoRsp rsp)
            {
                got.add(rsp.getSzPcscfAddrOne() + ":" + rsp.getiPcscfPortOne());
            }
        };
        bb.registerCallback(cb);
        // The broadband account name and password to query; the right password is expected to give
        // "0" and a left balance of 120 in the first entry.
        BroadBandQueryAccountReq query = new BroadBandQueryAccountReq();
        query.setSzAccountName("alice.home");
        query.setSzAccountPassword("bb-alice");
        bb.zte_BroadBandQueryAccount(query);
        BroadBandQueryAccountRsp account = (BroadBandQueryAccountRsp) next(got);
        assertEquals("0", account.getSzResultCode());
        assertEquals(120, account.getAccountQueryInfoList()[0].getLeftBanlance());
        // The same request with a wrong password is expected to be refused with "401".
        query.setSzAccountPassword("guess");
        bb.zte_BroadBandQueryAccount(query);
        assertEquals("401", ((BroadBandQueryAccountRsp) next(got)).getSzResultCode());

        BroadBandGetDmCookieReq cookie = new BroadBandGetDmCookieReq();
        cookie.setSzMsisdn(ALICE);
        cookie.setszImpuPassword("alice-2024");
        bb.zte_BroadBandGetDmCookie(cookie);
        BroadBandGetDmCfgInfoReq cfg = new BroadBandGetDmCfgInfoReq();
        cfg.setSzMsisdn(ALICE);
        // The cookie from the cookie answer is fed straight into the configuration request, so
        // that request waits on the cookie event first.
        cfg.setSzDmCookie((String) next(got));
        bb.zte_BroadBandGetDmCfgInfo(cfg);
        // The configuration is expected to name the same proxy address and port that login() uses,
        // written as address, colon, port.
        assertEquals("127.0.0.1:5060", next(got));
        bb.unregisterCallback(cb);
    }

    /**
     * Builds an XCAP request on the resource-lists application usage and the document named
     * "index"; an empty node selector addresses the whole document.
     */
    static XCAPInterfaceReq xcap(String method, String body, String node)
    {
        XcapReqInfo info = new XcapReqInfo();
        info.setMethod(method);
        info.setAuid("resource-lists");
        info.setDocumentName("index");
        info.setNodeSelector(node);
        // Content type for the whole document; a node read is expected to come back with the
        // element type instead.
        info.setContentType("application/resource-lists+xml");
        info.setBody(body);
        XCAPInterfaceReq req = new XCAPInterfaceReq();
        req.settXcapReqInfo(info);
        return req;
    }

    @Test
    public void job18_xcapDocument() throws InterruptedException
    {
        loginAlice();
        // Holds the full responses, since status code, body, content type and ETag are each
        // checked.
        final BlockingQueue<XCAPInterfaceResp> got = new LinkedBlockingQueue<XCAPInterfaceResp>();
        IXCAPService x = sdk.getXcapServic();
        IXCAPCallback cb = new IXCAPCallback() {
            @Override
            public void zte_CBXcapInterface(XCAPInterfaceResp resp, ZteResultInfo info)
            {
                got.add(resp);
            }
        };
        x.registerCallback(cb);
        String list = "<list name=\"friends\"><entry uri=\"sip:" + BOB + "\"/></list>";
        // Writing the whole document is expected to give status 201; that answer's ETag is what
        // the two later reads are compared with.
        x.zte_XCAPInterface(xcap("PUT", "<resource-lists>" + list + "</resource-lists>", ""));
        XCAPInterfaceResp put = next(got);
        assertEquals(201, put.getStatusCode());
        x.zte_XCAPInterface(xcap("GET", "", ""));
        XCAPInterfaceResp doc = next(got);
        // Reading the whole document must return exactly the body that was written, with the same
        // content type.
        assertEquals("<resource-lists>" + list + "</resource-lists>", doc.getBody());
        assertEquals("application/resource-lists+xml", doc.getContentType());
        assertEquals(put.geteTag(), doc.geteTag());
        // The node selector picks the list named "friends"; the answer should hold just that
        // element, typed as an XCAP element, with the same ETag as the document.
        x.zte_XCAPInterface(xcap("GET", "", "resource-lists/list[@name=\"friends\"]"));
        XCAPInterfaceResp node = next(got);
        assertEquals(list, node.getBody());
        assertEquals("application/xcap-el+xml", node.getContentType());
        assertEquals(put.geteTag(), node.geteTag());
        // Deleting the document is expected to give 200, and reading it afterwards is expected to
        // give 404.
        x.zte_XCAPInterface(xcap("DELETE", "", ""));
        assertEquals(200, next(got).getStatusCode());
        x.zte_XCAPInterface(xcap("GET", "", ""));
        assertEquals(404, next(got).getStatusCode());
        x.unregisterCallback(cb);
    }

    @Test
    public void job19_unifiedAuthCallbackLeavesOnItsAnswer() throws InterruptedException
    {
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        final IUnifiedAuth auth = sdk.getUnifiedAuth();
        // This callback is never unregistered by the test body; it removes itself when the token
        // answer reaches it.
        auth.registerCallback(new BaseUnifiedAuthCallback() {
            @Override
            public void zte_CBUnifiedAuthApplyToken(UnifiedAuthApplyTokenRsp rsp)
            {
                auth.unregisterCallback(this);
            }
        });
        BaseUnifiedAuthCallback cb = new BaseUnifiedAuthCallback() {
            @Override
            public void zte_CBUnifiedAuthApplyToken(UnifiedAuthApplyTokenRsp rsp)
            {
                got.add(rsp.getSzResultCode());
            }
        };
        // Registered after the leaving callback, so it checks that the answer still reaches the
        // next listener after the first one removes itself.
        auth.registerCallback(cb);
        UnifiedAuthApplyTokenReq apply = new UnifiedAuthApplyTokenReq();
        apply.setSzAppId("tv");
        apply.setSzGrantType("password");
        apply.setSzUserName(ALICE);
        apply.setSzPassWord("alice-2024");
        auth.zte_UnifiedAuthApplyToken(apply);
        // The answer must arrive with result code "0" even though the other callback left while it
        // was being delivered.
        assertEquals("0", next(got));
        auth.unregisterCallback(cb);
    }

    @Test
    public void job20_presenceIconAfterLoginWithPlainNumber() throws Exception
    {
        // Logs BOB in with a bare number, unlike loginAlice, which passes a full SIP URI.
        loginAs(BOB, "bob-2024");
        final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
        IPresenceService pres = sdk.getPresenceService();
        BasePresenceServiceCallback cb = new BasePresenceServiceCallback() {
            @Override
            public void zte_CBPresUploadPersonalIcon(ZtePresRespInfo info)
            {
                got.add("icon " + info.getResultInfo().getResult());
            }
        };
        pres.registerCallback(cb);
        File icon = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bob.png");
        // An empty icon file, as in job11, in the application cache directory.
        new FileOutputStream(icon).close();
        ZtePresUniversalReq upload = new ZtePresUniversalReq();
        upload.setAccountid(BOB);
        upload.setPassword("bob-2024");
        upload.setIconPath(icon.getPath());
        // The upload names the plain-number account that logged in above; the test expects the
        // same "icon 0" success as in job11.
        pres.zte_PresUploadPersonalIcon(upload);
        assertEquals("icon 0", next(got));
        pres.unregisterCallback(cb);
    }
}
