/*
 * Declares the listener that INabStandardService.registerCallback accepts. Of its 28 methods, 26
 * receive a response object plus a result-info object, and 2 receive only a notify object.
 * Response types share a name stem with the service's request types, for example
 * NABstAddContactResp with NABstAddContactReq, which ties each callback to the request it answers.
 * Every method returns void, so a listener hands nothing back through a return value, and
 * BaseNabStandardCallback gives empty bodies for all of them.
 */
package com.talletia.sdk.nabst;

import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.nabst.response.NABstAddContactResp;
import com.talletia.sdk.nabst.response.NABstAddUserPrefResp;
import com.talletia.sdk.nabst.response.NABstContactSynNotify;
import com.talletia.sdk.nabst.response.NABstDeleteContactResp;
import com.talletia.sdk.nabst.response.NABstDeleteUserPrefResp;
import com.talletia.sdk.nabst.response.NABstGetContactListResp;
import com.talletia.sdk.nabst.response.NABstGroupMsgDndListOperationResp;
import com.talletia.sdk.nabst.response.NABstInitResp;
import com.talletia.sdk.nabst.response.NABstLoadContactResp;
import com.talletia.sdk.nabst.response.NABstLoadUserPrefResp;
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
import com.talletia.sdk.nabst.response.NABstUploadUserPrefResp;
import com.talletia.sdk.nabst.response.NABstUserPrefSynNotify;

/**
 * An implementation must define all 28 methods. Extending BaseNabStandardCallback instead avoids
 * writing empty bodies for the callbacks it does not use.
 */
public interface INabStandardCallback {
  /**
   * This is the usual shape: the response object comes first, followed by the result info that
   * accompanies it.
   */
  public void zte_CBNabstAddContact(NABstAddContactResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstAddUserPref(NABstAddUserPrefResp resp,ZteResultInfo resultInfo);
  /**
   * This method takes a notify object with no result info. Only this method and the user-pref
   * notify at the end have this shape.
   */
  public void zte_CBNabstContactSynNotify(NABstContactSynNotify notify);
  public void zte_CBNabstDeleteContact(NABstDeleteContactResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstDeleteUserPref(NABstDeleteUserPrefResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstGetContactList(NABstGetContactListResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstGroupMsgDndListOperation(NABstGroupMsgDndListOperationResp resp,ZteResultInfo resultInfo);
  /**
   * This receives the response to the service's init request, which is paired by the shared name
   * stem.
   */
  public void zte_CBNabstInit(NABstInitResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstLoadContact(NABstLoadContactResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstLoadUserPref(NABstLoadUserPrefResp resp,ZteResultInfo resultInfo);
  /**
   * The method name uses "Sing" while its parameter type uses "Single". The service's request
   * method has the same spelling.
   */
  public void zte_CBNabstSingMsgDndListOperation(NABstSingleMsgDndListOperationResp resp,ZteResultInfo resultInfo);
  /**
   * This is the whole-contact upload. The next seven methods each cover a single contact field
   * upload with its own response type.
   */
  public void zte_CBNabstUpLoadContact(NABstUpLoadContactResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstUpLoadContactAddress(NABstUpLoadContactAddressResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstUpLoadContactBirthday(NABstUpLoadContactBirthdayResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstUpLoadContactCommAddr(NABstUpLoadContactCommAddrResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstUpLoadContactGroupInfo(NABstUpLoadContactGroupInfoResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstUpLoadContactName(NABstUpLoadContactNameResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstUpLoadContactNote(NABstUpLoadContactNoteResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstUpLoadContactOrgName(NABstUpLoadContactOrgNameResp resp,ZteResultInfo resultInfo);
  /**
   * These are user-setting upload responses: calling, contacts, extend, MsgDnd, MsgNotify,
   * MsgPlayMod and MsgRemin, seven methods in this run.
   */
  public void zte_CBNabstUpLoadUserCallingSetting(NABstUpLoadUserCallingSettingResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstUpLoadUserContactsSetting(NABstUpLoadUserContactsSettingResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstUpLoadUserExtendSetting(NABstUpLoadUserExtendSettingResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstUpLoadUserMsgDndSetting(NABstUpLoadUserMsgDndSettingResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstUpLoadUserMsgNotifySetting(NABstUpLoadUserMsgNotifySettingResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstUpLoadUserMsgPlayModSetting(NABstUpLoadUserMsgPlayModSettingResp resp,ZteResultInfo resultInfo);
  public void zte_CBNabstUpLoadUserMsgReminSetting(NABstUpLoadUserMsgReminSettingResp resp,ZteResultInfo resultInfo);
  /**
   * This is spelled "Upload" rather than "UpLoad", so a text search for one spelling misses it.
   */
  public void zte_CBNabstUploadUserPref(NABstUploadUserPrefResp resp,ZteResultInfo resultInfo);
  /**
   * This is the second notify-only method, and it mirrors the contact notify earlier in the
   * interface.
   */
  public void zte_CBNabstUserPrefSynNotify(NABstUserPrefSynNotify notify);
}
