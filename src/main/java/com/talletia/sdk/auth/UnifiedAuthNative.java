/*
 * Connects the Java side of unified authentication to the native OCXNative library in both
 * directions. Each outgoing jni_ method logs its argument and the calling thread, then passes it
 * straight to the static OCXNative method of the same name and returns that method's boolean. Each
 * incoming java_CB callback logs the response's result code and posts the response as a Message
 * with a fixed code from 1 to 7 to the handler from getHandler(). The response is therefore
 * handled later on that handler's thread, not inside the callback. The codes must stay in step
 * with the switch in UnifiedAuthMessageDispatcher.
 */
package com.talletia.sdk.auth;

import android.os.Message;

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
import com.talletia.sdk.base.MessageHandlerBase;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.OCXNative;

import java.util.Locale;

/**
 * OCX SDK 【统一鉴权JNI】和【统一鉴权回调】的处理类
 */
public class UnifiedAuthNative extends MessageHandlerBase implements IUnifiedAuthNative
{
    /**
     * This is an instance field, not a static one; it holds the fully qualified class name and is
     * the log tag for every entry written by this class.
     */
    private final String TAG = UnifiedAuthNative.class.getName();

    /**
     * java_CBUnifiedAuthApplyToken（统一鉴权-token申请通知）
     */
    private static final String java_CBUnifiedAuthApplyToken = "【统一鉴权-token申请通知】 ";

    /**
     * java_CBUnifiedAuthModifyPassword（统一鉴权-应用密码验证或设置通知）
     */
    private static final String java_CBUnifiedAuthModifyPassword = "【统一鉴权-应用密码验证或设置通知】 ";

    /**
     * java_CBUnifiedAuthRefreshToken（统一鉴权-token refresh通知）
     */
    private static final String java_CBUnifiedAuthRefreshToken = "【统一鉴权-token refresh通知】 ";

    /**
     * java_CBUnifiedAuthResult（统一鉴权-auth用户授权通知接口）
     */
    private static final String java_CBUnifiedAuthResult = "【统一鉴权-auth用户授权通知接口】 ";

    /**
     * java_CBUnifiedAuthSmsVerification（统一鉴权-短信验证请求通知）
     */
    private static final String java_CBUnifiedAuthSmsVerification = "【统一鉴权-短信验证请求通知】 ";

    /**
     * java_CBUnifiedAuthSmscodeReturn（统一鉴权-短信验证码回传通知）
     */
    private static final String java_CBUnifiedAuthSmscodeReturn = "【统一鉴权-短信验证码回传通知】 ";

    /**
     * java_CBUnifiedAuthStart（统一鉴权-auth授权通知）
     */
    private static final String java_CBUnifiedAuthStart = "【统一鉴权-auth授权通知】 ";

    /**
     * jni_UnifiedAuthApplyToken(token申请)
     */
    private static final String jni_UnifiedAuthApplyToken = "【统一鉴权-token申请】 ";

    /**
     * jni_UnifiedAuthModifyPassword(应用密码验证或设置)
     */
    private static final String jni_UnifiedAuthModifyPassword = "【统一鉴权-应用密码验证或设置】 ";

    /**
     * jni_UnifiedAuthRefreshToken(token refresh)
     */
    private static final String jni_UnifiedAuthRefreshToken = "【统一鉴权-token refresh】 ";

    /**
     * jni_UnifiedAuthResult(auth用户授权通知接口)
     */
    private static final String jni_UnifiedAuthResult = "【统一鉴权-auth用户授权通知接口】 ";

    /**
     * jni_UnifiedAuthSetHttpType(HTTP传输方式)
     */
    private static final String jni_UnifiedAuthSetHttpType = "【统一鉴权-HTTP传输方式】 ";

    /**
     * jni_UnifiedAuthSetServerIp(服务器IP)
     */
    private static final String jni_UnifiedAuthSetServerIp = "【统一鉴权-服务器IP】 ";

    /**
     * jni_UnifiedAuthSetServerPort(服务器端口)
     */
    private static final String jni_UnifiedAuthSetServerPort = "【统一鉴权-服务器端口】 ";

    /**
     * jni_UnifiedAuthSmsVerification(短信验证请求)
     */
    private static final String jni_UnifiedAuthSmsVerification = "【统一鉴权-短信验证请求】 ";

