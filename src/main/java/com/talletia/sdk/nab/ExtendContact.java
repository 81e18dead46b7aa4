/*
 * Keeps a local table of extended contact details (office phone, birth date, employer, email,
 * icon, gender and more) in step with a native address-book bridge, and reports outcomes to
 * registered listeners. Request methods build a ContactAddressInfo or ProfileInfo, attach the
 * account's stored password, pass it to INabNative under a fresh session id, and return that id,
 * or null when native refuses. Results come back later through the protected handle methods; the
 * constructor gives this object to the handler it installs on native. Those methods upsert the
 * local row and then notify each listener, so the getters, which read only the local table, show
 * the last stored result. One ReentrantLock serialises listener registration and each notification
 * pass.
 */
package com.talletia.sdk.nab;

import android.os.Looper;

import com.talletia.sdk.enumclass.GenderEnum;
import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.nab.dao.ContactBaseDAO;
import com.talletia.sdk.nab.dao.ContactExtendDAO;
import com.talletia.sdk.nab.dao.IContactBaseDAO;
import com.talletia.sdk.nab.dao.IContactExtendDAO;
import com.talletia.sdk.nab.dao.IUserProfileDAO;
import com.talletia.sdk.nab.dao.UserProfileDAO;
import com.talletia.sdk.nab.dao.info.ContactExtendInfo;
import com.talletia.sdk.nab.dao.info.UserProfileInfo;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.nab.ContactAddressInfo;
import com.talletia.ucs.tvcall.ocx.nab.ContactCallbackInfo;
import com.talletia.ucs.tvcall.ocx.nab.ProfileInfo;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * <strong>Title : </strong>ExtendContact
 * </p>
 * <p>
 * <strong>Description : </strong>ExtendContact
 * </p>
 * 
 */
public class ExtendContact implements IExtendContact
{
    /**
     * Tag for every SdkLogger call in this class: the fully qualified class name.
     */
    private final String TAG = ExtendContact.class.getName();
    
    /**
     * Bridge used by all request methods; set in the constructor and replaceable through
     * setNabNative. It is package-private, so code in the same package can read or swap it
     * directly.
     */
    INabNative nabNative;
    
    /**
     * callbackList.
     */
    List<IExtendContactCallback> callbackList = new CopyOnWriteArrayList<IExtendContactCallback>();
    
    /**
     * Guards registration changes and each notification pass, so a listener is not added or
     * removed while another thread is partway through a pass. Because it is reentrant, a listener
     * that calls registerCallback or unregisterCallback from inside a notification on the same
     * thread does not deadlock, and the copy-on-write list keeps the running loop on the snapshot
     * it started with.
     */
    private final Lock lock = new ReentrantLock();
    
    // 联系人信息表
    IContactExtendDAO contactExtendDAO = new ContactExtendDAO();
    
    // 个人信息表
    IUserProfileDAO userProfileDAO = new UserProfileDAO();
    
    // 基础信息表
    IContactBaseDAO contactBaseDAO = new ContactBaseDAO();
    
    String accountId = null;
    
    /**
     * 联系人拓展
     * 
     * @param pLooper 消息运行的线程实体
     */
    @SuppressWarnings("deprecation")
    public ExtendContact(Looper pLooper)
    {
        super();
        NativeLoader.load();
        // 底层获取so库，Nab类库。
        nabNative = NativeLoader.getNabNative();
        
        // The callback and the handler both receive this object, and the handler also gets the
        // caller's Looper. The cast below requires getNabNative to have returned a NabNative; any
        // other implementation makes construction fail with ClassCastException.
        ExtendContactCallback mCb = new ExtendContactCallback(this);
        
        ExtendContactHandler contactCbHandler = new ExtendContactHandler(this, pLooper, mCb);
        
        // 设置Handler到native.
        ((NabNative)nabNative).setContactHandler(contactCbHandler);
    }
    
