/*
 * Keeps the per-account contact list in a local database and syncs it with the server through the
 * native layer. The public zte_ setters and getters read and write contact rows through the
 * contact DAO, and each setter stamps a new local tag on the profile row. The load and upload
 * methods send requests with a session id. Responses come back through the handler and callback
 * built in the constructor and reach the handleXxx methods. Those save rows or etags and then
 * notify every registered IContactAddressBookCallback while holding the lock.
 */
package com.talletia.sdk.nab;

import android.os.Looper;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.enumclass.CommonFlagEnum;
import com.talletia.sdk.enumclass.RCSFlagEnum;
import com.talletia.sdk.nab.dao.ContactBaseDAO;
import com.talletia.sdk.nab.dao.IContactBaseDAO;
import com.talletia.sdk.nab.dao.IProfileBaseDAO;
import com.talletia.sdk.nab.dao.IUserProfileDAO;
import com.talletia.sdk.nab.dao.ProfileBaseDAO;
import com.talletia.sdk.nab.dao.UserProfileDAO;
import com.talletia.sdk.nab.dao.info.ProfileBaseInfo;
import com.talletia.sdk.nab.dao.info.UserProfileInfo;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.ucs.tvcall.ocx.nab.ContactBaseInfo;
import com.talletia.ucs.tvcall.ocx.nab.LoadNabContactBaseResp;
import com.talletia.ucs.tvcall.ocx.nab.UploadNabContactBaseResp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 
 * @brief 地址簿基本信息
 * 
 */
public class ContactAddressBook implements IContactAddressBook {

    private final String TAG = ContactAddressBook.class.getName();

    /**
     * Guarded by lock. Register, unregister and every dispatch loop hold it. Callbacks run while
     * it is held, and because the lock is reentrant a callback may call back in on the same
     * thread, even to register or unregister, since each loop iterates a snapshot of the list.
     */
    List<IContactAddressBookCallback> callbackList = new CopyOnWriteArrayList<>();

    /**
     * Held by registration, by every handleXxx method that notifies callbacks, and by
     * updateFirstNameWhenExtendCallback. The zte_ getters and setters do not take it.
     */
    private final Lock lock = new ReentrantLock();

    /**
     * Set from NativeLoader in the constructor. All load and upload requests go through it, so a
     * replacement passed to setNabNative changes where later requests are sent.
     */
    INabNative nabNative;

    /**
     * Reads and writes rows keyed by account id and contact id. Every getter, setter and response
     * handler here goes through it.
     */
    IContactBaseDAO contactBaseDAO = new ContactBaseDAO();

    IUserProfileDAO userProfileDAO = new UserProfileDAO();

    /**
     * Holds the per-account profile row whose etag, remote tag and local tag are updated by
     * updateEtag and updataLocaltag.
     */
    IProfileBaseDAO profileBaseDAO = new ProfileBaseDAO();

    String accountId = null;

    /**
     * The native library must be loaded before getNabNative is called. The cast means the native
     * object has to be a NabNative, otherwise the constructor throws ClassCastException. The given
     * looper is passed to the handler that receives native responses.
     */
    public ContactAddressBook(Looper looper) {
        NativeLoader.load();
        nabNative = NativeLoader.getNabNative();
        ContactAddressBookCallback callback = new ContactAddressBookCallback(this);
        ContactAddressBookHandler contactBaseHandler = new ContactAddressBookHandler(this, looper, callback);
        ((NabNative) nabNative).setContactBaseHandler(contactBaseHandler);
    }