    /**
     * jni_UnifiedAuthSmscodeReturn(短信验证码回传)
     */
    private static final String jni_UnifiedAuthSmscodeReturn = "【统一鉴权-短信验证码回传】 ";

    /**
     * jni_UnifiedAuthStart(auth授权)
     */
    private static final String jni_UnifiedAuthStart = "【统一鉴权-auth授权】 ";

    /*********************************
     *            回调函数
     *********************************/

    /**
     * 统一鉴权-token申请通知
     * @param unifiedAuthApplyTokenRsp 请求响应
     */
    @Override
    public void java_CBUnifiedAuthApplyToken(UnifiedAuthApplyTokenRsp unifiedAuthApplyTokenRsp)
    {
        // Reading the result code dereferences the response, so a null response throws a
        // NullPointerException here, before any message is posted.
        String info = String.format(Locale.getDefault(),
                java_CBUnifiedAuthApplyToken + "java_CBUnifiedAuthApplyToken SzResultCode[%s]",
                unifiedAuthApplyTokenRsp.getSzResultCode());
        SdkLogger.info(this.TAG, info);

        // Message.obtain takes a message from the shared pool instead of allocating one. Once it
        // is sent, the queue owns it, so this method must not touch it afterwards.
        Message msg = Message.obtain();
        // Code 2 reaches the dispatcher's case 2, which calls handleUnifiedAuthApplyToken with
        // this same message.
        msg.what = 2;
        // The response object itself is the payload; the receiving handler reads it back from
        // msg.obj.
        msg.obj = unifiedAuthApplyTokenRsp;
        // sendMessage only enqueues the message, so this callback returns before the response is
        // handled, and the boolean from sendMessage is ignored.
        getHandler().sendMessage(msg);
    }

    /**
     * 统一鉴权-应用密码验证或设置通知
     * @param unifiedAuthModifyPasswordRsp 请求响应
     */
    @Override
    public void java_CBUnifiedAuthModifyPassword(UnifiedAuthModifyPasswordRsp unifiedAuthModifyPasswordRsp)
    {
        // The log uses the same layout as the other callbacks: the prefix constant, then the
        // callback name, then the result code in brackets.
        String info = String.format(Locale.getDefault(),
                java_CBUnifiedAuthModifyPassword + "java_CBUnifiedAuthModifyPassword SzResultCode[%s]",
                unifiedAuthModifyPasswordRsp.getSzResultCode());
        SdkLogger.info(this.TAG, info);

        Message msg = Message.obtain();
        // Code 6 routes to handleUnifiedAuthModifyPassword. The codes do not follow declaration
        // order; this callback is 6 while refresh is 3.
        msg.what = 6;
        msg.obj = unifiedAuthModifyPasswordRsp;
        // The message is posted with no delay, so it is handled in queue order, after any messages
        // already waiting.
        getHandler().sendMessage(msg);
    }

    /**
     * 统一鉴权-token refresh通知
     * @param unifiedAuthRefreshTokenRsp 请求响应
     */
    @Override
    public void java_CBUnifiedAuthRefreshToken(UnifiedAuthRefreshTokenRsp unifiedAuthRefreshTokenRsp)
    {
        String info = String.format(Locale.getDefault(),
                java_CBUnifiedAuthRefreshToken + "java_CBUnifiedAuthRefreshToken SzResultCode[%s]",
                unifiedAuthRefreshTokenRsp.getSzResultCode());
        SdkLogger.info(this.TAG, info);

        Message msg = Message.obtain();
        // Code 3 routes to handleUnifiedAuthRefreshToken.
        msg.what = 3;
        msg.obj = unifiedAuthRefreshTokenRsp;
        getHandler().sendMessage(msg);
    }