    /**
     * Upserts the extend row keyed by (accountid, contactid): an existing row is overwritten field
     * by field, otherwise a new row is inserted. Both branches copy the same thirteen fields and
     * set the same two tags, so a field added to one branch must be added to the other.
     */
    private void updateContactExtendInfo(ContactAddressInfo mContactAddressInfo)
    {
        ContactExtendInfo mContactExtendInfo =
            contactExtendDAO.queryByPK(mContactAddressInfo.getAccountid(),
                mContactAddressInfo.getContactid());
        if (null != mContactExtendInfo)
        {
            mContactExtendInfo.setEtag(mContactAddressInfo.getEtag());
            mContactExtendInfo.setAccountid(mContactAddressInfo.getAccountid());
            mContactExtendInfo.setContactid(mContactAddressInfo.getContactid());
            mContactExtendInfo.setOfficetel(mContactAddressInfo.getOfficetel());
            mContactExtendInfo.setBirthdate(mContactAddressInfo.getBirthdate());
            mContactExtendInfo.setOfficeaddr(mContactAddressInfo.getOfficeaddr());
            mContactExtendInfo.setEmployer(mContactAddressInfo.getEmployer());
            mContactExtendInfo.setDuty(mContactAddressInfo.getDuty());
            mContactExtendInfo.setEmail(mContactAddressInfo.getEmail());
            mContactExtendInfo.setIcon(mContactAddressInfo.getIcon());
            mContactExtendInfo.setArea(mContactAddressInfo.getArea());
            mContactExtendInfo.setGender(mContactAddressInfo.getGender());
            mContactExtendInfo.setSignature(mContactAddressInfo.getSignature());
            // 更新Remotetag为当前时间
            String time = IdGenerator.currentTimeMillisString();
            // One timestamp string is taken and given to both tags, so right after this write
            // remotetag and localtag are equal.
            mContactExtendInfo.setRemotetag(time);
            mContactExtendInfo.setLocaltag(time);
            
            // The key fields are rewritten with the same values the row was looked up by, so
            // update targets the row found above.
            contactExtendDAO.update(mContactExtendInfo);
        }
        else
        {
            mContactExtendInfo = new ContactExtendInfo();
            mContactExtendInfo.setEtag(mContactAddressInfo.getEtag());
            mContactExtendInfo.setAccountid(mContactAddressInfo.getAccountid());
            mContactExtendInfo.setContactid(mContactAddressInfo.getContactid());
            mContactExtendInfo.setOfficetel(mContactAddressInfo.getOfficetel());
            mContactExtendInfo.setBirthdate(mContactAddressInfo.getBirthdate());
            mContactExtendInfo.setOfficeaddr(mContactAddressInfo.getOfficeaddr());
            mContactExtendInfo.setEmployer(mContactAddressInfo.getEmployer());
            mContactExtendInfo.setDuty(mContactAddressInfo.getDuty());
            mContactExtendInfo.setEmail(mContactAddressInfo.getEmail());
            mContactExtendInfo.setIcon(mContactAddressInfo.getIcon());
            mContactExtendInfo.setArea(mContactAddressInfo.getArea());
            mContactExtendInfo.setGender(mContactAddressInfo.getGender());
            mContactExtendInfo.setSignature(mContactAddressInfo.getSignature());
            // 更新Remotetag为当前时间
            String time = IdGenerator.currentTimeMillisString();
            mContactExtendInfo.setRemotetag(time);
            mContactExtendInfo.setLocaltag(time);
            
            // Reached only when no row exists yet for the pair; the new row gets the same fields
            // and tags as in the update branch.
            contactExtendDAO.insert(mContactExtendInfo);
        }
    }
    
    /**
     * jni_addContactAddress调用失败时的回调
     * @param obj 回调的数据
     */
    protected void handleAddFail(Object obj)
    {

    }
    
