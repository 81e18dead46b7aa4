/*
 * Connects the Nabst requests to the OCXNative engine and turns the engine's answer objects into
 * the SDK's own answer types before posting them. Each jni_* call forwards unchanged to the static
 * method of the same name and returns its boolean. Each java_* callback creates the matching SDK
 * answer and fills the shared plain values through reflection in copy. The directory, contact and
 * user preference answers also get converted nested data. Each answer is then posted to the base
 * class handler under a fixed NabstConstantsCode, with the ResultInfo found by result passed last.
 * The two int values passed to post are 0 in every callback, so success or failure travels only in
 * that ResultInfo.
 */
package com.talletia.sdk.nabst;

import com.talletia.ucs.tvcall.ocx.nabst.NabstContactInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGroupMsgDndSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstMessageSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstPersonalUserSettingInfo;
import com.talletia.ucs.tvcall.ocx.nabst.NabstSingMsgDndSettingInfo;
import com.talletia.sdk.nabst.info.NABstCallingSettingInfo;
import com.talletia.sdk.nabst.info.NABstContactsSettingInfo;
import com.talletia.sdk.nabst.info.NABstExtendSettingInfo;
import com.talletia.sdk.nabst.info.NABstGroupMsgDndSettingInfo;
import com.talletia.sdk.nabst.info.NABstMessageSettingInfo;
import com.talletia.sdk.nabst.info.NABstPersonNameInfo;
import com.talletia.sdk.nabst.info.NABstPersonalUserSettingInfo;
import com.talletia.sdk.nabst.info.NABstContactInfo;
import com.talletia.sdk.nabst.info.NABstContactNodeInDirectory;
import com.talletia.sdk.nabst.info.NABstSingleMsgDndSettingInfo;
import com.talletia.ucs.tvcall.ocx.ResultInfo;
import java.util.Arrays;
import java.util.List;
import java.util.ArrayList;
import java.lang.reflect.Method;
import com.talletia.sdk.nabst.response.NABstLocalEtagSynNotify;
import com.talletia.sdk.nabst.response.NABstGroupMsgDndListOperationResp;
import com.talletia.sdk.nabst.response.NABstSingleMsgDndListOperationResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserExtendSettingResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserMsgReminSettingResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserMsgPlayModSettingResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserMsgNotifySettingResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserMsgDndSettingResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserContactsSettingResp;
import com.talletia.sdk.nabst.response.NABstUpLoadUserCallingSettingResp;
import com.talletia.sdk.nabst.response.NABstLoadUserPrefResp;
import com.talletia.sdk.nabst.response.NABstDeleteUserPrefResp;
import com.talletia.sdk.nabst.response.NABstAddUserPrefResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactBirthdayResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactGroupInfoResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactAddressResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactCommAddrResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactNameResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactOrgNameResp;
import com.talletia.sdk.nabst.response.NABstUpLoadContactNoteResp;
import com.talletia.sdk.nabst.response.NABstLoadContactResp;
import com.talletia.sdk.nabst.response.NABstDeleteContactResp;
import com.talletia.sdk.nabst.response.NABstAddContactResp;
import com.talletia.sdk.nabst.response.NABstCompareDirectoryResp;
import com.talletia.sdk.nabst.response.NABstGetContactListResp;
import android.os.Handler;
import com.talletia.sdk.base.MessageHandlerBase;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.OCXNative;
import com.talletia.ucs.tvcall.ocx.nabst.NabstAddContactReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstAddContactResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstAddUserPrefReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstAddUserPrefResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstCompareDirectoryReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstCompareDirectoryResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstContactNodeInDirectory;
import com.talletia.ucs.tvcall.ocx.nabst.NabstDeleteContactReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstDeleteContactResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstDeleteUserPrefReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstDeleteUserPrefResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGetDirectoryReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGetDirectoryResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGroupMsgDndListOperationReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstGroupMsgDndListOperationResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstLoadContactReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstLoadContactResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstLoadUserPrefReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstLoadUserPrefResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstLocalEtagSynNotify;
import com.talletia.ucs.tvcall.ocx.nabst.NabstSingMsgDndListOperationReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstSingMsgDndListOperationResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactAddressReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactAddressResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactBirthdayReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactBirthdayResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactCommAddrReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactCommAddrResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactGroupInfoReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactGroupInfoResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactNameReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactNameResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactNoteReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactNoteResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactOrgNameReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactOrgNameResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadContactResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserCallingSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserCallingSettingResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserContactsSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserContactsSettingResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserExtendSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserExtendSettingResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgDndSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgDndSettingResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgNotifySettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgNotifySettingResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgPlayModSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgPlayModSettingResp;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgReminSettingReq;
import com.talletia.ucs.tvcall.ocx.nabst.NabstUpLoadUserMsgReminSettingResp;

