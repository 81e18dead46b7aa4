/*
 * Bridges the SDK's address book request and response types to a native layer. Most zte_Nabst
 * request methods log any null String fields in the caller's request, copy it into a native
 * request object stamped with a freshly generated session id, call the matching jni_ method, and
 * return that id, or null when the native call reports false. Replies come back as android Message
 * objects: each handler method takes the response from msg.obj and the outcome from the message
 * Bundle, then hands both to every registered INabStandardCallback while holding the shared lock.
 * Initialization chains requests: zte_NabstInit pushes the stored etag and then fetches or
 * compares the directory. The reply handlers persist the new etag through the account DAO and
 * issue isInnerOper loads of preferences and contacts, whose replies surface as sync notifications
 * instead of load callbacks.
 */
package com.talletia.sdk.nabst;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.nabst.dao.INabstAccountDAO;
import com.talletia.sdk.nabst.dao.NabstAccountDAO;
import com.talletia.sdk.nabst.dao.NabstAccountInfo;
import com.talletia.sdk.nabst.info.NABstCallingSettingInfo;
import com.talletia.sdk.nabst.info.NABstContactInfo;
import com.talletia.sdk.nabst.info.NABstContactNodeInDirectory;
import com.talletia.sdk.nabst.info.NABstContactsSettingInfo;
import com.talletia.sdk.nabst.info.NABstExtendSettingInfo;
import com.talletia.sdk.nabst.info.NABstGroupMsgDndSettingInfo;
import com.talletia.sdk.nabst.info.NABstMsgDndSettingInfo;
import com.talletia.sdk.nabst.info.NABstMsgReminderSettingInfo;
import com.talletia.sdk.nabst.info.NABstPersonAddressInfo;
import com.talletia.sdk.nabst.info.NABstPersonNameInfo;
import com.talletia.sdk.nabst.info.NABstPersonTelInfo;
import com.talletia.sdk.nabst.info.NABstPersonalUserSettingInfo;
import com.talletia.sdk.nabst.info.NABstSingleMsgDndSettingInfo;
import com.talletia.sdk.nabst.request.NABstAddContactReq;
import com.talletia.sdk.nabst.request.NABstAddUserPrefReq;
import com.talletia.sdk.nabst.request.NABstDeleteContactReq;
import com.talletia.sdk.nabst.request.NABstDeleteUserPrefReq;
import com.talletia.sdk.nabst.request.NABstGetContactListReq;
import com.talletia.sdk.nabst.request.NABstGroupMsgDndListOperationReq;
import com.talletia.sdk.nabst.request.NABstInitReq;
import com.talletia.sdk.nabst.request.NABstLoadContactReq;
import com.talletia.sdk.nabst.request.NABstLoadUserPrefReq;
import com.talletia.sdk.nabst.request.NABstSingleMsgDndListOperationReq;
import com.talletia.sdk.nabst.request.NABstUpLoadContactAddressReq;
import com.talletia.sdk.nabst.request.NABstUpLoadContactBirthdayReq;
import com.talletia.sdk.nabst.request.NABstUpLoadContactCommAddrReq;
import com.talletia.sdk.nabst.request.NABstUpLoadContactGroupInfoReq;
import com.talletia.sdk.nabst.request.NABstUpLoadContactNameReq;
import com.talletia.sdk.nabst.request.NABstUpLoadContactNoteReq;
import com.talletia.sdk.nabst.request.NABstUpLoadContactOrgNameReq;
import com.talletia.sdk.nabst.request.NABstUpLoadContactReq;
import com.talletia.sdk.nabst.request.NABstUpLoadUserCallingSettingReq;
import com.talletia.sdk.nabst.request.NABstUpLoadUserContactsSettingReq;
import com.talletia.sdk.nabst.request.NABstUpLoadUserExtendSettingReq;
import com.talletia.sdk.nabst.request.NABstUpLoadUserMsgDndSettingReq;
import com.talletia.sdk.nabst.request.NABstUpLoadUserMsgNotifySettingReq;
import com.talletia.sdk.nabst.request.NABstUpLoadUserMsgPlayModSettingReq;
import com.talletia.sdk.nabst.request.NABstUpLoadUserMsgReminSettingReq;
import com.talletia.sdk.nabst.response.NABstAddContactResp;
import com.talletia.sdk.nabst.response.NABstAddUserPrefResp;
import com.talletia.sdk.nabst.response.NABstCompareDirectoryResp;
import com.talletia.sdk.nabst.response.NABstContactSynNotify;
import com.talletia.sdk.nabst.response.NABstDeleteContactResp;
import com.talletia.sdk.nabst.response.NABstDeleteUserPrefResp;
import com.talletia.sdk.nabst.response.NABstGetContactListResp;
import com.talletia.sdk.nabst.response.NABstGroupMsgDndListOperationResp;
import com.talletia.sdk.nabst.response.NABstInitResp;
import com.talletia.sdk.nabst.response.NABstLoadContactResp;
import com.talletia.sdk.nabst.response.NABstLoadUserPrefResp;
import com.talletia.sdk.nabst.response.NABstLocalEtagSynNotify;
import com.talletia.sdk.nabst.response.NABstSingleMsgDndListOperationResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactAddressResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactBirthdayResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactCommAddrResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactGroupInfoResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactNameResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactNoteResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactOrgNameResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserCallingSettingResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserContactsSettingResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserExtendSettingResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserMsgDndSettingResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserMsgNotifySettingResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserMsgPlayModSettingResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserMsgReminSettingResp;
import com.talletia.sdk.nabst.response.NABstUserPrefSynNotify;
import com.talletia.sdk.util.CacheUtil;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.ucs.tvcall.ocx.nabst.NabstAddContactReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstAddUserPrefReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstCallingSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstCommAddrInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstCompareDirectoryReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstContactInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstContactsSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstDeleteContactReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstDeleteUserPrefReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstExtendSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGetDirectoryReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGroupList;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGroupMsgDndListOperationReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGroupMsgDndSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstLoadContactReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstLoadUserPrefReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstMessageSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstMsgDndSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstMsgReminderSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstPersonAddressInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstPersonAddressList;
import com.talletia.ucs.tvcall.ocx.nabst.NabstPersonNameInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstPersonTelInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstPersonalUserSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstSingMsgDndListOperationReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstSingMsgDndSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactAddressReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactBirthdayReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactCommAddrReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactGroupInfoReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactNameReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactNoteReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactOrgNameReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserCallingSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserContactsSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserExtendSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgDndSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgNotifySettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgPlayModSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgReminSettingReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Requests and replies run separately: outbound methods return as soon as the native call has
 * accepted or refused the request, and the outcome arrives later through a handler method. The two
 * sides share the callback list, the lock, the directory cache and the per-account etag kept by
 * the DAO.
 */
public class NabStandardService implements INabStandardService {
    /**
     * The fully qualified class name, used as the tag for every SdkLogger call in the class.
     */
    private final String TAG = NabStandardService.class
            .getName();
    
    /**
     * Listeners that receive every reply. Because the list is copy-on-write, each for-each loop in
     * the handlers walks a snapshot. A callback that registers or unregisters from inside a
     * dispatch does not disturb the running loop and gets no ConcurrentModificationException, but
     * the running loop does not see the change.
     */
    List<INabStandardCallback> callbackList = new CopyOnWriteArrayList<INabStandardCallback>();
    
    /**
     * Holds the most recent directory contact list under the single literal key "directory".
     * handlerCompareDirectory (result 0) and handlerGetDirectory (positive etag) each overwrite
     * it, so it holds whichever list was received last, never a merge of several.
     */
    Map<String, List<NABstContactNodeInDirectory>> directoryMap = new HashMap<String, List<NABstContactNodeInDirectory>>();

    /**
     * Guards registration and every callback dispatch, so callbacks never overlap between threads.
     * The lock is reentrant, so a callback that calls registerCallback or unregisterCallback on
     * the dispatching thread acquires it again instead of blocking on itself.
     */
    private final Lock lock = new ReentrantLock();
    
    /**
     * Persists one record per account id whose localtag is the etag stored as a decimal string.
     * zte_NabstInit reads it and inserts a "0" record when none exists; saveNabEtag and
     * handlerCompareDirectory write it.
     */
    INabstAccountDAO nabstAccountDAO = new NabstAccountDAO();

    /**
     * Every outbound request goes through this instance. It is assigned in the constructor and can
     * be replaced through setNabstNative.
     */
    INabstNative nabstNative;

    /**
     * Field initializers have already run when this body starts, so the callback list, lock and
     * DAO exist before the native side is given a handler that can deliver replies.
     */
    public NabStandardService(Looper looper) {
        // Loading runs first so that the native interface fetched on the next line is obtained
        // only after the loader has run.
        NativeLoader.load();
        nabstNative = NativeLoader.getNabstNative();
        // The handler is bound to the caller's looper and given both this service and a
        // MessageDispatcher built on it. Once setHandler below returns, replies to the requests
        // made through this service can start coming back.
        ServiceHandler handler = new ServiceHandler(this, looper, new MessageDispatcher(this));
        nabstNative.setHandler(handler);
    }
    