    /**
     * jni_addContactAddress调用成功时的回调
     * @param obj 回调的数据
     */
    protected void handleAddSuccess(Object obj)
    {
        // A non-null argument of any other type throws ClassCastException here; a null argument
        // passes the cast and is only logged below.
        ContactCallbackInfo mContactCallbackInfo = (ContactCallbackInfo)obj;
        
        if (null == mContactCallbackInfo || null == mContactCallbackInfo.getContactAddressInfo())
        {
            SdkLogger.info(TAG, "handleAddSuccess contactCallbackInfo is null.");
        }
    }
    
    /**
     * 联系人拓展回调
     * @param mContactCallbackInfo 联系人拓展信息
     */
    protected void handleLoadFail(ContactCallbackInfo mContactCallbackInfo)
    {
        try
        {
            lock.lock();
            // A null payload or null address info is logged and dropped; the return still passes
            // through finally, so the lock is released.
            if (null == mContactCallbackInfo
                || null == mContactCallbackInfo.getContactAddressInfo())
            {
                SdkLogger.info(TAG, "handleLoadFail contactCallbackInfo is null.");
                return;
            }
            
            // The three ids are read once, before any listener runs, so every listener in the pass
            // receives the same values.
            String sessionId = mContactCallbackInfo.getSessionID();
            String accountId = mContactCallbackInfo.getContactAddressInfo().getAccountid();
            String contactId = mContactCallbackInfo.getContactAddressInfo().getContactid();
            
            for (IExtendContactCallback callback : callbackList)
            {
                try
                {
                    // Each listener call is wrapped on its own: a RuntimeException from one is
                    // logged and the remaining listeners are still called. Throwables that are not
                    // RuntimeException are not caught and end the pass.
                    callback.zte_CBNabBuddysLoadFailed(sessionId, accountId, contactId);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "registerCallback.zte_BuddysLoadOk error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * 联系人拓展回调
     * 
     * @param mContactCallbackInfo 联系人拓展信息
     */
    protected void handleLoadOk(ContactCallbackInfo mContactCallbackInfo)
    {
        try
        {
            lock.lock();
            // Same null guard as handleLoadFail; nothing is stored and no listener is told when
            // the payload has no address info.
            if (null == mContactCallbackInfo
                || null == mContactCallbackInfo.getContactAddressInfo())
            {
                SdkLogger.info(TAG, "handleLoadOk contactCallbackInfo is null.");
                return;
            }
            
            String sessionId = mContactCallbackInfo.getSessionID();
            String accountId = mContactCallbackInfo.getContactAddressInfo().getAccountid();
            String contactId = mContactCallbackInfo.getContactAddressInfo().getContactid();
            
            // 基础信息表存在时，同步名字
            boolean baseInfoExists = checkContactBaseInfoIfExsit(accountId, contactId);
            // The first-name sync from the extend data's family name runs only when a base row
            // already exists for the pair. Without one, the flag is just logged and the extend row
            // is still stored below.
            if (baseInfoExists)
            {
                // 从拓展信息familyname同步firstname
                NabSyncController.getInstance().synFirstNameFromExtendInfoFamilyname(
                    mContactCallbackInfo);
            }
            else
            {
                SdkLogger.info(TAG, "handleLoadOk checkContactBaseInfoIfExsit flag:" + baseInfoExists);
            }
            
            // 更新联系人信息
            updateContactExtendInfo(mContactCallbackInfo.getContactAddressInfo());
            
            // 通知回调callback
            for (IExtendContactCallback callback : callbackList)
            {
                try
                {
                    // Listeners are notified only after the extend row has been written, so a
                    // getter called from inside this callback already sees the loaded values.
                    callback.zte_CBNabBuddysLoadOk(sessionId, accountId, contactId);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "registerCallback.zte_BuddysLoadOk error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * checkContactBaseInfoIfExsit:(检验基础信息表是否存在)
     * 
     * @param accountId
     * @param contactId
     * @return 存在时为true
     */
    public boolean checkContactBaseInfoIfExsit(String accountId, String contactId)
    {
        // True when contactBaseDAO finds a row for the pair; handleLoadOk uses it to decide
        // whether the name sync runs.
        return contactBaseDAO.queryByPK(accountId, contactId) != null;
    }
    
    /**
     * 联系人拓展回调
     * @param callbackObj 回调数据
     */
    protected void handleSearchFail(Object callbackObj)
    {
        // The cast and the getter calls below run before any check, so callbackObj must be a
        // non-null ContactCallbackInfo; a null fails with NullPointerException and another type
        // with ClassCastException.
        ContactCallbackInfo mContactCallbackInfo = (ContactCallbackInfo)callbackObj;
        
        ContactAddressInfo contactAddressInfo = mContactCallbackInfo.getContactAddressInfo();
        String sessionId = mContactCallbackInfo.getSessionID();
        // lResult reaches listeners unchanged as their notifyResult argument. Operation types
        // other than the two tested below are ignored without a log entry.
        int resnum = mContactCallbackInfo.getlResult();
        // 查找协议号
        if (mContactCallbackInfo.getOpertype() == OPERTYPE_SEARCHPROFILE_BASE)
        {
            try
            {
                lock.lock();
                
                for (IExtendContactCallback callback : callbackList)
                {
                    try
                    {
                        // Only the plain find type reaches listeners; each gets the session id,
                        // the result code and whatever address info came back with the failure.
                        callback.zte_CBNabBuddysFindBuddyFailed(sessionId, resnum,
                            contactAddressInfo);
                        
                    }
                    catch (RuntimeException e)
                    {
                        SdkLogger.error(TAG, "registerCallback.zte_BuddysFindBuddyFailed error.", e);
                    }
                }
            }
            finally
            {
                lock.unlock();
            }
        }
        // 上传协议号
        else if (mContactCallbackInfo.getOpertype() == OPERTYPE_SEARCHPROFILE_UPLOADEXTENDCONTACT)
        {
            // 当查找aid对应的uid失败后，不做处理
        }
    }
    
    /**
     * 联系人拓展回调
     * @param callbackObj 回调数据
     */
    protected void handleSearchOK(Object callbackObj)
    {
        // Same precondition on callbackObj as handleSearchFail. For the upload type, a successful
        // lookup starts the real upload: the row is written locally, sent to native under a fresh
        // session id, and then listeners get LoadOk, or LoadFailed if native refuses the upload.
        ContactCallbackInfo mContactCallbackInfo = (ContactCallbackInfo)callbackObj;
        // This same object is sent to native in the upload branch, so the password set on it below
        // also stays on the callback payload.
        ContactAddressInfo contactAddressInfo = mContactCallbackInfo.getContactAddressInfo();
        // The id of the search request; listeners in both branches receive it, never addSessionId.
        String sessionId = mContactCallbackInfo.getSessionID();
        // 查找协议号
        if (mContactCallbackInfo.getOpertype() == OPERTYPE_SEARCHPROFILE_BASE)
        {
            try
            {
                lock.lock();
                
                for (IExtendContactCallback callback : callbackList)
                {
                    try
                    {
                        // Find listeners get the returned address info without it being written to
                        // the local table.
                        callback.zte_CBNabBuddysFindBuddyOk(sessionId, contactAddressInfo);
                    }
                    catch (RuntimeException e)
                    {
                        SdkLogger.error(TAG, "registerCallback.zte_BuddysFindBuddyOk error.", e);
                    }
                }
            }
            finally
            {
                lock.unlock();
            }
        }
        // 上传协议号
        else if (mContactCallbackInfo.getOpertype() == OPERTYPE_SEARCHPROFILE_UPLOADEXTENDCONTACT)
        {
            // 当查找aid对应的uid成功后，下面进行真正上传拓展信息
            String addSessionId = IdGenerator.createUniqueId();
            // 将联系人信息插入或更新到联系人拓展表
            updateContactExtendInfo(contactAddressInfo);
            // The password comes from the stored profile of the contact's account id; with no
            // stored profile an empty string is sent.
            UserProfileInfo profile = userProfileDAO.queryByPK(mContactCallbackInfo.getContactAddressInfo().getAccountid());
            String userPassword = "";
            if (null != profile)
            {
                userPassword = profile.getUserpassword();
            }
            contactAddressInfo.setUserpassword(userPassword);
            // 调用jni的addContactAddress
            boolean addResult = nabNative.jni_addContactAddress(addSessionId, contactAddressInfo);
            // A refused add is reported as a load failure through handleLoadFail, which takes the
            // lock itself; this happens before the locked block below, and the row already written
            // above stays in the table.
            if (!addResult)
            {
                handleLoadFail(mContactCallbackInfo);
                return;
            }
            
            try
            {
                lock.lock();
                if (null == mContactCallbackInfo
                    || null == mContactCallbackInfo.getContactAddressInfo())
                {
                    SdkLogger.info(TAG, "handleLoadOk contactCallbackInfo is null.");
                    return;
                }

                // The same address info is upserted a second time, rewriting the same fields and
                // giving both tags a newer timestamp.
                String accountId = mContactCallbackInfo.getContactAddressInfo().getAccountid();
                String contactId = mContactCallbackInfo.getContactAddressInfo().getContactid();
                
                // 更新联系人信息
                updateContactExtendInfo(mContactCallbackInfo.getContactAddressInfo());
                
                // 通知回调callback
                for (IExtendContactCallback callback : callbackList)
                {
                    try
                    {
                        // At this point success means only that native accepted the add request;
                        // listeners hear LoadOk with the original search session id.
                        callback.zte_CBNabBuddysLoadOk(sessionId, accountId, contactId);
                    }
                    catch (RuntimeException e)
                    {
                        SdkLogger.error(TAG, "registerCallback.zte_BuddysLoadOk error.", e);
                    }
                }
            }
            finally
            {
                lock.unlock();
            }
        }
    }
    
    @Override
    public void registerCallback(IExtendContactCallback callback)
    {
        try
        {
            lock.lock();
            // Doing the contains check under the lock keeps each listener at most once, even when
            // two threads register the same one at once; sameness is decided by equals.
            if (!callbackList.contains(callback))
            {
                callbackList.add(callback);
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    public void setNabNative(INabNative value)
    {
        // Changes only the bridge used by later requests; the handler set in the constructor stays
        // on the object obtained there.
        nabNative = value;
    }
    
    @Override
    public void unregisterCallback(IExtendContactCallback callback)
    {
        try
        {
            lock.lock();
            
            // Unregistering a listener that was never added, or was already removed, does nothing.
            if (callbackList.contains(callback))
            {
                callbackList.remove(callback);
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    @Override
    public String zte_NabBuddyBirthGetDate(String accountId, String contactId)
    {
        // Each getter reads only the local extend table: with no row for the pair it returns an
        // empty string, otherwise the stored value as it is.
        String date = "";
        ContactExtendInfo info = contactExtendDAO.queryByPK(accountId, contactId);
        if (null != info)
        {
            date = info.getBirthdate();
        }
        
        return date;
    }
    
    @Override
    public String zte_NabBuddyCareerGetArea(String accountId, String contactId)
    {
        String area = "";
        
        ContactExtendInfo info = contactExtendDAO.queryByPK(accountId, contactId);
        if (null != info)
        {
            // Area, like the other text fields, is whatever the last upsert stored for this pair.
            area = info.getArea();
        }
        return area;
    }
    
    @Override
    public String zte_NabBuddyCareerGetDuty(String accountId, String contactId)
    {
        String duty = "";
        ContactExtendInfo info = contactExtendDAO.queryByPK(accountId, contactId);
        if (null != info)
        {
            duty = info.getDuty();
        }
        return duty;
    }
    
    @Override
    public String zte_NabBuddyCareerGetEmail(String accountId, String contactId)
    {
        String email = "";
        ContactExtendInfo info = contactExtendDAO.queryByPK(accountId, contactId);
        if (null != info)
        {
            email = info.getEmail();
        }
        
        return email;
    }
    
    @Override
    public String zte_NabBuddyCareerGetEmployer(String accountId, String contactId)
    {
        String employer = "";
        ContactExtendInfo info = contactExtendDAO.queryByPK(accountId, contactId);
        if (null != info)
        {
            employer = info.getEmployer();
        }
        
        return employer;
    }
    
    @Override
    public GenderEnum zte_NabBuddyCareerGetGender(String accountId, String contactId)
    {
        // UNKNOWN is returned when no row exists; a stored value is mapped through
        // GenderEnum.initWithValue.
        GenderEnum result = GenderEnum.UNKNOWN;
        ContactExtendInfo info = contactExtendDAO.queryByPK(accountId, contactId);
        if (null != info)
        {
            result = GenderEnum.initWithValue(info.getGender());
        }
        
        return result;
    }
    
    @Override
    public String zte_NabBuddyCareerGetIcon(String accountId, String contactId)
    {
        String icon = "";
        ContactExtendInfo info = contactExtendDAO.queryByPK(accountId, contactId);
        if (null != info)
        {
            // The stored icon is treated as a local file path by zte_NabcleanLocalData and cut to
            // its last segment by the upload method.
            icon = info.getIcon();
        }
        return icon;
    }
    
    @Override
    public String zte_NabBuddyCareerGetSignature(String accountId, String contactId)
    {
        String signature = "";
        ContactExtendInfo info = contactExtendDAO.queryByPK(accountId, contactId);
        if (null != info)
        {
            signature = info.getSignature();
        }
        
        return signature;
    }
    
    @Override
    public String zte_NabBuddyGetOfficeAddr(String accountId, String contactId)
    {
        String officeaddr = "";
        ContactExtendInfo info = contactExtendDAO.queryByPK(accountId, contactId);
        if (null != info)
        {
            officeaddr = info.getOfficeaddr();
        }
        
        return officeaddr;
    }
    
    @Override
    public String zte_NabBuddyTelGetOfficeTel(String accountId, String contactId)
    {
        String officeTel = "";
        ContactExtendInfo info = contactExtendDAO.queryByPK(accountId, contactId);
        if (null != info)
        {
            officeTel = info.getOfficetel();
        }
        
        return officeTel;
    }
    
    @Override
    public String zte_NabBuddysFindBuddy(String userAccountId, String targetAccountId)
    {
        // Each call creates a new session id and returns it only when native accepts the search;
        // null means the search was never started.
        String sessionID = IdGenerator.createUniqueId();
        
        ProfileInfo mProfileInfo = new ProfileInfo();
        
        // The target account goes into the profile while the caller's account is passed separately
        // as strFromID, and the password comes from the caller's stored profile.
        mProfileInfo.setAccountid(targetAccountId);
        
        UserProfileInfo profileInfo = userProfileDAO.queryByPK(userAccountId);
        
        String userPassword = "";
        if (null != profileInfo)
        {
            userPassword = profileInfo.getUserpassword();
        }
        mProfileInfo.setUserpassword(userPassword);
        
        // The request is sent with role OPERTYPE_SEARCHPROFILE_BASE, the type that handleSearchOK
        // and handleSearchFail pass to the find listeners.
        boolean result = nabNative.jni_searchProfile(OPERTYPE_SEARCHPROFILE_BASE, sessionID, mProfileInfo, userAccountId);
        
        if (!result)
        {
            return null;
        }
        return sessionID;
    }
    
    @Override
    public String zte_NabBuddysLoad(String accountId, String contactId)
    {
        String sessionId = IdGenerator.createUniqueId();
        
        ContactAddressInfo mContactAddressInfo = new ContactAddressInfo();
        mContactAddressInfo.setContactid(contactId);
        // Only the two ids and the account's password are set; every other field of the request is
        // left unset.
        mContactAddressInfo.setAccountid(accountId);
        
        UserProfileInfo userProfileInfo = userProfileDAO.queryByPK(accountId);
        String userPassword = "";
        if (null != userProfileInfo)
        {
            userPassword = userProfileInfo.getUserpassword();
        }
        mContactAddressInfo.setUserpassword(userPassword);
        
        // Returns null when native rejects the query, otherwise the new session id.
        boolean result = nabNative.jni_queryContactAddress(sessionId, mContactAddressInfo);
        if (!result)
        {
            return null;
        }
        
        return sessionId;
    }
    
    @Override
    public String zte_NabBuddysUpload(String accountId, String contactId)
    {
        String sessionId = IdGenerator.createUniqueId();
        
        ContactAddressInfo mContactAddressInfo = new ContactAddressInfo();
        
        mContactAddressInfo.setContactid(contactId);
        mContactAddressInfo.setAccountid(accountId);
        
        // With no local row only the two ids and the password are sent, and every other field is
        // left unset.
        ContactExtendInfo cInfo =
            contactExtendDAO.queryByPK(mContactAddressInfo.getAccountid(),
                mContactAddressInfo.getContactid());
        
        if (null != cInfo)
        {
            mContactAddressInfo.setEtag(cInfo.getEtag());
            mContactAddressInfo.setOfficetel(cInfo.getOfficetel());
            mContactAddressInfo.setBirthdate(cInfo.getBirthdate());
            mContactAddressInfo.setOfficeaddr(cInfo.getOfficeaddr());
            mContactAddressInfo.setEmployer(cInfo.getEmployer());
            mContactAddressInfo.setDuty(cInfo.getDuty());
            mContactAddressInfo.setEmail(cInfo.getEmail());
            // 只上传头像的文件名
            String icon = cInfo.getIcon();
            // Keeps the text after the last slash, e.g. "/sdcard/icons/abc.jpg" splits into "",
            // "sdcard", "icons", "abc.jpg" and becomes "abc.jpg". Split drops trailing empty
            // strings, so "a/b/" gives "b", and a name with no slash is kept whole.
            String[] icons = icon.split("/");
            icon = icons[icons.length - 1];
            mContactAddressInfo.setIcon(icon);
            mContactAddressInfo.setArea(cInfo.getArea());
            // The stored gender is narrowed to byte, keeping only its low eight bits; e.g. 1 stays
            // 1, while 200 would become -56.
            mContactAddressInfo.setGender((byte)cInfo.getGender());
            mContactAddressInfo.setSignature(cInfo.getSignature());
        }
        
        UserProfileInfo profileInfo = userProfileDAO.queryByPK(accountId);
        
        String userPassword = "";
        if (null != profileInfo)
        {
            userPassword = profileInfo.getUserpassword();
        }
        mContactAddressInfo.setUserpassword(userPassword);
        
        // Unlike the search-then-upload path in handleSearchOK, this sends the local row directly
        // and writes nothing back to the local table.
        boolean result = nabNative.jni_addContactAddress(sessionId, mContactAddressInfo);
        
        if (!result)
        {
            return null;
        }
        return sessionId;
    }
    
    @Override
    public void zte_NabcleanLocalData(String accountId, String contactId)
    {
        // 根据accountid和contactid删除相应联系人的本地数据，并不对服务器上的联系人数据作操作。
        ContactExtendInfo info = contactExtendDAO.queryByPK(accountId, contactId);
        // A stored row must have a non-null icon path, because new File(null) throws. The file is
        // removed at once, together with the row.
        if (null != info)
        {
            // 删除头像
            File file = new File(info.getIcon());
            if (file.exists())
            {
                file.delete();
            }
            // The row is deleted whether or not an icon file was found at its path.
            contactExtendDAO.deleteByPK(accountId, contactId);
        }
        
    }
    
    /**
     * @return the nabNative
     */
    public INabNative getNabNative()
    {
        // Returns the current bridge, which is the one given to setNabNative if that was called
        // after construction.
        return nabNative;
    }
    
}
