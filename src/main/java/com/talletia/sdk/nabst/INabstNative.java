/*
 * Declares the Java-facing methods for the Nabst operations in two families: jni_ methods take a
 * request object or a single setting value and return a boolean, while java_ methods take the
 * matching response object and return nothing. Every jni_ request method has a java_ method with
 * the same suffix whose parameter is the matching Resp type, so an implementer handles each
 * operation as a request and response pair. Five setters configure server address, port, auth
 * token, SSL flag and local etag. java_NabstLocalEtagSynNotify is the one java_ method with no
 * request partner.
 */
package com.talletia.sdk.nabst;

import com.talletia.sdk.base.NativeBase;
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
 * Implementers must supply both families plus whatever NativeBase declares, since this interface
 * extends it. The annotation only silences unused-element warnings and changes nothing about the
 * contract.
 */
@SuppressWarnings("unused")
public interface INabstNative extends NativeBase
{

    /* ***********************响应****************************** */

    public void java_NabstGetDirectory(final NabstGetDirectoryResp getDirectoryResp, final NabstContactNodeInDirectory[] contactNodes);

    /**
     * This callback and java_NabstGetDirectory are the only ones that receive an array of
     * NabstContactNodeInDirectory as a separate argument next to the response object.
     * Implementations should expect the node data here rather than only in the Resp.
     */
    public void java_NabstCompareDirectory(final NabstCompareDirectoryResp compareDirectoryResp, final NabstContactNodeInDirectory[] contactNodes);

    /**
     * Contact callbacks from here to java_NabstUpLoadContact each receive only the response of the
     * operation with the same suffix. The field-level upload callbacks (note, org name, name, comm
     * address, address, group info, birthday) pair one to one with the jni_NabstUpLoadContact*
     * requests below.
     */
    public void java_NabstAddContact(final NabstAddContactResp addContactResp);

    public void java_NabstDeleteContact(final NabstDeleteContactResp deleteContactResp);

    public void java_NabstLoadContact(final NabstLoadContactResp loadContactResp);

    public void java_NabstUpLoadContactNote(final NabstUpLoadContactNoteResp upLoadContactNoteResp);

    public void java_NabstUpLoadContactOrgName(final NabstUpLoadContactOrgNameResp upLoadContactOrgNameResp);

    public void java_NabstUpLoadContactName(final NabstUpLoadContactNameResp upLoadContactNameResp);

    public void java_NabstUpLoadContactCommAddr(final NabstUpLoadContactCommAddrResp upLoadContactCommResp);

    public void java_NabstUpLoadContactAddress(final NabstUpLoadContactAddressResp upLoadContactAddressResp);

    public void java_NabstUpLoadContactGroupInfo(final NabstUpLoadContactGroupInfoResp upLoadContactGroupInfoResp);

    public void java_NabstUpLoadContactBirthday(final NabstUpLoadContactBirthdayResp upLoadContactBirthdayResp);

    public void java_NabstUpLoadContact(final NabstUpLoadContactResp upLoadContactResp);
    
    /**
     * The user-preference and settings callbacks all name their parameter sInfo. Each has its own
     * Resp type, so the type, not the parameter name, tells the operations apart.
     */
    public void java_NabstAddUserPref(final NabstAddUserPrefResp sInfo);
    
    public void java_NabstDeleteUserPref(final NabstDeleteUserPrefResp sInfo);
    
    public void java_NabstLoadUserPref(final NabstLoadUserPrefResp sInfo);
    
    public void java_NabstUpLoadUserCallingSetting(final NabstUpLoadUserCallingSettingResp sInfo);
    
    public void java_NabstUpLoadUserContactsSetting(final NabstUpLoadUserContactsSettingResp sInfo);
    
    public void java_NabstUpLoadUserMsgDndSetting(final NabstUpLoadUserMsgDndSettingResp sInfo);
    
    public void java_NabstUpLoadUserMsgNotifySetting( final NabstUpLoadUserMsgNotifySettingResp sInfo);
    
    public void java_NabstUpLoadUserMsgPlayModSetting( final NabstUpLoadUserMsgPlayModSettingResp sInfo);
    
    public void java_NabstUpLoadUserMsgReminSetting( final NabstUpLoadUserMsgReminSettingResp sInfo);
    
    public void java_NabstUpLoadUserExtendSetting( final NabstUpLoadUserExtendSettingResp sInfo);
    
    /**
     * The single and group Dnd list callbacks have the same shape. They differ only in method name
     * and response type.
     */
    public void java_NabstSingMsgDndListOperation(final NabstSingMsgDndListOperationResp sInfo);
    
    public void java_NabstGroupMsgDndListOperation(final NabstGroupMsgDndListOperationResp sInfo);
    
    /**
     * This is the only java_ method taking a Notify object instead of a Resp, and no jni_ method
     * in this interface shares its suffix. An implementation therefore cannot tie it to a
     * particular earlier request.
     */
    public void java_NabstLocalEtagSynNotify(final NabstLocalEtagSynNotify sInfo);
    
    /* **************************建立连接和设置SSL********************************** */

    public boolean jni_NabstSetServAddr(final String strAddr);

    /**
     * The port is taken as a long rather than an int, so this signature does not limit its range.
     * Like the other setters, it reports its outcome only through the returned boolean.
     */
    public boolean jni_NabstSetServPort(final long lPort);

