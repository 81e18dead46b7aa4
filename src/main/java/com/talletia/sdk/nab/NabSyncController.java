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

/**
 * Singleton that compares the stored etags and tags with the server's etags. From that it decides
 * whether to load, upload or skip the profile, address book, user prefs and each contact.
 */
public class NabSyncController
{
  static final String TAG = NabSyncController.class.getName();
  private static NabSyncController instance = new NabSyncController();
  /**
   * Bounded queue; it holds at most 1000 tasks.
   */
  public static final BlockingQueue<ContactSyncTaskInfo> ContactSyncTaskList = new LinkedBlockingQueue(1000);
  private ContactAddressThread contactAddressThread;
  IUserProfileDAO userProfileDAO = new UserProfileDAO();
  IContactBaseDAO contactBaseDAO = new ContactBaseDAO();
  IContactExtendDAO contactExtendDAO = new ContactExtendDAO();
  IProfileBaseDAO profileBaseDAO = new ProfileBaseDAO();
  Map<String, NabCallbackInfo> sessionMap = new HashMap();

  /**
   * For each account, the contact ids from the last completed callback. checkExtendContact
   * searches only ids missing from this list.
   */
  Map<String, List<String>> extendContactMap = new HashMap<>();

  INabNative nabNative = new NabNative();

  /**
   * True if some task has the same contact id as the extend record. equalsNullSafe makes two null
   * ids match. A null extend record gives false.
   */
  private boolean contains(List<ContactSyncTaskInfo> paramList, ContactExtendInfo paramContactExtendInfo)
  {
    if (paramContactExtendInfo != null)
    {
      String str = paramContactExtendInfo.getContactid();
      Iterator localIterator = paramList.iterator();
      do
      {
        if (!localIterator.hasNext())
          return false;
      }
      while (!StringUtils.equalsNullSafe(((ContactSyncTaskInfo)localIterator.next()).getContactId(), str));
      return true;
    }
    return false;
  }

  /**
   * Builds one task per server contact, looking up its stored extend record. It then adds a task
   * for each stored extend record the server list did not mention. Those extra tasks keep a blank
   * remote etag.
   */
  private List<ContactSyncTaskInfo> creatContactSyncTaskInfoList(List<ContactAddressInfo> paramList)
  {
    ArrayList localArrayList = new ArrayList();
    for (ContactAddressInfo localContactAddressInfo: paramList)
    {
      ContactExtendInfo localContactExtendInfo = this.contactExtendDAO.queryByPK(localContactAddressInfo.getAccountid(), localContactAddressInfo.getContactid());
      localArrayList.add(transContactSyncTaskInfo(localContactAddressInfo, localContactExtendInfo));
    }
    List<ContactExtendInfo> localList = this.contactExtendDAO.query(null);

    for (ContactExtendInfo info1: localList) {
      // Matching is by contact id only, so a server contact is never listed twice.
      if (!contains(localArrayList, info1)){

        ContactSyncTaskInfo info = transContactSyncTaskInfo(null , info1);

        localArrayList.add(info);
      }
    }

    return localArrayList;
  }