    /**
     * Turns the SDK preference tree into a native add-user-pref request and sends it. operFlag is
     * written as isInnerOper: zte_NabstAddUserPref passes 0 and handlerGetDirectory passes 1. Each
     * nested object is dereferenced without a null check: user settings, message settings with
     * their dnd and reminder parts, call, contacts and extend settings, and both dnd lists. If any
     * of them is null, a NullPointerException propagates to the caller. Returns the new session
     * id, or null when the native call returns false.
     */
    private String changeAddUserPrefReq(NABstAddUserPrefReq req, int operFlag) {
        String sessionID = IdGenerator.createUniqueId();
        NabstAddUserPrefReq noabstAddUserPrefReq = new NabstAddUserPrefReq();
        noabstAddUserPrefReq.setAccountid(req.getAccountid());
        noabstAddUserPrefReq.setSessionID(sessionID);
        noabstAddUserPrefReq.setIsInnerOper((byte)operFlag);
        // The counts come from the same lists that setGroupMsgDngArray and setSingMsgDngArray use
        // to size their arrays, so each count equals its array's length. Empty lists give count 0
        // and zero-length arrays.
        int grouparrycou = req.getUserSettingInfo().getGroupMsgDndArray().size();
        int singlearrycou = req.getUserSettingInfo().getSingleMsgDndArray().size();
        NabstCallingSettingInfo callsetinfo = setCallInfo(req.getUserSettingInfo().getCallSettingInfo());
        NabstContactsSettingInfo contactetinfo = setContactsInfo(req.getUserSettingInfo()
                .getContactsSettingInfo());
        NabstExtendSettingInfo extendinfo = setExtendInfo(req.getUserSettingInfo()
                .getExtendSettingInfo());
        NabstMsgDndSettingInfo msgdndinfo = setMsgDndInfo(req.getUserSettingInfo().getMessageSettingInfo()
                .getMsgDndSettingInfo());
        NabstMsgReminderSettingInfo reminderinfo = setReminderInfo(req.getUserSettingInfo().getMessageSettingInfo().getMsgReminderSettingInfo());
        NabstGroupMsgDndSettingInfo[] groupmsginfoarrary = setGroupMsgDngArray(req.getUserSettingInfo());
        NabstSingMsgDndSettingInfo[] singmsginfoarrary = setSingMsgDngArray(req.getUserSettingInfo());
        // archive and teleReceiver are ints narrowed to byte, so only their low eight bits reach
        // the native side. For example, 300 is sent as 44 (300 minus 256).
        NabstMessageSettingInfo noMessageinfo = new NabstMessageSettingInfo();
        noMessageinfo.setArchive((byte) req.getUserSettingInfo().getMessageSettingInfo().getArchive());
        noMessageinfo.setMsgDndSettingInfo(msgdndinfo);
        noMessageinfo.setTeleReceiver((byte) req.getUserSettingInfo().getMessageSettingInfo().getTeleReceiver());
        noMessageinfo.setMsgReminderSettingInfo(reminderinfo);
        noMessageinfo.setSingMsgDndCount(singlearrycou);
        noMessageinfo.setSingleMsgDndArray(singmsginfoarrary);
        noMessageinfo.setGroupMsgDndCount(grouparrycou);
        noMessageinfo.setGroupMsgDndArray(groupmsginfoarrary);
        NabstPersonalUserSettingInfo noPersonalUserSettingInfo = new NabstPersonalUserSettingInfo();
        // iosdispmsg is narrowed to byte in the same way before the four setting groups are
        // attached to the personal settings object.
        noPersonalUserSettingInfo.setIosdispmsg((byte)req.getUserSettingInfo().getIosdispmsg());
        noPersonalUserSettingInfo.setMessageSettingInfo(noMessageinfo);
        noPersonalUserSettingInfo.setExtendSettingInfo(extendinfo);
        noPersonalUserSettingInfo.setContactsSettingInfo(contactetinfo);
        noPersonalUserSettingInfo.setCallSettingInfo(callsetinfo);
        noabstAddUserPrefReq.setUserSettingInfo(noPersonalUserSettingInfo);
        // A false return from the native call turns the result into null. A non-null id therefore
        // only means the request was handed off, not that the server accepted it.
        if (!nabstNative.jni_NabstAddUserPref(noabstAddUserPrefReq)) {
            sessionID = null;
        }
        return sessionID;
    }
    
    /**
     * Unlike the other senders, this one does not generate a session id; it reuses the caller's id
     * so the reply can be matched to the original request. zte_NabstGetContactList passes action
     * mode 3, while zte_NabstInit and handlerCompareDirectory pass 1. handlerGetDirectory branches
     * on that mode. Returns the id, or null if the native call refuses.
     */
    private String getDirectory(String sessionID, String accountid, byte actionMode){
        NabstGetDirectoryReq req = new NabstGetDirectoryReq();
        req.setAccountid(accountid);
        req.setSessionID(sessionID);
        req.setActionMode(actionMode);
        
        if (!nabstNative.jni_NabstGetDirectory(req)) {
            sessionID = null;
        }
        return sessionID;
    }
    
    /**
     * Builds the result object every handler forwards to callbacks. Bundle.getInt returns 0 for an
     * absent key and getString returns null, so a Message without these entries is reported as
     * result 0 and error code 0, with a null reason.
     */
    private ZteResultInfo getZteResult(Message msg) {
        Bundle bundle = msg.getData();
        int result = bundle.getInt("KEY_result");
        int errorCode = bundle.getInt("KEY_errorCode");
        String errorReason = bundle.getString("KEY_errorReason");
        ZteResultInfo zteResultInfo = new ZteResultInfo();
        zteResultInfo.setResult(result);
        zteResultInfo.setErrorCode(errorCode);
        zteResultInfo.setErrorReason(errorReason);
        return zteResultInfo;
    }
    
    /**
     * Upserts the etag for an account: it inserts a new record when queryByPK finds none, and
     * otherwise updates the existing one. The int is stored as its decimal text, so 17 becomes
     * "17". That text is what zte_NabstInit later parses with Long.parseLong and Integer.parseInt,
     * and any int written here fits both.
     */
    private void saveNabEtag(String accountid, int nabEtag) {
        NabstAccountInfo nooldnabstAccountInfo = nabstAccountDAO.queryByPK(accountid);
        if(nooldnabstAccountInfo == null){
            NabstAccountInfo nonabstAccountInfo = new NabstAccountInfo();
            nonabstAccountInfo.setAccountid(accountid);
            nonabstAccountInfo.setLocaltag(nabEtag + "");
            nabstAccountDAO.insert(nonabstAccountInfo);
        }else{
            nooldnabstAccountInfo.setAccountid(accountid);
            nooldnabstAccountInfo.setLocaltag(nabEtag + "");
            nabstAccountDAO.update(nooldnabstAccountInfo);
        }
    }
    
    /**
     * Copies the two keypad flags into the native type, narrowing each int to byte, and logs both
     * values. callInfo must not be null.
     */
    private NabstCallingSettingInfo setCallInfo(NABstCallingSettingInfo callInfo) {
        int dialKeypadTone = callInfo.getDialKeypadTone();
        int dialKeypadVibration = callInfo.getDialKeypadVibration();
        NabstCallingSettingInfo noCallInfo = new NabstCallingSettingInfo();
        noCallInfo.setDialKeypadTone((byte)dialKeypadTone);
        noCallInfo.setDialKeypadVibration((byte)dialKeypadVibration);
        SdkLogger.info(TAG, "dialKeypadTone:" + dialKeypadTone + "dialKeypadVibration" + dialKeypadVibration);
        return noCallInfo;
    }
    

    /**
     * Builds the native communication-address block from an email list and a telephone list; both
     * must be non-null. Empty lists produce zero-length arrays with counts of 0, and each count is
     * the full list size as an int.
     */
    private NabstCommAddrInfo setCommaddrInfo(List<String> emaillist,
            List<NABstPersonTelInfo> tellist) {
        NabstCommAddrInfo nocommAddrInfo = new NabstCommAddrInfo();
        int emailCount = emaillist.size();
        int telWount = tellist.size();
        NabstPersonTelInfo[] noperTelInfoarry = new NabstPersonTelInfo[telWount];
        // toArray keeps list order, so the email array lines up index by index with the caller's
        // list. The loop that follows only logs each entry.
        String[] email =  emaillist.toArray(new String[0]);
        for(String str : emaillist){
            SdkLogger.info(TAG, "email: " + str);
        }
        // Each telephone entry is copied field by field into a new native object at the same
        // index. rcsUser and telType are narrowed to byte, and telStr is passed through as is,
        // including null.
        for (int i = 0; i < telWount; i++) {
            int rcsUser = tellist.get(i).getRcsUser();
            String telstr = tellist.get(i).getTelStr();
            int teltype = tellist.get(i).getTelType();
            NabstPersonTelInfo noperTelInfo = new NabstPersonTelInfo();
            noperTelInfo.setRcsUser((byte)rcsUser);
            noperTelInfo.setTelStr(telstr);
            noperTelInfo.setTelType((byte)teltype);
            noperTelInfoarry[i] = noperTelInfo;
            SdkLogger.info(TAG, "rcsUser: " + rcsUser + "telStr" + telstr
                    + "type: " + teltype);
        }
        nocommAddrInfo.setEmailCount(emailCount);
        nocommAddrInfo.setTelCount(telWount);
        nocommAddrInfo.setTelArray(noperTelInfoarry);
        nocommAddrInfo.setEmail(email);
        
        return nocommAddrInfo;
    }
    
    /**
     * Assembles a native contact by copying birthday, id, note and organisation name directly,
     * then delegating the address, email plus telephone, group and name parts to the converters
     * below. The caller's address, email, telephone and group lists and its person name must all
     * be non-null, because each converter dereferences them.
     */
    private NabstContactInfo setContactInfo(NABstContactInfo contactInfo) {
        NabstContactInfo nocontactInfo = new NabstContactInfo();
        nocontactInfo.setBirthday(contactInfo.getBirthday());
        nocontactInfo.setContactid(contactInfo.getContactid());
        nocontactInfo.setNote(contactInfo.getNote());
        nocontactInfo.setOrgName(contactInfo.getOrgName());
        nocontactInfo.settAddress(setPersonAddressList(contactInfo.getAddressList()));
        nocontactInfo.settCommAddr(setCommaddrInfo(contactInfo.getEmailList(), contactInfo.getTelList()));
        nocontactInfo.settGroup(setGroupListInfo(contactInfo.getGroupList()));
        nocontactInfo.settName(setPersonNameInfo(contactInfo.getPersonName()));
        return nocontactInfo;
    }
    
    /**
     * Copies the three auto-backup settings, each narrowed from int to byte, and logs them.
     * contactsInfo must not be null.
     */
    private NabstContactsSettingInfo setContactsInfo(NABstContactsSettingInfo contactsInfo) {
        int autoBackupFlag = contactsInfo.getAutoBackupFlag();
        int autoBackupFreq = contactsInfo.getAutoBackupFreq();
        int autoBackupOnlyWifi = contactsInfo.getAutoBackupOnlyWifi();
        NabstContactsSettingInfo noContactsInfo = new NabstContactsSettingInfo();
        noContactsInfo.setAutoBackupFlag((byte)autoBackupFlag);
        noContactsInfo.setAutoBackupFreq((byte)autoBackupFreq);
        noContactsInfo.setAutoBackupOnlyWifi((byte)autoBackupOnlyWifi);
        SdkLogger.info(TAG, "autoBackupFlag: " + autoBackupFlag
                + "autoBackupFreq: " + autoBackupFreq
                + "autoBackupOnlyWifi: " + autoBackupOnlyWifi);
        return noContactsInfo;
    }
    
    /**
     * Copies the blacklist into an array sized from the list. The count is kept as an int, while
     * disturbingblock is narrowed to byte.
     */
    private NabstExtendSettingInfo setExtendInfo(NABstExtendSettingInfo extendInfo) {
        int blackCount = extendInfo.getBlackArray().size();
        int disturbingblock = extendInfo.getDisturbingblock();
        String[] blackArray = new String[blackCount];
        int i = 0;
        // The index advances once per element of the for-each, so blackArray is filled in list
        // order. With three entries, indices 0, 1 and 2 are written and blackCount is 3.
        for (String str : extendInfo.getBlackArray()) {
            blackArray[i] = str;
            SdkLogger.info(TAG, "blackList: " + blackArray[i]);
            i++;
        }
        NabstExtendSettingInfo noExtendSettingInfo = new NabstExtendSettingInfo();
        noExtendSettingInfo.setBlackArray(blackArray);
        noExtendSettingInfo.setBlackCount(blackCount);
        noExtendSettingInfo.setDisturbingblock((byte)disturbingblock);
        SdkLogger.info(TAG, "blackCount: " + blackCount
                + "disturbingblock: " + disturbingblock);
        return noExtendSettingInfo;
    }