/**
 * Java side of the engine bridge of this module: the jni_* calls go to the engine (OCXNative),
 * and the engine answers through the java_* methods, which post a message to the module's handler.
 */
public class NabstNative extends MessageHandlerBase implements INabstNative
{
    private static final String TAG = NabstNative.class.getSimpleName();

    /** The plain values every answer carries, copied by name into the SDK's answer type. */
    private static final String[] COMMON = {"SessionID", "Accountid", "Contactid", "OperationType", "ChangedType", "NabEtag"};

    /**
     * Returns the first public method, own or inherited, whose name matches, ignoring parameter
     * types; getMethods gives no fixed order, so a type with two overloads of one name could yield
     * either. Null means the property is absent.
     */
    private static Method method(Class<?> type, String name)
    {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        return null;
    }

    /** Copies the COMMON values present on both sides, converting between number types. */
    static void copy(Object from, Object to)
    {
        // A null source leaves the target exactly as it was constructed.
        if (from == null) {
            return;
        }
        try {
            for (String p : COMMON) {
                // Each name needs two full scans of public methods, so one answer costs twelve
                // lookups for the six names; contactNodes repeats this for every node.
                Method get = method(from.getClass(), "get" + p);
                Method set = method(to.getClass(), "set" + p);
                // A name missing on either side is skipped, so each answer type needs only the
                // COMMON getters and setters it actually has; a target without setNabEtag simply
                // never receives an etag.
                if (get == null || set == null) {
                    continue;
                }
                Object v = get.invoke(from);
                // The setter's parameter type decides the conversion: a long 7 from the engine
                // becomes int 7 for an int setter, and for a byte setter 300 is narrowed to 44
                // (300 minus 256); other values, such as Strings, pass through unchanged.
                Class<?> t = set.getParameterTypes()[0];
                if (v instanceof Number && t == int.class) {
                    v = ((Number) v).intValue();
                } else if (v instanceof Number && t == byte.class) {
                    v = ((Number) v).byteValue();
                }
                set.invoke(to, v);
            }
        } catch (ReflectiveOperationException e) {
            SdkLogger.error(TAG, "copy " + from.getClass().getSimpleName(), e);
        }
    }