    /**
     * 统一鉴权-auth用户授权通知接口
     * @param unifiedAuthResultRsp 请求响应
     */
    @Override
    public void java_CBUnifiedAuthResult(UnifiedAuthResultRsp unifiedAuthResultRsp)
    {
        // The prefix here has the same text as the one used by jni_UnifiedAuthResult, so only the
        // method name after the prefix tells the callback's log line from the outgoing call's.
        String info = String.format(Locale.getDefault(),
                java_CBUnifiedAuthResult + "java_CBUnifiedAuthResult SzResultCode[%s]",
                unifiedAuthResultRsp.getSzResultCode());
        SdkLogger.info(this.TAG, info);

        Message msg = Message.obtain();
        // Code 7 is the highest code the dispatcher handles; it routes to handleUnifiedAuthResult.
        msg.what = 7;
        msg.obj = unifiedAuthResultRsp;
        getHandler().sendMessage(msg);
    }

    /**
     * 统一鉴权-短信验证请求通知
     * @param unifiedAuthSmsVerificationRsp 请求响应
     */
    @Override
    public void java_CBUnifiedAuthSmsVerification(UnifiedAuthSmsVerificationRsp unifiedAuthSmsVerificationRsp)
    {
        // Only the result code is logged; no other field of the response appears in the log.
        String info = String.format(Locale.getDefault(),
                java_CBUnifiedAuthSmsVerification + "java_CBUnifiedAuthSmsVerification SzResultCode[%s]",
                unifiedAuthSmsVerificationRsp.getSzResultCode());
        SdkLogger.info(this.TAG, info);

        Message msg = Message.obtain();
        // Code 4 routes to handleUnifiedAuthSmsVerification.
        msg.what = 4;
        msg.obj = unifiedAuthSmsVerificationRsp;
        getHandler().sendMessage(msg);
    }

    /**
     * 统一鉴权-短信验证码回传通知
     * @param unifiedAuthSmscodeReturnRsp  请求响应
     */
    @Override
    public void java_CBUnifiedAuthSmscodeReturn(UnifiedAuthSmscodeReturnRsp unifiedAuthSmscodeReturnRsp)
    {
        String info = String.format(Locale.getDefault(),
                java_CBUnifiedAuthSmscodeReturn + "java_CBUnifiedAuthSmscodeReturn SzResultCode[%s]",
                unifiedAuthSmscodeReturnRsp.getSzResultCode());
        SdkLogger.info(this.TAG, info);

        Message msg = Message.obtain();
        // Code 5 routes to handleUnifiedAuthSmscodeReturn.
        msg.what = 5;
        msg.obj = unifiedAuthSmscodeReturnRsp;
        getHandler().sendMessage(msg);
    }

    /**
     * 统一鉴权-auth授权通知
     * @param unifiedAuthStartRsp 请求响应
     */
    @Override
    public void java_CBUnifiedAuthStart(UnifiedAuthStartRsp unifiedAuthStartRsp)
    {
        String info = String.format(Locale.getDefault(),
                java_CBUnifiedAuthStart + "java_CBUnifiedAuthStart SzResultCode[%s]",
                unifiedAuthStartRsp.getSzResultCode());
        SdkLogger.info(this.TAG, info);

        Message msg = Message.obtain();
        // Code 1 routes to handleUnifiedAuthStart. A code outside 1 to 7 would fall to the
        // dispatcher's default branch and be dropped without any log.
        msg.what = 1;
        msg.obj = unifiedAuthStartRsp;
        getHandler().sendMessage(msg);
    }

    /*********************************
     *              JNI
     *********************************/
    /**
     * jni_UnifiedAuthApplyToken(统一鉴权-token申请)
     * @param sessionID JNI的会话ID
     * @param unifiedAuthApplyTokenReq 请求参数
     * @return boolean 本地调用的结果
     */
    @Override
    public boolean jni_UnifiedAuthApplyToken(String sessionID, UnifiedAuthApplyTokenReq unifiedAuthApplyTokenReq)
    {
        // The thread name is logged because this method runs the native call on the caller's own
        // thread and never switches threads, unlike the callbacks, which hand off through the
        // handler.
        String info = String.format(Locale.getDefault(),
                jni_UnifiedAuthApplyToken + "OCXNative.jni_UnifiedAuthApplyToken  sessionID[%s] currentThread[%s]",
                sessionID, Thread.currentThread().getName());
        SdkLogger.info(this.TAG, info);

        // The native boolean is returned unchanged; this method does no retry and no error
        // handling.
        return OCXNative.jni_UnifiedAuthApplyToken(sessionID, unifiedAuthApplyTokenReq);
    }

