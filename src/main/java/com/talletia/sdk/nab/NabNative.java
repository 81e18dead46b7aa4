package com.talletia.sdk.nab;

import android.os.Handler;
import com.talletia.sdk.base.MessageHandlerBase;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.OCXNative;
import com.talletia.ucs.tvcall.ocx.nab.ContactAddressInfo;
import com.talletia.ucs.tvcall.ocx.nab.ContactAddressResp;
import com.talletia.ucs.tvcall.ocx.nab.ContactBaseInfo;
import com.talletia.ucs.tvcall.ocx.nab.ProfileInfo;
import com.talletia.ucs.tvcall.ocx.nab.ProfileResp;
import com.talletia.ucs.tvcall.ocx.nab.UserPrefsInfo;
import com.talletia.ucs.tvcall.ocx.nab.UserPrefsResp;

/**
 * Java side of the engine bridge of this module: the jni_* calls go to the engine (OCXNative),
 * and the engine answers through the java_* methods, which post a message to the module's handler.
 */
public class NabNative extends MessageHandlerBase implements INabNative
{
    private static final String TAG = NabNative.class.getSimpleName();

    private volatile Handler contactBaseHandler;

    private volatile Handler contactHandler;

    private volatile Handler proFileHandler;

    public void setContactHandler(Handler handler)
    {
        this.contactHandler = handler;
    }

    public void setContactBaseHandler(Handler handler)
    {
        this.contactBaseHandler = handler;
    }

    public void setProFileHandler(Handler handler)
    {
        this.proFileHandler = handler;
    }

    @Override
    public boolean jni_CliDbSetNabServAddr(String sAddr)
    {
        return OCXNative.jni_CliDbSetNabServAddr(sAddr);
    }

    @Override
    public boolean jni_CliDbSetNabServPort(long wPort)
    {
        return OCXNative.jni_CliDbSetNabServPort(wPort);
    }

    @Override
    public boolean jni_CliDbSetIconPath(String pszIconPath)
    {
        return OCXNative.jni_CliDbSetIconPath(pszIconPath);
    }

    @Override
    public boolean jni_checkNAB(String sSessionid, ProfileInfo mProfileInfo)
    {
        return OCXNative.jni_checkNAB(sSessionid, mProfileInfo);
    }

    @Override
    public boolean jni_queryProfile(String sSessionid, ProfileInfo mProfileInfo)
    {
        return OCXNative.jni_queryProfile(sSessionid, mProfileInfo);
    }

    @Override
    public boolean jni_addProfile(String sSessionid, ProfileInfo mProfileInfo)
    {
        return OCXNative.jni_addProfile(sSessionid, mProfileInfo);
    }

    @Override
    public boolean jni_deleteProfile(String sSessionid, ProfileInfo mProfileInfo)
    {
        return OCXNative.jni_deleteProfile(sSessionid, mProfileInfo);
    }

    @Override
    public boolean jni_searchProfile(int lRole, String sSessionid, ProfileInfo mProfileInfo, String strFromID)
    {
        return OCXNative.jni_searchProfile(lRole, sSessionid, mProfileInfo, strFromID);
    }

    @Override
    public boolean jni_queryUserPrefs(String sSessionid, UserPrefsInfo userPrefsInfo)
    {
        return OCXNative.jni_queryUserPrefs(sSessionid, userPrefsInfo);
    }

    @Override
    public boolean jni_addUserPrefs(String sSessionid, UserPrefsInfo userPrefsInfo)
    {
        return OCXNative.jni_addUserPrefs(sSessionid, userPrefsInfo);
    }

    @Override
    public boolean jni_updateUserPrefs(String sSessionid, UserPrefsInfo userPrefsInfo)
    {
        return OCXNative.jni_updateUserPrefs(sSessionid, userPrefsInfo);
    }

    @Override
    public boolean jni_deleteUserPrefs(String sSessionid, UserPrefsInfo userPrefsInfo)
    {
        return OCXNative.jni_deleteUserPrefs(sSessionid, userPrefsInfo);
    }

    @Override
    public boolean jni_queryContactAddress(String sSessionid, ContactAddressInfo contactAddressInfo)
    {
        return OCXNative.jni_queryContactAddress(sSessionid, contactAddressInfo);
    }

