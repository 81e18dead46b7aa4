/*
 * Connects this module's requests to the OCXNative engine and routes the engine's answers to
 * Android handlers. Each jni_* call goes straight to the static OCXNative method of the same name
 * and returns its boolean unchanged. The engine answers later through the java_* callbacks. Each
 * callback packs its arguments into a callback or response object and posts it under a success or
 * failure code, chosen by whether lResult is 0. Profile answers go to the profile handler, search
 * and contact address answers to the contact handler, and contact base answers to the contact base
 * handler; the check answer goes to the base class handler. A callback reads whichever handler is
 * stored when it runs, and the two delete callbacks for profiles and contact addresses only log.
 */
package com.talletia.sdk.nab;

import com.talletia.ucs.tvcall.ocx.nab.UploadNabContactBaseResp;
import com.talletia.ucs.tvcall.ocx.nab.LoadNabContactBaseResp;
import com.talletia.ucs.tvcall.ocx.nab.NabCallbackInfo;
import com.talletia.ucs.tvcall.ocx.nab.ContactCallbackInfo;
import com.talletia.ucs.tvcall.ocx.nab.ProfileCallbackInfo;
import java.util.List;
import java.util.ArrayList;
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

    /**
     * Receives the contact base query, add and delete answers; volatile so that a handler set on
     * one thread is seen by a callback running on another.
     */
    private volatile Handler contactBaseHandler;

    /**
     * Receives profile search answers and the contact address query, add and search answers.
     */
    private volatile Handler contactHandler;

    /**
     * Receives the profile query, add and update answers.
     */
    private volatile Handler proFileHandler;

    /**
     * Builds the callback shared by the three contact address answers, which all pass 0 as
     * opertype.
     */
    private static ContactCallbackInfo contactInfo(String session, int result, int opertype, ContactAddressInfo addr)
    {
        ContactCallbackInfo info = new ContactCallbackInfo();
        info.setSessionID(session);
        info.setlResult(result);
        info.setOpertype(opertype);
        info.setContactAddressInfo(addr);
        return info;
    }

    /**
     * Replacing a handler takes effect for the next callback that reads the field; no other state
     * here depends on it.
     */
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

    /**
     * Each jni_* method below forwards its arguments unchanged to the static engine call of the
     * same name and returns that call's boolean, without touching any handler or field of this
     * object.
     */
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
        // Only the session id and the number of changed contacts reach the handler; the account
        // id, profile, preferences, status, both versions and the change entries themselves are
        // dropped here.
        NabCallbackInfo info = new NabCallbackInfo();
        info.setSessionID(sSessionid);
        // A null change array counts as zero contacts; an array of three entries gives 3.
        info.setContactNum(pContactChange == null ? 0 : pContactChange.length);
        // Unlike the other answers here, lResult is also passed to post as the first int value, so
        // a receiver of CHECK_FAIL can still read the engine's code; it goes to the base class
        // handler, not to one of the three set above.
        post(getHandler(), lResult == 0 ? NabConstantsCode.NABHANDLER_CHECK_SUCCESS : NabConstantsCode.NABHANDLER_CHECK_FAIL, info, lResult, 0, null);
    }

    @Override
    public void java_queryProfile(String sSessionid, int lResult, ProfileInfo proResp)
    {
        ProfileCallbackInfo info = new ProfileCallbackInfo();
        info.setSessionID(sSessionid);
        info.setProfileInfo(proResp);
        // lResult only chooses between QUERY_SUCCESS and QUERY_FAIL and is not passed on, so the
        // profile handler cannot see the engine's code.
        post(proFileHandler, lResult == 0 ? NabConstantsCode.PROFILEHANDLER_QUERY_SUCCESS : NabConstantsCode.PROFILEHANDLER_QUERY_FAIL, info, 0, 0, null);
    }

    @Override
    public void java_addProfile(String sSessionid, int lResult, ProfileInfo proResp)
    {
        ProfileCallbackInfo info = new ProfileCallbackInfo();
        info.setSessionID(sSessionid);
        info.setProfileInfo(proResp);
        post(proFileHandler, lResult == 0 ? NabConstantsCode.PROFILEHANDLER_ADD_SUCCESS : NabConstantsCode.PROFILEHANDLER_ADD_FAIL, info, 0, 0, null);
    }

    @Override
    public void java_updateProfile(String sSessionid, int lResult, ProfileInfo proInfo)
    {
        ProfileCallbackInfo info = new ProfileCallbackInfo();
        info.setSessionID(sSessionid);
        info.setProfileInfo(proInfo);
        // The code posted is the number 0 on success and 1 on failure, so the profile handler must
        // tell update answers apart by these two values.
        post(proFileHandler, lResult == 0 ? 0 : 1, info, 0, 0, null);
    }

    @Override
    public void java_deleteProfile(String sSessionid, int lResult, ProfileInfo proInfo)
    {
        // Only logs; no handler is told that a profile delete has finished.
        SdkLogger.info(TAG, "java_deleteProfile " + sSessionid + " result " + lResult);
    }

    @Override
    public void java_searchProfile(int lRole, String sSessionid, int lResult, ProfileInfo proInfo, String strFromID)
    {
        ContactCallbackInfo info = new ContactCallbackInfo();
        info.setSessionID(sSessionid);
        info.setlResult(lResult);
        // The role given to the search comes back in the opertype field.
        info.setOpertype(lRole);
        if (proInfo != null) {
            // Maps the found profile onto an address entry: strFromID becomes the account id, the
            // profile's account id becomes the contact id, and family name and email are copied;
            // with a null profile the address info stays unset.
            ContactAddressInfo addr = new ContactAddressInfo();
            addr.setAccountid(strFromID);
            addr.setContactid(proInfo.getAccountid());
            addr.setFamilyname(proInfo.getFamilyname());
            addr.setEmail(proInfo.getEmail());
            info.setContactAddressInfo(addr);
        }
        // Uses the same SEARCH codes as java_searchContactAddress, so the contact handler receives
        // both kinds of search answer under one pair of codes.
        post(contactHandler, lResult == 0 ? NabConstantsCode.CONTACTHANDLER_SEARCH_SUCCESS : NabConstantsCode.CONTACTHANDLER_SEARCH_FAIL, info, 0, 0, null);
    }

    @Override
    public void java_queryContactAddress(String sSessionid, int lResult, ContactAddressInfo pInfo)
    {
        // Load answers use the IExtendContact codes rather than NabConstantsCode, although they go
        // to the same contact handler.
        post(contactHandler, lResult == 0 ? IExtendContact.ExtendContact_lOAD_OK : IExtendContact.ExtendContact_lOAD_FAIL, contactInfo(sSessionid, lResult, 0, pInfo), 0, 0, null);
    }

    @Override
    public void java_addContactAddress(String sSessionid, int lResult, ContactAddressInfo mContactAddressInfo)
    {
        post(contactHandler, lResult == 0 ? NabConstantsCode.CONTACTHANDLER_ADD_SUCCESS : NabConstantsCode.CONTACTHANDLER_ADD_FAIL, contactInfo(sSessionid, lResult, 0, mContactAddressInfo), 0, 0, null);
    }

    @Override
    public void java_deleteContactAddress(String sSessionid, int lResult, ContactAddressInfo mContactAddressInfo)
    {
        // Only logs; no handler is told that an address delete has finished.
        SdkLogger.info(TAG, "java_deleteContactAddress " + sSessionid + " result " + lResult);
    }

    @Override
    public void java_searchContactAddress(String sSessionid, int lResult, ContactAddressInfo mContactAddressInfo)
    {
        post(contactHandler, lResult == 0 ? NabConstantsCode.CONTACTHANDLER_SEARCH_SUCCESS : NabConstantsCode.CONTACTHANDLER_SEARCH_FAIL, contactInfo(sSessionid, lResult, 0, mContactAddressInfo), 0, 0, null);
    }

    @Override
    public void java_QueryNabContactBase(String sAccountID, int lResult, String sSessionid, String sContactID, int wContactCount, ContactBaseInfo[] pContactInfo)
    {
        LoadNabContactBaseResp resp = new LoadNabContactBaseResp();
        resp.setSessionid(sSessionid);
        resp.setAccountid(sAccountID);
        // The contact id string is stored in the etag field of the response.
        resp.setEtag(sContactID);
        List<ContactBaseInfo> list = new ArrayList<ContactBaseInfo>();
        // Copies at most min(wContactCount, array length) entries, so a count larger than the
        // array cannot index past it: a count of 5 with 3 entries copies 3, a count of 2 with 3
        // entries copies 2, and a null array gives an empty list.
        for (int i = 0; pContactInfo != null && i < Math.min(wContactCount, pContactInfo.length); i++) {
            list.add(pContactInfo[i]);
        }
        resp.setContactBaseInfoList(list);
        post(contactBaseHandler, lResult == 0 ? IContactAddressBook.CONTACT_LOAD_OK : IContactAddressBook.CONTACT_LOAD_FAIL, resp, 0, 0, null);
    }

    @Override
    public void java_AddNabContactBase(int lResult, String sSessionid, int lResnum, String sAccountID, String sContactID)
    {
        // lResnum carries back the operation type of the upload (0 add, 1 remove, 2 modify, 3 all).
        UploadNabContactBaseResp resp = new UploadNabContactBaseResp();
        resp.setSessionid(sSessionid);
        resp.setAccountid(sAccountID);
        resp.setEtag(sContactID);
        resp.setOpertype(lResnum);
        // lResult only chooses between the upload codes; lResnum reaches the handler solely
        // through opertype.
        post(contactBaseHandler, lResult == 0 ? IContactAddressBook.CONTACT_UPLOAD_OK : IContactAddressBook.CONTACT_UPLOAD_FAIL, resp, 0, 0, null);
    }

    @Override
    public void java_DelNabContactBase(String sAccountID, int lResult, String sSessionid, String sContactID)
    {
        UploadNabContactBaseResp resp = new UploadNabContactBaseResp();
        resp.setSessionid(sSessionid);
        resp.setAccountid(sAccountID);
        resp.setEtag(sContactID);
        // Delete answers reuse the upload response type and the upload codes, marked with the
        // remove opertype, so the contact base handler sees them as a remove upload.
        resp.setOpertype(IContactAddressBook.OPERTYPE_REMOVE);
        post(contactBaseHandler, lResult == 0 ? IContactAddressBook.CONTACT_UPLOAD_OK : IContactAddressBook.CONTACT_UPLOAD_FAIL, resp, 0, 0, null);
    }
}
