/*
 * Forwards each request of the broadband module to the same-named static OCXNative method and
 * returns its boolean unchanged, and turns each engine callback into a message on the handler kept
 * by MessageHandlerBase. Every callback posts its response object as msg.obj with a what code from
 * BaseBroadBandCallBack, arg1 and arg2 of 0 and no result Bundle; with no handler set it posts
 * nothing. The handler is read when the callback runs, so a handler set later gets the later
 * callbacks.
 */
package com.talletia.sdk.broadband;

import android.os.Handler;
import com.talletia.sdk.base.MessageHandlerBase;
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
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.OCXNative;

/**
 * Java side of the engine bridge of this module: the jni_* calls go to the engine (OCXNative),
 * and the engine answers through the java_* methods, which post a message to the module's handler.
 */
public class BroadBandNative extends MessageHandlerBase implements IBroadBandNative
{
    /**
     * The server address and port setters pass their values to the engine as given.
     */
    @Override
    public boolean jni_BroadBandSetServerIp(String ip)
    {
        return OCXNative.jni_BroadBandSetServerIp(ip);
    }

    @Override
    public boolean jni_BroadBandSetHttpPort(long value)
    {
        return OCXNative.jni_BroadBandSetHttpPort(value);
    }

    @Override
    public boolean jni_BroadBandSetHttpsPort(long value)
    {
        return OCXNative.jni_BroadBandSetHttpsPort(value);
    }

    /**
     * Each request passes usn and the request object through; its response type, by name, is the
     * one posted by the matching java_CB method below.
     */
    @Override
    public boolean jni_BroadBandGetDmCookie(String usn, BroadBandGetDmCookieReq req)
    {
        return OCXNative.jni_BroadBandGetDmCookie(usn, req);
    }

    @Override
    public boolean jni_BroadBandVerifyECOPAccount(String usn, BroadBandVerifyEcopAccountReq req)
    {
        return OCXNative.jni_BroadBandVerifyECOPAccount(usn, req);
    }

    @Override
    public boolean jni_BroadBandSmsCodeReturn(String usn, BroadBandSmsCodeReturnReq req)
    {
        return OCXNative.jni_BroadBandSmsCodeReturn(usn, req);
    }

    @Override
    public boolean jni_BroadBandGetDmCfgInfo(String usn, BroadBandGetDmCfgInfoReq req)
    {
        return OCXNative.jni_BroadBandGetDmCfgInfo(usn, req);
    }

    @Override
    public boolean jni_BroadBandQueryAccount(String usn, BroadBandQueryAccountReq req)
    {
        return OCXNative.jni_BroadBandQueryAccount(usn, req);
    }

    /**
     * Posts the account query response under BroadBand_QUERY_ACCOUNT; a handler reads it back by
     * casting msg.obj.
     */
    @Override
    public void java_CBBroadBandQueryAccount(BroadBandQueryAccountRsp rsp)
    {
        // handleBroadBandQueryAccount
        post(getHandler(), BaseBroadBandCallBack.BroadBand_QUERY_ACCOUNT, rsp, 0, 0, null);
    }

    /**
     * Same shape as above, with the cookie response under BroadBand_DM_COOKIE.
     */
    @Override
    public void java_CBBroadBandGetDmCookie(BroadBandGetDmCookieRsp rsp)
    {
        // handleBroadBandGetDmCookie
        post(getHandler(), BaseBroadBandCallBack.BroadBand_DM_COOKIE, rsp, 0, 0, null);
    }

    @Override
    public void java_CBBroadBandVerifyECOPAccount(BroadBandVerifyEcopAccountRsp rsp)
    {
        // handleBroadBandVerifyECOPAccount
        post(getHandler(), BaseBroadBandCallBack.BroadBand_ACCOUT_VERIFICATION, rsp, 0, 0, null);
    }

    @Override
    public void java_CBBroadBandSmsCodeReturn(BroadBandSmsCodeReturnRsp rsp)
    {
        // handleBroadBandSmsCodeReturn
        post(getHandler(), BaseBroadBandCallBack.BroadBand_SMSCODERETURN, rsp, 0, 0, null);
    }

    /**
     * A null response is posted as it comes; post checks only the handler.
     */
    @Override
    public void java_CBBroadBandGetDmCfgInfo(BroadBandGetDmCfgInfoRsp rsp)
    {
        // handleBroadBandGetDmCfgInfo
        post(getHandler(), BaseBroadBandCallBack.BroadBand_DM_CONFIGRUATION, rsp, 0, 0, null);
    }
}
