package com.talletia.sdk.nab.offline;

import android.os.Handler;
import com.talletia.sdk.base.MessageHandlerBase;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.OCXNative;
import com.talletia.ucs.tvcall.ocx.nab.ContactAddressResp;
import com.talletia.ucs.tvcall.ocx.nab.OfflineCheckNab;
import com.talletia.ucs.tvcall.ocx.nab.OfflineContactInfo;

/**
 * Java side of the engine bridge of this module: the jni_* calls go to the engine (OCXNative),
 * and the engine answers through the java_* methods, which post a message to the module's handler.
 */
public class NabOfflineNative extends MessageHandlerBase implements INabOfflineNative
{
    private static final String TAG = NabOfflineNative.class.getSimpleName();

    @Override
    public boolean jni_queryOfflineContactAddress(String account, OfflineContactInfo offlineContactInfo)
    {
        return OCXNative.jni_queryOfflineContactAddress(account, offlineContactInfo);
    }

    @Override
    public boolean jni_deleteOfflineContactAddress(String account, OfflineContactInfo offlineContactInfo)
    {
        return OCXNative.jni_deleteOfflineContactAddress(account, offlineContactInfo);
    }

    @Override
    public boolean jni_addOfflineContactAddress(String account, OfflineContactInfo offlineContactInfo)
    {
        return OCXNative.jni_addOfflineContactAddress(account, offlineContactInfo);
    }

    @Override
    public boolean jni_checkNABOffline(String account, OfflineCheckNab checkNab)
    {
        return OCXNative.jni_checkNABOffline(account, checkNab);
    }

    @Override
    public void java_queryOfflineContactAddress(String account, int resultCode, OfflineContactInfo username)
    {
        SdkLogger.info(TAG, "java_queryOfflineContactAddress: no listener in this module");
    }

    @Override
    public void java_deleteOfflineContactAddress(String account, int resultCode, OfflineContactInfo offlineContactInfo)
    {
        SdkLogger.info(TAG, "java_deleteOfflineContactAddress: no listener in this module");
    }

    @Override
    public void java_addOfflineContactAddress(String account, int resultCode, OfflineContactInfo username)
    {
        SdkLogger.info(TAG, "java_addOfflineContactAddress: no listener in this module");
    }

    @Override
    public void java_CheckNABOffline(String account, int resultCode, String reason, int size, ContactAddressResp[] usernames)
    {
        SdkLogger.info(TAG, "java_CheckNABOffline: no listener in this module");
    }
}