    public boolean jni_NabstSetAuthToken(final String strToken);

    /**
     * The SSL setting is an int flag, not a boolean, so this signature does not fix which values
     * are accepted.
     */
    public boolean jni_NabstSetSSLFlag(final int iSsl);

    /**
     * The local etag is passed as a plain long, with no request object. It is the only
     * etag-related entry point on the request side of this interface.
     */
    public boolean jni_NabstSetLocalEtag(final long lLocalEtag);

    /* ****************************请求********************************** */

    public boolean jni_NabstGetDirectory(final NabstGetDirectoryReq stBstGetdirectoryReq);

    /**
     * Both directory requests take a request object. Their java_ counterparts of the same suffix
     * are the two callbacks that carry the contact-node array.
     */
    public boolean jni_NabstCompareDirectory(final NabstCompareDirectoryReq stBucCompareDirectoryReq);

    /* ****************添加删除联系人********************* */
    public boolean jni_NabstAddContact(final NabstAddContactReq stNabstAddContactReq);

    public boolean jni_NabstDeleteContact(final NabstDeleteContactReq stNabstDeleteContactReq);

    public boolean jni_NabstLoadContact(final NabstLoadContactReq stNabstLoadContactReq);

    public boolean jni_NabstUpLoadContactNote(final NabstUpLoadContactNoteReq stNabstUpLoadContactNoteReq);

    public boolean jni_NabstUpLoadContactOrgName(final NabstUpLoadContactOrgNameReq stNabstUpLoadContactOrgNameReq);

    public boolean jni_NabstUpLoadContactName(final NabstUpLoadContactNameReq stNabstUpLoadContactNameReq);

    public boolean jni_NabstUpLoadContactCommAddr(final NabstUpLoadContactCommAddrReq stNabstUpLoadContactCommAddrReq);

    public boolean jni_NabstUpLoadContactAddress(final NabstUpLoadContactAddressReq stNabstUpLoadContactAddressReq);

    public boolean jni_NabstUpLoadContactGroupInfo(final NabstUpLoadContactGroupInfoReq stNabstUpLoadContactGroupInfoReq);

    public boolean jni_NabstUpLoadContactBirthday(final NabstUpLoadContactBirthdayReq stNabstUpLoadContactBirthdayReq);

    /**
     * This request takes a whole contact, while the seven requests above each upload one field
     * group. Every one of them has a java_ callback with the same suffix.
     */
    public boolean jni_NabstUpLoadContact(final NabstUpLoadContactReq stNabstUpLoadContactReq);
    /***************增加、获取、删除优选接口*************/
    public boolean jni_NabstAddUserPref(final NabstAddUserPrefReq stNabstAddUserPrefReq);
    /**
     * These are declared in the order add, load, delete, which differs from the callback block
     * above (add, delete, load). Each request still pairs with its callback by suffix, not by
     * position.
     */
    public boolean jni_NabstLoadUserPref(final NabstLoadUserPrefReq stNabstLoadUserPrefReq);
    public boolean jni_NabstDeleteUserPref(final NabstDeleteUserPrefReq stNabstDeleteUserPrefReq);

    /* ****************上传用户设置信息********************* */
    public boolean jni_NabstUpLoadUserCallingSetting(final NabstUpLoadUserCallingSettingReq stNabstUpLoadUserCallingSettingReq);
    
    /**
     * Each user-setting upload (calling, contacts, message Dnd, notify, play mode, reminder,
     * extend) takes its own request type. Each has a java_ callback with the same suffix, and no
     * two share a request type.
     */
    public boolean jni_NabstUpLoadUserContactsSetting(final NabstUpLoadUserContactsSettingReq stNabstUpLoadUserContactsSettingReq);
    
    public boolean jni_NabstUpLoadUserMsgDndSetting(final NabstUpLoadUserMsgDndSettingReq stNabstUpLoadUserMsgDndSettingReq);
    
    public boolean jni_NabstUpLoadUserMsgNotifySetting(final NabstUpLoadUserMsgNotifySettingReq stNabstUpLoadUserMsgNotifySettingReq);
    
    public boolean jni_NabstUpLoadUserMsgPlayModSetting(final NabstUpLoadUserMsgPlayModSettingReq stNabstUpLoadUserMsgPlayModSettingReq);
    
    public boolean jni_NabstUpLoadUserMsgReminSetting(final NabstUpLoadUserMsgReminSettingReq stNabstUpLoadUserMsgReminSettingReq);
    
    public boolean jni_NabstUpLoadUserExtendSetting(final NabstUpLoadUserExtendSettingReq stNabstUpLoadUserExtendSettingReq);
    /************增加、删除单对方或者群发免打扰接口************/
    public boolean jni_NabstSingMsgDndListOperation(final NabstSingMsgDndListOperationReq NabstSingMsgDndListOperationReq);
    
    /**
     * This is the group variant. It takes NabstGroupMsgDndListOperationReq, and its outcome type
     * is the NabstGroupMsgDndListOperationResp seen in java_NabstGroupMsgDndListOperation.
     */
    public boolean jni_NabstGroupMsgDndListOperation(final NabstGroupMsgDndListOperationReq NabstSingMsgDndListOperationReq);
    
}
