/*
 * Bridges an app-facing offline contact address book API to a native layer. Each request method
 * builds a native request object, tags it with a fresh unique id and returns that id, or null if
 * the native call rejects the request. Replies arrive later as Messages on the looper passed to
 * the constructor, where NabOfflineMessageDispatcher hands them to the handler methods. These
 * convert the payload and notify each registered callback with the same id, choosing the Ok or
 * Fail variant from msg.arg1. The lock serializes registration, removal and notification.
 */
package com.talletia.sdk.nab.offline;

import android.os.Looper;
import android.os.Message;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.nab.offline.info.ContactOfflineInfo;
import com.talletia.sdk.util.CacheUtil;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.ucs.tvcall.ocx.nab.ContactAddressResp;
import com.talletia.ucs.tvcall.ocx.nab.OfflineCheckNab;
import com.talletia.ucs.tvcall.ocx.nab.OfflineContactInfo;
import com.talletia.ucs.tvcall.ocx.nab.OfflineNabCallbackInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NabOfflineService implements INabOfflineService
{
    private final String TAG = NabOfflineService.class.getName();
    
    /**
     * Bridge that sends requests and posts replies to the handler installed in the constructor.
     */
    private INabOfflineNative nabOfflineNative;
    
    /**
     * Copy-on-write, so each notification loop iterates a snapshot; duplicates are kept out by
     * registerNabOfflineServiceCallback.
     */
    List<INabOfflineServiceCallback> callbackList = new CopyOnWriteArrayList<INabOfflineServiceCallback>();
    
    /**
     * Guards the contains-then-add and contains-then-remove pairs and the notification loops.
     * Being reentrant, it lets a callback register or unregister from inside a notification on the
     * same thread without blocking.
     */
    private final Lock lock = new ReentrantLock();
    
    public NabOfflineService(Looper looper)
    {
        NativeLoader.load();
        nabOfflineNative = NativeLoader.getNabOfflineNative();
        
        // Replies are delivered on the given looper's thread: the handler passes each Message to
        // NabOfflineMessageDispatcher, which calls back into this service.
        NabOfflineHandler resultHandler =
            new NabOfflineHandler(this,
                looper,
                new NabOfflineMessageDispatcher(this));
        // Until this runs, the native side has no handler to post replies to.
        nabOfflineNative.setHandler(resultHandler);
    }
    
    /**
     * Handles an add reply. msg.obj must be an OfflineNabCallbackInfo and msg.arg1 the result
     * code: 0 means success, and any other value is passed to the Fail callback as the error code.
     */
    final void handlerAddNABResp(Message msg)
    {

        OfflineNabCallbackInfo nabCbInfo = (OfflineNabCallbackInfo)msg.obj;
        int result = msg.arg1;
        String requestId = nabCbInfo.getSessionID();
        OfflineContactInfo info = nabCbInfo.getOfflineContactInfo();

        ContactOfflineInfo contactInfo = new ContactOfflineInfo();
        // The contact is converted once, and the same instance goes to every callback, so a
        // callback that changes it affects the ones after it.
        transInfoToZte(info, contactInfo);
        
        try
        {
            lock.lock();
            
            // Callbacks run while the lock is held.
            for (INabOfflineServiceCallback calllback : callbackList)
            {
                // Each callback is isolated: a RuntimeException from one is logged and the loop
                // continues with the next.
                try
                {
                    // For example, arg1 = 0 calls the Ok method, while arg1 = 5 calls the Fail
                    // method with result 5.
                    if(0 == result)
                    {
                        calllback.zte_CBNabAddContactAddressOfflineOk(requestId, contactInfo);
                    }
                    else
                    {
                        calllback.zte_CBNabAddContactAddressOfflineFail(requestId, result, contactInfo);
                    }

                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "registerCallback.zte_addOfflineContactAddressOk error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Handles a check reply, which carries a list of address pairs rather than a single contact.
     */
    final void handlerCheckNABResp(Message msg)
    {
        OfflineNabCallbackInfo nabCbInfo = (OfflineNabCallbackInfo)msg.obj;
        int result = msg.arg1;
        String requestId = nabCbInfo.getSessionID();
        
        List<ContactAddressResp> infoList = nabCbInfo.getAddressInfoList();
        List<ContactOfflineInfo> contactInfoList = new ArrayList<ContactOfflineInfo>();
        ContactOfflineInfo contactInfo;
        // The list must be non-null, or the loop throws NullPointerException. An empty list gives
        // the callbacks an empty list. Each entry sets only contactid, from the friend address,
        // and accountid, from the local address; all other fields keep their empty-string
        // defaults.
        for (ContactAddressResp oneInfo : infoList)
        {
            contactInfo = new ContactOfflineInfo();
            contactInfo.setContactid(oneInfo.getFriendAddr());
            contactInfo.setAccountid(oneInfo.getLocalAddr());
            contactInfoList.add(contactInfo);
        }
        try
        {
            lock.lock();
            
            for (INabOfflineServiceCallback calllback : callbackList)
            {
                try
                {
                    if (0 == result)
                    {
                        // Both outcomes receive the same list instance, shared by every callback.
                        calllback.zte_CBNabCheckNabOfflineOk(requestId, contactInfoList);
                    }
                    else
                    {
                        calllback.zte_CBNabCheckNabOfflineFailed(requestId, result, contactInfoList);
                    }
                    
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "registerCallback.zte_checkNABOfflineOk error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Handles a delete reply the same way as an add reply, converting the returned contact and
     * choosing the delete Ok or Fail callback from msg.arg1.
     */
    final void handlerDeleleNABResp(Message msg)
    {
        OfflineNabCallbackInfo nabCbInfo = (OfflineNabCallbackInfo)msg.obj;
        int result = msg.arg1;
        String requestId = nabCbInfo.getSessionID();
        OfflineContactInfo info = nabCbInfo.getOfflineContactInfo();
        
        ContactOfflineInfo contactInfo = new ContactOfflineInfo();
        transInfoToZte(info, contactInfo);
        
        try
        {
            lock.lock();
            
            for (INabOfflineServiceCallback calllback : callbackList)
            {
                try
                {
                    if(0 == result)
                    {
                        calllback.zte_CBNabDeleteContactAddressOfflineOk(requestId, contactInfo);
                    }
                    else
                    {
                        calllback.zte_CBNabDeleteContactAddressOfflineFail(requestId, result, contactInfo);
                    }
                    
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "registerCallback.zte_queryOfflineContactAddressOk error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Handles a query reply; the contact passed to callbacks holds the fields as returned by the
     * native side, converted by transInfoToZte.
     */
    final void handlerQueryNABResp(Message msg)
    {
        OfflineNabCallbackInfo nabCbInfo = (OfflineNabCallbackInfo)msg.obj;
        int result = msg.arg1;
        String requestId = nabCbInfo.getSessionID();
        OfflineContactInfo info = nabCbInfo.getOfflineContactInfo();
        
        
        ContactOfflineInfo contactInfo = new ContactOfflineInfo();
        transInfoToZte(info, contactInfo);
        try
        {
            lock.lock();
            
            for (INabOfflineServiceCallback calllback : callbackList)
            {
                try
                {
                    if (0 == result)
                    {
                        calllback.zte_CBNabQueryContactAddressOfflineOk(requestId, contactInfo);
                    }
                    else
                    {
                        calllback.zte_CBNabQueryContactAddressOfflineFail(requestId, result, contactInfo);
                    }
                    
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "registerCallback.zte_queryOfflineContactAddressOk error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    
    /**
     * Copies an app-side contact into a native request object. Account and contact ids are always
     * copied, and the cached user auth password is attached. The optional fields are copied only
     * when non-null, so null leaves the target's own value, while an empty string, the
     * ContactOfflineInfo default, is copied over.
     */
    private void transInfoToOcx(ContactOfflineInfo info, OfflineContactInfo contactInfo)
    {
        contactInfo.setAccountid(info.getAccountid());
        contactInfo.setUserpassword(CacheUtil.get("UserAuthPassword"));
        contactInfo.setContactid(info.getContactid());
        
        if (null != info.getAddr())
        {
            contactInfo.setAddress(info.getAddr());
        }
        if (null != info.getBirthdate())
        {
            contactInfo.setBirthDate(info.getBirthdate());
        }
        if (null != info.getEmail())
        {
            contactInfo.setEmail(info.getEmail());
        }
        
        // familyname is sent as the native name field.
        if (null != info.getFamilyname())
        {
            contactInfo.setName(info.getFamilyname());
        }
        if (null != info.getNickName())
        {
            contactInfo.setNickName(info.getNickName());
        }
        if (null != info.getTel())
        {
            contactInfo.setTel(info.getTel());
        }
        if (null != info.getOfficetel())
        {
            contactInfo.setOfficetel(info.getOfficetel());
        }
        if (null != info.getHometel())
        {
            contactInfo.setHometel(info.getHometel());
        }
    }

    
    /**
     * Reverse mapping for replies. Every field is copied unconditionally, so nulls from the native
     * object carry into the result, and the native name becomes familyname. The user password is
     * not copied back.
     */
    private void transInfoToZte(OfflineContactInfo contactInfo, ContactOfflineInfo info)
    {
        info.setAccountid(contactInfo.getAccountid());
        info.setAddr(contactInfo.getAddress());
        info.setBirthdate(contactInfo.getBirthDate());
        info.setContactid(contactInfo.getContactid());
        info.setEmail(contactInfo.getEmail());
        info.setFamilyname(contactInfo.getName());
        info.setNickName(contactInfo.getNickName());
        info.setTel(contactInfo.getTel());
        
        info.setHometel(contactInfo.getHometel());
        info.setOfficetel(contactInfo.getOfficetel());
    }
    
    public INabOfflineNative getNabOfflineNative()
    {
        return nabOfflineNative;
    }

    /**
     * Adds a callback once; registering an instance already in the list, by equals, does nothing.
     * A callback registered from another thread during a notification waits for the lock, so it is
     * first notified of a later reply.
     */
    @Override
    public void registerNabOfflineServiceCallback(INabOfflineServiceCallback callback)
    {
        try
        {
            lock.lock();
    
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

    /**
     * Replaces the bridge used by later requests; setHandler is only called on the instance
     * obtained in the constructor.
     */
    public void setNabOfflineNative(INabOfflineNative nabOfflineNative)
    {
        this.nabOfflineNative = nabOfflineNative;
    }
    
    /**
     * Removing a callback that was never registered does nothing; a removal from another thread
     * waits until any running notification finishes.
     */
    @Override
    public void unRegisterNabOfflineServiceCallback(INabOfflineServiceCallback callback)
    {
        try {
            lock.lock();
            
            if(callbackList.contains(callback))
            {
                callbackList.remove(callback);
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Starts an asynchronous add. A null info, or a blank account or contact id, throws
     * IllegalArgumentException. Otherwise the returned id matches the requestId later reported by
     * handlerAddNABResp, and null means the native call did not accept the request.
     */
    @Override
    public String zte_NabAddContactAddressOffline(ContactOfflineInfo info)
    {
        if(null == info 
            || StringUtils.isBlank(info.getAccountid())
            || StringUtils.isBlank(info.getContactid()))
        {
            throw new IllegalArgumentException("Parameter is null");
        }
        
        String requestId= IdGenerator.createUniqueId();
        OfflineContactInfo contactInfo = new OfflineContactInfo();
        transInfoToOcx(info, contactInfo);

        return nabOfflineNative.jni_addOfflineContactAddress(requestId, contactInfo) ? requestId : null;
    }

    /**
     * Starts an asynchronous delete, sending only the account id, contact id and cached password.
     * info must be non-null because its getters are called directly. The reply reaches
     * handlerDeleleNABResp with the returned id.
     */
    @Override
    public String zte_NabDeleteContactAddressOffline(ContactOfflineInfo info)
    {
        String requestId= IdGenerator.createUniqueId();
        OfflineContactInfo contactInfo = new OfflineContactInfo();
        contactInfo.setAccountid(info.getAccountid());
        contactInfo.setUserpassword(CacheUtil.get("UserAuthPassword"));
        contactInfo.setContactid(info.getContactid());
        return nabOfflineNative.jni_deleteOfflineContactAddress(requestId, contactInfo) ? requestId : null;
    }

    /**
     * Starts an asynchronous query with the same three fields as a delete. info must be non-null,
     * and the reply reaches handlerQueryNABResp with the returned id.
     */
    @Override
    public String zte_NabQueryContactAddressOffline(ContactOfflineInfo info)
    {
        String requestId = IdGenerator.createUniqueId();
        OfflineContactInfo contactInfo = new OfflineContactInfo();
        contactInfo.setAccountid(info.getAccountid());
        contactInfo.setUserpassword(CacheUtil.get("UserAuthPassword"));
        contactInfo.setContactid(info.getContactid());
        return nabOfflineNative.jni_queryOfflineContactAddress(requestId, contactInfo) ? requestId : null;
    }

    /**
     * Starts an asynchronous check for the given access code, which is sent as the account id. The
     * reply reaches handlerCheckNABResp with the same requestId, or null is returned at once if
     * the native call refuses.
     */
    @Override
    public String zte_NabcheckOffline(String accessCode)
    {
        String requestId = IdGenerator.createUniqueId();
        OfflineCheckNab nab = new OfflineCheckNab();
        nab.setAccountid(accessCode);
        nab.setUserpassword(CacheUtil.get("UserAuthPassword"));
        return nabOfflineNative.jni_checkNABOffline(requestId, nab) ? requestId : null;
    }
	

}