  /**
   * Local status: 0 means no record, or a blank etag with equal tags. 1 means a blank etag with
   * differing remote and local tags. 2 means an etag with equal tags. 3 means an etag with
   * differing tags. Callers only check whether the etag compare is zero; for example, "" against
   * "a1" is negative.
   */
  private ContactSyncTaskInfo transContactSyncTaskInfo(ContactAddressInfo addressInfo, ContactExtendInfo extendInfo){
    int status = 0;
    ContactSyncTaskInfo localContactSyncTaskInfo = new ContactSyncTaskInfo();
    String str1 = "";
    String newETag = "";
    String contactId = "";
    String accountId = "";

    if(addressInfo!=null){
        accountId = addressInfo.getAccountid();
        contactId = addressInfo.getContactid();
        newETag = addressInfo.getEtag();
    }

    // Applied after the address values, so the extend record's account and contact id win. The
    // local etag comes only from here.
    if(extendInfo!=null){
        accountId = extendInfo.getAccountid();
        contactId = extendInfo.getContactid();
        str1 = extendInfo.getEtag();
        String str3 = extendInfo.getRemotetag();
        String str4 = extendInfo.getLocaltag();
        if (StringUtils.isBlank(str1)){
            if (!StringUtils.equalsNullSafe(str3, str4))
                status = 1;
        }else
            status = StringUtils.equalsNullSafe(str3, str4) ? 2: 3;
    }

    int i = str1.compareTo(newETag);
    localContactSyncTaskInfo.setContactId(contactId);
    localContactSyncTaskInfo.setAccountid(accountId);
    localContactSyncTaskInfo.setRemoteEtag(newETag);
    localContactSyncTaskInfo.setLocalEtag(str1);
    localContactSyncTaskInfo.setLocalStatus(status);
    localContactSyncTaskInfo.setEtagCompare(i);
    return localContactSyncTaskInfo;
  }

  /**
   * Same status rules for the address-book base record of the account. paramString2 is the
   * server's address-book etag.
   */
  private ProfileBaseSyncTaskInfo createProfileBaseSyncTaskInfo(String paramString1, String paramString2)
  {
    int status = 0;
    ProfileBaseInfo localProfileBaseInfo = profileBaseDAO.queryByPK(paramString1);
    String str1 = "";
    if (localProfileBaseInfo != null){
        str1 = localProfileBaseInfo.getEtag();
        String str2 = localProfileBaseInfo.getRemotetag();
        String str3 = localProfileBaseInfo.getLocaltag();
        if (StringUtils.isBlank(str1)){
            if (!StringUtils.equalsNullSafe(str2, str3))
            status = 1;
        }


      else{
        status = StringUtils.equalsNullSafe(str2, str3) ? 2 : 3;
        }

    }

    int i = str1.compareTo(paramString2);

      ProfileBaseSyncTaskInfo localProfileBaseSyncTaskInfo = new ProfileBaseSyncTaskInfo();
      localProfileBaseSyncTaskInfo.setAccountid(paramString1);
      localProfileBaseSyncTaskInfo.setRemoteEtag(paramString2);
      localProfileBaseSyncTaskInfo.setLocalEtag(str1);
      localProfileBaseSyncTaskInfo.setLocalStatus(status);
      localProfileBaseSyncTaskInfo.setEtagCompare(i);
      return localProfileBaseSyncTaskInfo;
  }

  /**
   * Same status rules for the stored user profile, keyed by the profile's account id.
   */
  private ProfileSyncTaskInfo createProfileSyncTaskInfo(ProfileInfo paramProfileInfo)
  {
    int status = 0;
    String accountid = paramProfileInfo.getAccountid();
    String newEtag = paramProfileInfo.getEtag();
    UserProfileInfo localUserProfileInfo = userProfileDAO.queryByPK(accountid);
    String oldEtag = "";
    if (localUserProfileInfo != null)
    {
      oldEtag = localUserProfileInfo.getEtag();
      String remoteTag = localUserProfileInfo.getRemotetag();
      String localTag = localUserProfileInfo.getLocaltag();
      if (StringUtils.isBlank(oldEtag)){
        if (!StringUtils.equalsNullSafe(remoteTag, localTag))
            status = 1;
      }else{
          if (StringUtils.equalsNullSafe(remoteTag, localTag))
              status = 2;
          else
              status = 3;
      }

    }

    int i = oldEtag.compareTo(newEtag);

    ProfileSyncTaskInfo localProfileSyncTaskInfo = new ProfileSyncTaskInfo();

    localProfileSyncTaskInfo.setAccountid(accountid);
    localProfileSyncTaskInfo.setRemoteEtag(newEtag);
    localProfileSyncTaskInfo.setLocalEtag(oldEtag);
    localProfileSyncTaskInfo.setLocalStatus(status);
    localProfileSyncTaskInfo.setEtagCompare(i);
    return localProfileSyncTaskInfo;

  }

