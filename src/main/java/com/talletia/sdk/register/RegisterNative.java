/*
 * Each request method hands its arguments unchanged to the matching OCXNative call and returns
 * that call's result. Every engine callback except java_FireRegisterSoftPhoneToSS becomes exactly
 * one post to getHandler(): the message code goes second, an optional object third and up to two
 * ints fourth and fifth, with zeros or null where the callback has nothing to carry.
 */
package com.talletia.sdk.register;

import com.talletia.ucs.tvcall.ocx.register.ShareAbilityCallbackInfo;
import android.os.Handler;
import com.talletia.sdk.base.MessageHandlerBase;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.OCXNative;
import com.talletia.ucs.tvcall.ocx.RCSLogonPara;

/**
 * Java side of the engine bridge of this module: the jni_* calls go to the engine (OCXNative),
 * and the engine answers through the java_* methods, which post a message to the module's handler.
 */
public class RegisterNative extends MessageHandlerBase implements IRegisterNative
{
    private static final String TAG = RegisterNative.class.getSimpleName();

    @Override
    public boolean jni_bLogon(int nServerType, RCSLogonPara pstRCSLogonPara)
    {
        return OCXNative.jni_bLogon(nServerType, pstRCSLogonPara);
    }

    @Override
    public boolean jni_bForceLogonServer(RCSLogonPara pstRCSLogonPara)
    {
        return OCXNative.jni_bForceLogonServer(pstRCSLogonPara);
    }

    @Override
    public boolean jni_bLogoutServer()
    {
        return OCXNative.jni_bLogoutServer();
    }

    @Override
    public boolean jni_bRCSQueryShareAbility(String sharedcapauri)
    {
        return OCXNative.jni_bRCSQueryShareAbility(sharedcapauri);
    }

    @Override
    public boolean jni_CliDbSetCapablityList(String capalist)
    {
        return OCXNative.jni_CliDbSetCapablityList(capalist);
    }

    @Override
    public void java_FireLogonResult(int nSubAction, int nResultCode, int nRetryAfter)
    {
        // nSubAction 1 is the forced login. Result 0 is success (what 1); 14 (what 5) and any other
        // failure (what 2) are reported as failed logins.
        int what = nResultCode == 0 ? IRegister.LOGIN_SUCCESS : (nResultCode == 14 ? IRegister.LOGIN_FAIL_PASSWORDWRONG : IRegister.LOGIN_FAIL);
        // nSubAction and nRetryAfter travel as the two ints and no object is attached; for
        // example, a forced login failing with code 14 posts LOGIN_FAIL_PASSWORDWRONG with ints 1
        // and the engine's nRetryAfter.
        post(getHandler(), what, null, nSubAction, nRetryAfter, null);
    }

    @Override
    public void java_FireNotifyReLogin(int ntype)
    {
        // ntype goes as the first int and the second is 0; the LINKLOGOUT post below has the same
        // shape.
        post(getHandler(), IRegister.DEACTIVATED_NOTIFY, null, ntype, 0, null);
    }

    @Override
    public void java_FireAlreadyLogout(int ntype)
    {
        post(getHandler(), IRegister.LINKLOGOUT, null, ntype, 0, null);
    }

    @Override
    public void java_FireServerLinkLost()
    {
        post(getHandler(), IRegister.LINKSERVERLOST, null, 0, 0, null);
    }

    @Override
    public void java_FireLogoutServerSuccess()
    {
        post(getHandler(), IRegister.LOGOUT_SUCCESS, null, 0, 0, null);
    }

    @Override
    public void java_FireIMSRCSQueryShareAbility(int errorcode, String sharedcapauri, String sharedcapalist)
    {
        // Three values cannot fit the two int slots, so errorcode, the account uri and the ability
        // list travel together in one object, with both ints 0.
        ShareAbilityCallbackInfo info = new ShareAbilityCallbackInfo();
        info.setResult(errorcode);
        info.setAccontid(sharedcapauri);
        info.setSharedAbility(sharedcapalist);
        post(getHandler(), IRegister.QUERY_SHAREABILITY, info, 0, 0, null);
    }

    @Override
    public void java_FireRegisterSoftPhoneToSS(String uri, int capacity)
    {
        // This callback is only logged; nothing is posted, so no handler ever receives the uri or
        // capacity.
        SdkLogger.info(TAG, "java_FireRegisterSoftPhoneToSS: no listener in this module");
    }
}