    /**
     * Upserts every server contact for the account and returns their contact ids in server order.
     * The etag is stored first, so the profile tags change even when the list is empty, and in
     * that case an empty id list is returned.
     */
    private List<String> saveLocalDB(String accountId, String etag, List<ContactBaseInfo> list) {
        List<String> contactIds = new ArrayList<>();
        updateEtag(accountId, etag);
        for (ContactBaseInfo contactBaseInfo : list) {
            // The friend address is the row key. A duplicate address later in the list updates the
            // row just written, and the id is added to the returned list again.
            String key = contactBaseInfo.getFriendisdnaddr();
            contactIds.add(key);
            // When the row exists, all seven fields are overwritten from the server. Otherwise a
            // new row is built with the same fields.
            com.talletia.sdk.nab.dao.info.ContactBaseInfo existContactBaseInfo = contactBaseDAO.queryByPK(accountId, key);
            if (existContactBaseInfo != null) {
                existContactBaseInfo.setAccountid(accountId);
                existContactBaseInfo.setContactid(key);
                existContactBaseInfo.setTel(contactBaseInfo.getTel());
                existContactBaseInfo.setBuddyname(contactBaseInfo.getDisplayname());
                existContactBaseInfo.setMarkname(contactBaseInfo.getRemarkname());
                existContactBaseInfo.setCommonflag(contactBaseInfo.getCommonflag());
                existContactBaseInfo.setRcsflag(contactBaseInfo.getRcsflag());
                contactBaseDAO.update(existContactBaseInfo);
            } else {
                com.talletia.sdk.nab.dao.info.ContactBaseInfo newContactBaseInfo = new com.talletia.sdk.nab.dao.info.ContactBaseInfo();
                newContactBaseInfo.setAccountid(accountId);
                newContactBaseInfo.setContactid(key);
                newContactBaseInfo.setTel(contactBaseInfo.getTel());
                newContactBaseInfo.setBuddyname(contactBaseInfo.getDisplayname());
                newContactBaseInfo.setMarkname(contactBaseInfo.getRemarkname());
                newContactBaseInfo.setCommonflag(contactBaseInfo.getCommonflag());
                newContactBaseInfo.setRcsflag(contactBaseInfo.getRcsflag());
                contactBaseDAO.insert(newContactBaseInfo);
            }
        }
        return contactIds;
    }

    /**
     * Changes only the local tag and leaves the remote tag and etag alone. Nothing happens when
     * the account has no profile row.
     */
    private void updataLocaltag(String accountId, String tag) {
        ProfileBaseInfo profileBaseInfo = profileBaseDAO.queryByPK(accountId);
        if (null != profileBaseInfo) {
            profileBaseInfo.setLocaltag(tag);
            profileBaseDAO.update(profileBaseInfo);
        }
    }

    /**
     * Reads every stored contact of the account, copies it into the native ContactBaseInfo type
     * and sends the whole array with the given operation type. It returns null only when the
     * native call reports failure. When there is no user profile nothing is sent, and the session
     * id is still returned.
     */
    private String uploadAllContactBase(String sessionId, String accountID, int operType) {
        boolean isOK = false;
        UserProfileInfo userProfileInfo = userProfileDAO.queryByPK(accountID);
        if (userProfileInfo != null) {
            // The value returned by getUserpassword is passed to the native call in the user name
            // position.
            String userName = userProfileInfo.getUserpassword();
            StringBuffer where = new StringBuffer();
            // 转义单引号，避免拼接SQL时注入
            where.append(" accountid='" + String.valueOf(accountID).replace("'", "''") + "'");
            List<com.talletia.sdk.nab.dao.info.ContactBaseInfo> contactBaseInfos = contactBaseDAO.query(where);
            // When the account has no rows the array is empty, and the upload request is still
            // sent with zero entries.
            ContactBaseInfo[] allContactBaseInfo = new ContactBaseInfo[contactBaseInfos.size()];

            for (int i = 0; i < contactBaseInfos.size(); i++) {
                com.talletia.sdk.nab.dao.info.ContactBaseInfo tempinfo = contactBaseInfos.get(i);
                ContactBaseInfo info = new ContactBaseInfo();
                info.setFriendisdnaddr(tempinfo.getContactid());
                info.setTel(tempinfo.getTel());
                info.setRemarkname(tempinfo.getMarkname());
                info.setDisplayname(tempinfo.getBuddyname());
                // The stored common flag is narrowed to a byte. The RCS flag is forced to 1
                // instead of using the stored value.
                info.setCommonflag((byte) tempinfo.getCommonflag());
                // RcsFlag在地址簿上传的时候要填1
                info.setRcsflag((byte) 1);
                allContactBaseInfo[i] = info;
            }
            // The response arrives later through handleUploadOK or handleUploadFail, which look at
            // the same operation type to decide which callback to fire.
            isOK = nabNative.jni_addContactBase(operType, sessionId, accountID, userName, allContactBaseInfo);
            if (!isOK) {
                return null;
            }
            return sessionId;
        }
        return sessionId;
    }

