/*
 * Decides which load, upload or search calls to make for an account after the server returns its
 * address-book data. A reply may arrive in several packages, which sync(NabCallbackInfo) merges by
 * session id. The last package starts the profile, address-book base, user-preference and
 * per-contact syncs. Each decision compares the stored etag with the server's etag, and the stored
 * remote tag with the local tag. Contact tasks and contact checks run on their own threads, while
 * the singleton keeps the session map and the known-contact map between calls.
 */
package com.talletia.sdk.nab;

import com.google.gson.Gson;
import com.talletia.sdk.RcsManagerFactory;
import com.talletia.sdk.nab.dao.ContactBaseDAO;
import com.talletia.sdk.nab.dao.ContactExtendDAO;
import com.talletia.sdk.nab.dao.IContactBaseDAO;
import com.talletia.sdk.nab.dao.IContactExtendDAO;
import com.talletia.sdk.nab.dao.IProfileBaseDAO;
import com.talletia.sdk.nab.dao.IUserProfileDAO;
import com.talletia.sdk.nab.dao.ProfileBaseDAO;
import com.talletia.sdk.nab.dao.UserProfileDAO;
import com.talletia.sdk.nab.dao.info.ContactBaseInfo;
import com.talletia.sdk.nab.dao.info.ContactExtendInfo;
import com.talletia.sdk.nab.dao.info.ProfileBaseInfo;
import com.talletia.sdk.nab.dao.info.UserProfileInfo;
import com.talletia.sdk.nab.sync.ContactSyncTaskInfo;
import com.talletia.sdk.nab.sync.ProfileBaseSyncTaskInfo;
import com.talletia.sdk.nab.sync.ProfileSyncTaskInfo;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.ucs.tvcall.ocx.nab.ContactAddressInfo;
import com.talletia.ucs.tvcall.ocx.nab.ContactCallbackInfo;
import com.talletia.ucs.tvcall.ocx.nab.NabCallbackInfo;
import com.talletia.ucs.tvcall.ocx.nab.ProfileInfo;
import com.talletia.ucs.tvcall.ocx.nab.UserPrefsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class NabSyncController
{
  static final String TAG = NabSyncController.class.getName();
  /**
   * Created eagerly when the class loads, so getInstance never returns null.
   */
  private static NabSyncController instance = new NabSyncController();
  /**
   * Bounded to 1000 entries: once it is full, put blocks and offer returns false.
   */
  public static final BlockingQueue<ContactSyncTaskInfo> ContactSyncTaskList = new LinkedBlockingQueue(1000);
  private ContactAddressThread contactAddressThread;
  IUserProfileDAO userProfileDAO = new UserProfileDAO();
  IContactBaseDAO contactBaseDAO = new ContactBaseDAO();
  IContactExtendDAO contactExtendDAO = new ContactExtendDAO();
  IProfileBaseDAO profileBaseDAO = new ProfileBaseDAO();
  /**
   * Maps a session id to the first package of a multi-package reply. Later packages add their
   * address entries to it, and the last package removes it.
   */
  Map<String, NabCallbackInfo> sessionMap = new HashMap();

  /**
   * Maps an account id to the contact ids of its last complete server address list.
   * checkExtendContact searches only the base contacts missing from this list.
   */
  Map<String, List<String>> extendContactMap = new HashMap<>();

  /**
   * Read directly by ExtendContactCheckThread and by both checkExtendContact overloads;
   * setNabNative replaces it.
   */
  INabNative nabNative = new NabNative();

  /**
   * Returns true when any task has extendInfo's contact id, compared null-safely with account ids
   * ignored. Returns false for a null extendInfo or an empty list.
   */
  private boolean contains(List<ContactSyncTaskInfo> taskList, ContactExtendInfo extendInfo)
  {
    if (extendInfo != null)
    {
      String contactId = extendInfo.getContactid();
      Iterator iterator = taskList.iterator();
      do
      {
        if (!iterator.hasNext())
          return false;
      }
      while (!StringUtils.equalsNullSafe(((ContactSyncTaskInfo)iterator.next()).getContactId(), contactId));
      return true;
    }
    return false;
  }

  /**
   * Builds one task for each server address entry, paired with the stored extend record for the
   * same account and contact. It then appends a task for every stored extend record whose contact
   * id is not yet in the list; those extra tasks have no server entry, so their remote etag is
   * empty.
   */
  private List<ContactSyncTaskInfo> creatContactSyncTaskInfoList(List<ContactAddressInfo> addressInfoList)
  {
    ArrayList taskList = new ArrayList();
    for (ContactAddressInfo addressInfo: addressInfoList)
    {
      ContactExtendInfo extendInfo = this.contactExtendDAO.queryByPK(addressInfo.getAccountid(), addressInfo.getContactid());
      taskList.add(transContactSyncTaskInfo(addressInfo, extendInfo));
    }
    List<ContactExtendInfo> extendInfoList = this.contactExtendDAO.query(null);

    for (ContactExtendInfo storedExtendInfo: extendInfoList) {
      if (!contains(taskList, storedExtendInfo)){

        ContactSyncTaskInfo info = transContactSyncTaskInfo(null , storedExtendInfo);

        taskList.add(info);
      }
    }

    return taskList;
  }

  /**
   * With no stored record the status stays LOCAL_STATUS_NO. A blank stored etag gives
   * LOCAL_STATUS_NO_UPDATE only when the remote and local tags differ. A stored etag gives
   * LOCAL_STATUS_EXISTS when the tags match and LOCAL_STATUS_EXISTS_UPDATE otherwise.
   */
  private ContactSyncTaskInfo transContactSyncTaskInfo(ContactAddressInfo addressInfo, ContactExtendInfo extendInfo){
    int status = NabConstantsCode.LOCAL_STATUS_NO;
    ContactSyncTaskInfo taskInfo = new ContactSyncTaskInfo();
    String oldETag = "";
    String newETag = "";
    String contactId = "";
    String accountId = "";

    if(addressInfo!=null){
        accountId = addressInfo.getAccountid();
        contactId = addressInfo.getContactid();
        newETag = addressInfo.getEtag();
    }

    // When both records are present, the stored record's account and contact ids overwrite those
    // taken from the server entry.
    if(extendInfo!=null){
        accountId = extendInfo.getAccountid();
        contactId = extendInfo.getContactid();
        oldETag = extendInfo.getEtag();
        String remoteTag = extendInfo.getRemotetag();
        String localTag = extendInfo.getLocaltag();
        if (StringUtils.isBlank(oldETag)){
            if (!StringUtils.equalsNullSafe(remoteTag, localTag))
                status = NabConstantsCode.LOCAL_STATUS_NO_UPDATE;
        }else
            status = StringUtils.equalsNullSafe(remoteTag, localTag) ? NabConstantsCode.LOCAL_STATUS_EXISTS: NabConstantsCode.LOCAL_STATUS_EXISTS_UPDATE;
    }

    // String.compareTo gives 0 only for identical etags. With no server entry, newETag stays
    // empty, so a stored etag "abc" compares as 3 against "".
    int etagCompare = oldETag.compareTo(newETag);
    taskInfo.setContactId(contactId);
    taskInfo.setAccountid(accountId);
    taskInfo.setRemoteEtag(newETag);
    taskInfo.setLocalEtag(oldETag);
    taskInfo.setLocalStatus(status);
    taskInfo.setEtagCompare(etagCompare);
    return taskInfo;
  }

  /**
   * Same status rules for the address-book base record of the account. newETag is the
   * server's address-book etag.
   */
  private ProfileBaseSyncTaskInfo createProfileBaseSyncTaskInfo(String accountId, String newETag)
  {
    // A missing base record keeps LOCAL_STATUS_NO and an empty stored etag, so etagCompare is
    // nonzero whenever the server etag is non-empty.
    int status = NabConstantsCode.LOCAL_STATUS_NO;
    ProfileBaseInfo profileBaseInfo = profileBaseDAO.queryByPK(accountId);
    String oldETag = "";
    if (profileBaseInfo != null){
        oldETag = profileBaseInfo.getEtag();
        String remoteTag = profileBaseInfo.getRemotetag();
        String localTag = profileBaseInfo.getLocaltag();
        if (StringUtils.isBlank(oldETag)){
            if (!StringUtils.equalsNullSafe(remoteTag, localTag))
            status = NabConstantsCode.LOCAL_STATUS_NO_UPDATE;
        }


      else{
        status = StringUtils.equalsNullSafe(remoteTag, localTag) ? NabConstantsCode.LOCAL_STATUS_EXISTS : NabConstantsCode.LOCAL_STATUS_EXISTS_UPDATE;
        }

    }

    int etagCompare = oldETag.compareTo(newETag);

      ProfileBaseSyncTaskInfo taskInfo = new ProfileBaseSyncTaskInfo();
      taskInfo.setAccountid(accountId);
      taskInfo.setRemoteEtag(newETag);
      taskInfo.setLocalEtag(oldETag);
      taskInfo.setLocalStatus(status);
      taskInfo.setEtagCompare(etagCompare);
      return taskInfo;
  }

  /**
   * Applies the same status rules to the stored user profile of the profile's account, taking the
   * server etag from profileInfo itself.
   */
  private ProfileSyncTaskInfo createProfileSyncTaskInfo(ProfileInfo profileInfo)
  {
    int status = NabConstantsCode.LOCAL_STATUS_NO;
    String accountid = profileInfo.getAccountid();
    String newEtag = profileInfo.getEtag();
    UserProfileInfo userProfileInfo = userProfileDAO.queryByPK(accountid);
    String oldEtag = "";
    if (userProfileInfo != null)
    {
      oldEtag = userProfileInfo.getEtag();
      String remoteTag = userProfileInfo.getRemotetag();
      String localTag = userProfileInfo.getLocaltag();
      if (StringUtils.isBlank(oldEtag)){
        if (!StringUtils.equalsNullSafe(remoteTag, localTag))
            status = NabConstantsCode.LOCAL_STATUS_NO_UPDATE;
      }else{
          if (StringUtils.equalsNullSafe(remoteTag, localTag))
              status = NabConstantsCode.LOCAL_STATUS_EXISTS;
          else
              status = NabConstantsCode.LOCAL_STATUS_EXISTS_UPDATE;
      }

    }

    int etagCompare = oldEtag.compareTo(newEtag);

    ProfileSyncTaskInfo taskInfo = new ProfileSyncTaskInfo();

    taskInfo.setAccountid(accountid);
    taskInfo.setRemoteEtag(newEtag);
    taskInfo.setLocalEtag(oldEtag);
    taskInfo.setLocalStatus(status);
    taskInfo.setEtagCompare(etagCompare);
    return taskInfo;

  }

  public static NabSyncController getInstance()
  {
    return instance;
  }

  /**
   * Runs on the ContactAddressThread once for each task. Only the etags are consulted, not the
   * local status: a buddy load for the contact is requested when the server etag is non-blank and
   * differs from the stored one. For example, "e5" against "" loads, while "e5" against "e5" does
   * nothing.
   */
  final void handleContactSyncTaskInfo(ContactSyncTaskInfo taskInfo)
  {
    IExtendContact extendContact = RcsManagerFactory.getInstance().getExtendContact();
    String contactId = taskInfo.getContactId();
    String accountId = taskInfo.getAccountid();

        // Tasks built from stored records that have no server entry carry an empty remote etag and
        // stop here.
        if(!StringUtils.isBlank(taskInfo.getRemoteEtag())){
            if(taskInfo.getEtagCompare() != 0){
              extendContact.zte_NabBuddysLoad(accountId, contactId);
            }
        }
  }

  /**
   * Chooses the address-book action from the account's base record. A blank server etag means
   * upload, and LOCAL_STATUS_NO or LOCAL_STATUS_NO_UPDATE means load. LOCAL_STATUS_EXISTS calls
   * checkExtendContact when the etags match and loads otherwise. LOCAL_STATUS_EXISTS_UPDATE
   * uploads when they match and loads otherwise.
   */
  private void sync(String accountId, String newETag){
      ProfileBaseSyncTaskInfo profileBaseSyncTaskInfo = createProfileBaseSyncTaskInfo(accountId, newETag);
      IContactAddressBook addressBook = RcsManagerFactory.getInstance().getContactAddressBook();

      if (StringUtils.isBlank(profileBaseSyncTaskInfo.getRemoteEtag())){
          addressBook.zte_NabBuddysUpload(accountId);
      }else if (profileBaseSyncTaskInfo.getLocalStatus()==NabConstantsCode.LOCAL_STATUS_NO){
          addressBook.zte_NabBuddysLoad(accountId);

      }else if (profileBaseSyncTaskInfo.getLocalStatus()==NabConstantsCode.LOCAL_STATUS_NO_UPDATE){
          addressBook.zte_NabBuddysLoad(accountId);
      }else if(profileBaseSyncTaskInfo.getLocalStatus()==NabConstantsCode.LOCAL_STATUS_EXISTS){
          if(profileBaseSyncTaskInfo.getEtagCompare()==0)
              getInstance().checkExtendContact(accountId);
          else{
              addressBook.zte_NabBuddysLoad(accountId);
          }
      }else if(profileBaseSyncTaskInfo.getLocalStatus()==NabConstantsCode.LOCAL_STATUS_EXISTS_UPDATE){
          if(profileBaseSyncTaskInfo.getEtagCompare()==0){
              addressBook.zte_NabBuddysUpload(accountId);
          }else{
              addressBook.zte_NabBuddysLoad(accountId);
          }
      }

  }


  //更新通讯录
  private void updataExtendContactMap(String accountId, List addressInfoList){

      // Replaces the account's known contact ids with those in addressInfoList. The list already
      // stored in the map is cleared and refilled in place rather than swapped out. Each contact
      // id is added once, even if the address list repeats it.
      List fecthList = extendContactMap.get(accountId);
      if (fecthList == null){
          fecthList = new ArrayList();
          extendContactMap.put(accountId, fecthList);
      }

      List<String> contactIdList = fecthList;

      contactIdList.clear();
      Iterator iterator = addressInfoList.iterator();

      while (iterator.hasNext())
      {
          String contactId =((ContactAddressInfo)iterator.next()).getContactid();
          if (!contactIdList.contains(contactId))
              contactIdList.add(contactId);
      }

  }

  //查询同步通讯录状态
  public void checkExtendContact(String accountId)
  {
    // escape single quotes so the account id cannot break out of the SQL literal
    String escapedAccountId = accountId == null ? null : accountId.replace("'", "''");
    StringBuffer whereSelect = new StringBuffer().append(" accountid='" + escapedAccountId + "'");

    List<ContactBaseInfo> info = contactBaseDAO.query(whereSelect);

    // An absent entry is created empty, so on first use every stored base contact for the account
    // is searched.
    List fecthList = extendContactMap.get(accountId);
    if (fecthList == null){
        fecthList = new ArrayList();
        extendContactMap.put(accountId, fecthList);
    }

    List<String> knownContactIds = fecthList;

    UserProfileInfo userProfileInfo = userProfileDAO.queryByPK(accountId);

    String userPassword = "";
    if(userProfileInfo!=null)
        userPassword = userProfileInfo.getUserpassword();

    SdkLogger.info(TAG, "checkExtendContact info.size==" + info.size() + " info.Accountid==" + accountId);
    List newContactList = new ArrayList();

    for (ContactBaseInfo contactBaseInfo: info){
        String contactId = contactBaseInfo.getContactid();
        if(!knownContactIds.contains(contactId)) {
            newContactList.add(contactId);
        }
    }

    // The searches run on a new thread rather than the caller's; an empty newContactList gives a
    // thread that ends at once.
    ExtendContactCheckThread extendContactCheckThread = new ExtendContactCheckThread(this,accountId,userPassword,newContactList);
    extendContactCheckThread.start();

  }

  /**
   * Searches the single account tetAccount, using the stored password of accountId. The
   * generated id is passed as the session id.
   */
  public void checkExtendContact(String accountId, String tetAccount) {
    List fetchList = extendContactMap.get(accountId);
    if (fetchList == null){
        fetchList = new ArrayList();
        extendContactMap.put(accountId, fetchList);
    }
    String contactId = IdGenerator.createUniqueId();
    UserProfileInfo userProfileInfo = userProfileDAO.queryByPK(accountId);
    String userPassword = "";
    if(userProfileInfo!=null)
        userPassword = userProfileInfo.getUserpassword();

    ProfileInfo profileInfo = new ProfileInfo();
    profileInfo.setAccountid(tetAccount);
    profileInfo.setUserpassword(userPassword);
    nabNative.jni_searchProfile(IExtendContact.OPERTYPE_SEARCHPROFILE_UPLOADEXTENDCONTACT, contactId, profileInfo, accountId);
  }

  public INabNative getNabNative() {
    return this.nabNative;
  }

  /**
   * Replaces the native interface used for profile searches; sync(UserPrefsInfo) builds its own
   * NabNative instead.
   */
  public void setNabNative(INabNative nabNative) {
    this.nabNative = nabNative;
  }

  /**
   * Passes the family name from the callback's address info to ContactAddressBook as the contact's
   * first name, and changes nothing when there is no address info. The cast throws
   * ClassCastException if the factory returns another IContactAddressBook implementation.
   */
  public void synFirstNameFromExtendInfoFamilyname(ContactCallbackInfo callbackInfo){
    ContactAddressBook contactAddressBook = (ContactAddressBook)RcsManagerFactory.getInstance().getContactAddressBook();

    if (callbackInfo.getContactAddressInfo() != null){
        String accountid = callbackInfo.getContactAddressInfo().getAccountid();
        String contactid = callbackInfo.getContactAddressInfo().getContactid();
        contactAddressBook.updateFirstNameWhenExtendCallback(accountid, contactid, callbackInfo.getContactAddressInfo().getFamilyname());
    }
  }

  /**
   * Packages sharing a session id are merged into the first one stored, and only the package whose
   * current number equals the total runs the syncs. For example, with contactpackage 3, packages 1
   * and 2 are merged into sessionMap and package 3 starts the work. A reply of one package is
   * stored and removed in the same call.
   */
  public void sync(NabCallbackInfo callbackInfo) {

      if(callbackInfo!=null) {
          String sessionId = callbackInfo.getSessionID();
          ProfileInfo profileInfo = callbackInfo.getProfileInfo();
          // The package counters are read from the incoming package, before callbackInfo may be
          // swapped for the stored one.
          int contactpackage = callbackInfo.getContactpackage();
          int currentpackage = callbackInfo.getCurrentpackage();

          NabCallbackInfo storedCallbackInfo = this.sessionMap.get(sessionId);
          if (storedCallbackInfo == null) {
              this.sessionMap.put(sessionId, callbackInfo);
          } else {
              // Later packages contribute only their address entries; their other fields give way
              // to the first package's.
              storedCallbackInfo.getAddressInfoList().addAll(callbackInfo.getAddressInfoList());
              callbackInfo = storedCallbackInfo;
          }
          if (currentpackage == contactpackage){
              // Ensures a base record exists for the account before the base sync reads it; a
              // newly inserted one carries only the account id.
              ProfileBaseInfo profileBaseInfo = this.profileBaseDAO.queryByPK(callbackInfo.getProfileInfo().getAccountid());
              if (profileBaseInfo == null) {
                  profileBaseInfo = new ProfileBaseInfo();
                  profileBaseInfo.setAccountid(callbackInfo.getProfileInfo().getAccountid());
                  this.profileBaseDAO.insert(profileBaseInfo);
              }
              this.sessionMap.remove(sessionId);
              // Known contact ids are refreshed before the base sync, because that sync may call
              // checkExtendContact, which skips the ids in this list.
              updataExtendContactMap(callbackInfo.getProfileInfo().getAccountid(),
                      callbackInfo.getAddressInfoList());
              // The four syncs run in this order: personal profile, address-book base record, user
              // preferences, then the contact list on a background thread.
              getInstance().sync(callbackInfo.getProfileInfo());
              getInstance().sync(callbackInfo.getProfileInfo().getAccountid(),
                      callbackInfo.getProfileInfo().geteContactBaseTag());
              getInstance().sync(callbackInfo.getUserPrefsInfo());
              getInstance().sync(callbackInfo.getAddressInfoList());
          }
      }
  }

  /**
   * Chooses the personal-profile action. A blank server etag makes the add call, and
   * LOCAL_STATUS_NO or LOCAL_STATUS_NO_UPDATE loads everything. LOCAL_STATUS_EXISTS loads only
   * when the etags differ. LOCAL_STATUS_EXISTS_UPDATE uploads all when they match and loads all
   * when they differ.
   */
  public void sync(ProfileInfo profileInfo){
    String accountId = profileInfo.getAccountid();
    ProfileSyncTaskInfo profileSyncTaskInfo = createProfileSyncTaskInfo(profileInfo);
    IProFile proFile = RcsManagerFactory.getInstance().getProFile();

    Gson gson = new Gson();
    String json = gson.toJson(profileSyncTaskInfo);

    SdkLogger.debug(TAG, "个人信息是否需要更新：profileSyncTaskInfo:" + json);


    if (StringUtils.isBlank(profileSyncTaskInfo.getRemoteEtag()))
    {

      //PCC服务器添加等级单
      proFile.zte_NabCprofPccAdd(accountId);

    }else if (profileSyncTaskInfo.getLocalStatus() == NabConstantsCode.LOCAL_STATUS_NO) {

          //从PCC服务器下载全部信息
          proFile.zte_NabCprofPccLoadAll(accountId);

    }else if (profileSyncTaskInfo.getLocalStatus() == NabConstantsCode.LOCAL_STATUS_NO_UPDATE) {

      //从PCC服务器下载全部信息
      proFile.zte_NabCprofPccLoadAll(accountId);

    }else if (profileSyncTaskInfo.getLocalStatus() == NabConstantsCode.LOCAL_STATUS_EXISTS){

      if (profileSyncTaskInfo.getEtagCompare() != 0){
              proFile.zte_NabCprofPccLoadAll(accountId);
      }

    } else if (profileSyncTaskInfo.getLocalStatus() == NabConstantsCode.LOCAL_STATUS_EXISTS_UPDATE) {
      if (profileSyncTaskInfo.getEtagCompare() == 0) {

        //上传全部个人数据
        proFile.zte_NabCprofPccUploadAll(accountId);

      } else if (profileSyncTaskInfo.getEtagCompare() != 0) {

        //从PCC服务器下载全部信息
        proFile.zte_NabCprofPccLoadAll(accountId);

      }
    }

  }

    /**
     * Creates user preferences on the server only when the received preferences have a blank etag;
     * otherwise it does nothing. The request carries only the account id and the stored password
     * (empty when no profile is stored), under a new session id.
     */
    public void sync(UserPrefsInfo userPrefsInfo) {

    if (StringUtils.isBlank(userPrefsInfo.getEtag())){

      INabNative nativeInterface = new NabNative();

      String sessionId = IdGenerator.createUniqueId();

      String accountId = userPrefsInfo.getAccountid();

      UserPrefsInfo prefsInfo = new UserPrefsInfo();
      prefsInfo.setAccountid(accountId);

      UserProfileInfo userProfileInfo = userProfileDAO.queryByPK(accountId);
      String password = "";
      if(userProfileInfo!=null)
            password = userProfileInfo.getUserpassword();

      prefsInfo.setUserpassword(password);
      //如果用户偏好信息不存在，则创建
      nativeInterface.jni_addUserPrefs(sessionId, prefsInfo);

    }
  }

  /**
   * Builds the contact tasks on the caller's thread, DAO lookups included, then starts a new
   * ContactAddressThread for them; the field keeps only the latest thread.
   */
  public void sync(List<ContactAddressInfo> addressInfoList)
  {
    List taskList = creatContactSyncTaskInfoList(addressInfoList);
    this.contactAddressThread = new ContactAddressThread(this, taskList);
    this.contactAddressThread.start();
  }
}