    /**
     * Converts group names into the native group list, keeping list order through toArray.
     */
    private NabstGroupList setGroupListInfo(List<String> grouplist) {
        NabstGroupList noGroupList = new NabstGroupList();
        int groupcount = grouplist.size();
        String[] groupNameArray =  grouplist.toArray(new String[0]);
        for(String str : grouplist){
            SdkLogger.info(TAG,  "groupName: " + str);
        }
        // The count is narrowed to byte while the array keeps every name. With 200 groups the
        // count sent is -56 (200 minus 256), and with 256 groups it is 0 even though the array
        // holds 256 names.
        noGroupList.setGroupCount((byte)groupcount);
        noGroupList.setGroupNameArray(groupNameArray);
        return noGroupList;
    }

    /**
     * Produces one native group-dnd entry per list element, in list order. Each entry carries the
     * flag narrowed to byte, the group id and the group name, and each copy is logged.
     */
    private NabstGroupMsgDndSettingInfo[] setGroupMsgDngArray(
            NABstPersonalUserSettingInfo UserSettingInfo) {
        NabstGroupMsgDndSettingInfo[] nogroupmsginfoarry = new NabstGroupMsgDndSettingInfo[UserSettingInfo
                .getGroupMsgDndArray().size()];
        int arrycou = UserSettingInfo.getGroupMsgDndArray().size();
        List<NABstGroupMsgDndSettingInfo> groupMsgDndSettingInfoist = UserSettingInfo
                .getGroupMsgDndArray();
        for (int i = 0; i < arrycou; i++) {
            int groupmsgflag = groupMsgDndSettingInfoist.get((i)).getFlag();
            String groupid = groupMsgDndSettingInfoist.get((i)).getGroupid();
            String groupName = groupMsgDndSettingInfoist.get((i)).getGroupName();
            NabstGroupMsgDndSettingInfo nogroupinfo = new NabstGroupMsgDndSettingInfo();
            nogroupinfo.setFlag((byte)groupmsgflag);
            nogroupinfo.setGroupid(groupid);
            nogroupinfo.setGroupName(groupName);
            nogroupmsginfoarry[i] = nogroupinfo;
            SdkLogger.info(TAG, "flag: " + groupmsgflag
                    + "groupid: " + groupid + "groupName: " + groupName);
        }
        return nogroupmsginfoarry;
    }

    /**
     * Sends a request to fetch one contact's details under a new session id. isOnlyLoad becomes
     * isInnerOper and optType becomes the changed type. zte_NabstLoadContact passes 0 and 1. The
     * directory handlers pass 1 along with the node's change type and ignore the return value, so
     * a refused load there produces no callback at all.
     */
    private String setLoadContact(String accountid, String contactid, byte isOnlyLoad, byte optType) {
        String sessionID = IdGenerator.createUniqueId();
        NabstLoadContactReq req = new NabstLoadContactReq();
        req.setSessionID(sessionID);
        req.setAccountid(accountid);
        req.setContactid(contactid);
        req.setIsInnerOper(isOnlyLoad);
        req.setChangedType(optType);
        if (!nabstNative.jni_NabstLoadContact(req)) {
            sessionID = null;
        }
        return sessionID;
    }
    
