package com.talletia.sdk.register;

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
        SdkLogger.info(TAG, "java_FireLogonResult: no listener in this module");
    }

    @Override
    public void java_FireNotifyReLogin(int ntype)
    {
        SdkLogger.info(TAG, "java_FireNotifyReLogin: no listener in this module");
    }

    @Override
    public void java_FireAlreadyLogout(int ntype)
    {
        SdkLogger.info(TAG, "java_FireAlreadyLogout: no listener in this module");
    }

    @Override
    public void java_FireServerLinkLost()
    {
        SdkLogger.info(TAG, "java_FireServerLinkLost: no listener in this module");
    }

    @Override
    public void java_FireLogoutServerSuccess()
    {
        SdkLogger.info(TAG, "java_FireLogoutServerSuccess: no listener in this module");
    }

    @Override
    public void java_FireIMSRCSQueryShareAbility(int errorcode, String sharedcapauri, String sharedcapalist)
    {
        // handleQueryShareability
        post(getHandler(), 4, sharedcapalist, 0, 0, null);
    }

    @Override
    public void java_FireRegisterSoftPhoneToSS(String uri, int capacity)
    {
        SdkLogger.info(TAG, "java_FireRegisterSoftPhoneToSS: no listener in this module");
    }
}