    public INabNative getNabNative() {
        return nabNative;
    }

    /**
     * Fires the add-failed callback for each registered listener. It reports the response's
     * session id as the contact id, because zte_NabBuddysAddBuddy sends the contact id as the
     * session id.
     */
    protected void handleAddFail(UploadNabContactBaseResp uploadNabContactBaseResp) {
        try {
            lock.lock();
            if (uploadNabContactBaseResp != null) {
                String sessionId = uploadNabContactBaseResp.getSessionid();
                String accountId = uploadNabContactBaseResp.getAccountid();
                // String concatenation turns a null session id into the text null instead of
                // passing null on.
                String contactId = "" + sessionId;
                for (IContactAddressBookCallback callback : callbackList) {
                    try {
                        callback.zte_CBNabBuddyCbSetBuddyAddFailed(sessionId, accountId, contactId);
                    } catch (RuntimeException e) {
                        SdkLogger.error(TAG, "registerCallback.zte_BuddysLoadOk error.", e);
                    }
                }
            } else {
                SdkLogger.info(TAG, "handleLoadOk contactCallbackInfo is null.");
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Saves the returned etag and refreshes both profile tags before notifying listeners, so a
     * listener that reads the profile already sees the new state.
     */
    protected void handleAddOK(UploadNabContactBaseResp uploadNabContactBaseResp) {
        try {
            lock.lock();
            if (uploadNabContactBaseResp != null) {
                String sessionId = uploadNabContactBaseResp.getSessionid();
                String accountId = uploadNabContactBaseResp.getAccountid();
                String contactId = "" + sessionId;
                // Nothing is written when no profile row exists for the account in the response.
                updateEtag(accountId, uploadNabContactBaseResp.getEtag());
                for (IContactAddressBookCallback callback : callbackList) {
                    try {
                        callback.zte_CBNabBuddyCbSetBuddyAddOk(sessionId, accountId, contactId);
                    } catch (RuntimeException e) {
                        SdkLogger.error(TAG, "registerCallback.zte_BuddysLoadOk error.", e);
                    }
                }
            } else {
                SdkLogger.info(TAG, "handleLoadOk contactCallbackInfo is null.");
            }

        } finally {
            lock.unlock();
        }
    }

    /**
     * Mirrors handleAddFail for removals. zte_NabBuddysRmvBuddy also uses the contact id as the
     * session id.
     */
    protected void handleDeleteFail(UploadNabContactBaseResp uploadNabContactBaseResp) {
        try {
            lock.lock();
            if (uploadNabContactBaseResp != null) {
                String sessionId = uploadNabContactBaseResp.getSessionid();
                String accountId = uploadNabContactBaseResp.getAccountid();
                String contactId = "" + sessionId;
                for (IContactAddressBookCallback callback : callbackList) {
                    try {
                        callback.zte_CBNabBuddyCbSetBuddyRmvFailed(sessionId, accountId, contactId);
                    } catch (RuntimeException e) {
                        SdkLogger.error(TAG, "registerCallback.zte_BuddysLoadOk error.", e);
                    }
                }
            } else {
                SdkLogger.info(TAG, "handleLoadOk contactCallbackInfo is null.");
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Stores the etag, then fires the remove-ok callback with the session id as the contact id.
     * The local row was already deleted in zte_NabBuddysRmvBuddy before the upload.
     */
    protected void handleDeleteOK(UploadNabContactBaseResp uploadNabContactBaseResp) {
        try {
            lock.lock();
            if (uploadNabContactBaseResp != null) {
                String sessionId = uploadNabContactBaseResp.getSessionid();
                String accountId = uploadNabContactBaseResp.getAccountid();
                String contactId = "" + sessionId;
                updateEtag(accountId, uploadNabContactBaseResp.getEtag());
                for (IContactAddressBookCallback callback : callbackList) {
                    try {
                        callback.zte_CBNabBuddyCbSetBuddyRmvOk(sessionId, accountId, contactId);
                    } catch (RuntimeException e) {
                        SdkLogger.error(TAG, "registerCallback.zte_BuddysLoadOk error.", e);
                    }
                }
            } else {
                SdkLogger.info(TAG, "handleLoadOk contactCallbackInfo is null.");
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Deletes the local row before taking the lock, then reports the removal as successful using
     * the caller's own session and contact ids.
     */
    @Override
    public void handleDeleteSuccess(String sessionId, String accountId, String contactId) {
        contactBaseDAO.deleteByPK(accountId, contactId);
        try {
            lock.lock();
            for (IContactAddressBookCallback callback : callbackList) {
                try {
                    callback.zte_CBNabBuddyCbSetBuddyRmvOk(sessionId, accountId, contactId);
                } catch (RuntimeException e) {
                    SdkLogger.error(TAG, "registerCallback.zte_BuddyCbSetBuddyRmvOk error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * The message must be a LoadNabContactBaseResp, or the cast throws. Listeners receive only the
     * session and account ids of the failed load.
     */
    protected void handleLoadFail(Object message) {
        try {
            lock.lock();
            LoadNabContactBaseResp loadNabContactBaseResp = (LoadNabContactBaseResp) message;
            if (loadNabContactBaseResp != null) {
                String sessionId = loadNabContactBaseResp.getSessionid();
                String accountId = loadNabContactBaseResp.getAccountid();
                for (IContactAddressBookCallback callback : callbackList) {
                    try {
                        callback.zte_CBNabBuddysLoadFailed(sessionId, accountId);
                    } catch (RuntimeException e) {
                        SdkLogger.error(TAG, "registerCallback.zte_BuddysLoadOk error.", e);
                    }
                }
            } else {
                SdkLogger.info(TAG, "handleLoadOk contactCallbackInfo is null.");
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * The message is read without a null check, unlike the other handlers. The extended-contact
     * check is triggered first, then the contacts are saved, then listeners receive the ids that
     * were saved.
     */
    protected void handleLoadOK(Object message) {
        try {
            lock.lock();
            LoadNabContactBaseResp loadNabContactBaseResp = (LoadNabContactBaseResp) message;
            NabSyncController.getInstance().checkExtendContact(loadNabContactBaseResp.getAccountid());
           
            String sessionId = loadNabContactBaseResp.getSessionid();
            String accountId = loadNabContactBaseResp.getAccountid();
            // Saving updates the etag and both tags and upserts each contact before any listener
            // is called.
            List<String> contactIds = saveLocalDB(accountId, loadNabContactBaseResp.getEtag(), loadNabContactBaseResp.getContactBaseInfoList());
            for (IContactAddressBookCallback callback : callbackList) {
                try {
                    callback.zte_CBNabBuddysLoadOk(sessionId, accountId, contactIds);
                } catch (RuntimeException e) {
                    SdkLogger.error(TAG, "registerCallback.zte_BuddysLoadOk error.", e);
                }
            }
            
        } finally {
            lock.unlock();
        }
    }

    /**
     * Same failure path as add and remove. Here the session id reported as the contact id comes
     * from IdGenerator.createUniqueId in zte_NabBuddysModify.
     */
    protected void handleModifyFail(UploadNabContactBaseResp uploadNabContactBaseResp) {
        try {
            lock.lock();
            if (uploadNabContactBaseResp != null) {
                String sessionId = uploadNabContactBaseResp.getSessionid();
                String accountId = uploadNabContactBaseResp.getAccountid();
                String str = "" + sessionId;
                for (IContactAddressBookCallback callback : callbackList) {
                    try {
                        callback.zte_CBNabBuddysModifyFailed(sessionId, accountId, str);
                    } catch (RuntimeException e) {
                        SdkLogger.error(TAG, "registerCallback.zte_BuddysLoadOk error.", e);
                    }
                }
            } else {
                SdkLogger.info(TAG, "handleLoadOk contactCallbackInfo is null.");
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Stores the etag and tags, then fires the modify-ok callback to each listener.
     */
    protected void handleModifyOK(UploadNabContactBaseResp uploadNabContactBaseResp) {
        try {
            lock.lock();
            if (uploadNabContactBaseResp != null) {
                String sessionId = uploadNabContactBaseResp.getSessionid();
                String accountId = uploadNabContactBaseResp.getAccountid();
                String str = "" + sessionId;
                updateEtag(accountId, uploadNabContactBaseResp.getEtag());
                for (IContactAddressBookCallback callback : callbackList) {
                    try {
                        callback.zte_CBNabBuddysModifyOk(sessionId, accountId, str);
                    } catch (RuntimeException e) {
                        SdkLogger.error(TAG, "registerCallback.zte_BuddysLoadOk error.", e);
                    }
                }
            } else {
                SdkLogger.info(TAG, "handleLoadOk contactCallbackInfo is null.");
            }

        } finally {
            lock.unlock();
        }
    }

    /**
     * Routes by operation type. A failed full upload of type OPERTYPE_UPLOAD, or any unknown type,
     * matches no branch and is dropped without a callback.
     */
    protected void handleUploadFail(Object message) {
        UploadNabContactBaseResp uploadNabContactBaseResp = (UploadNabContactBaseResp) message;
        if (uploadNabContactBaseResp.getOpertype() == OPERTYPE_ADD) {
            handleAddFail(uploadNabContactBaseResp);
        } else if (uploadNabContactBaseResp.getOpertype() == OPERTYPE_REMOVE) {
            handleDeleteFail(uploadNabContactBaseResp);
        } else if (uploadNabContactBaseResp.getOpertype() == OPERTYPE_MODIFY) {
            handleModifyFail(uploadNabContactBaseResp);
        }
    }

    /**
     * Triggers the extended-contact check for the account on every successful upload, then routes
     * by operation type.
     */
    protected void handleUploadOK(Object message) {
        UploadNabContactBaseResp uploadNabContactBaseResp = (UploadNabContactBaseResp) message;
        NabSyncController.getInstance().checkExtendContact(uploadNabContactBaseResp.getAccountid());
        if (uploadNabContactBaseResp.getOpertype() == OPERTYPE_ADD) {
            handleAddOK(uploadNabContactBaseResp);
        } else if (uploadNabContactBaseResp.getOpertype() == OPERTYPE_REMOVE) {
            handleDeleteOK(uploadNabContactBaseResp);
        } else if (uploadNabContactBaseResp.getOpertype() == OPERTYPE_MODIFY) {
            handleModifyOK(uploadNabContactBaseResp);
        } else if (uploadNabContactBaseResp.getOpertype() == OPERTYPE_UPLOAD) {
            updateEtag(uploadNabContactBaseResp.getAccountid(), uploadNabContactBaseResp.getEtag());
        }
    }

    /**
     * Adding the same callback twice has no effect, because of the contains check, so each
     * listener is notified once per event.
     */
    @Override
    public void registerCallback(IContactAddressBookCallback callback) {
        try {
            lock.lock();
            if (!callbackList.contains(callback)) {
                callbackList.add(callback);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Only later request calls use the replacement. The response handler stays attached to the
     * native object that was set in the constructor.
     */
    public void setNabNative(INabNative nabNative) {
        this.nabNative = nabNative;
    }

    /**
     * Removing a callback that is not registered does nothing.
     */
    @Override
    public void unregisterCallback(IContactAddressBookCallback callback) {
        try {
            lock.lock();
            if (callbackList.contains(callback)) {
                callbackList.remove(callback);
            }
        } finally {
            lock.unlock();
        }

    }

    /**
     * Stores the server etag and sets the remote and local tags to one shared timestamp. The local
     * setters change only the local tag afterwards, so the two tags then differ. Accounts without
     * a profile row are skipped.
     */
    protected void updateEtag(String accountId, String etag) {
        ProfileBaseInfo profileBaseInfo = profileBaseDAO.queryByPK(accountId);
        if (null != profileBaseInfo) {
            profileBaseInfo.setEtag(etag);
            String tag = IdGenerator.currentTimeMillisString();
            profileBaseInfo.setRemotetag(tag);
            profileBaseInfo.setLocaltag(tag);
            profileBaseDAO.update(profileBaseInfo);
        }
    }

    /**
     * 
     * 扩展信息回调时更新联系人名称.
     * <p>
     * 在锁内保存，名称未变化时不做处理
     * 
     * @param userAccount 用户账号
     * @param remoteAccount 联系人账号
     * @param firstName 联系人名称
     */
    public void updateFirstNameWhenExtendCallback(String userAccount, String remoteAccount, String firstName) {
        try {
            lock.lock();
            // A RuntimeException raised here or by the DAO is caught below and logged, so the
            // caller never sees it.
            StringUtils.checkUtf8Length(firstName, 60);

            com.talletia.sdk.nab.dao.info.ContactBaseInfo contactBaseInfo = contactBaseDAO.queryByPK(userAccount, remoteAccount);
            // A missing row, or a name different from the stored buddy name, leads to a write. For
            // example, if the stored name is Ann and Ann arrives again, nothing is written and no
            // callback fires.
            if (contactBaseInfo == null || !(firstName.equals(contactBaseInfo.getBuddyname()))) {
                // 执行信息更新
                updataLocaltag(userAccount, IdGenerator.currentTimeMillisString());
                if (null != contactBaseInfo) {
                    contactBaseInfo.setBuddyname(firstName);
                    contactBaseDAO.update(contactBaseInfo);
                } else {
                    com.talletia.sdk.nab.dao.info.ContactBaseInfo newContactBaseInfo = new com.talletia.sdk.nab.dao.info.ContactBaseInfo();
                    newContactBaseInfo.setAccountid(userAccount);
                    newContactBaseInfo.setContactid(remoteAccount);
                    newContactBaseInfo.setBuddyname(firstName);
                    contactBaseDAO.insert(newContactBaseInfo);
                }
                List<String> contactIds = new ArrayList<>();
                contactIds.add(remoteAccount);
                // 触发回调
                for (IContactAddressBookCallback callback : callbackList) {
                    try {
                        // The empty session id tells listeners that this load notice did not come
                        // from a zte_NabBuddysLoad request. The id list contains only this one
                        // contact.
                        callback.zte_CBNabBuddysLoadOk("", userAccount, contactIds);
                    } catch (RuntimeException e) {
                        SdkLogger.error(TAG, "updateFirstNameWhenExtendCallback error.", e);
                    }
                }
            } else {
                SdkLogger.info(TAG, "updateFirstNameWhenExtendCallback. info is null or value is equal.");
            }
        } catch (RuntimeException e) {
            SdkLogger.error(TAG, "updateFirstNameWhenExtendCallback RuntimeException.", e);
        } finally {
            lock.unlock();
        }
    }

    /**
     * When the contact row is missing, CommonFlagEnum.NO is returned instead of null.
     */
    @Override
    public CommonFlagEnum zte_NabBuddyCareerGetCommonflagg(String accountID, String contactId) {
        com.talletia.sdk.nab.dao.info.ContactBaseInfo existContactBaseInfo = contactBaseDAO.queryByPK(accountID, contactId);
        if (existContactBaseInfo != null) {
            return CommonFlagEnum.initWithValue(existContactBaseInfo.getCommonflag());
        } else {
            return CommonFlagEnum.NO;
        }
    }

    /**
     * When the contact row is missing, RCSFlagEnum.NO is returned instead of null.
     */
    @Override
    public RCSFlagEnum zte_NabBuddyCareerGetRcsflag(String accountId, String contactId) {
        com.talletia.sdk.nab.dao.info.ContactBaseInfo existContactBaseInfo = contactBaseDAO.queryByPK(accountId, contactId);
        if (existContactBaseInfo != null) {
            return RCSFlagEnum.initWithValue(existContactBaseInfo.getRcsflag());
        } else {
            return RCSFlagEnum.NO;
        }
    }

    /**
     * Upserts the flag. When no row exists, a new row is created with only the account, contact
     * and flag set. The profile local tag is stamped either way.
     */
    @Override
    public void zte_NabBuddyCareerSetCommonflagg(String accountID, String contactId, CommonFlagEnum cfe) {
        com.talletia.sdk.nab.dao.info.ContactBaseInfo existContactBaseInfo = contactBaseDAO.queryByPK(accountID, contactId);
        updataLocaltag(accountID, IdGenerator.currentTimeMillisString());
        if (null != existContactBaseInfo) {
            existContactBaseInfo.setCommonflag(cfe.getValue());
            contactBaseDAO.update(existContactBaseInfo);
        } else {
            com.talletia.sdk.nab.dao.info.ContactBaseInfo newContactBaseInfo = new com.talletia.sdk.nab.dao.info.ContactBaseInfo();
            newContactBaseInfo.setAccountid(accountID);
            newContactBaseInfo.setContactid(contactId);
            newContactBaseInfo.setCommonflag(cfe.getValue());
            contactBaseDAO.insert(newContactBaseInfo);
        }
    }

    /**
     * Same upsert-and-stamp pattern as the common flag setter, applied to the RCS flag. The stored
     * value is not what uploads send, because uploadAllContactBase always sends 1.
     */
    @Override
    public void zte_NabBuddyCareerSetRcsflag(String accountId, String contactId, RCSFlagEnum rcsfe) {
        com.talletia.sdk.nab.dao.info.ContactBaseInfo existContactBaseInfo = contactBaseDAO.queryByPK(accountId, contactId);
        updataLocaltag(accountId, IdGenerator.currentTimeMillisString());
        if (null != existContactBaseInfo) {
            existContactBaseInfo.setRcsflag(rcsfe.getValue());
            contactBaseDAO.update(existContactBaseInfo);
        } else {
            com.talletia.sdk.nab.dao.info.ContactBaseInfo newContactBaseInfo = new com.talletia.sdk.nab.dao.info.ContactBaseInfo();
            newContactBaseInfo.setAccountid(accountId);
            newContactBaseInfo.setContactid(contactId);
            newContactBaseInfo.setRcsflag(rcsfe.getValue());
            contactBaseDAO.insert(newContactBaseInfo);
        }
    }

    /**
     * Returns the stored buddy name, or an empty string when the contact has no row.
     */
    @Override
    public String zte_NabBuddyNameGetFirst(String accountID, String contactId) {
        com.talletia.sdk.nab.dao.info.ContactBaseInfo existContactBaseInfo = contactBaseDAO.queryByPK(accountID, contactId);
        if (existContactBaseInfo != null) {
            return existContactBaseInfo.getBuddyname();
        } else {
            return "";
        }
    }

    @Override
    public void zte_NabBuddyNameSetFirst(String accountID, String contactId, String firstName) {
        // The name length is checked before anything is read or written, so whatever the check
        // throws stops the method before the tag or row changes.
        StringUtils.checkUtf8Length(firstName, 60);
        com.talletia.sdk.nab.dao.info.ContactBaseInfo existContactBaseInfo = contactBaseDAO.queryByPK(accountID, contactId);
        updataLocaltag(accountID, IdGenerator.currentTimeMillisString());
        if (null != existContactBaseInfo) {
            existContactBaseInfo.setBuddyname(firstName);
            contactBaseDAO.update(existContactBaseInfo);
        } else {
            com.talletia.sdk.nab.dao.info.ContactBaseInfo newContactBaseInfo = new com.talletia.sdk.nab.dao.info.ContactBaseInfo();
            newContactBaseInfo.setAccountid(accountID);
            newContactBaseInfo.setContactid(contactId);
            newContactBaseInfo.setBuddyname(firstName);
            contactBaseDAO.insert(newContactBaseInfo);
        }
    }

    /**
     * Returns the stored telephone value, or an empty string when the contact has no row.
     */
    @Override
    public String zte_NabBuddyTelGetTel(String accountID, String contactId) {
        com.talletia.sdk.nab.dao.info.ContactBaseInfo existContactBaseInfo = contactBaseDAO.queryByPK(accountID, contactId);
        if (existContactBaseInfo != null) {
            return existContactBaseInfo.getTel();
        } else {
            return "";
        }
    }

    @Override
    public void zte_NabBuddyTelSetTel(String accountID, String contactId, String tel) {
        // The tel limit is 30, half of the 60 used for names, and it is checked before any tag or
        // row is written.
        StringUtils.checkUtf8Length(tel, 30);
        com.talletia.sdk.nab.dao.info.ContactBaseInfo existContactBaseInfo = contactBaseDAO.queryByPK(accountID, contactId);
        updataLocaltag(accountID, IdGenerator.currentTimeMillisString());
        if (null != existContactBaseInfo) {
            existContactBaseInfo.setTel(tel);
            contactBaseDAO.update(existContactBaseInfo);
        } else {
            com.talletia.sdk.nab.dao.info.ContactBaseInfo newContactBaseInfo = new com.talletia.sdk.nab.dao.info.ContactBaseInfo();
            newContactBaseInfo.setAccountid(accountID);
            newContactBaseInfo.setContactid(contactId);
            newContactBaseInfo.setTel(tel);
            contactBaseDAO.insert(newContactBaseInfo);
        }
    }

    @Override
    public String zte_NabBuddysAddBuddy(String accountID, String contactId) {
        // The contact id becomes the session id, so the add callbacks can report the contact id
        // back by reading the response's session id.
        String sessionId = "" + contactId;
        // The return value is ignored, so this method returns the session id even when the native
        // call fails. The upload contains only contacts that already have local rows.
        uploadAllContactBase(sessionId, accountID, OPERTYPE_ADD);
        // Runs right after the request is sent, without waiting for the server response.
        NabSyncController.getInstance().checkExtendContact(accountID, contactId);
        return sessionId;
    }

    /**
     * Requests the server address book under a fresh session id. The reply arrives in handleLoadOK
     * or handleLoadFail.
     */
    @Override
    public String zte_NabBuddysLoad(String accountID) {
        String sessionId = IdGenerator.createUniqueId();
        boolean isOK = false;
        UserProfileInfo userProfileInfo = userProfileDAO.queryByPK(accountID);
        if (userProfileInfo != null) {
            String userName = userProfileInfo.getUserpassword();
            isOK = nabNative.jni_queryContactBase(sessionId, accountID, userName);
            if (!isOK) {
                // Null means the native layer rejected the request. A missing user profile still
                // returns the id, even though no request was sent.
                return null;
            }
            return sessionId;
        }

        return sessionId;
    }

    /**
     * Re-uploads every local contact under a fresh session id. The upload result is not checked,
     * so the returned id does not show whether the request was sent.
     */
    @Override
    public String zte_NabBuddysModify(String accountID) {
        String sessionId = IdGenerator.createUniqueId();
        uploadAllContactBase(sessionId, accountID, OPERTYPE_MODIFY);
        return sessionId;
    }

    @Override
    public String zte_NabBuddysRmvBuddy(String accountID, String contactId) {
        // The row is deleted before the upload, so the uploaded list already leaves this contact
        // out.
        contactBaseDAO.deleteByPK(accountID, contactId);
        String sessionId = "" + contactId;
        uploadAllContactBase(sessionId, accountID, OPERTYPE_REMOVE);
        return sessionId;
    }

    /**
     * Sends the full local list as OPERTYPE_UPLOAD. Success only refreshes the etag and tags in
     * handleUploadOK, and failure produces no callback.
     */
    @Override
    public String zte_NabBuddysUpload(String accountID) {
        String sessionId = IdGenerator.createUniqueId();
        uploadAllContactBase(sessionId, accountID, OPERTYPE_UPLOAD);
        return sessionId;
    }

    /**
     * Returns the stored remark name, or an empty string when the contact has no row.
     */
    @Override
    public String zte_NabCprofPccCareerGetremarkname(String accountID, String contactId) {
        com.talletia.sdk.nab.dao.info.ContactBaseInfo existContactBaseInfo = contactBaseDAO.queryByPK(accountID, contactId);
        if (existContactBaseInfo != null) {
            return existContactBaseInfo.getMarkname();
        } else {
            return "";
        }

    }

    /**
     * Checks the remark length against the same 60 limit used for names, then stamps the local tag
     * and upserts the remark name.
     */
    @Override
    public void zte_NabCprofPccCareerSetremarkname(String accountID, String contactId, String markName) {
        StringUtils.checkUtf8Length(markName, 60);
        com.talletia.sdk.nab.dao.info.ContactBaseInfo existContactBaseInfo = contactBaseDAO.queryByPK(accountID, contactId);
        updataLocaltag(accountID, IdGenerator.currentTimeMillisString());

        if (null != existContactBaseInfo) {
            existContactBaseInfo.setMarkname(markName);
            contactBaseDAO.update(existContactBaseInfo);
        } else {
            com.talletia.sdk.nab.dao.info.ContactBaseInfo newContactBaseInfo = new com.talletia.sdk.nab.dao.info.ContactBaseInfo();
            newContactBaseInfo.setAccountid(accountID);
            newContactBaseInfo.setContactid(contactId);
            newContactBaseInfo.setMarkname(markName);
            contactBaseDAO.insert(newContactBaseInfo);
        }
    }
}