    /**
     * Same pattern for the user-preference load. The public call passes (0, 1),
     * handlerCompareDirectory passes 1 with the server's change type, and handlerGetDirectory
     * passes (1, 0). Only the public caller looks at the returned id.
     */
    private String setLoadUserPref(String accountid, byte isOnlyLoad, byte optType) {
        String sessionID = IdGenerator.createUniqueId();
        NabstLoadUserPrefReq req = new NabstLoadUserPrefReq();
        req.setAccountid(accountid);
        req.setSessionID(sessionID);
        req.setIsInnerOper(isOnlyLoad);
        req.setChangedType(optType);
        if (!nabstNative.jni_NabstLoadUserPref(req)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Copies the message do-not-disturb flag, narrowed to byte, together with the time string
     * unchanged, and logs both. msgDndinfo must not be null.
     */
    private NabstMsgDndSettingInfo setMsgDndInfo(NABstMsgDndSettingInfo msgDndinfo) {
        int messageDndFlag = msgDndinfo.getMessageDndFlag();
        String messageDndTime = msgDndinfo.getMessageDndTime();
        NabstMsgDndSettingInfo noMsgDndSettingInfo = new NabstMsgDndSettingInfo();
        noMsgDndSettingInfo.setMessageDndFlag((byte)messageDndFlag);
        noMsgDndSettingInfo.setMessageDndTime(messageDndTime);
        SdkLogger.info(TAG, "messageDndFlag: " + messageDndFlag
                + "messageDndTime: " + messageDndTime);
        return noMsgDndSettingInfo;
    }

    /**
     * Converts each address into a native entry in list order, narrowing the address type to byte.
     * The list must be non-null; an empty list gives a zero-length array and a count of 0.
     */
    private NabstPersonAddressList setPersonAddressList(List<NABstPersonAddressInfo> personAddressList) {
        NabstPersonAddressList noPersonAddressListInfo = new NabstPersonAddressList();
        int addressWount = personAddressList.size();
        NabstPersonAddressInfo[] noPersonAddressInfoArray = new NabstPersonAddressInfo[addressWount];
        int i = 0;
        for (NABstPersonAddressInfo addressInfo : personAddressList) {
            String personAddress = addressInfo.getAddressStr();
            int addresstype = addressInfo.getAddressType();
            NabstPersonAddressInfo noAddressinfo = new NabstPersonAddressInfo();
            noAddressinfo.setAddressStr(personAddress);
            noAddressinfo.setAddressType((byte)addresstype);
            noPersonAddressInfoArray[i] = noAddressinfo;
            i++;
            SdkLogger.info(TAG, "addressStr: " + personAddress + "addressType: "
                    + addresstype);
        }
        noPersonAddressListInfo.setAddressArray(noPersonAddressInfoArray);
        // The address count is narrowed to byte just like the group count. For example, 130
        // addresses are announced as -126 while the array still holds all 130.
        noPersonAddressListInfo.setAddressCount((byte)addressWount);
        return noPersonAddressListInfo;
    }

    /**
     * Copies the four name parts as plain strings, so null parts stay null in the native object,
     * and logs them. The name object itself must not be null.
     */
    private NabstPersonNameInfo setPersonNameInfo(NABstPersonNameInfo PersonnameInfo) {
        NabstPersonNameInfo noPersonNameInfo = new NabstPersonNameInfo();
        String familyname = PersonnameInfo.getFamilyName();
        String givenname = PersonnameInfo.getGivenName();
        String middlename = PersonnameInfo.getMiddleName();
        String title = PersonnameInfo.getTitle();
        noPersonNameInfo.setFamilyName(familyname);
        noPersonNameInfo.setGivenName(givenname);
        noPersonNameInfo.setMiddleName(middlename);
        noPersonNameInfo.setTitle(title);
        SdkLogger.info(TAG, "familyName: " + familyname
                + "givenName: " + givenname + "middleName: "
                + middlename + "title: "
                + title);
        return noPersonNameInfo;
    }

    /**
     * Copies the vibration and voice reminder flags, each narrowed to byte, and logs them.
     * msgReminderinfo must not be null.
     */
    private NabstMsgReminderSettingInfo setReminderInfo(NABstMsgReminderSettingInfo msgReminderinfo) {
        int viaVibration = msgReminderinfo.getViaVibration();
        int viaVoice = msgReminderinfo.getViaVoice();
        NabstMsgReminderSettingInfo noMsgReminderInfo = new NabstMsgReminderSettingInfo();
        noMsgReminderInfo.setViaVibration((byte)viaVibration);
        noMsgReminderInfo.setViaVoice((byte)viaVoice);
        SdkLogger.info(TAG, "viaVibration: " + viaVibration
                + "viaVoice: " + viaVoice);
        return noMsgReminderInfo;
    }

    /**
     * Produces one native single-contact dnd entry per list element, holding the flag narrowed to
     * byte and the contact id, in list order.
     */
    private NabstSingMsgDndSettingInfo[] setSingMsgDngArray(
            NABstPersonalUserSettingInfo userSettingInfo) {
        NabstSingMsgDndSettingInfo[] nosingmsginfoarry = new NabstSingMsgDndSettingInfo[userSettingInfo
                .getSingleMsgDndArray().size()];
        int arrycou = userSettingInfo.getSingleMsgDndArray().size();
        List<NABstSingleMsgDndSettingInfo> groupMsgDndSettingInfoist = userSettingInfo
                .getSingleMsgDndArray();
        for (int i = 0; i < arrycou; i++) {
            int groupmsgflag = groupMsgDndSettingInfoist.get(i).getFlag();
            String contactid = groupMsgDndSettingInfoist.get(i).getContactid();
            NabstSingMsgDndSettingInfo nosinginfo = new NabstSingMsgDndSettingInfo();
            nosinginfo.setFlag((byte)groupmsgflag);
            nosinginfo.setContactid(contactid);
            nosingmsginfoarry[i] = nosinginfo;
            SdkLogger.info(TAG, "flag: " + groupmsgflag
                    + "contactid: " + contactid);
        }
        return nosingmsginfoarry;
    }

    /**
     * Returns the same instance this service uses for outbound calls.
     */
    public INabstNative getNabstNative() {
        return nabstNative;
    }

    /**
     * Shows the dispatch pattern used by most handlers: the response is cast from msg.obj, the
     * result is read from the Bundle, and each callback is invoked in turn while the lock is held.
     * A wrong type in msg.obj raises ClassCastException before the lock is taken.
     */
    protected void handlerAddContact(Message msg) {
        NABstAddContactResp rsp = (NABstAddContactResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        
        try {
            lock.lock(); 
            for (INabStandardCallback callback : callbackList) {
                // The try sits inside the loop so a RuntimeException from one callback is logged
                // and the rest still run. A null entry in the list surfaces as a
                // NullPointerException and is caught in the same way. Errors are not caught, but
                // the finally block still releases the lock.
                try {
                    callback.zte_CBNabstAddContact(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstAddContact error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * A message whose arg1 equals 1 is only logged, and no callback sees it. Any other arg1 value
     * reaches zte_CBNabstAddUserPref with the response and its result.
     */
    protected void handlerAddUserPref(Message msg) {
        NABstAddUserPrefResp rsp = (NABstAddUserPrefResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        if (msg.arg1 == 1) {// 内部
            SdkLogger.error(TAG, "handlerAddUserPref is inner oper" );
        } else {
            try {
                lock.lock();
                for (INabStandardCallback callback : callbackList) {
                   
                    try {
                        callback.zte_CBNabstAddUserPref(rsp, zteResult);
                    } catch (RuntimeException ex) {
                        SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstAddUserPref error.", ex);
                    }
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Dispatches on the compare result code. Code 2 re-fetches the directory. Code 3 reports init
     * with the result unchanged. Codes 0 and 1 report init as success, and code 0 first updates
     * the stored etag and starts the preference and contact syncs. Any other code dispatches
     * nothing, so the caller of zte_NabstInit gets no init callback for it.
     */
    protected void handlerCompareDirectory(Message msg) {
        NABstCompareDirectoryResp rsp = (NABstCompareDirectoryResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        int code = zteResult.getResult();
        // Nothing is persisted or dispatched in this branch. The return of getDirectory is
        // ignored, so a native refusal here leaves the init caller without any callback.
        if(code == 2){
            String directoryID = rsp.getSessionID();
            // This fetch uses action mode 1, so its reply takes the init branch of
            // handlerGetDirectory rather than the contact-list branch. It goes out under the
            // session id of the compare reply, so the init callback carries the caller's id.
            getDirectory(directoryID, rsp.getAccountid(), (byte)1);
           
        } else if(code == 3){
            
            // Code 3 reports init straight away with zteResult untouched, so callbacks see result
            // 3. The contact list must be non-null because its size becomes the contacts count.
            // The stored etag is not changed.
            NABstInitResp resp = new NABstInitResp();
            resp.setSessionID(rsp.getSessionID());
            resp.setAccountid(rsp.getAccountid());
            resp.setContactsCount(rsp.getContactList().size());
            try {
                lock.lock();
                for (INabStandardCallback callback : callbackList) {
                    try {
                        callback.zte_CBNabstInit(resp, zteResult);
                    } catch (RuntimeException ex) {
                        SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstInit error.", ex);
                    }
                }
            } finally {
                lock.unlock();
            }
        } else if(code == 0 || code == 1){
            
            // The response is built before any follow-up work, and its count is the directory list
            // size. For example, a list of 4 nodes reports a contacts count of 4.
            NABstInitResp resp = new NABstInitResp();
            resp.setSessionID(rsp.getSessionID());
            resp.setAccountid(rsp.getAccountid());
            resp.setContactsCount(rsp.getContactList().size());
            // Codes 0 and 1 are both reported to callbacks as result 0; errorCode and errorReason
            // keep the values read from the Bundle.
            zteResult.setResult(0);
            
           if(code == 0){
               
               // Code 0 replaces the cached directory with this reply's list before any
               // persistence. This happens even when no account record is found.
               directoryMap.put("directory", rsp.getContactList());
               // The new etag is written only when a record already exists; unlike saveNabEtag,
               // this path never inserts one. Without a record, the preference and contact
               // follow-ups below are skipped, but the init report at the end still goes out.
               NabstAccountInfo nabstAccountInfo = nabstAccountDAO.queryByPK(rsp.getAccountid());
               if(nabstAccountInfo != null){
                   nabstAccountInfo.setLocaltag(rsp.getNabEtag() + "");
                   nabstAccountDAO.update(nabstAccountInfo);
               
                   // Change types 1 and 2 send a preference load with isInnerOper 1 carrying that
                   // type. Any other type is reported directly instead: each callback gets a sync
                   // notify holding the account, the raw type and an empty settings object. For
                   // example, type 0 yields a notify with changed type 0 and no loaded settings.
                   if (rsp.getUserConfigChangedType() == 1
                           || rsp.getUserConfigChangedType() == 2) {
                       setLoadUserPref(rsp.getAccountid(), (byte)1, (byte)rsp.getUserConfigChangedType());
                   } else {
                       try {
                           lock.lock();
                           for (INabStandardCallback callback : callbackList) {
                               
                               try {
                                   // The notify and its settings object are created inside the
                                   // loop, so each callback receives its own instance and changes
                                   // made by one callback are not seen by the next.
                                   NABstUserPrefSynNotify notify = new NABstUserPrefSynNotify();
                                   NABstPersonalUserSettingInfo personalUserinfo = new NABstPersonalUserSettingInfo();
                                   notify.setAccountid(rsp.getAccountid());
                                   notify.setChangedType((byte)rsp.getUserConfigChangedType());
                                   notify.setUserSettingInfo(personalUserinfo);
                                   SdkLogger.error(TAG, "--- zte_CBNabstUserPrefSynNotify :" + resp.getAccountid());
                                   callback.zte_CBNabstUserPrefSynNotify(notify);
                               } catch (RuntimeException ex) {
                                   SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUserPrefSynNotify error.", ex);
                               }
                           }
                       } finally {
                           lock.unlock();
                       }
                   }
                   
                   // Each directory node is handled on its own. A node with change type 1 or 2
                   // triggers a contact load. Any other node is reported at once with a contact
                   // holding only its id. For example, nodes (a, 1) and (b, 3) give one load
                   // request for a, and one notify per callback for b with type 3.
                   if (resp.getContactsCount() > 0) {
                       for (NABstContactNodeInDirectory info : rsp.getContactList()) {
                           if (info.getChangedType() == 1
                                   || info.getChangedType() == 2) {
                               setLoadContact(rsp.getAccountid(), info.getContactid(), (byte)1, (byte)info.getChangedType());
                           } else {
                               try {
                                   lock.lock();
                                   for (INabStandardCallback callback : callbackList) {
                                       
                                       try {
                                           // The load response object only carries the id-only
                                           // contact into the notify; no other contact fields are
                                           // filled in.
                                           NABstLoadContactResp infoResp = new NABstLoadContactResp();  
                                           NABstContactSynNotify notify = new NABstContactSynNotify();
                                           NABstContactInfo contactinfo = new NABstContactInfo();
                                           contactinfo.setContactid(info.getContactid());
                                           infoResp.setContactInfo(contactinfo);
                                           notify.setAccountid(rsp.getAccountid());
                                           notify.settContactInfo(infoResp.getContactInfo());
                                           notify.setChangedType(info.getChangedType());
                                           SdkLogger.error(TAG, "--- zte_CBNabstContactSynNotify :" + resp.getAccountid());
                                           callback.zte_CBNabstContactSynNotify(notify);
                                       } catch (RuntimeException ex) {
                                           SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstContactSynNotify error.", ex);
                                       }
                                   }
                               } finally {
                                   lock.unlock();
                               }
                           }
                       }
                       
                   }
               }
           } else{
               // This else belongs to the code-0 test, so it runs for code 1. That path skips the
               // cache update, etag persistence and every follow-up load, and goes straight to the
               // init report below.
               SdkLogger.error(TAG, "handlerCompareDirectory query NabstAccountInfo is null with:" + rsp.getAccountid());
           }
            
            // For codes 0 and 1, init is reported last: after the follow-up requests have been
            // sent and after any direct sync notifications above have reached the callbacks.
            try {
                lock.lock();
                for (INabStandardCallback callback : callbackList) {
                    try {
                        callback.zte_CBNabstInit(resp, zteResult);
                    } catch (RuntimeException ex) {
                        SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstInit error.", ex);
                    }
                }
                
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Forwards the delete-contact reply and its result to every callback unchanged.
     */
    protected void handlerDeleteContact(Message msg) {
        NABstDeleteContactResp rsp = (NABstDeleteContactResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                try {
                    callback.zte_CBNabstDeleteContact(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstDeleteContact error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the delete-user-pref reply unchanged, catching each callback's RuntimeException
     * separately.
     */
    protected void handlerDeleteUserPref(Message msg) {
        NABstDeleteUserPrefResp rsp = (NABstDeleteUserPrefResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstDeleteUserPref(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstDeleteUserPref error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Handles every directory reply. Action mode 3 comes from zte_NabstGetContactList and is
     * forwarded as a contact list. Any other mode is treated as part of initialization: on success
     * it persists the etag and starts the syncs, and then always reports init. Here the lock is
     * taken before the try, unlike most handlers.
     */
    protected void handlerGetDirectory(Message msg) {
        NABstGetContactListResp rsp = (NABstGetContactListResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        int result = zteResult.getResult();
        int localEtag = rsp.getNabEtag();
        // The contact-list branch forwards the reply without touching the stored etag or the
        // directory cache.
        if (3 == rsp.getActionMode()) {
            lock.lock();
            try {
                for (INabStandardCallback callback : callbackList) {
                    SdkLogger.debug(TAG, "zte_CBNabstGetContactList:"
                            + callback);
                    // registerCallback does not reject null, so a null entry can be in the list.
                    // This branch skips it explicitly instead of relying on the exception catch.
                    if (null == callback) {
                        continue;
                    }
                    try {
                        callback.zte_CBNabstGetContactList(rsp, zteResult);
                    } catch (RuntimeException ex) {
                        SdkLogger.error(TAG, " INabStandardCallBack.zte_CBNabstGetContactList error.", ex);
                    }
                }
            } finally {
                lock.unlock();
            }
        } else {
            lock.lock();
            try {
                try {
                    // Only result 0 triggers persistence and follow-up requests. A failed fetch
                    // skips straight to the init report, which still carries the failing result.
                    if (result == 0) {
                        String accountid = rsp.getAccountid();
                        // The user-preference request is built from a freshly constructed settings
                        // object, sent with operFlag 1, and "0" is then stored as the local etag.
                        // The store happens whatever the native call returned.
                        if (localEtag == 0) {
                            // 如果远程 etag 为0，则上报用户配置
                            NABstAddUserPrefReq addUserReq = new NABstAddUserPrefReq();
                            addUserReq.setAccountid(accountid);
                            NABstPersonalUserSettingInfo userConfig = new NABstPersonalUserSettingInfo();

                            addUserReq.setUserSettingInfo(userConfig);

                            changeAddUserPrefReq(addUserReq, 1);
                            saveNabEtag(accountid, localEtag);
                        }
                        // For a positive etag, the etag is stored before any loads are sent. Then
                        // a preference load with isInnerOper 1 and change type 0 goes out,
                        // followed by one contact load per directory node. A negative etag matches
                        // neither branch, so nothing is stored or requested.
                        if (localEtag > 0) {
                            saveNabEtag(accountid, localEtag);

                            setLoadUserPref(rsp.getAccountid(), (byte)1, (byte)0);
                            // 如果远程 etag 大于0，则拉取用户所有联系人详情
                            for (NABstContactNodeInDirectory contactNodeInDirectory : rsp
                                    .getContactList()) {
                                // Each node's own change type is forwarded, narrowed to byte.
                                // Return values are ignored, so a contact the native layer refuses
                                // is silently left unloaded.
                                setLoadContact(rsp.getAccountid(), 
                                        contactNodeInDirectory.getContactid(), (byte)1, (byte)contactNodeInDirectory.getChangedType());
                            }
                            
                           // The cache is replaced only after all load requests have been issued,
                           // and only on this positive-etag path.
                           directoryMap.put("directory", rsp.getContactList());
                        }

                    }
                } catch (RuntimeException ex) {
                    // A RuntimeException from the DAO, the converters or the native calls is
                    // logged here at info level. The init callbacks below then still run with the
                    // result read earlier.
                    SdkLogger.info(TAG, " get Directory sync error.", ex);
                }
                SdkLogger.info(TAG, " get Directory done.");
                // A new init response is built for each callback, so callbacks never share an
                // instance. Its session id comes from the reply, and the contacts count is the
                // directory list size.
                for (INabStandardCallback callback : callbackList) {
                    if (null == callback) {
                        continue;
                    }
                    try {
                        NABstInitResp initResp = new NABstInitResp();
                        initResp.setSessionID(rsp.getSessionID());
                        initResp.setContactsCount(rsp.getContactList().size());
                        initResp.setAccountid(rsp.getAccountid());
                        callback.zte_CBNabstInit(initResp, zteResult);
                    } catch (RuntimeException ex) {
                        SdkLogger.info(TAG, " INabStandardCallBack.zte_CBNabstInit error.", ex);
                    }
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Forwards the group-dnd list operation reply to every callback unchanged.
     */
    protected void handlerGroupMsgDndListOperation(Message msg) {
        NABstGroupMsgDndListOperationResp rsp = (NABstGroupMsgDndListOperationResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
               
                try {
                    callback.zte_CBNabstGroupMsgDndListOperation(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadUserMsgNotifySetting error.", ex);
                }
            }
        } finally {
          lock.unlock();
        }
    }

    /**
     * msg.arg1 selects how a contact load reply is reported. The value 1 turns it into a contact
     * sync notification; any other value delivers it as a normal load reply with its result. The
     * loads started here with isInnerOper 1 come from the directory handlers, while
     * zte_NabstLoadContact sends 0.
     */
    protected void handlerLoadContact(Message msg) {
        NABstLoadContactResp rsp = (NABstLoadContactResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        int isOnlyLoadContact = msg.arg1;
        lock.lock();
        try {SdkLogger.error(TAG, "-------handlerLoadContact callbackList.size:"
                + callbackList.size());
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    SdkLogger.error(TAG, "-------handlerLoadContact isInnerOper:" + isOnlyLoadContact 
                            + " accountid:" + rsp.getAccountid());
                    // The sync notify carries only the account, the contact info and the changed
                    // type from the response. The result object is not passed on, so callbacks on
                    // this path cannot tell a failed load from a successful one.
                    if (isOnlyLoadContact == 1) {
                        NABstContactSynNotify notify = new NABstContactSynNotify();
                        notify.setAccountid(rsp.getAccountid());
                        notify.settContactInfo(rsp.getContactInfo());
                        notify.setChangedType(rsp.getChangedType());
                        SdkLogger.error(TAG, "-------handlerLoadContact zte_CBNabstContactSynNotify :" + rsp.getAccountid());
                        callback.zte_CBNabstContactSynNotify(notify);
                    } else {
                        SdkLogger.error(TAG, "-------handlerLoadContact zte_CBNabstLoadContact:" + rsp.getAccountid());
                        callback.zte_CBNabstLoadContact(rsp, zteResult);
                    }
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstLoadContact error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Mirrors handlerLoadContact for preferences: arg1 equal to 1 produces a preference sync
     * notify built from the loaded settings, and any other value goes to zte_CBNabstLoadUserPref
     * with the result.
     */
    protected void handlerLoadUserPref(Message msg) {
        NABstLoadUserPrefResp rsp = (NABstLoadUserPrefResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        int isOnlyLoadContact = msg.arg1;
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    // As with contacts, the notify path drops zteResult; callbacks see only the
                    // account, the change type and the settings object.
                    if (isOnlyLoadContact == 1) {
                        NABstUserPrefSynNotify notify = new NABstUserPrefSynNotify();
                        notify.setAccountid(rsp.getAccountid());
                        notify.setChangedType(rsp.getChangedType());
                        notify.setUserSettingInfo(rsp.getUserSettingInfo());
                        callback.zte_CBNabstUserPrefSynNotify(notify);
                    } else {
                        callback.zte_CBNabstLoadUserPref(rsp, zteResult);
                    }
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstLoadUserPref error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Persists the pushed etag through the same upsert used elsewhere, without taking the lock or
     * notifying any callback. For example, account x with etag 42 leaves localtag "42" on x's
     * record, creating the record if needed.
     */
    protected void handlerLocalEtagSynNotify(Message msg) {
        NABstLocalEtagSynNotify localEtagSynNotify = (NABstLocalEtagSynNotify) msg.obj;
        saveNabEtag(localEtagSynNotify.getAccountid(), localEtagSynNotify.getNabEtag());
        
    }

    /**
     * Forwards the single-contact dnd list operation reply unchanged to every callback.
     */
    protected void handlerSingMsgDndListOperation(Message msg) {
        NABstSingleMsgDndListOperationResp rsp = (NABstSingleMsgDndListOperationResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstSingMsgDndListOperation(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadUserMsgNotifySetting error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the full contact upload reply with its result to each callback in registration
     * order.
     */
    protected void handlerUpLoadContact(Message msg) {
        NABstUpLoadContactResp rsp = (NABstUpLoadContactResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
               
                try {
                    callback.zte_CBNabstUpLoadContact(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadContact error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the address upload reply unchanged, with one catch per callback.
     */
    protected void handlerUpLoadContactAddress(Message msg) {
        NABstUpLoadContactAddressResp rsp = (NABstUpLoadContactAddressResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstUpLoadContactAddress(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadContactAddress error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the birthday upload reply unchanged, with one catch per callback.
     */
    protected void handlerUpLoadContactBirthday(Message msg) {
        NABstUpLoadContactBirthdayResp rsp = (NABstUpLoadContactBirthdayResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {

                try {
                    callback.zte_CBNabstUpLoadContactBirthday(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadContactBirthday error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the email and telephone upload reply unchanged to every callback.
     */
    protected void handlerUpLoadContactCommAddr(Message msg) {
        NABstUpLoadContactCommAddrResp rsp = (NABstUpLoadContactCommAddrResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstUpLoadContactCommAddr(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadContactCommAddr error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the group-membership upload reply unchanged to every callback.
     */
    protected void handlerUpLoadContactGroupInfo(Message msg) {
        NABstUpLoadContactGroupInfoResp rsp = (NABstUpLoadContactGroupInfoResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstUpLoadContactGroupInfo(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadContactGroupInfo error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the name upload reply unchanged to every callback.
     */
    protected void handlerUpLoadContactName(Message msg) {
        NABstUpLoadContactNameResp rsp = (NABstUpLoadContactNameResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstUpLoadContactName(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadContactName error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }

    }

    /**
     * Forwards the note upload reply unchanged to every callback.
     */
    protected void handlerUpLoadContactNote(Message msg) {
        NABstUpLoadContactNoteResp rsp = (NABstUpLoadContactNoteResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                try {
                    callback.zte_CBNabstUpLoadContactNote(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadContactNote error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the organisation-name upload reply unchanged to every callback.
     */
    protected void handlerUpLoadContactOrgName(Message msg) {
        NABstUpLoadContactOrgNameResp rsp = (NABstUpLoadContactOrgNameResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstUpLoadContactOrgName(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadContactOrgName error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }

    }

    /**
     * Forwards the calling-setting upload reply unchanged to every callback.
     */
    protected void handlerUpLoadUserCallingSetting(Message msg) {
        NABstUpLoadUserCallingSettingResp rsp = (NABstUpLoadUserCallingSettingResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstUpLoadUserCallingSetting(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadUserCallingSetting error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the contacts-setting upload reply unchanged to every callback.
     */
    protected void handlerUpLoadUserContactsSetting(Message msg) {
        NABstUpLoadUserContactsSettingResp rsp = (NABstUpLoadUserContactsSettingResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstUpLoadUserContactsSetting(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadUserContactsSetting error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the extend-setting upload reply unchanged to every callback.
     */
    protected void handlerUpLoadUserExtendSetting(Message msg) {
        NABstUpLoadUserExtendSettingResp rsp = (NABstUpLoadUserExtendSettingResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstUpLoadUserExtendSetting(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadUserMsgNotifySetting error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the message dnd setting upload reply unchanged to every callback.
     */
    protected void handlerUpLoadUserMsgDndSetting(Message msg) {
        NABstUpLoadUserMsgDndSettingResp rsp = (NABstUpLoadUserMsgDndSettingResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstUpLoadUserMsgDndSetting(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadUserMsgDndSetting error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the message notify setting upload reply unchanged to every callback.
     */
    protected void handlerUpLoadUserMsgNotifySetting(Message msg) {
        NABstUpLoadUserMsgNotifySettingResp rsp = (NABstUpLoadUserMsgNotifySettingResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstUpLoadUserMsgNotifySetting(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadUserMsgNotifySetting error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the message play-mode setting upload reply unchanged to every callback.
     */
    protected void handlerUpLoadUserMsgPlayModSetting(Message msg) {
        NABstUpLoadUserMsgPlayModSettingResp rsp = (NABstUpLoadUserMsgPlayModSettingResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstUpLoadUserMsgPlayModSetting(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadUserMsgPlayModSetting error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards the reminder setting upload reply unchanged to every callback; it is the last of
     * the plain forwarding handlers.
     */
    protected void handlerUpLoadUserMsgReminSetting(Message msg) {
        NABstUpLoadUserMsgReminSettingResp rsp = (NABstUpLoadUserMsgReminSettingResp) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        try {
            lock.lock();
            for (INabStandardCallback callback : callbackList) {
                
                try {
                    callback.zte_CBNabstUpLoadUserMsgReminSetting(rsp, zteResult);
                } catch (RuntimeException ex) {
                    SdkLogger.error(TAG, "INabStandardCallback.zte_CBNabstUpLoadUserMsgReminSetting error.", ex);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Adds a listener at most once, as judged by equals. Doing the contains check and the add
     * under the lock keeps two threads registering the same listener from both succeeding. A null
     * listener is accepted once.
     */
    @Override
    public void registerCallback(INabStandardCallback nabStandardCallback) {
        try {
            lock.lock();
            if (!callbackList.contains(nabStandardCallback)) {
                callbackList.add(nabStandardCallback);
            }
        } finally {
            lock.unlock();
        }

    }

    /**
     * Replaces only the instance used for later outbound calls. The handler installed in the
     * constructor stays registered on the instance that was in place then.
     */
    public void setNabstNative(INabstNative nabstNative) {
        this.nabstNative = nabstNative;
    }

    /**
     * Removes the listener if present. Because every dispatch holds the same lock for its whole
     * loop, a call from another thread returns only after any running dispatch ends, and no later
     * dispatch reaches the removed listener.
     */
    @Override
    public void unregisterCallback(INabStandardCallback nabStandardCallback) {
        try {
            lock.lock();
            if (callbackList.contains(nabStandardCallback)) {
                callbackList.remove(nabStandardCallback);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Validates three levels before sending: the request, its contact info and that contact's
     * person name. A null field map at any level aborts with null. Null String fields are only
     * logged, and the request still goes out. The lists inside the contact are not checked here,
     * but setContactInfo dereferences them.
     */
    @Override
    public String zte_NabstAddContact(NABstAddContactReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstAddContactReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstAddContact.NABstAddContactReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        // The contact info is read from the request and checked the same way; a null map returns
        // null before any session id is created.
        NABstContactInfo contactinfo = req.gettContactInfo();
        Map<String, String> normalParams_contactinfo = StringUtils.collectStringFieldStates(contactinfo);
        if (normalParams_contactinfo == null) {
            SdkLogger.error(TAG, "NABstMessageSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_contactinfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstAddContact.NABstAddContactReq.NABstContactInfo"
                            + entry.getKey() + " is null");
                }
            }
        }
        
        // The person name is the deepest level checked here; setPersonNameInfo later copies its
        // parts as they are, null or not.
        NABstPersonNameInfo personnameinfo = contactinfo.getPersonName();
        Map<String, String> normalParams_personnameinfo = StringUtils.collectStringFieldStates(personnameinfo);
        if (normalParams_personnameinfo == null) {
            SdkLogger.error(TAG, "NABstPersonNameInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_personnameinfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstAddContact.NABstAddContactReq.NABstContactInfo.NABstPersonNameInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        // The session id is created only after validation passes, so rejected requests never
        // consume one.
        String sessionID = IdGenerator.createUniqueId();
        NabstAddContactReq noabstAddContactReq = new NabstAddContactReq();
        noabstAddContactReq.setAccountid(req.getAccountid());
        noabstAddContactReq.setSessionID(sessionID);
        noabstAddContactReq.settContactInfo(setContactInfo(req.gettContactInfo()));
        if (!nabstNative.jni_NabstAddContact(noabstAddContactReq)) {
            sessionID = null;
        }
        
        return sessionID;
    }

    /**
     * Checks six field maps in turn before sending: the request, the personal settings, and the
     * calling, contacts, extend and message settings. A null map at any level returns null. The
     * message settings' dnd and reminder parts and both dnd lists are not checked here, but
     * changeAddUserPrefReq dereferences them.
     */
    @Override
    public String zte_NabstAddUserPref(NABstAddUserPrefReq req) {
        // check parameter...
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstAddUserPrefReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstAddUserPref.NABstAddUserPrefReq" 
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        NABstPersonalUserSettingInfo NABstPersonalUserSettingInfo = req.getUserSettingInfo();
        Map<String, String> normalParams_userSettingInfo = StringUtils.collectStringFieldStates(NABstPersonalUserSettingInfo);
        if (normalParams_userSettingInfo == null) {
            SdkLogger.error(TAG, "NABstPersonalUserSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_userSettingInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstAddUserPref.NABstAddUserPrefReq.NABstPersonalUserSettingInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        NABstCallingSettingInfo NABstCallingSettingInfo = NABstPersonalUserSettingInfo.getCallSettingInfo();
        Map<String, String> normalParams_CallingSettingInfo = StringUtils.collectStringFieldStates(NABstCallingSettingInfo);
        if (normalParams_CallingSettingInfo == null) {
            SdkLogger.error(TAG, "NABstCallingSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_CallingSettingInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstAddUserPref.NABstAddUserPrefReq.NABstPersonalUserSettingInfo.NABstCallingSettingInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        NABstContactsSettingInfo nABstContactsSettingInfo = NABstPersonalUserSettingInfo.getContactsSettingInfo();
        Map<String, String> normalParams_nABstContactsSettingInfo = StringUtils.collectStringFieldStates(nABstContactsSettingInfo);
        if (normalParams_nABstContactsSettingInfo == null) {
            SdkLogger.error(TAG, "NABstContactsSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_nABstContactsSettingInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstAddUserPref.NABstAddUserPrefReq.NABstPersonalUserSettingInfo.NABstContactsSettingInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        NABstExtendSettingInfo nABstExtendSettingInfo = NABstPersonalUserSettingInfo.getExtendSettingInfo();
        Map<String, String> normalParams_nABstExtendSettingInfo = StringUtils.collectStringFieldStates(nABstExtendSettingInfo);
        if (normalParams_nABstExtendSettingInfo == null) {
            SdkLogger.error(TAG, "NABstExtendSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_nABstExtendSettingInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstAddUserPref.NABstAddUserPrefReq.NABstPersonalUserSettingInfo.NABstExtendSettingInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        // The message settings are checked directly through the getter, and the same abort rule
        // applies.
        Map<String, String> normalParams_nABstMessageSettingInfo = StringUtils.collectStringFieldStates(NABstPersonalUserSettingInfo.getMessageSettingInfo());
        if (normalParams_nABstMessageSettingInfo == null) {
            SdkLogger.error(TAG, "NABstMessageSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_nABstMessageSettingInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstAddUserPref.NABstAddUserPrefReq.NABstPersonalUserSettingInfo.NABstMessageSettingInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        // Flag 0 sets isInnerOper to 0, marking a caller-initiated request, in contrast to the 1
        // that handlerGetDirectory passes.
        return changeAddUserPrefReq(req, 0);
    }

    /**
     * Validates the request's fields, then sends only the account id and contact id under a new
     * session id.
     */
    @Override
    public String zte_NabstDeleteContact(NABstDeleteContactReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstDeleteContactReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstDeleteContact.NABstDeleteContactReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstDeleteContactReq noabstDeleteContactReq = new NabstDeleteContactReq();
        noabstDeleteContactReq.setAccountid(req.getAccountid());
        noabstDeleteContactReq.setSessionID(sessionID);
        noabstDeleteContactReq.setContactid(req.getContactid());
        if (!nabstNative.jni_NabstDeleteContact(noabstDeleteContactReq)) {
            sessionID = null;
        }
        
        return sessionID;
    }

    /**
     * Validates the request, then sends just the account id under a new session id.
     */
    @Override
    public String zte_NabstDeleteUserPref(NABstDeleteUserPrefReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstDeleteUserPrefReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstDeleteUserPref.NABstDeleteUserPrefReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstDeleteUserPrefReq noabstDeleteUserPrefReq = new NabstDeleteUserPrefReq();
        noabstDeleteUserPrefReq.setAccountid(req.getAccountid());
        noabstDeleteUserPrefReq.setSessionID(sessionID);
        // The session id is returned only when the native side accepts the request.
        if (!nabstNative.jni_NabstDeleteUserPref(noabstDeleteUserPrefReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Performs no field validation, and a null request throws NullPointerException at the log
     * line. Action mode 3 routes the reply to the contact-list branch of handlerGetDirectory,
     * which neither persists the etag nor starts any loads.
     */
    @Override
    public String zte_NabstGetContactList(NABstGetContactListReq req) {
        String sessionID = IdGenerator.createUniqueId();
        SdkLogger.debug(TAG, "zte_NabstGetContactList accountid:" + req.getAccountid());
        return getDirectory(sessionID, req.getAccountid(), (byte) 3);
    }

    /**
     * Validates the request and its group dnd setting, then copies the group id, the flag narrowed
     * to byte and the group name into a fresh native setting.
     */
    @Override
    public String zte_NabstGroupMsgDndListOperation(NABstGroupMsgDndListOperationReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstGroupMsgDndListOperationReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstGroupMsgDndListOperation.NABstGroupMsgDndListOperationReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        NABstGroupMsgDndSettingInfo groupMsgDndSettingInfo = req.getGroupMsgDndSettingInfo();
        Map<String, String> normalParams_groupMsgDndSettingInfo = StringUtils.collectStringFieldStates(groupMsgDndSettingInfo);
        if (normalParams_groupMsgDndSettingInfo == null) {
            SdkLogger.error(TAG, "NABstGroupMsgDndSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_groupMsgDndSettingInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstGroupMsgDndListOperation.NABstGroupMsgDndListOperationReq.NABstGroupMsgDndSettingInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstGroupMsgDndListOperationReq noabstGroupMsgDndListOperationReq = new NabstGroupMsgDndListOperationReq();
        noabstGroupMsgDndListOperationReq.setAccountid(req.getAccountid());
        noabstGroupMsgDndListOperationReq.setSessionID(sessionID);

        
        NabstGroupMsgDndSettingInfo nabstGroupMsgDndSettingInfo = new NabstGroupMsgDndSettingInfo();
        nabstGroupMsgDndSettingInfo.setGroupid(req.getGroupMsgDndSettingInfo().getGroupid());
        nabstGroupMsgDndSettingInfo.setFlag((byte) req.getGroupMsgDndSettingInfo().getFlag());
        nabstGroupMsgDndSettingInfo.setGroupName(req.getGroupMsgDndSettingInfo().getGroupName());
        noabstGroupMsgDndListOperationReq.setGroupMsgDndSettingInfo(nabstGroupMsgDndSettingInfo);
        // The operation type is narrowed to byte like the other flags; values above 127 arrive
        // negative on the native side.
        noabstGroupMsgDndListOperationReq.setOperationType((byte) req.getOperationType());
 
        
        if (!nabstNative.jni_NabstGroupMsgDndListOperation(noabstGroupMsgDndListOperationReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Starts synchronisation for an account and returns its session id. It makes sure a stored
     * record exists, pushes the stored etag to the native side, and then either fetches the whole
     * directory (stored etag "0") or asks for a comparison (any other value). The first path
     * replies through handlerGetDirectory and the second through handlerCompareDirectory. Both
     * reuse this session id.
     */
    @Override
    public String zte_NabstInit(NABstInitReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstInitReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstInit.NABstInitReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        SdkLogger.debug(TAG, "accountid:" + req.getAccountid());
        NabstAccountInfo nabstAccountInfo = nabstAccountDAO.queryByPK((req.getAccountid()));
        // A first-time account gets a record with localtag "0" so the full-fetch path below is
        // taken.
        if(nabstAccountInfo == null){
            nabstAccountInfo = new NabstAccountInfo();
            nabstAccountInfo.setAccountid(req.getAccountid());
            nabstAccountInfo.setLocaltag("0");
            nabstAccountDAO.insert(nabstAccountInfo);
            SdkLogger.info(TAG, "accountid:" + nabstAccountInfo.getAccountid()
                    + "localtag: " + nabstAccountInfo.getLocaltag());
        }
        String localtag = nabstAccountInfo.getLocaltag();
        
        SdkLogger.info(TAG, "localtag: " + localtag);
        // A record whose localtag is null is treated like a new one.
        if (localtag == null) {
            localtag = "0";
        }
        
        // A non-numeric stored tag makes Long.parseLong throw NumberFormatException out of this
        // method. Every tag written in this class comes from an int or the literal "0", so it
        // parses under both Long and Integer. If the native side refuses the etag, null is
        // returned and no directory request is sent.
        if(!nabstNative.jni_NabstSetLocalEtag(Long.parseLong(localtag))){
            sessionID = null;
        } else if(localtag.equals("0")){
           getDirectory(sessionID, req.getAccountid(), (byte)1);
        }else{
            
            // The compare request carries the stored etag parsed back to an int; for example,
            // stored "42" is sent as 42.
            NabstCompareDirectoryReq nabstCompareDirectoryReq = new NabstCompareDirectoryReq();
            nabstCompareDirectoryReq.setAccountid(req.getAccountid());
            nabstCompareDirectoryReq.setSessionID(sessionID);
            nabstCompareDirectoryReq.setLocalNabEtag(Integer.parseInt(localtag));
            if(!nabstNative.jni_NabstCompareDirectory(nabstCompareDirectoryReq)){
                sessionID = null;
            }
           
        }
        return sessionID;
    }

    /**
     * Validates the request, then loads the contact with isInnerOper 0 and change type 1.
     * handlerLoadContact therefore answers through zte_CBNabstLoadContact rather than a sync
     * notify.
     */
    @Override
    public String zte_NabstLoadContact(NABstLoadContactReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstLoadContactReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstLoadContact.NABstLoadContactReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        return setLoadContact(req.getAccountid(), req.getContactid(), (byte)0, (byte)1);
    }

    /**
     * Validates the request, then loads preferences with isInnerOper 0 and change type 1, so the
     * reply goes to zte_CBNabstLoadUserPref.
     */
    @Override
    public String zte_NabstLoadUserPref(NABstLoadUserPrefReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstLoadUserPrefReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstLoadUserPref.NABstLoadUserPrefReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        return setLoadUserPref(req.getAccountid(), (byte)0, (byte)1);
    }

    /**
     * A null token is logged and thrown as IllegalArgumentException before anything is cached or
     * sent. Otherwise the token is cached under "NabstAuthToken" and then passed to the native
     * layer.
     */
    @Override
    public void zte_NabstSetAuthToken(String authToken) {
        if (authToken == null) {
            RuntimeException e = new IllegalArgumentException(
                    "zte_NabstSetAuthToken.token is null");
            SdkLogger.error(TAG, e.getMessage(), e);
            throw e;
        }
        CacheUtil.put("NabstAuthToken", ""
                + authToken);
        nabstNative.jni_NabstSetAuthToken(authToken);
        
    }

    /**
     * The flag goes straight to the native layer without validation or caching, unlike the
     * address, port and token settings.
     */
    @Override
    public void zte_NabstSetSSLFlag(int sslFlag) {
        nabstNative.jni_NabstSetSSLFlag(sslFlag);
        
    }

    /**
     * A null address is logged and thrown as IllegalArgumentException. Otherwise it is cached
     * under "NabstServerAddr" before the native call.
     */
    @Override
    public void zte_NabstSetServAddr(String serverAddr) {
        if (serverAddr == null) {
            RuntimeException e = new IllegalArgumentException(
                    "zte_NabstSetServAddr. serverAddr is null");
            SdkLogger.error(TAG, e.getMessage(), e);
            throw e;
        }
        CacheUtil.put("NabstServerAddr", serverAddr);
        nabstNative.jni_NabstSetServAddr(serverAddr);
        
    }

    /**
     * The port is not range-checked. It is cached as decimal text under "NabstServerProt", so 8080
     * is stored as "8080", and the full long is passed to the native layer.
     */
    @Override
    public void zte_NabstSetServPort(long servPort) {
        CacheUtil.put("NabstServerProt", ""
                + servPort);
        nabstNative.jni_NabstSetServPort(servPort);
        
    }

    /**
     * Validates the request and its single-contact dnd setting, then sends the contact id, the
     * flag narrowed to byte and the operation type narrowed to byte under a new session id.
     */
    @Override
    public String zte_NabstSingMsgDndListOperation(NABstSingleMsgDndListOperationReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstSingleMsgDndListOperationReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstGroupMsgDndListOperation.NABstSingleMsgDndListOperationReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        NABstSingleMsgDndSettingInfo nABstSingleMsgDndSettingInfo = req.getSinleMsgDndSettingInfo();
        Map<String, String> normalParams_nABstSingleMsgDndSettingInfo = StringUtils.collectStringFieldStates(nABstSingleMsgDndSettingInfo);
        if (normalParams_nABstSingleMsgDndSettingInfo == null) {
            SdkLogger.error(TAG, "NABstSingleMsgDndSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_nABstSingleMsgDndSettingInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstGroupMsgDndListOperation.NABstSingleMsgDndListOperationReq.NABstSingleMsgDndSettingInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstSingMsgDndListOperationReq noabstSingMsgDndListOperationReq = new NabstSingMsgDndListOperationReq();
        noabstSingMsgDndListOperationReq.setAccountid(req.getAccountid());
        noabstSingMsgDndListOperationReq.setSessionID(sessionID);

        NabstSingMsgDndSettingInfo nabstSingMsgDndSettingInfo = new NabstSingMsgDndSettingInfo();
        String contactid = req.getSinleMsgDndSettingInfo().getContactid();
        int flag = req.getSinleMsgDndSettingInfo().getFlag();
        nabstSingMsgDndSettingInfo.setContactid(contactid);
        nabstSingMsgDndSettingInfo.setFlag((byte)flag);
        noabstSingMsgDndListOperationReq.setSinleMsgDndSettingInfo(nabstSingMsgDndSettingInfo);
        noabstSingMsgDndListOperationReq.setOperationType((byte) req.getOperationType());
 
        if (!nabstNative.jni_NabstSingMsgDndListOperation(
                noabstSingMsgDndListOperationReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Uses the same three-level validation as zte_NabstAddContact. It converts the whole contact
     * through setContactInfo, so every nested list must be non-null.
     */
    @Override
    public String zte_NabstUpLoadContact(NABstUpLoadContactReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadContactReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadContact.NABstUpLoadContactReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        NABstContactInfo nABstContactInfo = req.gettContactInfo();
        Map<String, String> normalParams_nABstContactInfo = StringUtils.collectStringFieldStates(nABstContactInfo);
        if (normalParams_nABstContactInfo == null) {
            SdkLogger.error(TAG, "NABstContactInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_nABstContactInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadContact.NABstUpLoadContactReq.NABstContactInfo"
                            + entry.getKey() + " is null");
                }
            }
        }
        
        NABstPersonNameInfo nABstPersonNameInfo = nABstContactInfo.getPersonName();
        Map<String, String> normalParams_nABstPersonNameInfo = StringUtils.collectStringFieldStates(nABstPersonNameInfo);
        if (normalParams_nABstPersonNameInfo == null) {
            SdkLogger.error(TAG, "NABstPersonNameInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_nABstPersonNameInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadContact.NABstUpLoadContactReq.NABstContactInfo.NABstPersonNameInfo"
                            + entry.getKey() + " is null");
                }
            }
        }

        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadContactReq noabstUpLoadContactReq = new NabstUpLoadContactReq();
        noabstUpLoadContactReq.setSessionID(sessionID);
        noabstUpLoadContactReq.setAccountid(req.getAccountid());
        noabstUpLoadContactReq.settContactInfo(setContactInfo(req.gettContactInfo()));

        if (!nabstNative.jni_NabstUpLoadContact(noabstUpLoadContactReq)) {
            sessionID = null;
        }
        
        return sessionID;
    }

    /**
     * Validates only the top-level request, then converts the address list; an address count above
     * 127 is narrowed to byte as in setPersonAddressList.
     */
    @Override
    public String zte_NabstUpLoadContactAddress(NABstUpLoadContactAddressReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstMessageSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadContactAddress.NABstUpLoadContactAddressReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadContactAddressReq noabstUpLoadContactAddressReq = new NabstUpLoadContactAddressReq();
        noabstUpLoadContactAddressReq.setAccountid(req.getAccountid());
        noabstUpLoadContactAddressReq.setSessionID(sessionID);
        noabstUpLoadContactAddressReq.setContactid(req.getContactid());
        noabstUpLoadContactAddressReq.settAddress(setPersonAddressList(req.getAddressList()));
        if (!nabstNative.jni_NabstUpLoadContactAddress(
                noabstUpLoadContactAddressReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Validates the request, then sends the contact id and the birthday value exactly as the
     * caller supplied them.
     */
    @Override
    public String zte_NabstUpLoadContactBirthday(NABstUpLoadContactBirthdayReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadContactBirthdayReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadContactBirthday.NABstUpLoadContactBirthdayReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadContactBirthdayReq noabstUpLoadContactBirthdayReq = new NabstUpLoadContactBirthdayReq();
        noabstUpLoadContactBirthdayReq.setAccountid(req.getAccountid());
        noabstUpLoadContactBirthdayReq.setSessionID(sessionID);
        noabstUpLoadContactBirthdayReq.setContactid(req.getContactid());
        noabstUpLoadContactBirthdayReq.setBirthday(req.getBirthday());

        if (!nabstNative.jni_NabstUpLoadContactBirthday(noabstUpLoadContactBirthdayReq)) {
            sessionID = null;
        }
        
        return sessionID;
    }

    /**
     * Validates the request, then rebuilds both the email and telephone arrays through
     * setCommaddrInfo; both lists must be non-null.
     */
    @Override
    public String zte_NabstUpLoadContactCommAddr(NABstUpLoadContactCommAddrReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadContactCommAddrReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadContactCommAddr.NABstUpLoadContactCommAddrReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadContactCommAddrReq noabstUpLoadContactCommAddrReq = new NabstUpLoadContactCommAddrReq();
        noabstUpLoadContactCommAddrReq.setAccountid(req.getAccountid());
        noabstUpLoadContactCommAddrReq.setSessionID(sessionID);
        noabstUpLoadContactCommAddrReq.setContactid(req.getContactid());
        noabstUpLoadContactCommAddrReq.settCommAddr(setCommaddrInfo(req.getEmailList(), req.getTelList()));
        if (!nabstNative.jni_NabstUpLoadContactCommAddr(noabstUpLoadContactCommAddrReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Validates the request, then sends the full group-name list for the contact, with the count
     * narrowed to byte as in setGroupListInfo.
     */
    @Override
    public String zte_NabstUpLoadContactGroupInfo(NABstUpLoadContactGroupInfoReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadContactGroupInfoReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadContactGroupInfo.NABstUpLoadContactGroupInfoReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadContactGroupInfoReq noabstUpLoadContactGroupInfoReq = new NabstUpLoadContactGroupInfoReq();
        noabstUpLoadContactGroupInfoReq.setAccountid(req.getAccountid());
        noabstUpLoadContactGroupInfoReq.setSessionID(sessionID);
        noabstUpLoadContactGroupInfoReq.setContactid(req.getContactid());

        noabstUpLoadContactGroupInfoReq.settGroup(setGroupListInfo(req.getGroupList()));
        if (!nabstNative.jni_NabstUpLoadContactGroupInfo(
                noabstUpLoadContactGroupInfoReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Validates the request and its person name, then sends the four name parts for the contact
     * id.
     */
    @Override
    public String zte_NabstUpLoadContactName(NABstUpLoadContactNameReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadContactNameReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadContactName.NABstUpLoadContactNameReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        NABstPersonNameInfo nABstPersonNameInfo = req.getPersonName();
        Map<String, String> normalParams_nABstPersonNameInfo = StringUtils.collectStringFieldStates(nABstPersonNameInfo);
        if (normalParams_nABstPersonNameInfo == null) {
            SdkLogger.error(TAG, "NABstPersonNameInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_nABstPersonNameInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadContactName.NABstUpLoadContactNameReq.NABstPersonNameInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadContactNameReq noabstUpLoadContactNameReq = new NabstUpLoadContactNameReq();
        noabstUpLoadContactNameReq.setAccountid(req.getAccountid());
        noabstUpLoadContactNameReq.setSessionID(sessionID);
        noabstUpLoadContactNameReq.setContactid(req.getContactid());
        noabstUpLoadContactNameReq.settName(setPersonNameInfo(req.getPersonName()));
        if (!nabstNative.jni_NabstUpLoadContactName(noabstUpLoadContactNameReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Validates the request, then sends the note text unchanged for the contact id.
     */
    @Override
    public String zte_NabstUpLoadContactNote(NABstUpLoadContactNoteReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadContactNoteReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadContactNote.NABstUpLoadContactNoteReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadContactNoteReq noabstUpLoadContactNoteReq = new NabstUpLoadContactNoteReq();
        noabstUpLoadContactNoteReq.setAccountid(req.getAccountid());
        noabstUpLoadContactNoteReq.setSessionID(sessionID);
        noabstUpLoadContactNoteReq.setContactid(req.getContactid());

        noabstUpLoadContactNoteReq.setNote(req.getNote());
        if (!nabstNative.jni_NabstUpLoadContactNote(noabstUpLoadContactNoteReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Validates the request, then sends the organisation name unchanged for the contact id.
     */
    @Override
    public String zte_NabstUpLoadContactOrgName(NABstUpLoadContactOrgNameReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadContactOrgNameReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadContactOrgName.NABstUpLoadContactOrgNameReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadContactOrgNameReq noabstUpLoadContactOrgNameReq = new NabstUpLoadContactOrgNameReq();
        noabstUpLoadContactOrgNameReq.setAccountid(req.getAccountid());
        noabstUpLoadContactOrgNameReq.setSessionID(sessionID);
        noabstUpLoadContactOrgNameReq.setContactid(req.getContactid());

        noabstUpLoadContactOrgNameReq.setOrgname(req.getOrgName());
        if (!nabstNative.jni_NabstUpLoadContactOrgName(noabstUpLoadContactOrgNameReq)) {
            sessionID = null;
        }
        
        return sessionID;
    }

    /**
     * Validates the request and its calling settings, then sends both keypad flags narrowed to
     * byte through setCallInfo.
     */
    @Override
    public String zte_NabstUpLoadUserCallingSetting(NABstUpLoadUserCallingSettingReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadUserCallingSettingReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadUserCallingSetting.NABstUpLoadUserCallingSettingReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        NABstCallingSettingInfo bstCallingSettingInfo = req.getCallSettingInfo();
        Map<String, String> normalParams_bstCallingSettingInfo = StringUtils.collectStringFieldStates(bstCallingSettingInfo);
        if (normalParams_bstCallingSettingInfo == null) {
            SdkLogger.error(TAG, "NABstCallingSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_bstCallingSettingInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadUserCallingSetting.NABstUpLoadUserCallingSettingReq.NABstCallingSettingInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadUserCallingSettingReq noabstUpLoadUserCallingSettingReq = new NabstUpLoadUserCallingSettingReq();
        noabstUpLoadUserCallingSettingReq.setAccountid(req.getAccountid());
        noabstUpLoadUserCallingSettingReq.setSessionID(sessionID);

        noabstUpLoadUserCallingSettingReq.settUserCallingSettingInfo(setCallInfo(req.getCallSettingInfo()));
        if (!nabstNative.jni_NabstUpLoadUserCallingSetting(noabstUpLoadUserCallingSettingReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Validates the request and its contacts settings, then sends the three auto-backup values
     * narrowed to byte.
     */
    @Override
    public String zte_NabstUpLoadUserContactsSetting(NABstUpLoadUserContactsSettingReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadUserContactsSettingReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadUserContactsSetting.NABstUpLoadUserCallingSettingReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        NABstContactsSettingInfo nABstContactsSettingInfo = req.getContactsSettingInfo();
        Map<String, String> normalParams_nABstContactsSettingInfo = StringUtils.collectStringFieldStates(nABstContactsSettingInfo);
        if (normalParams_nABstContactsSettingInfo == null) {
            SdkLogger.error(TAG, "NABstContactsSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_nABstContactsSettingInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadUserContactsSetting.NABstUpLoadUserCallingSettingReq.NABstContactsSettingInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadUserContactsSettingReq noabstUpLoadUserContactsSettingReq = new NabstUpLoadUserContactsSettingReq();
        noabstUpLoadUserContactsSettingReq.setAccountid(req.getAccountid());
        noabstUpLoadUserContactsSettingReq.setSessionID(sessionID);

        noabstUpLoadUserContactsSettingReq.settUserContactsSettingInfo(setContactsInfo(req.getContactsSettingInfo()));
        if (!nabstNative.jni_NabstUpLoadUserContactsSetting(noabstUpLoadUserContactsSettingReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Validates the request and its extend settings, then sends the blacklist array, its int count
     * and the disturbingblock byte.
     */
    @Override
    public String zte_NabstUpLoadUserExtendSetting(NABstUpLoadUserExtendSettingReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadUserExtendSettingReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadUserExtendSetting.NABstUpLoadUserExtendSettingReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        NABstExtendSettingInfo nABstExtendSettingInfo = req.getExtendSettingInfo();
        Map<String, String> normalParams_nABstExtendSettingInfo = StringUtils.collectStringFieldStates(nABstExtendSettingInfo);
        if (normalParams_nABstExtendSettingInfo == null) {
            SdkLogger.error(TAG, "NABstExtendSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_nABstExtendSettingInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadUserExtendSetting.NABstUpLoadUserExtendSettingReq.NABstExtendSettingInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadUserExtendSettingReq noabstUpLoadUserExtendSettingReq = new NabstUpLoadUserExtendSettingReq();
        noabstUpLoadUserExtendSettingReq.setAccountid(req.getAccountid());
        noabstUpLoadUserExtendSettingReq.setSessionID(sessionID);

        noabstUpLoadUserExtendSettingReq.settUserExtendSettingInfo(setExtendInfo(req.getExtendSettingInfo()));
        if (!nabstNative.jni_NabstUpLoadUserExtendSetting(noabstUpLoadUserExtendSettingReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Validates the request and its dnd settings, then sends the flag narrowed to byte and the
     * time string unchanged.
     */
    @Override
    public String zte_NabstUpLoadUserMsgDndSetting(NABstUpLoadUserMsgDndSettingReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadUserMsgDndSettingReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadUserMsgDndSetting.NABstUpLoadUserMsgDndSettingReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        NABstMsgDndSettingInfo nABstMsgDndSettingInfo = req.gettMsgDnd();
        Map<String, String> normalParams_nABstMsgDndSettingInfo = StringUtils.collectStringFieldStates(nABstMsgDndSettingInfo);
        if (normalParams_nABstMsgDndSettingInfo == null) {
            SdkLogger.error(TAG, "NABstMsgDndSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_nABstMsgDndSettingInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadUserMsgDndSetting.NABstUpLoadUserMsgDndSettingReq.NABstMsgDndSettingInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadUserMsgDndSettingReq noabstUpLoadUserMsgDndSettingReq = new NabstUpLoadUserMsgDndSettingReq();
        noabstUpLoadUserMsgDndSettingReq.setAccountid(req.getAccountid());
        noabstUpLoadUserMsgDndSettingReq.setSessionID(sessionID);

        noabstUpLoadUserMsgDndSettingReq.settMsgDnd(setMsgDndInfo(req.gettMsgDnd()));
        if (!nabstNative.jni_NabstUpLoadUserMsgDndSetting(noabstUpLoadUserMsgDndSettingReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Validates only the top-level request; the single archive value is then narrowed to byte, so
     * for example 257 is sent as 1.
     */
    @Override
    public String zte_NabstUpLoadUserMsgNotifySetting(NABstUpLoadUserMsgNotifySettingReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadUserMsgNotifySettingReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadUserMsgNotifySetting.NABstUpLoadUserMsgDndSettingReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();     
        NabstUpLoadUserMsgNotifySettingReq noabstUpLoadUserMsgNotifySettingReq = new NabstUpLoadUserMsgNotifySettingReq();
        noabstUpLoadUserMsgNotifySettingReq.setAccountid(req.getAccountid());
        noabstUpLoadUserMsgNotifySettingReq.setSessionID(sessionID);
        
        noabstUpLoadUserMsgNotifySettingReq.setArchive((byte) req.getArchive());
        if (!nabstNative.jni_NabstUpLoadUserMsgNotifySetting(noabstUpLoadUserMsgNotifySettingReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Validates the request, then sends teleReceiver narrowed to byte under a new session id.
     */
    @Override
    public String zte_NabstUpLoadUserMsgPlayModSetting(NABstUpLoadUserMsgPlayModSettingReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadUserMsgPlayModSettingReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadUserMsgPlayModSetting.NABstUpLoadUserMsgPlayModSettingReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadUserMsgPlayModSettingReq noabstUpLoadUserMsgPlayModSettingReq = new NabstUpLoadUserMsgPlayModSettingReq();
        noabstUpLoadUserMsgPlayModSettingReq.setAccountid(req.getAccountid());
        noabstUpLoadUserMsgPlayModSettingReq.setSessionID(sessionID);

        noabstUpLoadUserMsgPlayModSettingReq.setTeleReceiver((byte) req.getTeleReceiver());
        if (!nabstNative.jni_NabstUpLoadUserMsgPlayModSetting(noabstUpLoadUserMsgPlayModSettingReq)) {
            sessionID = null;
        }
        return sessionID;
    }

    /**
     * Validates the request and its reminder settings, then sends the vibration and voice flags
     * narrowed to byte; it returns null when either validation map is null or the native call
     * refuses.
     */
    @Override
    public String zte_NabstUpLoadUserMsgReminSetting(NABstUpLoadUserMsgReminSettingReq req) {
        Map<String, String> normalParams = StringUtils.collectStringFieldStates(req);
        if (normalParams == null) {
            SdkLogger.error(TAG, "NABstUpLoadUserMsgReminSettingReq is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadUserMsgReminSetting.NABstUpLoadUserMsgReminSettingReq"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        NABstMsgReminderSettingInfo nABstMsgReminderSettingInfo = req.gettMsgReminder();
        Map<String, String> normalParams_nABstMsgReminderSettingInfo = StringUtils.collectStringFieldStates(nABstMsgReminderSettingInfo);
        if (normalParams_nABstMsgReminderSettingInfo == null) {
            SdkLogger.error(TAG, "NABstMsgReminderSettingInfo is null");
            return null;
        } else {
            for (Map.Entry<String, String> entry : normalParams_nABstMsgReminderSettingInfo.entrySet()) {
                if (entry.getValue() == null) {
                    SdkLogger.error(TAG, "zte_NabstUpLoadUserMsgReminSetting.NABstUpLoadUserMsgReminSettingReq.NABstMsgReminderSettingInfo"
                            + "." + entry.getKey() + " is null");
                }
            }
        }
        
        String sessionID = IdGenerator.createUniqueId();
        NabstUpLoadUserMsgReminSettingReq noabstUpLoadUserMsgReminSettingReq = new NabstUpLoadUserMsgReminSettingReq();
        noabstUpLoadUserMsgReminSettingReq.setAccountid(req.getAccountid());
        noabstUpLoadUserMsgReminSettingReq.setSessionID(sessionID);

        noabstUpLoadUserMsgReminSettingReq.settMsgReminder(setReminderInfo(req.gettMsgReminder()));
        if (!nabstNative.jni_NabstUpLoadUserMsgReminSetting(noabstUpLoadUserMsgReminSettingReq)) {
            sessionID = null;
        }
        
        return sessionID;
    }

}
