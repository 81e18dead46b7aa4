/*
 * Supplies a do-nothing implementation of every method in INabStandardCallback, so a listener
 * class can extend it and override only the responses and notifications it needs. All 28 methods
 * return void and have empty bodies, so any call that is not overridden is dropped with no effect.
 * Each one is marked @Override, so the compiler rejects this class if a method in the interface is
 * renamed or its parameter types change.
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
 * The class is not abstract, so it can also be created directly and registered as a listener that
 * ignores every response.
 */
public class BaseNabStandardCallback implements INabStandardCallback {
  /**
   * Receives the add-contact response together with its result info, and the body discards both. A
   * subclass that needs the outcome must override this method, and because there is no inherited
   * logic, skipping a super call loses nothing.
   */
  @Override
  public void zte_CBNabstAddContact(NABstAddContactResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstAddUserPref(NABstAddUserPrefResp resp,ZteResultInfo resultInfo) {

  }

  /**
   * This is one of only two methods here that take a single notify object and no result info. The
   * other is the user-pref notify at the end of the class.
   */
  @Override
  public void zte_CBNabstContactSynNotify(NABstContactSynNotify notify) {
  }

  @Override
  public void zte_CBNabstDeleteContact(NABstDeleteContactResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstDeleteUserPref(NABstDeleteUserPrefResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstGetContactList(NABstGetContactListResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstGroupMsgDndListOperation(NABstGroupMsgDndListOperationResp resp,ZteResultInfo resultInfo) {

  }

  /**
   * Like the others this body is empty, so overriding it is the only way for a subclass to see the
   * init response and its result info.
   */
  @Override
  public void zte_CBNabstInit(NABstInitResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstLoadContact(NABstLoadContactResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstLoadUserPref(NABstLoadUserPrefResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstSingMsgDndListOperation(NABstSingleMsgDndListOperationResp resp,ZteResultInfo resultInfo) {

  }

  /**
   * This is the whole-contact upload response. The field-level upload responses that follow
   * (address, birthday, CommAddr, group info, name, note, OrgName) each have their own method and
   * response type.
   */
  @Override
  public void zte_CBNabstUpLoadContact(NABstUpLoadContactResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUpLoadContactAddress(NABstUpLoadContactAddressResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUpLoadContactBirthday(NABstUpLoadContactBirthdayResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUpLoadContactCommAddr(NABstUpLoadContactCommAddrResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUpLoadContactGroupInfo(NABstUpLoadContactGroupInfoResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUpLoadContactName(NABstUpLoadContactNameResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUpLoadContactNote(NABstUpLoadContactNoteResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUpLoadContactOrgName(NABstUpLoadContactOrgNameResp resp,ZteResultInfo resultInfo) {

  }

  /**
   * The user-setting upload responses start here, seven in all, and each one has its own response
   * type.
   */
  @Override
  public void zte_CBNabstUpLoadUserCallingSetting(NABstUpLoadUserCallingSettingResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUpLoadUserContactsSetting(NABstUpLoadUserContactsSettingResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUpLoadUserExtendSetting(NABstUpLoadUserExtendSettingResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUpLoadUserMsgDndSetting(NABstUpLoadUserMsgDndSettingResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUpLoadUserMsgNotifySetting(NABstUpLoadUserMsgNotifySettingResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUpLoadUserMsgPlayModSetting(NABstUpLoadUserMsgPlayModSettingResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUpLoadUserMsgReminSetting(NABstUpLoadUserMsgReminSettingResp resp,ZteResultInfo resultInfo) {

  }

  @Override
  public void zte_CBNabstUploadUserPref(NABstUploadUserPrefResp resp,ZteResultInfo resultInfo) {

  }

  /**
   * This is the second notify-only method, and it ignores its argument like the rest.
   */
  @Override
  public void zte_CBNabstUserPrefSynNotify(NABstUserPrefSynNotify notify) {
  }
}
