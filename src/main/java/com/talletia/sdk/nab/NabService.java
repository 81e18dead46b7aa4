/*
 * Bridges Java to the native NAB layer: the constructor loads the native library, takes its
 * INabNative and installs a NabServiceHandler built from this service and the given Looper, so
 * native results come back as Messages. zte_NabCliprocInit saves the account's password locally
 * and starts a check tagged with a fresh session id; handlerCheckNABSuccess and
 * handlerCheckNABFail process result Messages and notify every registered INabServiceCallback. A
 * failed check with code 404 also starts profile creation. Registration and notification share one
 * lock, so listeners are not added or removed during a notification pass.
 */
package com.talletia.sdk.nab;

import android.os.Looper;
import android.os.Message;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.nab.dao.IUserProfileDAO;
import com.talletia.sdk.nab.dao.UserProfileDAO;
import com.talletia.sdk.nab.dao.info.UserProfileInfo;
import com.talletia.sdk.util.CacheUtil;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.nab.NabCallbackInfo;
import com.talletia.ucs.tvcall.ocx.nab.ProfileInfo;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * nab 服务类
 * 
 */
public class NabService implements INabService
{
    
    /**
     * Result code in msg.arg1 that triggers profile creation; same value as
     * NabConstantsCode.RESULT_NABCHECK_NON.
     */
    private static final int PROFILE_NOT_EXISTS = 404;
    
    private final String TAG = NabService.class.getName();
    
    /**
     * Copy-on-write list, so iteration sees a fixed snapshot; the lock additionally serialises
     * register, unregister and notification.
     */
    List<INabServiceCallback> callbackList = new CopyOnWriteArrayList<INabServiceCallback>();
    
    private final Lock lock = new ReentrantLock();
    
    INabNative nabNative;
    
    IUserProfileDAO userProfileDAO = new UserProfileDAO();
    
    public NabService(Looper looper)
    {
        NativeLoader.load();
        nabNative = NativeLoader.getNabNative();
        NabServiceHandler nabServiceHandler = new NabServiceHandler(this, looper, new NabServiceCallback(this));
        nabNative.setHandler(nabServiceHandler);
        
    }
    
    /**
     * The password comes from CacheUtil, not from the DAO record written by zte_NabCliprocInit,
     * and a null cache entry becomes an empty string so the native call gets a non-null value. A
     * new session id is generated, so it differs from the session of the failed check.
     */
    private void addProfile(String accountId)
    {
        // 根据本地数据配置用户信息
        String sessionId = IdGenerator.createUniqueId();
        ProfileInfo profileInfo = new ProfileInfo();
        profileInfo.setAccountid(accountId);
        
        // 密码从配置中读取
        String userAuthPassword = CacheUtil.get("UserAuthPassword");
        if (userAuthPassword == null)
        {
            userAuthPassword = "";
        }
        profileInfo.setUserpassword(userAuthPassword);
        
        // 创建profile
        SdkLogger.info(TAG, "zte_CprofPccAdd jni_addProfile : sessionID==" + sessionId + ";accountid== " + accountId
                + "  start");
        nabNative.jni_addProfile(sessionId, profileInfo);
        SdkLogger.info(TAG, "zte_CprofPccAdd jni_addProfile : sessionID==" + sessionId + ";accountid== " + accountId
                + "  end");
    }
    
    public INabNative getNabNative()
    {
        return nabNative;
    }
    