    @Override
    public boolean jni_addContactAddress(String sSessionid, ContactAddressInfo contactAddressInfo)
    {
        return OCXNative.jni_addContactAddress(sSessionid, contactAddressInfo);
    }

    @Override
    public boolean jni_deleteContactAddress(String sSessionid, ContactAddressInfo contactAddressInfo)
    {
        return OCXNative.jni_deleteContactAddress(sSessionid, contactAddressInfo);
    }

    @Override
    public boolean jni_queryContactBase(String sAccessTicketID, String sSessionid, String sContactID)
    {
        return OCXNative.jni_queryContactBase(sAccessTicketID, sSessionid, sContactID);
    }

    @Override
    public boolean jni_addContactBase(int wCount, String sAccessTicketID, String sSessionid, String sContactID, ContactBaseInfo[] pContactInfo)
    {
        return OCXNative.jni_addContactBase(wCount, sAccessTicketID, sSessionid, sContactID, pContactInfo);
    }

    @Override
    public boolean jni_deleteContactBase(String sAccessTicketID, String sSessionid, String sContactID)
    {
        return OCXNative.jni_deleteContactBase(sAccessTicketID, sSessionid, sContactID);
    }

    @Override
    public void java_CheckNAB(String sSessionid, int lResult, String sAccountID, ProfileResp proResp, UserPrefsResp mUserPrefsResp, int wStatus, int dContactVer, int dConfigVer, ContactAddressResp[] pContactChange)
    {
        // handlerCheckNABFail
        post(getHandler(), 1, pContactChange, (int) lResult, 0, null);
    }

    @Override
    public void java_queryProfile(String sSessionid, int lResult, ProfileInfo proResp)
    {
        SdkLogger.info(TAG, "java_queryProfile: no listener in this module");
    }

    @Override
    public void java_addProfile(String sSessionid, int lResult, ProfileInfo proResp)
    {
        SdkLogger.info(TAG, "java_addProfile: no listener in this module");
    }

    @Override
    public void java_updateProfile(String sSessionid, int lResult, ProfileInfo proInfo)
    {
        SdkLogger.info(TAG, "java_updateProfile: no listener in this module");
    }

    @Override
    public void java_deleteProfile(String sSessionid, int lResult, ProfileInfo proInfo)
    {
        SdkLogger.info(TAG, "java_deleteProfile: no listener in this module");
    }

    @Override
    public void java_searchProfile(int lRole, String sSessionid, int lResult, ProfileInfo proInfo, String strFromID)
    {
        // handleSearchFail
        post(contactHandler, 9, strFromID, 0, 0, null);
    }

    @Override
    public void java_queryContactAddress(String sSessionid, int lResult, ContactAddressInfo pInfo)
    {
        SdkLogger.info(TAG, "java_queryContactAddress: no listener in this module");
    }

    @Override
    public void java_addContactAddress(String sSessionid, int lResult, ContactAddressInfo mContactAddressInfo)
    {
        SdkLogger.info(TAG, "java_addContactAddress: no listener in this module");
    }

    @Override
    public void java_deleteContactAddress(String sSessionid, int lResult, ContactAddressInfo mContactAddressInfo)
    {
        SdkLogger.info(TAG, "java_deleteContactAddress: no listener in this module");
    }

    @Override
    public void java_searchContactAddress(String sSessionid, int lResult, ContactAddressInfo mContactAddressInfo)
    {
        SdkLogger.info(TAG, "java_searchContactAddress: no listener in this module");
    }

    @Override
    public void java_QueryNabContactBase(String sAccountID, int lResult, String sSessionid, String sContactID, int wContactCount, ContactBaseInfo[] pContactInfo)
    {
        SdkLogger.info(TAG, "java_QueryNabContactBase: no listener in this module");
    }

    @Override
    public void java_AddNabContactBase(int lResult, String sSessionid, int lResnum, String sAccountID, String sContactID)
    {
        SdkLogger.info(TAG, "java_AddNabContactBase: no listener in this module");
    }

    @Override
    public void java_DelNabContactBase(String sAccountID, int lResult, String sSessionid, String sContactID)
    {
        SdkLogger.info(TAG, "java_DelNabContactBase: no listener in this module");
    }
}
