/*
 * Connects the offline contact requests to the OCXNative engine and passes its answers to the base
 * class handler. Each jni_* call forwards unchanged to the static method of the same name and
 * returns its boolean. Each java_* callback stores the account as the session id and puts the
 * contact data into an OfflineNabCallbackInfo. It then posts this under one fixed code per
 * operation, passing the engine's result code as a number instead of choosing between success and
 * failure codes.
 */
package com.talletia.sdk.nab.offline;

import com.talletia.ucs.tvcall.ocx.nab.OfflineNabCallbackInfo;
import java.util.List;
import java.util.ArrayList;
import android.os.Handler;
import com.talletia.sdk.base.MessageHandlerBase;
import com.talletia.sdk.nab.NabConstantsCode;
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
        OfflineNabCallbackInfo info = new OfflineNabCallbackInfo();
        info.setSessionID(account);
        info.setOfflineContactInfo(username);
        // The same code is posted for success and failure, so the receiver must check the result
        // number passed after the info.
        post(getHandler(), NabConstantsCode.NABOFFLINEHANDLER_QUERY_RESP, info, resultCode, 0, null);
    }

    @Override
    public void java_deleteOfflineContactAddress(String account, int resultCode, OfflineContactInfo offlineContactInfo)
    {
        OfflineNabCallbackInfo info = new OfflineNabCallbackInfo();
        info.setSessionID(account);
        info.setOfflineContactInfo(offlineContactInfo);
        post(getHandler(), NabConstantsCode.NABOFFLINEHANDLER_DELETE_RESP, info, resultCode, 0, null);
    }

    @Override
    public void java_addOfflineContactAddress(String account, int resultCode, OfflineContactInfo username)
    {
        OfflineNabCallbackInfo info = new OfflineNabCallbackInfo();
        info.setSessionID(account);
        info.setOfflineContactInfo(username);
        post(getHandler(), NabConstantsCode.NABOFFLINEHANDLER_ADD_RESP, info, resultCode, 0, null);
    }

    @Override
    public void java_CheckNABOffline(String account, int resultCode, String reason, int size, ContactAddressResp[] usernames)
    {
        // The reason text from the engine is not passed on; only the account, the names and the
        // result code reach the handler.
        OfflineNabCallbackInfo info = new OfflineNabCallbackInfo();
        info.setSessionID(account);
        List<ContactAddressResp> list = new ArrayList<ContactAddressResp>();
        // Keeps at most min(size, array length) entries: a size of 4 with 2 names keeps 2, and a
        // null array gives an empty list.
        for (int i = 0; usernames != null && i < Math.min(size, usernames.length); i++) {
            list.add(usernames[i]);
        }
        info.setAddressInfoList(list);
        post(getHandler(), NabConstantsCode.NABOFFLINEHANDLER_CHECK_RESP, info, resultCode, 0, null);
    }
}