    /**
     * 处理nab检查失败消息
     * 
     * @param msg
     */
    public void handlerCheckNABFail(Message msg)
    {
        // arg1 holds the native result code; 404 leads to addProfile only when both the callback
        // info and its profile info are present. Missing info leaves sessionId and accountId as
        // empty strings for the listeners.
        int result = msg.arg1;
        NabCallbackInfo nabCallbackInfo = (NabCallbackInfo) msg.obj;
        String sessionId = "";
        String accountId = "";
        
        if (nabCallbackInfo != null)
        {
            sessionId = nabCallbackInfo.getSessionID();
            if (nabCallbackInfo.getProfileInfo() != null)
            {
                accountId = nabCallbackInfo.getProfileInfo().getAccountid();
                if (result == PROFILE_NOT_EXISTS)
                {
                    addProfile(accountId);
                }
            }
        }

        // Listeners hear of the init failure even when profile creation was just started; each
        // listener's RuntimeException is logged and swallowed so the rest still run.
        try
        {
            lock.lock();
            for (INabServiceCallback callback : callbackList)
            {
                try
                {
                    callback.zte_CBNabCprocInitFailed(sessionId, accountId);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "registerCallback.zte_CliprocInitFail error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
        
    }
    
    /**
     * 处理nab检查成功消息
     * 
     * @param msg
     */
    public void handlerCheckNABSuccess(Message msg)
    {
        NabCallbackInfo nabCallbackInfo = (NabCallbackInfo) msg.obj;
        String sessionId = "";
        String accountId = "";
        
        // Sync runs only with real callback info; a null msg.obj is replaced by an empty
        // NabCallbackInfo so the getters below still work, giving listeners empty ids and that
        // object's default counts.
        if (nabCallbackInfo != null)
        {
            sessionId = nabCallbackInfo.getSessionID();
            if (nabCallbackInfo.getProfileInfo() != null)
            {
                accountId = nabCallbackInfo.getProfileInfo().getAccountid();
            }
            // 同步nab数据
            NabSyncController.getInstance().sync(nabCallbackInfo);
        }
        else
        {
            nabCallbackInfo = new NabCallbackInfo();
        }

        try
        {
            lock.lock();
            for (INabServiceCallback callback : callbackList)
            {
                try
                {
                    callback.zte_CBNabCprocInitOk(sessionId, accountId, nabCallbackInfo.getContactNum(),
                            nabCallbackInfo.getContactpackage(),
                            nabCallbackInfo.getCurrentpackage());
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "registerCallback.zte_CliprocInitOk error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    @Override
    public void registerCallback(INabServiceCallback nabServiceCallback)
    {
        try
        {
            lock.lock();
            // Duplicates, judged by equals, are ignored, so a listener registered twice is
            // notified once.
            if (callbackList.contains(nabServiceCallback) == false)
            {
                callbackList.add(nabServiceCallback);
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * The handler was installed only on the native instance from the constructor; a replacement
     * set here does not get setHandler called.
     */
    public void setNabNative(INabNative nabNative)
    {
        this.nabNative = nabNative;
    }
    
    @Override
    public void unregisterCallback(INabServiceCallback nabServiceCallback)
    {
        try
        {
            lock.lock();
            if (callbackList.contains(nabServiceCallback))
            {
                callbackList.remove(nabServiceCallback);
            }
        }
        finally
        {
            lock.unlock();
        }
        
    }
    
    @Override
    public void zte_NabCliDbSetNabIconPath(String path)
    {
        // Concatenating with an empty string stores the path as text. The directory is created
        // only when missing; if mkdirs fails the method just logs a warning and still passes the
        // path to the native layer.
        CacheUtil.put("NabIconPath", "" + path);
        File file = new File(path);
        boolean result = true;
        if (!file.exists())
        {
            result = file.mkdirs();
        }
        
        if (!result)
        {
            SdkLogger.warn(TAG, "zte_NabCliDbSetNabIconPath.mkdirs error.");
        }
        
        nabNative.jni_CliDbSetIconPath(path);
    }
    
    @Override
    public void zte_NabCliDbSetNabServAddr(String addr)
    {
        CacheUtil.put("ProfileServerAddr", addr);
        nabNative.jni_CliDbSetNabServAddr(addr);
    }
    
    @Override
    public void zte_NabCliDbSetNabServPort(long port)
    {
        // Port is cached as its decimal text, for example 8080 becomes "8080".
        CacheUtil.put("ProfileServerProt", "" + port);
        nabNative.jni_CliDbSetNabServPort(port);
    }
    
    @Override
    public String zte_NabCliprocInit(String accountId, String userAuthPassword)
    {
    
        // 根据本地数据配置用户信息
        UserProfileInfo userProfileInfo = userProfileDAO.queryByPK(accountId);
        
        // A new account gets a local record with a millisecond-timestamp local tag; an existing
        // one only has its password overwritten.
        if (userProfileInfo == null)
        {
            // 没有则新建
            userProfileInfo = new UserProfileInfo();
            userProfileInfo.setAccountid(accountId);
            userProfileInfo.setLocaltag(IdGenerator.currentTimeMillisString());
            userProfileInfo.setUserpassword(userAuthPassword);
        
            userProfileDAO.insert(userProfileInfo);
        }
        else
        {
            // 存在则更新
            userProfileInfo.setUserpassword(userAuthPassword);
            userProfileDAO.update(userProfileInfo);
        }
        
        // 检查是否创建账号
        String sessionId = IdGenerator.createUniqueId();
        ProfileInfo profileInfo = new ProfileInfo();
        profileInfo.setAccountid(accountId);
        profileInfo.setUserpassword(userAuthPassword);
        // Returns null when the native layer refuses to start the check; otherwise the returned
        // session id identifies this check request.
        if (nabNative.jni_checkNAB(sessionId, profileInfo) == false)
        {
            return null;
        }
        return sessionId;
    }
    
}