    /**
     * jni_UnifiedAuthModifyPassword(应用密码验证或设置)
     * @param sessionID JNI的会话ID
     * @param unifiedAuthModifyPasswordReq 输入内容
     * @return boolean 本地调用的结果
     */
    @Override
    public boolean jni_UnifiedAuthModifyPassword(String sessionID, UnifiedAuthModifyPasswordReq unifiedAuthModifyPasswordReq)
    {
        // The request object is not written to the log; only the session ID and the thread name
        // are.
        String info = String.format(Locale.getDefault(),
                jni_UnifiedAuthModifyPassword + "OCXNative.jni_UnifiedAuthModifyPassword  sessionID[%s] currentThread[%s]",
                sessionID, Thread.currentThread().getName());
        SdkLogger.info(this.TAG, info);

        // The session ID and request go to native unchanged, with no null check at this level.
        return OCXNative.jni_UnifiedAuthModifyPassword(sessionID, unifiedAuthModifyPasswordReq);
    }

    /**
     * jni_UnifiedAuthRefreshToken(统一鉴权-token refresh)
     * @param sessionID JNI的会话ID
     * @param unifiedAuthRefreshTokenReq 请求参数
     * @return boolean 本地调用的结果
     */
    @Override
    public boolean jni_UnifiedAuthRefreshToken(String sessionID, UnifiedAuthRefreshTokenReq unifiedAuthRefreshTokenReq)
    {
        String info = String.format(Locale.getDefault(),
                jni_UnifiedAuthRefreshToken + "OCXNative.jni_UnifiedAuthRefreshToken  sessionID[%s] currentThread[%s]",
                sessionID, Thread.currentThread().getName());
        SdkLogger.info(this.TAG, info);

        // A false return leaves nothing queued, because this class posts messages only from the
        // java_CB callbacks.
        return OCXNative.jni_UnifiedAuthRefreshToken(sessionID, unifiedAuthRefreshTokenReq);
    }

    /**
     * jni_UnifiedAuthResult(统一鉴权-auth用户授权通知接口)
     * @param sessionID JNI的会话ID
     * @param unifiedAuthResultReq 请求参数
     * @return boolean 本地调用的结果
     */
    @Override
    public boolean jni_UnifiedAuthResult(String sessionID, UnifiedAuthResultReq unifiedAuthResultReq)
    {
        // The log line is written before the native call, so it appears even when the call then
        // returns false.
        String info = String.format(Locale.getDefault(),
                jni_UnifiedAuthResult + "OCXNative.jni_UnifiedAuthResult  sessionID[%s] currentThread[%s]",
                sessionID, Thread.currentThread().getName());
        SdkLogger.info(this.TAG, info);

        return OCXNative.jni_UnifiedAuthResult(sessionID, unifiedAuthResultReq);
    }

    /**
     * jni_UnifiedAuthSetHttpType(统一鉴权-HTTP传输方式)
     * @param unifiedHttpType HTTP传输方式
     * @return boolean 本地调用的结果
     */
    @Override
    public boolean jni_UnifiedAuthSetHttpType(long unifiedHttpType)
    {
        // Because %d is formatted with the default locale, the digits of the HTTP type can follow
        // the device locale; %s for the thread name is not affected.
        String info = String.format(Locale.getDefault(),
                jni_UnifiedAuthSetHttpType + "OCXNative.jni_UnifiedAuthSetHttpType  httpType[%d] currentThread[%s]",
                unifiedHttpType, Thread.currentThread().getName());
        SdkLogger.info(this.TAG, info);

        // This setter and the two that follow take no session ID or request object, only one
        // value, which is passed straight through.
        return OCXNative.jni_UnifiedAuthSetHttpType(unifiedHttpType);
    }

    /**
     * jni_UnifiedAuthSetServerIp(统一鉴权-服务器IP)
     * @param serverIp 服务器IP
     * @return boolean 本地调用的结果
     */
    @Override
    public boolean jni_UnifiedAuthSetServerIp(String serverIp)
    {
        // The IP string is logged exactly as given; its format is not checked before the native
        // call.
        String info = String.format(Locale.getDefault(),
                jni_UnifiedAuthSetServerIp + "OCXNative.jni_UnifiedAuthSetServerIp  serverIp[%s] currentThread[%s]",
                serverIp, Thread.currentThread().getName());
        SdkLogger.info(this.TAG, info);

        // A null serverIp is formatted as the text null in the log and is still passed to native.
        return OCXNative.jni_UnifiedAuthSetServerIp(serverIp);
    }