  public static NabSyncController getInstance()
  {
    return instance;
  }

  /**
   * Reloads a contact only when the server gave an etag that differs from the stored one. A task
   * from a local-only extend record has a blank remote etag, so it does nothing.
   */
  final void handleContactSyncTaskInfo(ContactSyncTaskInfo paramContactSyncTaskInfo)
  {
    IExtendContact localIExtendContact = RcsManagerFactory.getInstance().getExtendContact();
    String str1 = paramContactSyncTaskInfo.getContactId();
    String str2 = paramContactSyncTaskInfo.getAccountid();

        if(!StringUtils.isBlank(paramContactSyncTaskInfo.getRemoteEtag())){
            if(paramContactSyncTaskInfo.getEtagCompare() != 0){
              localIExtendContact.zte_NabBuddysLoad(str2, str1);
            }
        }
  }

  /**
   * Blank server etag: upload. Status 0 or 1: load. Status 2: equal etags check the extend
   * contacts, otherwise load. Status 3: equal etags upload local changes, otherwise load.
   */
  private void sync(String accountId, String newETag){
      ProfileBaseSyncTaskInfo profileBaseSyncTaskInfo = createProfileBaseSyncTaskInfo(accountId, newETag);
      IContactAddressBook addressBook = RcsManagerFactory.getInstance().getContactAddressBook();

      if (StringUtils.isBlank(profileBaseSyncTaskInfo.getRemoteEtag())){
          addressBook.zte_NabBuddysUpload(accountId);
      }else if (profileBaseSyncTaskInfo.getLocalStatus()==0){
          addressBook.zte_NabBuddysLoad(accountId);

      }else if (profileBaseSyncTaskInfo.getLocalStatus()==1){
          addressBook.zte_NabBuddysLoad(accountId);
      }else if(profileBaseSyncTaskInfo.getLocalStatus()==2){
          if(profileBaseSyncTaskInfo.getEtagCompare()==0)
              getInstance().checkExtendContact(accountId);
          else{
              addressBook.zte_NabBuddysLoad(accountId);
          }
      }else if(profileBaseSyncTaskInfo.getLocalStatus()==3){
          if(profileBaseSyncTaskInfo.getEtagCompare()==0){
              addressBook.zte_NabBuddysUpload(accountId);
          }else{
              addressBook.zte_NabBuddysLoad(accountId);
          }
      }

  }


  //更新通讯录
  private void updataExtendContactMap(String paramString, List paramList){

      // The same list object is kept in the map and refilled in place.
      List fecthList = extendContactMap.get(paramString);
      if (fecthList == null){
          fecthList = new ArrayList();
          extendContactMap.put(paramString, fecthList);
      }

      List<String> localList = fecthList;

      // Cleared first, so the list mirrors the latest callback instead of growing across syncs.
      // Duplicate ids are kept once.
      localList.clear();
      Iterator localIterator = paramList.iterator();

      while (localIterator.hasNext())
      {
          String contactId =((ContactAddressInfo)localIterator.next()).getContactid();
          if (!localList.contains(contactId))
              localList.add(contactId);
      }

  }

  //查询同步通讯录状态
  public void checkExtendContact(String paramString)
  {
    // escape single quotes so the account id cannot break out of the SQL literal
    String escapedAccountId = paramString == null ? null : paramString.replace("'", "''");
    StringBuffer whereSelect = new StringBuffer().append(" accountid='" + escapedAccountId + "'");

    List<ContactBaseInfo> info = contactBaseDAO.query(whereSelect);

    // Creates the account's entry if absent. Ids already in it were reported by the server and are
    // not searched again.
    List fecthList = extendContactMap.get(paramString);
    if (fecthList == null){
        fecthList = new ArrayList();
        extendContactMap.put(paramString, fecthList);
    }

    List<String> localList = fecthList;

    UserProfileInfo localUserProfileInfo = userProfileDAO.queryByPK(paramString);

    // Stays blank when no profile is stored for the account.
    String userPassword = "";
    if(localUserProfileInfo!=null)
        userPassword = localUserProfileInfo.getUserpassword();

    SdkLogger.info(TAG, "checkExtendContact info.size==" + info.size() + " info.Accountid==" + paramString);
    List newContactList = new ArrayList();

    for (ContactBaseInfo info1: info){
        String contactId = info1.getContactid();
        if(!localList.contains(contactId)) {
            newContactList.add(contactId);
        }
    }

    // Searches run on a separate thread, one every 3 seconds, so the caller returns at once.
    ExtendContactCheckThread extendContactCheckThread = new ExtendContactCheckThread(this,paramString,userPassword,newContactList);
    extendContactCheckThread.start();

  }

