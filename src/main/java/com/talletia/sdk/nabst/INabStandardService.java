/*
 * Declares the entry point for requests. A listener is registered or removed, connection settings
 * go in through four setters, and 25 request methods each take one request object and return a
 * String. Each request type shares a name stem with a response type in INabStandardCallback, for
 * example NABstLoadContactReq with NABstLoadContactResp. The response types appear here only as
 * callback parameters, never as return values.
 */
package com.talletia.sdk.nabst;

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

public interface INabStandardService {
  /**
   * This takes the listener whose methods receive responses. A BaseNabStandardCallback subclass
   * works here when only a few callbacks matter.
   */
  public void registerCallback(INabStandardCallback callback);

  /**
   * This is the counterpart of registerCallback and takes the same listener type.
   */
  public void unregisterCallback(INabStandardCallback callback);

  public void zte_NabstSetAuthToken(String token);

  public void zte_NabstSetServAddr(String addr);

  /**
   * The port is taken as a long, and the SSL flag in the next setter as an int. The interface sets
   * no range or meaning for either value.
   */
  public void zte_NabstSetServPort(long port);

  public void zte_NabstSetSSLFlag(int flag);

  /**
   * Every request method has this shape: one request object in, a String out.
   */
  public String zte_NabstAddContact(NABstAddContactReq request);
  public String zte_NabstAddUserPref(NABstAddUserPrefReq request);
  public String zte_NabstDeleteContact(NABstDeleteContactReq request);
  public String zte_NabstDeleteUserPref(NABstDeleteUserPrefReq request);
  public String zte_NabstGetContactList(NABstGetContactListReq request);
  public String zte_NabstGroupMsgDndListOperation(NABstGroupMsgDndListOperationReq request);
  public String zte_NabstInit(NABstInitReq request);
  public String zte_NabstLoadContact(NABstLoadContactReq request);
  public String zte_NabstLoadUserPref(NABstLoadUserPrefReq request);
  /**
   * This uses "Sing" in the method name but "Single" in the request type, the same as the matching
   * callback.
   */
  public String zte_NabstSingMsgDndListOperation(NABstSingleMsgDndListOperationReq request);
  /**
   * This is the whole-contact upload. The seven methods after it upload individual contact fields,
   * each through its own request type.
   */
  public String zte_NabstUpLoadContact(NABstUpLoadContactReq request);
  public String zte_NabstUpLoadContactAddress(NABstUpLoadContactAddressReq request);
  public String zte_NabstUpLoadContactBirthday(NABstUpLoadContactBirthdayReq request);
  public String zte_NabstUpLoadContactCommAddr(NABstUpLoadContactCommAddrReq request);
  public String zte_NabstUpLoadContactGroupInfo(NABstUpLoadContactGroupInfoReq request);
  public String zte_NabstUpLoadContactName(NABstUpLoadContactNameReq request);
  public String zte_NabstUpLoadContactNote(NABstUpLoadContactNoteReq request);
  public String zte_NabstUpLoadContactOrgName(NABstUpLoadContactOrgNameReq request);
  /**
   * This is the first of seven user-setting uploads that run to the end of the interface.
   */
  public String zte_NabstUpLoadUserCallingSetting(NABstUpLoadUserCallingSettingReq request);
  public String zte_NabstUpLoadUserContactsSetting(NABstUpLoadUserContactsSettingReq request);
  public String zte_NabstUpLoadUserExtendSetting(NABstUpLoadUserExtendSettingReq request);
  public String zte_NabstUpLoadUserMsgDndSetting(NABstUpLoadUserMsgDndSettingReq request);
  public String zte_NabstUpLoadUserMsgNotifySetting(NABstUpLoadUserMsgNotifySettingReq request);
  public String zte_NabstUpLoadUserMsgPlayModSetting(NABstUpLoadUserMsgPlayModSettingReq request);
  public String zte_NabstUpLoadUserMsgReminSetting(NABstUpLoadUserMsgReminSettingReq request);
}
