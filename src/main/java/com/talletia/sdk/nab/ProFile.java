/*
 * Keeps a local per-account profile record, reached through a user-profile DAO, in step with a
 * native profile service. Each getter reads one field of the stored record and falls back to an
 * empty string, or UNKNOWN for gender, when the account has no record. Each setter checks the
 * value's UTF-8 length, then updates the record or inserts a new one, stamping a fresh local tag.
 * The add, upload and load requests copy the stored record into a ProfileInfo, pass it to the
 * native layer under a new session id, and return that id, or null if the native call refuses it.
 * Native results return through ProFileHandler to the handler methods, which write the server data
 * back to the store and notify every registered callback while holding the shared lock.
 */
package com.talletia.sdk.nab;

import android.os.Looper;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.enumclass.GenderEnum;
import com.talletia.sdk.nab.dao.IUserProfileDAO;
import com.talletia.sdk.nab.dao.UserProfileDAO;
import com.talletia.sdk.nab.dao.info.UserProfileInfo;
import com.talletia.sdk.util.CacheUtil;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.ucs.tvcall.ocx.nab.ProfileCallbackInfo;
import com.talletia.ucs.tvcall.ocx.nab.ProfileInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ProFile implements IProFile {

    /**
     * Log tag used by every SdkLogger call in this class, holding the fully qualified class name.
     */
    private final String TAG = ProFile.class.getName();

    /**
     * The copy-on-write list lets the handler loops iterate over a stable snapshot. Registration
     * and removal also take the lock, so the contains-then-add check cannot let the same callback
     * in twice.
     */
    List<IProFileCallback> callbackList = new CopyOnWriteArrayList<IProFileCallback>();

    /**
     * Serialises callback registration and removal with callback dispatch. It also covers the DAO
     * writes made by the two success handlers, so a store update and its notifications are never
     * interleaved with another handler's.
     */
    private final Lock lock = new ReentrantLock();

    /**
     * Native bridge taken from NativeLoader in the constructor. It can be replaced through
     * setNabNative, and all add, upload and query requests go through it.
     */
    INabNative nabNative;

    /**
     * Each instance creates its own DAO, and every getter, setter and handler reads or writes
     * profile rows through it, keyed by account id.
     */
    IUserProfileDAO userProfileDAO = new UserProfileDAO();

    /**
     * The Looper goes to ProFileHandler, which ties native responses back to this instance through
     * ProFileCallback so they reach the handler methods below.
     */
    public ProFile(Looper looper) {
        // The native library must be loaded before getNabNative is asked for the bridge.
        NativeLoader.load();
        // The constructor casts this bridge to NabNative to install the handler, so construction
        // throws ClassCastException if the loader returns another INabNative type.
        this.nabNative = NativeLoader.getNabNative();
        ((NabNative) this.nabNative).setProFileHandler(new ProFileHandler(this, looper, new ProFileCallback(this)));
    }

    /**
     * 组装图标路径
     */
    private String assemplyImageFilePath(String fileName) {
        // Stays empty when the name is null or empty, so a server profile without an icon stores
        // an empty icon path.
        String icon = "";
        if (fileName != null && fileName.length() > 0) {
            // The base directory is read from the cache under "NabIconPath", the same key that
            // copytoSDKTempDir uses for its target folder.
            icon = CacheUtil.get("NabIconPath");
            // Makes sure exactly one separator joins directory and name. Both "/data/icons/" and
            // "/data/icons" with "a.jpg" give "/data/icons/a.jpg".
            if ("/".equals(icon.substring(icon.length() - 1))) {
                icon += fileName;
            } else {
                icon += "/" + fileName;
            }
        }

        return icon;
    }

    /**
     * 用户自定义文件拷贝到SDK 指定目录
     *
     * @param sourceFile 待拷贝文件
     * @return 返回被拷贝文件的路径，拷贝失败时返回 null
     */
    private String copytoSDKTempDir(String accountid, File sourceFile) {
        SdkLogger.info(TAG, "copyFileToFiles");
        // Stays null on either exception path, which the icon setter treats as a failed copy.
        String targetPath = null;
        String tempDir = CacheUtil.get("NabIconPath");
        // The name is built from the account id and the current-time string, always with a .jpg
        // extension whatever the source format. Account "1001" with time string "123" gives
        // "1001_123.jpg".
        String targetFileName = accountid + "_" + IdGenerator.currentTimeMillisString() + ".jpg";

        File futureStudioIconFile = new File(tempDir, targetFileName);
        File file = new File(tempDir);

        // A file already holding the target name is removed first. A failed delete is only logged.
        if (futureStudioIconFile.exists()) {
            if (!futureStudioIconFile.delete()) {
                SdkLogger.error(TAG, "copytoSDKTempDir,file delete error");
            }
        }
        // Creates the icon directory when it is absent, logging a failure only. If it still does
        // not exist, opening the output stream throws FileNotFoundException and the method returns
        // null.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                SdkLogger.error(TAG, "copytoSDKTempDir,file mkdirs error");
            }
        }
        // The copy runs only when the target is now absent. If the earlier delete failed, no copy
        // is made and the existing file's path is returned.
        if (!futureStudioIconFile.exists()) {
            SdkLogger.info(TAG, "copyFileToFiles,file exist");

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                SdkLogger.info(TAG, "copyFileToFiles,copyfile");
                inputStream = new FileInputStream(sourceFile);
                outputStream = new BufferedOutputStream(new FileOutputStream(futureStudioIconFile));
                inputStream.available();
                // Copies in 1024-byte chunks until read returns -1. Each write uses only the count
                // actually read, so a short final chunk is not padded.
                byte[] buffer = new byte[1024];

                int count = 0;

                while ((count = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, count);
                }

                // Pushes the buffered bytes to disk before the finally block closes the stream.
                outputStream.flush();

            } catch (FileNotFoundException e1) {
                SdkLogger.info(TAG, "copyFileToFiles,ex1");
                e1.printStackTrace();
                return targetPath;
            } catch (IOException e) {
                SdkLogger.info(TAG, "copyFileToFiles,ex2");
                e.printStackTrace();
                return targetPath;
            } finally {
                // The finally block runs on the success path and both catch paths. Close errors
                // are swallowed so they cannot replace the method's result or a null return.
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException | RuntimeException e) {
                        // nothing to do
                    }
                }

                if (null != outputStream) {
                    try {
                        outputStream.close();
                    } catch (IOException | RuntimeException e) {
                        // nothing to do
                    }
                }
            }
        }

        // Reached after a successful copy, or when no copy was attempted. Callers store this
        // absolute path as the icon.
        targetPath = futureStudioIconFile.getAbsolutePath();
        return targetPath;
    }

    /**
     * 加载用户信息
     */
    private void loadLocaleInfo(ProfileInfo info) {
        // Fills the outgoing request from the stored record. With no record, info carries only the
        // account id that the caller set.
        UserProfileInfo userProfileInfo = userProfileDAO.queryByPK(info.getAccountid());

        if (null != userProfileInfo) {
            info.setAccountid(userProfileInfo.getAccountid());
            info.setFirstname(userProfileInfo.getFirstname());
            info.setFamilyname(userProfileInfo.getFamilyname());
            info.setAddr(userProfileInfo.getAddr());
            info.setTel(userProfileInfo.getTel());
            info.setOfficetel(userProfileInfo.getOfficetel());
            info.setOfficeaddr(userProfileInfo.getOfficeaddr());
            info.setBirthdate(userProfileInfo.getBirthdate());
            info.setEmployer(userProfileInfo.getEmployer());
            info.setDuty(userProfileInfo.getDuty());
            info.setEmail(userProfileInfo.getEmail());
            info.setSignature(userProfileInfo.getSignature());
            info.setArea(userProfileInfo.getArea());
            // The stored int gender is narrowed to a byte for the native request.
            info.setGender((byte) userProfileInfo.getGender());
            info.setUserpassword(userProfileInfo.getUserpassword());

            // Only the last path segment is sent, undoing the join made by assemplyImageFilePath.
            // "/data/icons/1001_123.jpg" goes out as "1001_123.jpg".
            String[] iconArray = userProfileInfo.getIcon().split("/");
            info.setIcon(iconArray[iconArray.length - 1]);
            info.setEtag(userProfileInfo.getEtag());
        }
    }

    public INabNative getNabNative() {
        return nabNative;
    }

    /**
     * Called through the handler when an add or upload request fails. Every callback is told, and
     * a RuntimeException from one is logged so the rest still run.
     */
    public void handlerAddProfileFail(String sessionid, String accountid) {
        try {
            lock.lock();
            // Callbacks run while the lock is held.
            for (IProFileCallback temp : callbackList) {
                try {
                    temp.zte_CBNabCprofPccUploadAllFailed(sessionid, accountid);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, "registerCallback.zte_CprofCbSetPccAllUploadFail error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理添加个人信息成功响应
     */
    public void handlerAddProfileSuccess(ProfileCallbackInfo msgInfo, String sessionid, String accountid) {
        // Called when an add or upload succeeds. The server etag is saved before any callback
        // runs, so a callback that reads the store sees the new etag.
        try {
            lock.lock();
            if (null != msgInfo && null != msgInfo.getProfileInfo()) {
                updateEtag(msgInfo.getProfileInfo());
            }

            for (IProFileCallback temp : callbackList) {
                try {
                    temp.zte_CBNabCprofPccUploadAllOk(sessionid, accountid);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, "registerCallback.zte_CprofCbSetPccAllUploadOk error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理加载用户个人信息错误响应
     */
    public void handlerQueryProfileFail(String sessionid, String accountid) {
        // Called when a load request fails. Nothing is written to the store, and each callback
        // gets the load-failed notice with the request's session id.
        SdkLogger.error(TAG, "NabConstantsCode.PROFILEHANDLER_QUERY_FAIL.");
        try {
            lock.lock();
            for (IProFileCallback temp : callbackList) {
                try {
                    temp.zte_CBNabCprofPccLoadAllFailed(sessionid, accountid);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, "registerCallback.zte_CprofCbSetPccAllLoadFail error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理查询个人信息处理成功
     */
    public void handlerQueryProfileSuccess(ProfileCallbackInfo msgInfo, String sessionid, String accountid) {
        // Called when a load request succeeds. The downloaded profile replaces the stored fields
        // before callbacks are notified.
        SdkLogger.error(TAG, "用户信息下载成功 sessionid:" + sessionid + ";accountid:" + accountid);
        try {
            lock.lock();
            if (null != msgInfo && null != msgInfo.getProfileInfo()) {
                // Skipped when the response carries no profile, but the load-ok notice is still
                // sent to every callback.
                updateProfileInfo(msgInfo.getProfileInfo());
            }
            SdkLogger.error(TAG, "用户信息下载成功.callbackList:" + callbackList.size());
            for (IProFileCallback temp : callbackList) {
                try {
                    temp.zte_CBNabCprofPccLoadAllOk(sessionid, accountid);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, "registerCallback.zte_CprofCbSetPccAllLoadOk error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void registerCallback(IProFileCallback callback) {
        // Adding the same callback object again has no effect, so it is notified once per event.
        try {
            lock.lock();
            if (!callbackList.contains(callback)) {
                callbackList.add(callback);
            }
        } finally {
            lock.unlock();
        }
    }

    public void setNabNative(INabNative nabNative) {
        this.nabNative = nabNative;
    }

    @Override
    public void unregisterCallback(IProFileCallback callback) {
        // Removing a callback that was never registered does nothing.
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
     * 更新etag
     *
     * @param pinfo 个人信息对象
     */
    protected void updateEtag(ProfileInfo pinfo) {
        // Touches only the account id, the etag and both tags, so locally edited fields stay as
        // they are. A missing account gets a new row with just these values.
        boolean isInsert = false;
        String accountid = pinfo.getAccountid();

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        if (null == info) {
            isInsert = true;
        }

        if (isInsert) {
            info = new UserProfileInfo();
        }

        info.setAccountid(pinfo.getAccountid());
        info.setEtag(pinfo.getEtag());

        // Remote and local tags get the same time string, marking the record as matching the
        // server after the upload.
        String remoteTag = IdGenerator.currentTimeMillisString();

        info.setRemotetag(remoteTag);
        info.setLocaltag(remoteTag);

        if (isInsert) {
            userProfileDAO.insert(info);
        } else {
            userProfileDAO.update(info);
        }
    }

    /**
     * 更新本地保存的用户信息
     *
     * @param pinfo 个人信息对象
     */
    protected void updateProfileInfo(ProfileInfo pinfo) {
        // Overwrites each field the server returned, inserting a row when the account has none.
        // The password is not among the copied fields, so a stored password is kept on update.
        boolean isInsert = false;
        String accountid = pinfo.getAccountid();

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);

        if (null == info) {
            isInsert = true;
        }

        if (isInsert) {
            info = new UserProfileInfo();
        }

        info.setAccountid(pinfo.getAccountid());

        info.setFirstname(pinfo.getFirstname());
        info.setFamilyname(pinfo.getFamilyname());
        info.setAddr(pinfo.getAddr());
        info.setTel(pinfo.getTel());
        info.setOfficetel(pinfo.getOfficetel());
        info.setBirthdate(pinfo.getBirthdate());
        info.setOfficeaddr(pinfo.getOfficeaddr());
        info.setEmployer(pinfo.getEmployer());
        info.setDuty(pinfo.getDuty());
        info.setEmail(pinfo.getEmail());
        info.setEtag(pinfo.getEtag());
        // The server sends a bare file name, which is stored as a full path under the icon
        // directory, or as an empty string when there is no name.
        info.setIcon(assemplyImageFilePath(pinfo.getIcon()));

        // As in updateEtag, equal tags mark the record as matching the server after a download.
        String remoteTag = IdGenerator.currentTimeMillisString();

        info.setRemotetag(remoteTag);
        info.setLocaltag(remoteTag);

        info.setGender(pinfo.getGender());
        info.setArea(pinfo.getArea());
        info.setSignature(pinfo.getSignature());

        if (isInsert) {
            userProfileDAO.insert(info);
        } else {
            userProfileDAO.update(info);
        }
    }

    @Override
    public String zte_NabCprofPccAdd(String accountid) {
        // A new id for each request. The caller gets it back to match the later success or failure
        // callback, which carries the same session id.
        String sessionid = IdGenerator.createUniqueId();
        ProfileInfo info = new ProfileInfo();
        info.setAccountid(accountid);

        loadLocaleInfo(info);

        SdkLogger.info(TAG,"zte_CprofPccAdd jni_addProfile : sessionID==" + sessionid + ";accountid== " + accountid + "  start");

        // A false return from the native layer turns the result into null, and the end-of-call log
        // is written only on success.
        if (!nabNative.jni_addProfile(sessionid, info)) {
            sessionid = null;
        }else{
            SdkLogger.info(TAG,"zte_CprofPccAdd jni_addProfile : sessionID==" + sessionid + ";accountid== " + accountid + "  end");
        }

        return sessionid;
    }

    @Override
    public String zte_NabCprofPccAddrGetAddr(String accountid) {

        // Each getter follows this pattern and returns the default when the account has no stored
        // row.
        String result = "";

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);

        if (null != info) {
            result = info.getAddr();
        }

        return result;
    }

    @Override
    public void zte_NabCprofPccAddrSetAddr(String accountid, String charset) {

        // Each setter checks the value's length against its own limit, 180 here, before reading or
        // writing the store.
        StringUtils.checkUtf8Length(charset, 180);

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);

        // Setters change only the local tag and leave the remote tag as it was, so after a local
        // edit the two tags differ until an upload or load sets both again.
        String tag = IdGenerator.currentTimeMillisString();

        if (null != info) {

            info.setAddr(charset);
            info.setLocaltag(tag);

            userProfileDAO.update(info);

        } else {

            // For an account with no row, a new row is created holding only the account id, the
            // local tag and this one field.
            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setAddr(charset);

            userProfileDAO.insert(insertdata);
        }
    }

    @Override
    public String zte_NabCprofPccBirthGetDate(String accountid) {
        String result = "";

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        if (null != info) {
            result = info.getBirthdate();
        }

        return result;
    }

    @Override
    public void zte_NabCprofPccBirthSetDate(String accountid, String charset) {

        // The birth-date limit is 12, checked with the same length helper as the other setters.
        StringUtils.checkUtf8Length(charset, 12);
        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        String tag = IdGenerator.currentTimeMillisString();
        if (null != info) {
            info.setBirthdate(charset);
            info.setLocaltag(tag);
            userProfileDAO.update(info);
        } else {
            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setBirthdate(charset);
            userProfileDAO.insert(insertdata);
        }

    }

    @Override
    public void zte_NabCprofPccBirthSetOfficeAddr(String accountid, String charset) {

        // Writes the office address, using the same 180 limit as the home address setter.
        StringUtils.checkUtf8Length(charset, 180);

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);

        String tag = IdGenerator.currentTimeMillisString();

        if (null != info) {
            info.setOfficeaddr(charset);
            info.setLocaltag(tag);

            userProfileDAO.update(info);
        } else {
            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setOfficeaddr(charset);
            userProfileDAO.insert(insertdata);
        }
    }

    @Override
    public String zte_NabCprofPccCareerGetArea(String accountid) {
        SdkLogger.info(TAG,"zte_CprofPccGetArea");

        String result = "";

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);

        if (null != info) {
            result = info.getArea();
        }

        return result;
    }

    @Override
    public String zte_NabCprofPccCareerGetDuty(String accountid) {
        String result = "";
        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        if (null != info) {
            result = info.getDuty();
        }
        return result;
    }

    @Override
    public String zte_NabCprofPccCareerGetEmail(String accountid) {
        String result = "";
        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        if (null != info) {
            result = info.getEmail();
        }
        return result;
    }

    @Override
    public String zte_NabCprofPccCareerGetEmployer(String accountid) {
        String result = "";
        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        if (null != info) {
            result = info.getEmployer();
        }
        return result;
    }

    @Override
    public GenderEnum zte_NabCprofPccCareerGetGender(String accountid) {
        SdkLogger.info(TAG, "zte_CprofPccGetGender");
        // Returned when the account has no stored row.
        GenderEnum result = GenderEnum.UNKNOWN;

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        if (null != info) {
            // The stored int is mapped back to the enum, the inverse of the getValue call used by
            // the gender setter.
            result = GenderEnum.initWithValue(info.getGender());
        }
        return result;
    }

    @Override
    public String zte_NabCprofPccCareerGetIcon(String accountid) {
        SdkLogger.info(TAG, "zte_CprofPccGetIcon");

        String result = "";

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);

        if (null != info) {
            // Returns the full local path as stored, from either the icon setter or a server
            // download.
            result = info.getIcon();
        }

        return result;
    }

    @Override
    public String zte_NabCprofPccCareerGetSignature(String accountid) {
        SdkLogger.info(TAG,"zte_CprofPccGetSignature");
        String result = "";

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);

        if (null != info) {
            result = info.getSignature();
        }
        return result;
    }

    @Override
    public void zte_NabCprofPccCareerSetArea(String accountid, String charset) {
        // The area field has the shortest limit among the setters, 10.
        StringUtils.checkUtf8Length(charset, 10);
        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        String tag = IdGenerator.currentTimeMillisString();

        if (null != info) {
            info.setArea(charset);
            info.setLocaltag(tag);
            userProfileDAO.update(info);
        } else {
            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setArea(charset);
            userProfileDAO.insert(insertdata);
        }
    }

    @Override
    public void zte_NabCprofPccCareerSetDuty(String accountid, String charset) {

        // Duty is limited to 60 and email to 50, each checked the same way before the store is
        // touched.
        StringUtils.checkUtf8Length(charset, 60);
        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        String tag = IdGenerator.currentTimeMillisString();

        if (null != info) {
            info.setDuty(charset);
            info.setLocaltag(tag);
            userProfileDAO.update(info);
        } else {
            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setDuty(charset);
            userProfileDAO.insert(insertdata);
        }
    }

    @Override
    public void zte_NabCprofPccCareerSetEmail(String accountid, String charset) {

        StringUtils.checkUtf8Length(charset, 50);

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        String tag = IdGenerator.currentTimeMillisString();
        if (null != info) {
            info.setEmail(charset);
            info.setLocaltag(tag);
            userProfileDAO.update(info);
        } else {
            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setEmail(charset);
            userProfileDAO.insert(insertdata);
        }

    }

    @Override
    public void zte_NabCprofPccCareerSetEmployer(String accountid, String charset) {
        StringUtils.checkUtf8Length(charset, 90);

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        String tag = IdGenerator.currentTimeMillisString();

        if (null != info) {
            info.setEmployer(charset);
            info.setLocaltag(tag);
            userProfileDAO.update(info);
        } else {
            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setEmployer(charset);
            userProfileDAO.insert(insertdata);
        }
    }

    @Override
    public void zte_NabCprofPccCareerSetGender(String accountid, GenderEnum gender) {

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        String tag = IdGenerator.currentTimeMillisString();
        if (null != info) {
            // The enum's numeric value is what is stored, and it later goes out as a byte in
            // loadLocaleInfo.
            info.setGender(gender.getValue());
            info.setLocaltag(tag);
            userProfileDAO.update(info);
        } else {
            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setGender(gender.getValue());
            userProfileDAO.insert(insertdata);
        }
    }

    /**
     * The source file must exist or IllegalArgumentException is thrown. It is copied into the icon
     * directory, a null from the copy raises IllegalStateException, and the copy's absolute path
     * is what gets stored. The caller's own path is never stored.
     */
    @Override
    public void zte_NabCprofPccCareerSetIcon(String accountid, String fileName) {
        SdkLogger.info(TAG,"zte_CprofPccSetIcon");
        String outfileName = null;
        File sourceFile = new File(fileName);
        if (!sourceFile.exists()) {
            throw new IllegalArgumentException("not find " + fileName);
        }

        outfileName = copytoSDKTempDir(accountid, sourceFile);
        if (null == outfileName) {
            throw new IllegalStateException("copy icon failed " + fileName);
        }

        // The 100 limit applies to the full copied path, not to the caller's file name.
        StringUtils.checkUtf8Length(outfileName, 100);

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        String tag = IdGenerator.currentTimeMillisString();

        if (null != info) {
            info.setIcon(outfileName);
            info.setLocaltag(tag);
            userProfileDAO.update(info);
        } else {
            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setIcon(outfileName);
            userProfileDAO.insert(insertdata);
        }
    }

    @Override
    public void zte_NabCprofPccCareerSetSignature(String accountid, String charset) {

        // Signature and employer both use a limit of 90.
        StringUtils.checkUtf8Length(charset, 90);

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        String tag = IdGenerator.currentTimeMillisString();

        if (null != info) {
            info.setSignature(charset);
            info.setLocaltag(tag);
            userProfileDAO.update(info);
        } else {
            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setSignature(charset);
            userProfileDAO.insert(insertdata);
        }
    }

    @Override
    public String zte_NabCprofPccGetOfficeAddr(String accountid) {

        String result = "";

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);

        if (null != info) {
            result = info.getOfficeaddr();
        }

        return result;
    }

    @Override
    public String zte_NabCprofPccLoadAll(String accountid) {
        // Sends the local record along with the query. The downloaded profile is written back
        // later by handlerQueryProfileSuccess, not here.
        String sessionid = IdGenerator.createUniqueId();
        ProfileInfo info = new ProfileInfo();
        info.setAccountid(accountid);

        loadLocaleInfo(info);

        // A false return from the native layer gives null instead of a session id.
        if (!nabNative.jni_queryProfile(sessionid, info)) {
            sessionid = null;
        } else {
            SdkLogger.info(TAG, "zte_NabCprofPccloadAll jni_queryProfile");
        }

        return sessionid;
    }

    @Override
    public String zte_NabCprofPccNameGetFamily(String accountid) {
        String result = "";
        UserProfileInfo info = userProfileDAO.queryByPK(accountid);

        if (null != info) {
            result = info.getFamilyname();
        }

        return result;
    }

    @Override
    public String zte_NabCprofPccNameGetFirst(String accountid) {

        String result = "";

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        if (null != info) {
            result = info.getFirstname();
        }

        return result;
    }

    @Override
    public void zte_NabCprofPccNameSetFamily(String accountid, String charset) {
        // The family name allows 100, while the first name and both phone numbers allow 30.
        StringUtils.checkUtf8Length(charset, 100);

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        String tag = IdGenerator.currentTimeMillisString();

        if (null != info) {

            info.setFamilyname(charset);
            info.setLocaltag(tag);
            userProfileDAO.update(info);
        } else {
            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setFamilyname(charset);
            userProfileDAO.insert(insertdata);
        }
    }

    @Override
    public void zte_NabCprofPccNameSetFirst(String accountid, String charset) {

        StringUtils.checkUtf8Length(charset, 30);
        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        String tag = IdGenerator.currentTimeMillisString();

        if (null != info) {
            info.setFirstname(charset);
            info.setLocaltag(tag);
            userProfileDAO.update(info);
        } else {
            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setFirstname(charset);
            userProfileDAO.insert(insertdata);
        }
    }

    @Override
    public String zte_NabCprofPccTelGetOfficeTel(String accountid) {
        String result = "";
        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        if (null != info) {
            result = info.getOfficetel();
        }

        return result;
    }

    @Override
    public String zte_NabCprofPccTelGetTel(String accountid) {
        String result = "";
        UserProfileInfo info = userProfileDAO.queryByPK(accountid);

        if (null != info) {
            result = info.getTel();
        }

        return result;
    }

    @Override
    public void zte_NabCprofPccTelSetOfficeTel(String accountid, String charset) {

        StringUtils.checkUtf8Length(charset, 30);
        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        String tag = IdGenerator.currentTimeMillisString();

        if (null != info) {
            info.setOfficetel(charset);
            info.setLocaltag(tag);
            userProfileDAO.update(info);
        } else {
            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setOfficetel(charset);
            userProfileDAO.insert(insertdata);
        }
    }

    @Override
    public void zte_NabCprofPccTelSetTel(String accountid, String charset) {

        StringUtils.checkUtf8Length(charset, 30);

        UserProfileInfo info = userProfileDAO.queryByPK(accountid);
        String tag = IdGenerator.currentTimeMillisString();
        if (null != info) {
            info.setTel(charset);
            info.setLocaltag(tag);
            userProfileDAO.update(info);

        } else {

            UserProfileInfo insertdata = new UserProfileInfo();
            insertdata.setAccountid(accountid);
            insertdata.setLocaltag(tag);
            insertdata.setTel(charset);
            userProfileDAO.insert(insertdata);
        }
    }

    @Override
    public String zte_NabCprofPccUploadAll(String accountid) {
        // Builds the same request through the same native call as the add method, so the result
        // arrives through the same upload handlers.
        String sessionid = IdGenerator.createUniqueId();
        ProfileInfo info = new ProfileInfo();
        info.setAccountid(accountid);

        loadLocaleInfo(info);

        // A refused upload returns null, and only accepted requests are logged.
        if (!nabNative.jni_addProfile(sessionid, info)) {
            sessionid = null;
        } else {
            SdkLogger.info(TAG, "zte_CprofPccUploadAll jni_addProfile");
        }

        return sessionid;
    }

}