    /** The answer's result (getResultInfo or gettResultInfo), null when it has none. */
    static ResultInfo result(Object from)
    {
        try {
            Method get = method(from.getClass(), "getResultInfo");
            // Tries getResultInfo first and then gettResultInfo, so a type with both uses
            // getResultInfo; a reflective failure is treated like having no result.
            if (get == null) {
                get = method(from.getClass(), "gettResultInfo");
            }
            return get == null ? null : (ResultInfo) get.invoke(from);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The engine's contact in the SDK's form: id, name, note, organisation, birthday, groups. */
    static NABstContactInfo contactInfo(NabstContactInfo in)
    {
        // A null engine contact gives null, so a LOAD_CONTACT answer may carry no contact info.
        if (in == null) {
            return null;
        }
        NABstContactInfo out = new NABstContactInfo();
        // Id, note, organisation name and birthday are copied through direct getters and setters
        // rather than through copy, as they are not among the COMMON names.
        out.setContactid(in.getContactid());
        out.setNote(in.getNote());
        out.setOrgName(in.getOrgName());
        out.setBirthday(in.getBirthday());
        // The person name is built only when the engine sent one; otherwise the SDK contact has no
        // name set.
        if (in.gettName() != null) {
            NABstPersonNameInfo name = new NABstPersonNameInfo();
            name.setFamilyName(in.gettName().getFamilyName());
            name.setGivenName(in.gettName().getGivenName());
            name.setMiddleName(in.gettName().getMiddleName());
            name.setTitle(in.gettName().getTitle());
            out.setPersonName(name);
        }
        // The group list is set in every case, empty when the engine sent no group or no name
        // array, so receivers always get a list object.
        List<String> groups = new ArrayList<String>();
        if (in.gettGroup() != null && in.gettGroup().getGroupNameArray() != null) {
            for (String g : in.gettGroup().getGroupNameArray()) {
                groups.add(g);
            }
        }
        out.setGroupList(groups);
        return out;
    }

    /** The engine's directory nodes in the SDK's form, id and changed type copied by name; empty if none. */
    static List<NABstContactNodeInDirectory> contactNodes(NabstContactNodeInDirectory[] in)
    {
        // The list is created before the null check, so a null array gives an empty list, never
        // null; each node goes through copy, so only the COMMON names the two node types share
        // cross over.
        List<NABstContactNodeInDirectory> out = new ArrayList<NABstContactNodeInDirectory>();
        if (in != null) {
            for (NabstContactNodeInDirectory node : in) {
                NABstContactNodeInDirectory n = new NABstContactNodeInDirectory();
                copy(node, n);
                out.add(n);
            }
        }
        return out;
    }

    /**
     * The engine's user settings in the SDK's form: calling, contacts, extended and message
     * settings, and the do-not-disturb lists, which the engine keeps in the message settings.
     */
    static NABstPersonalUserSettingInfo userSettingInfo(NabstPersonalUserSettingInfo in)
    {
        // Null settings give null, which java_NabstLoadUserPref passes on unchanged.
        if (in == null) {
            return null;
        }
        NABstPersonalUserSettingInfo out = new NABstPersonalUserSettingInfo();
        out.setIosdispmsg(in.getIosdispmsg());
        // Each sub-setting is built only when present in the engine's settings, so missing
        // calling, contacts or extended settings stay unset in the result.
        if (in.getCallSettingInfo() != null) {
            NABstCallingSettingInfo call = new NABstCallingSettingInfo();
            call.setDialKeypadTone(in.getCallSettingInfo().getDialKeypadTone());
            call.setDialKeypadVibration(in.getCallSettingInfo().getDialKeypadVibration());
            out.setCallSettingInfo(call);
        }
        if (in.getContactsSettingInfo() != null) {
            NABstContactsSettingInfo contacts = new NABstContactsSettingInfo();
            contacts.setAutoBackupFlag(in.getContactsSettingInfo().getAutoBackupFlag());
            contacts.setAutoBackupFreq(in.getContactsSettingInfo().getAutoBackupFreq());
            contacts.setAutoBackupOnlyWifi(in.getContactsSettingInfo().getAutoBackupOnlyWifi());
            out.setContactsSettingInfo(contacts);
        }
        if (in.getExtendSettingInfo() != null) {
            NABstExtendSettingInfo extend = new NABstExtendSettingInfo();
            // A null black array leaves the list unset; otherwise the names are copied into a new
            // ArrayList, so changes to it do not write through to the engine's array.
            if (in.getExtendSettingInfo().getBlackArray() != null) {
                extend.setBlackArray(new ArrayList<String>(Arrays.asList(in.getExtendSettingInfo().getBlackArray())));
            }
            extend.setDisturbingblock(in.getExtendSettingInfo().getDisturbingblock());
            out.setExtendSettingInfo(extend);
        }
        // Both do-not-disturb lists are created here and set on out in every non-null case, empty
        // when there is no message setting or no array.
        List<NABstGroupMsgDndSettingInfo> groups = new ArrayList<NABstGroupMsgDndSettingInfo>();
        List<NABstSingleMsgDndSettingInfo> singles = new ArrayList<NABstSingleMsgDndSettingInfo>();
        NabstMessageSettingInfo msg = in.getMessageSettingInfo();
        if (msg != null) {
            NABstMessageSettingInfo message = new NABstMessageSettingInfo();
            message.setArchive(msg.getArchive());
            message.setTeleReceiver(msg.getTeleReceiver());
            // DND flag and time, and later the reminder's voice and vibration values, are written
            // into the sub-objects the new message setting returns from its getters, not into
            // newly built objects.
            if (msg.getMsgDndSettingInfo() != null) {
                message.getMsgDndSettingInfo().setMessageDndFlag(msg.getMsgDndSettingInfo().getMessageDndFlag());
                message.getMsgDndSettingInfo().setMessageDndTime(msg.getMsgDndSettingInfo().getMessageDndTime());
            }
            if (msg.getMsgReminderSettingInfo() != null) {
                message.getMsgReminderSettingInfo().setViaVoice(msg.getMsgReminderSettingInfo().getViaVoice());
                message.getMsgReminderSettingInfo().setViaVibration(msg.getMsgReminderSettingInfo().getViaVibration());
            }
            // Group and single DND entries go into the top-level lists of out, not inside the
            // converted message setting.
            if (msg.getGroupMsgDndArray() != null) {
                for (NabstGroupMsgDndSettingInfo g : msg.getGroupMsgDndArray()) {
                    NABstGroupMsgDndSettingInfo group = new NABstGroupMsgDndSettingInfo();
                    group.setGroupid(g.getGroupid());
                    group.setGroupName(g.getGroupName());
                    group.setFlag(g.getFlag());
                    groups.add(group);
                }
            }
            if (msg.getSingleMsgDndArray() != null) {
                for (NabstSingMsgDndSettingInfo c : msg.getSingleMsgDndArray()) {
                    NABstSingleMsgDndSettingInfo single = new NABstSingleMsgDndSettingInfo();
                    single.setContactid(c.getContactid());
                    single.setFlag(c.getFlag());
                    singles.add(single);
                }
            }
            out.setMessageSettingInfo(message);
        }
        out.setGroupMsgDndArray(groups);
        out.setSingleMsgDndArray(singles);
        return out;
    }

    @Override
    public void java_NabstGetDirectory(NabstGetDirectoryResp getDirectoryResp, NabstContactNodeInDirectory[] contactNodes)
    {
        NABstGetContactListResp rsp = new NABstGetContactListResp();
        // COMMON values fill the SDK answer first; the node list is set separately because copy
        // handles only plain values.
        copy(getDirectoryResp, rsp);
        rsp.setContactList(contactNodes(contactNodes));
        post(getHandler(), NabstConstantsCode.GET_DIRECTORY, rsp, 0, 0, result(getDirectoryResp));
    }

    @Override
    public void java_NabstCompareDirectory(NabstCompareDirectoryResp compareDirectoryResp, NabstContactNodeInDirectory[] contactNodes)
    {
        // Converted like the directory fetch but posted under COMPARE_DIRECTORY, so receivers tell
        // the two answers apart only by code.
        NABstCompareDirectoryResp rsp = new NABstCompareDirectoryResp();
        copy(compareDirectoryResp, rsp);
        rsp.setContactList(contactNodes(contactNodes));
        post(getHandler(), NabstConstantsCode.COMPARE_DIRECTORY, rsp, 0, 0, result(compareDirectoryResp));
    }

    @Override
    public void java_NabstAddContact(NabstAddContactResp addContactResp)
    {
        // This and the following answers without nested data carry only the COMMON values and the
        // ResultInfo; any other field of the engine answer is not passed on.
        NABstAddContactResp rsp = new NABstAddContactResp();
        copy(addContactResp, rsp);
        post(getHandler(), NabstConstantsCode.CONTACT_ADD, rsp, 0, 0, result(addContactResp));
    }

    @Override
    public void java_NabstDeleteContact(NabstDeleteContactResp deleteContactResp)
    {
        NABstDeleteContactResp rsp = new NABstDeleteContactResp();
        copy(deleteContactResp, rsp);
        post(getHandler(), NabstConstantsCode.DELETE_CONTACT, rsp, 0, 0, result(deleteContactResp));
    }

    @Override
    public void java_NabstLoadContact(NabstLoadContactResp loadContactResp)
    {
        NABstLoadContactResp rsp = new NABstLoadContactResp();
        copy(loadContactResp, rsp);
        // The contact is the only nested value converted for a contact answer; with no contact in
        // the engine answer, the SDK answer's contact info is set to null.
        rsp.setContactInfo(contactInfo(loadContactResp.getContactInfo()));
        post(getHandler(), NabstConstantsCode.LOAD_CONTACT, rsp, 0, 0, result(loadContactResp));
    }

    @Override
    public void java_NabstUpLoadContactNote(NabstUpLoadContactNoteResp upLoadContactNoteResp)
    {
        NABstUpLoadContactNoteResp rsp = new NABstUpLoadContactNoteResp();
        copy(upLoadContactNoteResp, rsp);
        // Each per-field contact upload (note, organisation name, name, communication address,
        // address, group, birthday) posts its own code, so the handler knows which upload the
        // ResultInfo belongs to.
        post(getHandler(), NabstConstantsCode.UPLOAD_CONTACT_NOTE, rsp, 0, 0, result(upLoadContactNoteResp));
    }

    @Override
    public void java_NabstUpLoadContactOrgName(NabstUpLoadContactOrgNameResp upLoadContactOrgNameResp)
    {
        NABstUpLoadContactOrgNameResp rsp = new NABstUpLoadContactOrgNameResp();
        copy(upLoadContactOrgNameResp, rsp);
        post(getHandler(), NabstConstantsCode.UPLOAD_CONTACT_ORGNAME, rsp, 0, 0, result(upLoadContactOrgNameResp));
    }

    @Override
    public void java_NabstUpLoadContactName(NabstUpLoadContactNameResp upLoadContactNameResp)
    {
        NABstUpLoadContactNameResp rsp = new NABstUpLoadContactNameResp();
        copy(upLoadContactNameResp, rsp);
        post(getHandler(), NabstConstantsCode.UPLOAD_CONTACT_NAME, rsp, 0, 0, result(upLoadContactNameResp));
    }

    @Override
    public void java_NabstUpLoadContactCommAddr(NabstUpLoadContactCommAddrResp upLoadContactCommResp)
    {
        NABstUpLoadContactCommAddrResp rsp = new NABstUpLoadContactCommAddrResp();
        copy(upLoadContactCommResp, rsp);
        post(getHandler(), NabstConstantsCode.UPLOAD_CONTACT_COMM, rsp, 0, 0, result(upLoadContactCommResp));
    }

    @Override
    public void java_NabstUpLoadContactAddress(NabstUpLoadContactAddressResp upLoadContactAddressResp)
    {
        NABstUpLoadContactAddressResp rsp = new NABstUpLoadContactAddressResp();
        copy(upLoadContactAddressResp, rsp);
        post(getHandler(), NabstConstantsCode.UPLOAD_CONTACT_ADDRESS, rsp, 0, 0, result(upLoadContactAddressResp));
    }

    @Override
    public void java_NabstUpLoadContactGroupInfo(NabstUpLoadContactGroupInfoResp upLoadContactGroupInfoResp)
    {
        NABstUpLoadContactGroupInfoResp rsp = new NABstUpLoadContactGroupInfoResp();
        copy(upLoadContactGroupInfoResp, rsp);
        post(getHandler(), NabstConstantsCode.UPLOAD_CONTACT_GROUP, rsp, 0, 0, result(upLoadContactGroupInfoResp));
    }

    @Override
    public void java_NabstUpLoadContactBirthday(NabstUpLoadContactBirthdayResp upLoadContactBirthdayResp)
    {
        NABstUpLoadContactBirthdayResp rsp = new NABstUpLoadContactBirthdayResp();
        copy(upLoadContactBirthdayResp, rsp);
        post(getHandler(), NabstConstantsCode.UPLOAD_CONTACT_BIRTHDAY, rsp, 0, 0, result(upLoadContactBirthdayResp));
    }

    @Override
    public void java_NabstUpLoadContact(NabstUpLoadContactResp upLoadContactResp)
    {
        NABstUpLoadContactResp rsp = new NABstUpLoadContactResp();
        copy(upLoadContactResp, rsp);
        // The whole-contact upload posts CONTACT_UPLOAD, separate from the per-field upload codes
        // above.
        post(getHandler(), NabstConstantsCode.CONTACT_UPLOAD, rsp, 0, 0, result(upLoadContactResp));
    }

    @Override
    public void java_NabstAddUserPref(NabstAddUserPrefResp sInfo)
    {
        NABstAddUserPrefResp rsp = new NABstAddUserPrefResp();
        // Preference add and delete answers carry no preference content, only the COMMON values
        // and the ResultInfo.
        copy(sInfo, rsp);
        post(getHandler(), NabstConstantsCode.ADD_USERPREF, rsp, 0, 0, result(sInfo));
    }

    @Override
    public void java_NabstDeleteUserPref(NabstDeleteUserPrefResp sInfo)
    {
        NABstDeleteUserPrefResp rsp = new NABstDeleteUserPrefResp();
        copy(sInfo, rsp);
        post(getHandler(), NabstConstantsCode.DELETE_USERPREF, rsp, 0, 0, result(sInfo));
    }

    @Override
    public void java_NabstLoadUserPref(NabstLoadUserPrefResp sInfo)
    {
        NABstLoadUserPrefResp rsp = new NABstLoadUserPrefResp();
        copy(sInfo, rsp);
        // The load answer is the only preference answer whose settings are converted, through
        // userSettingInfo; null settings stay null.
        rsp.setUserSettingInfo(userSettingInfo(sInfo.getUserSettingInfo()));
        post(getHandler(), NabstConstantsCode.LOAD_USERPREF, rsp, 0, 0, result(sInfo));
    }

    @Override
    public void java_NabstUpLoadUserCallingSetting(NabstUpLoadUserCallingSettingResp sInfo)
    {
        NABstUpLoadUserCallingSettingResp rsp = new NABstUpLoadUserCallingSettingResp();
        copy(sInfo, rsp);
        // Each settings upload from here on (calling, contacts, DND, notify, play mode, reminder,
        // extend) posts its own USER_*_SET code with only the COMMON values copied.
        post(getHandler(), NabstConstantsCode.USER_CALL_SET, rsp, 0, 0, result(sInfo));
    }

    @Override
    public void java_NabstUpLoadUserContactsSetting(NabstUpLoadUserContactsSettingResp sInfo)
    {
        NABstUpLoadUserContactsSettingResp rsp = new NABstUpLoadUserContactsSettingResp();
        copy(sInfo, rsp);
        post(getHandler(), NabstConstantsCode.USER_CONT_SET, rsp, 0, 0, result(sInfo));
    }

    @Override
    public void java_NabstUpLoadUserMsgDndSetting(NabstUpLoadUserMsgDndSettingResp sInfo)
    {
        NABstUpLoadUserMsgDndSettingResp rsp = new NABstUpLoadUserMsgDndSettingResp();
        copy(sInfo, rsp);
        post(getHandler(), NabstConstantsCode.USER_DND_SET, rsp, 0, 0, result(sInfo));
    }

    @Override
    public void java_NabstUpLoadUserMsgNotifySetting(NabstUpLoadUserMsgNotifySettingResp sInfo)
    {
        NABstUpLoadUserMsgNotifySettingResp rsp = new NABstUpLoadUserMsgNotifySettingResp();
        copy(sInfo, rsp);
        post(getHandler(), NabstConstantsCode.USER_NOTIFY_SET, rsp, 0, 0, result(sInfo));
    }

    @Override
    public void java_NabstUpLoadUserMsgPlayModSetting(NabstUpLoadUserMsgPlayModSettingResp sInfo)
    {
        NABstUpLoadUserMsgPlayModSettingResp rsp = new NABstUpLoadUserMsgPlayModSettingResp();
        copy(sInfo, rsp);
        post(getHandler(), NabstConstantsCode.USER_PLAYMOD_SET, rsp, 0, 0, result(sInfo));
    }

    @Override
    public void java_NabstUpLoadUserMsgReminSetting(NabstUpLoadUserMsgReminSettingResp sInfo)
    {
        NABstUpLoadUserMsgReminSettingResp rsp = new NABstUpLoadUserMsgReminSettingResp();
        copy(sInfo, rsp);
        post(getHandler(), NabstConstantsCode.USER_REMIN_SET, rsp, 0, 0, result(sInfo));
    }

    @Override
    public void java_NabstUpLoadUserExtendSetting(NabstUpLoadUserExtendSettingResp sInfo)
    {
        NABstUpLoadUserExtendSettingResp rsp = new NABstUpLoadUserExtendSettingResp();
        copy(sInfo, rsp);
        post(getHandler(), NabstConstantsCode.USER_EXTEND_SET, rsp, 0, 0, result(sInfo));
    }

    @Override
    public void java_NabstSingMsgDndListOperation(NabstSingMsgDndListOperationResp sInfo)
    {
        NABstSingleMsgDndListOperationResp rsp = new NABstSingleMsgDndListOperationResp();
        copy(sInfo, rsp);
        // The single-contact and group DND list answers convert into SDK types with the same
        // COMMON names, posted under USER_SING_SET and USER_GROUP_SET.
        post(getHandler(), NabstConstantsCode.USER_SING_SET, rsp, 0, 0, result(sInfo));
    }

    @Override
    public void java_NabstGroupMsgDndListOperation(NabstGroupMsgDndListOperationResp sInfo)
    {
        NABstGroupMsgDndListOperationResp rsp = new NABstGroupMsgDndListOperationResp();
        copy(sInfo, rsp);
        post(getHandler(), NabstConstantsCode.USER_GROUP_SET, rsp, 0, 0, result(sInfo));
    }

    @Override
    public void java_NabstLocalEtagSynNotify(NabstLocalEtagSynNotify sInfo)
    {
        // The etag notice takes the same path as the answers: COMMON values copied, NOTIFY_ETAG
        // code, and a null ResultInfo when the notice type has neither result getter.
        NABstLocalEtagSynNotify rsp = new NABstLocalEtagSynNotify();
        copy(sInfo, rsp);
        post(getHandler(), NabstConstantsCode.NOTIFY_ETAG, rsp, 0, 0, result(sInfo));
    }

    /**
     * The setters from here to the requests pass the server address, port, token, SSL flag and
     * local etag to the engine; each returns the engine's boolean unchanged.
     */
    @Override
    public boolean jni_NabstSetServAddr(String strAddr)
    {
        return OCXNative.jni_NabstSetServAddr(strAddr);
    }

    @Override
    public boolean jni_NabstSetServPort(long lPort)
    {
        return OCXNative.jni_NabstSetServPort(lPort);
    }

    @Override
    public boolean jni_NabstSetAuthToken(String strToken)
    {
        return OCXNative.jni_NabstSetAuthToken(strToken);
    }

    @Override
    public boolean jni_NabstSetSSLFlag(int iSsl)
    {
        return OCXNative.jni_NabstSetSSLFlag(iSsl);
    }

    /**
     * The local etag is passed as a long.
     */
    @Override
    public boolean jni_NabstSetLocalEtag(long lLocalEtag)
    {
        return OCXNative.jni_NabstSetLocalEtag(lLocalEtag);
    }

    /**
     * Each request from here on forwards the engine request object unchanged and returns only the
     * engine's boolean; no handler or field is touched on this side.
     */
    @Override
    public boolean jni_NabstGetDirectory(NabstGetDirectoryReq stBstGetdirectoryReq)
    {
        return OCXNative.jni_NabstGetDirectory(stBstGetdirectoryReq);
    }

    @Override
    public boolean jni_NabstCompareDirectory(NabstCompareDirectoryReq stBucCompareDirectoryReq)
    {
        return OCXNative.jni_NabstCompareDirectory(stBucCompareDirectoryReq);
    }

    @Override
    public boolean jni_NabstAddContact(NabstAddContactReq stNabstAddContactReq)
    {
        return OCXNative.jni_NabstAddContact(stNabstAddContactReq);
    }

    @Override
    public boolean jni_NabstDeleteContact(NabstDeleteContactReq stNabstDeleteContactReq)
    {
        return OCXNative.jni_NabstDeleteContact(stNabstDeleteContactReq);
    }

    @Override
    public boolean jni_NabstLoadContact(NabstLoadContactReq stNabstLoadContactReq)
    {
        return OCXNative.jni_NabstLoadContact(stNabstLoadContactReq);
    }

    @Override
    public boolean jni_NabstUpLoadContactNote(NabstUpLoadContactNoteReq stNabstUpLoadContactNoteReq)
    {
        return OCXNative.jni_NabstUpLoadContactNote(stNabstUpLoadContactNoteReq);
    }

    @Override
    public boolean jni_NabstUpLoadContactOrgName(NabstUpLoadContactOrgNameReq stNabstUpLoadContactOrgNameReq)
    {
        return OCXNative.jni_NabstUpLoadContactOrgName(stNabstUpLoadContactOrgNameReq);
    }

    @Override
    public boolean jni_NabstUpLoadContactName(NabstUpLoadContactNameReq stNabstUpLoadContactNameReq)
    {
        return OCXNative.jni_NabstUpLoadContactName(stNabstUpLoadContactNameReq);
    }

    @Override
    public boolean jni_NabstUpLoadContactCommAddr(NabstUpLoadContactCommAddrReq stNabstUpLoadContactCommAddrReq)
    {
        return OCXNative.jni_NabstUpLoadContactCommAddr(stNabstUpLoadContactCommAddrReq);
    }

    @Override
    public boolean jni_NabstUpLoadContactAddress(NabstUpLoadContactAddressReq stNabstUpLoadContactAddressReq)
    {
        return OCXNative.jni_NabstUpLoadContactAddress(stNabstUpLoadContactAddressReq);
    }

    @Override
    public boolean jni_NabstUpLoadContactGroupInfo(NabstUpLoadContactGroupInfoReq stNabstUpLoadContactGroupInfoReq)
    {
        return OCXNative.jni_NabstUpLoadContactGroupInfo(stNabstUpLoadContactGroupInfoReq);
    }

    @Override
    public boolean jni_NabstUpLoadContactBirthday(NabstUpLoadContactBirthdayReq stNabstUpLoadContactBirthdayReq)
    {
        return OCXNative.jni_NabstUpLoadContactBirthday(stNabstUpLoadContactBirthdayReq);
    }

    @Override
    public boolean jni_NabstUpLoadContact(NabstUpLoadContactReq stNabstUpLoadContactReq)
    {
        return OCXNative.jni_NabstUpLoadContact(stNabstUpLoadContactReq);
    }

    @Override
    public boolean jni_NabstAddUserPref(NabstAddUserPrefReq stNabstAddUserPrefReq)
    {
        return OCXNative.jni_NabstAddUserPref(stNabstAddUserPrefReq);
    }

    @Override
    public boolean jni_NabstLoadUserPref(NabstLoadUserPrefReq stNabstLoadUserPrefReq)
    {
        return OCXNative.jni_NabstLoadUserPref(stNabstLoadUserPrefReq);
    }

    @Override
    public boolean jni_NabstDeleteUserPref(NabstDeleteUserPrefReq stNabstDeleteUserPrefReq)
    {
        return OCXNative.jni_NabstDeleteUserPref(stNabstDeleteUserPrefReq);
    }

    @Override
    public boolean jni_NabstUpLoadUserCallingSetting(NabstUpLoadUserCallingSettingReq stNabstUpLoadUserCallingSettingReq)
    {
        return OCXNative.jni_NabstUpLoadUserCallingSetting(stNabstUpLoadUserCallingSettingReq);
    }

    @Override
    public boolean jni_NabstUpLoadUserContactsSetting(NabstUpLoadUserContactsSettingReq stNabstUpLoadUserContactsSettingReq)
    {
        return OCXNative.jni_NabstUpLoadUserContactsSetting(stNabstUpLoadUserContactsSettingReq);
    }

    @Override
    public boolean jni_NabstUpLoadUserMsgDndSetting(NabstUpLoadUserMsgDndSettingReq stNabstUpLoadUserMsgDndSettingReq)
    {
        return OCXNative.jni_NabstUpLoadUserMsgDndSetting(stNabstUpLoadUserMsgDndSettingReq);
    }

    @Override
    public boolean jni_NabstUpLoadUserMsgNotifySetting(NabstUpLoadUserMsgNotifySettingReq stNabstUpLoadUserMsgNotifySettingReq)
    {
        return OCXNative.jni_NabstUpLoadUserMsgNotifySetting(stNabstUpLoadUserMsgNotifySettingReq);
    }

    @Override
    public boolean jni_NabstUpLoadUserMsgPlayModSetting(NabstUpLoadUserMsgPlayModSettingReq stNabstUpLoadUserMsgPlayModSettingReq)
    {
        return OCXNative.jni_NabstUpLoadUserMsgPlayModSetting(stNabstUpLoadUserMsgPlayModSettingReq);
    }

    @Override
    public boolean jni_NabstUpLoadUserMsgReminSetting(NabstUpLoadUserMsgReminSettingReq stNabstUpLoadUserMsgReminSettingReq)
    {
        return OCXNative.jni_NabstUpLoadUserMsgReminSetting(stNabstUpLoadUserMsgReminSettingReq);
    }

    @Override
    public boolean jni_NabstUpLoadUserExtendSetting(NabstUpLoadUserExtendSettingReq stNabstUpLoadUserExtendSettingReq)
    {
        return OCXNative.jni_NabstUpLoadUserExtendSetting(stNabstUpLoadUserExtendSettingReq);
    }

    @Override
    public boolean jni_NabstSingMsgDndListOperation(NabstSingMsgDndListOperationReq NabstSingMsgDndListOperationReq)
    {
        return OCXNative.jni_NabstSingMsgDndListOperation(NabstSingMsgDndListOperationReq);
    }

    @Override
    public boolean jni_NabstGroupMsgDndListOperation(NabstGroupMsgDndListOperationReq NabstSingMsgDndListOperationReq)
    {
        return OCXNative.jni_NabstGroupMsgDndListOperation(NabstSingMsgDndListOperationReq);
    }
}
