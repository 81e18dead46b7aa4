package com.talletia.sdk.nabst;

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

    @Override
    public void java_NabstGetDirectory(NabstGetDirectoryResp getDirectoryResp, NabstContactNodeInDirectory[] contactNodes)
    {
        // handlerGetDirectory
        post(getHandler(), 65537, contactNodes, 0, 0, null);
    }

    @Override
    public void java_NabstCompareDirectory(NabstCompareDirectoryResp compareDirectoryResp, NabstContactNodeInDirectory[] contactNodes)
    {
        SdkLogger.info(TAG, "java_NabstCompareDirectory: no listener in this module");
    }

    @Override
    public void java_NabstAddContact(NabstAddContactResp addContactResp)
    {
        SdkLogger.info(TAG, "java_NabstAddContact: no listener in this module");
    }

    @Override
    public void java_NabstDeleteContact(NabstDeleteContactResp deleteContactResp)
    {
        SdkLogger.info(TAG, "java_NabstDeleteContact: no listener in this module");
    }

    @Override
    public void java_NabstLoadContact(NabstLoadContactResp loadContactResp)
    {
        SdkLogger.info(TAG, "java_NabstLoadContact: no listener in this module");
    }

    @Override
    public void java_NabstUpLoadContactNote(NabstUpLoadContactNoteResp upLoadContactNoteResp)
    {
        SdkLogger.info(TAG, "java_NabstUpLoadContactNote: no listener in this module");
    }

    @Override
    public void java_NabstUpLoadContactOrgName(NabstUpLoadContactOrgNameResp upLoadContactOrgNameResp)
    {
        SdkLogger.info(TAG, "java_NabstUpLoadContactOrgName: no listener in this module");
    }

    @Override
    public void java_NabstUpLoadContactName(NabstUpLoadContactNameResp upLoadContactNameResp)
    {
        SdkLogger.info(TAG, "java_NabstUpLoadContactName: no listener in this module");
    }

    @Override
    public void java_NabstUpLoadContactCommAddr(NabstUpLoadContactCommAddrResp upLoadContactCommResp)
    {
        SdkLogger.info(TAG, "java_NabstUpLoadContactCommAddr: no listener in this module");
    }

    @Override
    public void java_NabstUpLoadContactAddress(NabstUpLoadContactAddressResp upLoadContactAddressResp)
    {
        SdkLogger.info(TAG, "java_NabstUpLoadContactAddress: no listener in this module");
    }

    @Override
    public void java_NabstUpLoadContactGroupInfo(NabstUpLoadContactGroupInfoResp upLoadContactGroupInfoResp)
    {
        SdkLogger.info(TAG, "java_NabstUpLoadContactGroupInfo: no listener in this module");
    }

    @Override
    public void java_NabstUpLoadContactBirthday(NabstUpLoadContactBirthdayResp upLoadContactBirthdayResp)
    {
        SdkLogger.info(TAG, "java_NabstUpLoadContactBirthday: no listener in this module");
    }

    @Override
    public void java_NabstUpLoadContact(NabstUpLoadContactResp upLoadContactResp)
    {
        SdkLogger.info(TAG, "java_NabstUpLoadContact: no listener in this module");
    }

    @Override
    public void java_NabstAddUserPref(NabstAddUserPrefResp sInfo)
    {
        // handlerAddUserPref
        post(getHandler(), 65539, sInfo, 0, 0, null);
    }

    @Override
    public void java_NabstDeleteUserPref(NabstDeleteUserPrefResp sInfo)
    {
        // handlerDeleteUserPref
        post(getHandler(), 65541, sInfo, 0, 0, null);
    }

    @Override
    public void java_NabstLoadUserPref(NabstLoadUserPrefResp sInfo)
    {
        // handlerLoadUserPref
        post(getHandler(), 65540, sInfo, 0, 0, null);
    }

    @Override
    public void java_NabstUpLoadUserCallingSetting(NabstUpLoadUserCallingSettingResp sInfo)
    {
        // handlerUpLoadUserCallingSetting
        post(getHandler(), 65542, sInfo, 0, 0, null);
    }

    @Override
    public void java_NabstUpLoadUserContactsSetting(NabstUpLoadUserContactsSettingResp sInfo)
    {
        // handlerUpLoadUserContactsSetting
        post(getHandler(), 65543, sInfo, 0, 0, null);
    }

    @Override
    public void java_NabstUpLoadUserMsgDndSetting(NabstUpLoadUserMsgDndSettingResp sInfo)
    {
        // handlerUpLoadUserMsgDndSetting
        post(getHandler(), 65544, sInfo, 0, 0, null);
    }

    @Override
    public void java_NabstUpLoadUserMsgNotifySetting(NabstUpLoadUserMsgNotifySettingResp sInfo)
    {
        // handlerUpLoadUserMsgNotifySetting
        post(getHandler(), 65545, sInfo, 0, 0, null);
    }

    @Override
    public void java_NabstUpLoadUserMsgPlayModSetting(NabstUpLoadUserMsgPlayModSettingResp sInfo)
    {
        // handlerUpLoadUserMsgPlayModSetting
        post(getHandler(), 65546, sInfo, 0, 0, null);
    }

    @Override
    public void java_NabstUpLoadUserMsgReminSetting(NabstUpLoadUserMsgReminSettingResp sInfo)
    {
        // handlerUpLoadUserMsgReminSetting
        post(getHandler(), 65547, sInfo, 0, 0, null);
    }

    @Override
    public void java_NabstUpLoadUserExtendSetting(NabstUpLoadUserExtendSettingResp sInfo)
    {
        // handlerUpLoadUserExtendSetting
        post(getHandler(), 65548, sInfo, 0, 0, null);
    }

    @Override
    public void java_NabstSingMsgDndListOperation(NabstSingMsgDndListOperationResp sInfo)
    {
        // handlerSingMsgDndListOperation
        post(getHandler(), 65550, sInfo, 0, 0, null);
    }

    @Override
    public void java_NabstGroupMsgDndListOperation(NabstGroupMsgDndListOperationResp sInfo)
    {
        // handlerGroupMsgDndListOperation
        post(getHandler(), 65549, sInfo, 0, 0, null);
    }

    @Override
    public void java_NabstLocalEtagSynNotify(NabstLocalEtagSynNotify sInfo)
    {
        // handlerLocalEtagSynNotify
        post(getHandler(), 0, sInfo, 0, 0, null);
    }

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

    @Override
    public boolean jni_NabstSetLocalEtag(long lLocalEtag)
    {
        return OCXNative.jni_NabstSetLocalEtag(lLocalEtag);
    }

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