  /**
   * Searches the single account tetAccount, using the stored password of paramString. The
   * generated id is passed as the session id.
   */
  public void checkExtendContact(String paramString, String tetAccount) {
    List fetchList = extendContactMap.get(paramString);
    if (fetchList == null){
        fetchList = new ArrayList();
        extendContactMap.put(paramString, (List) fetchList);
    }
    String contactId = IdGenerator.createUniqueId();
    UserProfileInfo localUserProfileInfo = userProfileDAO.queryByPK(paramString);
    String userPassword = "";
    if(localUserProfileInfo!=null)
        userPassword = localUserProfileInfo.getUserpassword();

    ProfileInfo profileInfo = new ProfileInfo();
    profileInfo.setAccountid(tetAccount);
    profileInfo.setUserpassword(userPassword);
    nabNative.jni_searchProfile(1, contactId, profileInfo, paramString);
  }

  public INabNative getNabNative() {
    return this.nabNative;
  }

  public void setNabNative(INabNative paramINabNative) {
    this.nabNative = paramINabNative;
  }

  public void synFirstNameFromExtendInfoFamilyname(ContactCallbackInfo paramContactCallbackInfo){
    ContactAddressBook localContactAddressBook = (ContactAddressBook)RcsManagerFactory.getInstance().getContactAddressBook();

    if (paramContactCallbackInfo.getContactAddressInfo() != null){
        String accountid = paramContactCallbackInfo.getContactAddressInfo().getAccountid();
        String contactid = paramContactCallbackInfo.getContactAddressInfo().getContactid();
        localContactAddressBook.updateFirstNameWhenExtendCallback(accountid, contactid, paramContactCallbackInfo.getContactAddressInfo().getFamilyname());
    }
  }

  /**
   * Results arrive in packages under one session id. Address lists are merged until the final
   * package, then all four syncs run on the merged result.
   */
  public void sync(NabCallbackInfo paramNabCallbackInfo) {

      if(paramNabCallbackInfo!=null) {
          String sessionId = paramNabCallbackInfo.getSessionID();
          ProfileInfo profileInfo = paramNabCallbackInfo.getProfileInfo();
          int contactpackage = paramNabCallbackInfo.getContactpackage();
          int currentpackage = paramNabCallbackInfo.getCurrentpackage();

          NabCallbackInfo localNabCallbackInfo1 = this.sessionMap.get(sessionId);
          // The first package is stored as is. Later ones append their address lists to it, and
          // processing continues with the stored object.
          if (localNabCallbackInfo1 == null) {
              this.sessionMap.put(sessionId, paramNabCallbackInfo);
          } else {
              localNabCallbackInfo1.getAddressInfoList().addAll(paramNabCallbackInfo.getAddressInfoList());
              paramNabCallbackInfo = localNabCallbackInfo1;
          }
          // With contactpackage 3, only the package whose currentpackage is 3 triggers the sync;
          // earlier ones are only buffered.
          if (currentpackage == contactpackage){
              ProfileBaseInfo localProfileBaseInfo = this.profileBaseDAO.queryByPK(paramNabCallbackInfo.getProfileInfo().getAccountid());
              // Inserts an empty base record if none exists, so later base checks find one with a
              // blank etag.
              if (localProfileBaseInfo == null) {
                  localProfileBaseInfo = new ProfileBaseInfo();
                  localProfileBaseInfo.setAccountid(paramNabCallbackInfo.getProfileInfo().getAccountid());
                  this.profileBaseDAO.insert(localProfileBaseInfo);
              }
              // Removed before syncing, so a new callback with the same session id starts fresh.
              this.sessionMap.remove(sessionId);
              // Must run before the address-book sync, because that sync may call
              // checkExtendContact, which reads this map.
              updataExtendContactMap(paramNabCallbackInfo.getProfileInfo().getAccountid(),
                      paramNabCallbackInfo.getAddressInfoList());
              getInstance().sync(paramNabCallbackInfo.getProfileInfo());
              getInstance().sync(paramNabCallbackInfo.getProfileInfo().getAccountid(),
                      paramNabCallbackInfo.getProfileInfo().geteContactBaseTag());
              getInstance().sync(paramNabCallbackInfo.getUserPrefsInfo());
              getInstance().sync(paramNabCallbackInfo.getAddressInfoList());
          }
      }
  }