    /**
     * jni_UnifiedAuthSetServerPort(统一鉴权-服务器端口)
     * @param serverPort 服务器端口
     * @return boolean 本地调用的结果
     */
    @Override
    public boolean jni_UnifiedAuthSetServerPort(long serverPort)
    {
        // The port is a long, so any value, including a negative one or one above 65535, reaches
        // this line.
        String info = String.format(Locale.getDefault(),
                jni_UnifiedAuthSetServerPort + "OCXNative.jni_UnifiedAuthSetServerPort  serverPort[%d] currentThread[%s]",
                serverPort, Thread.currentThread().getName());
        SdkLogger.info(this.TAG, info);

        // The port is passed to native without any range check or conversion.
        return OCXNative.jni_UnifiedAuthSetServerPort(serverPort);
    }

    /**
     * jni_UnifiedAuthSmsVerification(统一鉴权-短信验证请求)
     * @param sessionID JNI的会话ID
     * @param unifiedAuthSmsVerificationReq 请求参数
     * @return boolean 本地调用的结果
     */
    @Override
    public boolean jni_UnifiedAuthSmsVerification(String sessionID, UnifiedAuthSmsVerificationReq unifiedAuthSmsVerificationReq)
    {
        // This method logs and delegates in the same order as every other jni_ method, so the log
        // order matches the order of native calls on each thread.
        String info = String.format(Locale.getDefault(),
                jni_UnifiedAuthSmsVerification + "OCXNative.jni_UnifiedAuthSmsVerification  sessionID[%s] currentThread[%s]",
                sessionID, Thread.currentThread().getName());
        SdkLogger.info(this.TAG, info);

        // The result reports only whether the local native call succeeded, as the doc comment
        // above states.
        return OCXNative.jni_UnifiedAuthSmsVerification(sessionID, unifiedAuthSmsVerificationReq);
    }

    /**
     * jni_UnifiedAuthSmscodeReturn(统一鉴权-短信验证码回传)
     * @param sessionID JNI的会话ID
     * @param unifiedAuthSmscodeReturnReq 输入内容
     * @return boolean 本地调用的结果
     */
    @Override
    public boolean jni_UnifiedAuthSmscodeReturn(String sessionID, UnifiedAuthSmscodeReturnReq unifiedAuthSmscodeReturnReq)
    {
        // As in the password call, the request contents are not logged; only the session ID and
        // thread name are.
        String info = String.format(Locale.getDefault(),
                jni_UnifiedAuthSmscodeReturn + "OCXNative.jni_UnifiedAuthSmscodeReturn  sessionID[%s] currentThread[%s]",
                sessionID, Thread.currentThread().getName());
        SdkLogger.info(this.TAG, info);

        // The request object goes to native as given, and the boolean comes back synchronously to
        // the caller.
        return OCXNative.jni_UnifiedAuthSmscodeReturn(sessionID, unifiedAuthSmscodeReturnReq);
    }

    /**
     * jni_UnifiedAuthStart(统一鉴权-auth授权)
     * @param sessionID JNI的会话ID
     * @param unifiedAuthStartReq 请求参数
     * @return boolean 本地调用的结果
     */
    @Override
    public boolean jni_UnifiedAuthStart(String sessionID, UnifiedAuthStartReq unifiedAuthStartReq)
    {
        // The session ID is formatted with %s, so an empty or null ID still produces a log line,
        // showing as [] or [null].
        String info = String.format(Locale.getDefault(),
                jni_UnifiedAuthStart + "OCXNative.jni_UnifiedAuthStart  sessionID[%s] currentThread[%s]",
                sessionID, Thread.currentThread().getName());
        SdkLogger.info(this.TAG, info);

        // The call blocks the caller for as long as the native method takes, since there is no
        // hand-off to another thread.
        return OCXNative.jni_UnifiedAuthStart(sessionID, unifiedAuthStartReq);
    }
}
