/*
 * Declares the native-facing counterpart of IBroadBand and IBroadBandCallback, extending
 * NativeBase. Setters take the server IP and the HTTP and HTTPS ports. Five request methods each
 * report success as a boolean, and five java_ methods receive the matching response objects.
 */
package com.talletia.sdk.broadband;

import com.talletia.sdk.base.NativeBase;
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

public interface IBroadBandNative extends NativeBase
{
    public boolean jni_BroadBandSetServerIp(String ip);

    /**
     * Ports are typed long, the same as the IBroadBand setters that take them.
     */
    public boolean jni_BroadBandSetHttpPort(long value);

    public boolean jni_BroadBandSetHttpsPort(long value);
    
    /**
     * Unlike the IBroadBand methods, each request here also takes a usn string, and the result is
     * a boolean rather than a String.
     */
    public boolean jni_BroadBandGetDmCookie(String usn, BroadBandGetDmCookieReq req);

    public boolean jni_BroadBandVerifyECOPAccount(String usn, BroadBandVerifyEcopAccountReq req);

    public boolean jni_BroadBandSmsCodeReturn(String usn, BroadBandSmsCodeReturnReq req);

    public boolean jni_BroadBandGetDmCfgInfo(String usn, BroadBandGetDmCfgInfoReq req);

    public boolean jni_BroadBandQueryAccount(String usn, BroadBandQueryAccountReq req);

    /**
     * These five methods mirror IBroadBandCallback's zte_CB methods one to one, each taking the
     * same response type, so results arrive through these void calls and not through the request
     * methods' return values.
     */
    public void java_CBBroadBandQueryAccount(BroadBandQueryAccountRsp rsp);

    public void java_CBBroadBandGetDmCookie(BroadBandGetDmCookieRsp rsp);

    public void java_CBBroadBandVerifyECOPAccount(BroadBandVerifyEcopAccountRsp rsp);

    public void java_CBBroadBandSmsCodeReturn(BroadBandSmsCodeReturnRsp rsp);

    public void java_CBBroadBandGetDmCfgInfo(BroadBandGetDmCfgInfoRsp rsp);
}