  /**
   * Blank server etag: add at PCC. Status 0 or 1: load all. Status 2: load only when etags differ.
   * Status 3: upload when etags are equal, otherwise load.
   */
  public void sync(ProfileInfo paramProfileInfo){
    String accountId = paramProfileInfo.getAccountid();
    ProfileSyncTaskInfo profileSyncTaskInfo = createProfileSyncTaskInfo(paramProfileInfo);
    IProFile localIProFile = RcsManagerFactory.getInstance().getProFile();

    Gson gson = new Gson();
    String json = gson.toJson(profileSyncTaskInfo);

    SdkLogger.debug(TAG, "个人信息是否需要更新：profileSyncTaskInfo:" + json);


    if (StringUtils.isBlank(profileSyncTaskInfo.getRemoteEtag()))
    {

      //PCC服务器添加等级单
      localIProFile.zte_NabCprofPccAdd(accountId);

    }else if (profileSyncTaskInfo.getLocalStatus() == 0) {

          //从PCC服务器下载全部信息
          localIProFile.zte_NabCprofPccLoadAll(accountId);

    }else if (profileSyncTaskInfo.getLocalStatus() == 1) {

      //从PCC服务器下载全部信息
      localIProFile.zte_NabCprofPccLoadAll(accountId);

    }else if (profileSyncTaskInfo.getLocalStatus() == 2){

      // Equal etags with matching tags mean local and server agree, so nothing is sent.
      if (profileSyncTaskInfo.getEtagCompare() != 0){
              localIProFile.zte_NabCprofPccLoadAll(accountId);
      }

    } else if (profileSyncTaskInfo.getLocalStatus() == 3) {
      if (profileSyncTaskInfo.getEtagCompare() == 0) {

        //上传全部个人数据
        localIProFile.zte_NabCprofPccUploadAll(accountId);

      } else if (profileSyncTaskInfo.getEtagCompare() != 0) {

        //从PCC服务器下载全部信息
        localIProFile.zte_NabCprofPccLoadAll(accountId);

      }
    }

  }

    /**
     * Acts only when the server sent no prefs etag. It creates the prefs with the stored password,
     * or "" if none. It uses its own NabNative, not the nabNative field.
     */
    public void sync(UserPrefsInfo paramUserPrefsInfo) {

    if (StringUtils.isBlank(paramUserPrefsInfo.getEtag())){

      INabNative nativeInterface = new NabNative();

      String sessionId = IdGenerator.createUniqueId();

      String accountId = paramUserPrefsInfo.getAccountid();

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
   * Each call starts a new thread; the field keeps only the latest one.
   */
  public void sync(List<ContactAddressInfo> paramList)
  {
    List localList = creatContactSyncTaskInfoList(paramList);
    this.contactAddressThread = new ContactAddressThread(this, localList);
    this.contactAddressThread.start();
  }
}
