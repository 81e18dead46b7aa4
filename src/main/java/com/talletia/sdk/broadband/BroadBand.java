/*
 * Passes broadband requests from Java to a native object and sends native responses on to
 * registered callbacks. Each request method checks its request object, creates a unique session ID
 * and hands both to the native object. It then returns the ID straight away, so results never come
 * back as the return value. The constructor gives the native object a Handler bound to the
 * caller's Looper. The handle methods each take a Message whose obj is the matching response and
 * pass it to every registered callback. One static lock serializes registration, unregistration
 * and every broadcast across all instances.
 */
package com.talletia.sdk.broadband;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.broadband.info.BroadBandGetDmCfgInfoReq;
import com.talletia.sdk.broadband.info.BroadBandGetDmCfgInfoRsp;
import com.talletia.sdk.broadband.info.BroadBandGetDmCookieReq;
import com.talletia.sdk.broadband.info.BroadBandGetDmCookieRsp;
import com.talletia.sdk.broadband.info.BroadBandQueryAccountReq;
import com.talletia.sdk.broadband.info.BroadBandQueryAccountRsp;
import com.talletia.sdk.broadband.info.BroadBandSmsCodeReturnReq;
import com.talletia.sdk.broadband.info.BroadBandSmsCodeReturnRsp;
import com.talletia.sdk.broadband.info.BroadBandVerifyEcopAccountReq;
import com.talletia.sdk.broadband.info.BroadBandVerifyEcopAccountRsp;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BroadBand implements IBroadBand {
    private static final String TAG = BroadBand.class.getName();

    /**
     * The lock is static, so all BroadBand instances share it: a broadcast in one instance blocks
     * registration in any other. It is reentrant, so a callback running inside a broadcast can
     * register or unregister on the same thread without deadlocking.
     */
    private static final Lock lock = new ReentrantLock();
    
    /** 基于该Manager注册的回调列表 */
    List <IBroadBandCallback> callBackList = new CopyOnWriteArrayList<IBroadBandCallback>();
    
    /**broad band native handler*/
    IBroadBandNative broadbandNative;

    /**
     * 构造函数
     * 
     * @param looper
     *            事件处理循环对象
     */
    public BroadBand(Looper looper) {
        // Loading runs on every construction. The native object fetched next is the one that
        // receives the handler and serves all later requests.
        NativeLoader.load();
        broadbandNative = NativeLoader.getBroadBandNative();

        // 注册事件处理循环对象
        Handler handler = new Handler(looper, new BroadBandMessageHandler(this));
        // Messages sent through this Handler are processed on the given looper's thread by a
        // BroadBandMessageHandler that holds this instance.
        broadbandNative.setHandler(handler);
    }
    public IBroadBandNative getBroadbandNative(){
    	return this.broadbandNative;
    }
    
    /**
     * 广播获取DM配置信息的回调函数
     * 
     * @param message  消息对象
     */
    public void handleBroadBandGetDmCfgInfo(Message message){
    	// The cast happens before the lock is taken. A message whose obj has another type
    	// therefore throws ClassCastException without touching the lock or any callback, while a
    	// null obj reaches callbacks as a null response.
    	BroadBandGetDmCfgInfoRsp broadBandDmCfgRsp = (BroadBandGetDmCfgInfoRsp) message.obj;
    	// The lock is held for the whole loop, so registration cannot change while listeners are
    	// notified. A slow callback therefore also stalls register and unregister calls on other
    	// threads, and broadcasts in every other instance.
    	lock.lock();
    	try {
            SdkLogger.info(TAG, " begin -> broadBandCallback.zte_CBBroadBandGetDmCfgInfo ");
            // 广播给基于该Manager注册过回调的所有用户
            for (IBroadBandCallback broadBandCallback : callBackList) {
                // A RuntimeException from one callback is logged and the loop goes on, so later
                // callbacks still get the response. Errors are not caught; they end the loop, and
                // the finally still releases the lock.
                try {
                    broadBandCallback.zte_CBBroadBandGetDmCfgInfo(broadBandDmCfgRsp);
                } catch (RuntimeException e) {
                    SdkLogger.error(TAG, " broadBandCallback.zte_CBBroadBandGetDmCfgInfo error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 广播dm cookies的回调函数
     * 
     * @param message  消息对象
     */
    public void handleBroadBandGetDmCookie(Message message){
    	// Same cast-before-lock rule as the configuration broadcast: a wrong obj type fails here
    	// before any callback runs.
    	BroadBandGetDmCookieRsp broadBandDmCookieRsp = (BroadBandGetDmCookieRsp) message.obj;
    	lock.lock();
    	try {
            SdkLogger.info(TAG, " begin -> broadBandCallback.zte_CBBroadBandGetDmCookie ");
            // 广播给基于该Manager注册过回调的所有用户
            for (IBroadBandCallback broadBandCallback : callBackList) {
                try {
                    // Each callback is isolated, so one that throws a RuntimeException does not
                    // stop the rest from receiving the cookie response.
                    broadBandCallback.zte_CBBroadBandGetDmCookie(broadBandDmCookieRsp);
                } catch (RuntimeException e) {
                    SdkLogger.error(TAG, " broadBandCallback.zte_CBBroadBandGetDmCookie error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * 广播查询请求的回调函数
     * 
     * @param message  消息对象
     */
    public void handleBroadBandQueryAccount(Message message){
    	// Follows the same lock, loop and per-callback catch steps as the other broadcasts, here
    	// for account query responses.
    	BroadBandQueryAccountRsp broadBandQueryAccountRsp = (BroadBandQueryAccountRsp) message.obj;
    	lock.lock();
    	try {
            SdkLogger.info(TAG, " begin -> broadBandCallback.zte_CBBroadBandQueryAccount ");
            // 广播给基于该Manager注册过回调的所有用户
            for (IBroadBandCallback broadBandCallback : callBackList) {
                try {
                    broadBandCallback.zte_CBBroadBandQueryAccount(broadBandQueryAccountRsp);
                } catch (RuntimeException e) {
                    SdkLogger.error(TAG, " broadBandCallback.zte_CBBroadBandQueryAccount error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * 广播短信验证码返回的回调函数
     * 
     * @param message  消息对象
     */
    public void handleBroadBandSmsCodeReturn(Message message){
    	// The SMS code response is cast once and the same object is handed to every callback in
    	// turn.
    	BroadBandSmsCodeReturnRsp broadBandSmsCodeRsp = (BroadBandSmsCodeReturnRsp) message.obj;
    	lock.lock();
    	try {
            SdkLogger.info(TAG, " begin -> broadBandCallback.zte_CBBroadBandSmsCodeReturn ");
            // 广播给基于该Manager注册过回调的所有用户
            for (IBroadBandCallback broadBandCallback : callBackList) {
                try {
                    broadBandCallback.zte_CBBroadBandSmsCodeReturn(broadBandSmsCodeRsp);
                } catch (RuntimeException e) {
                    SdkLogger.error(TAG, " broadBandCallback.zte_CBBroadBandSmsCodeReturn error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * 广播验证帐号的回调函数
     * 
     * @param message  消息对象
     */  
    public void handleBroadBandVerifyECOPAccount(Message message){
    	// Account verification results are broadcast the same way. Callbacks run in registration
    	// order, because the list keeps insertion order.
    	BroadBandVerifyEcopAccountRsp broadBandVerifyEcopRsp = (BroadBandVerifyEcopAccountRsp) message.obj;
    	lock.lock();
    	try {
            SdkLogger.info(TAG, " begin -> broadBandCallback.zte_CBBroadBandVerifyECOPAccount ");
            // 广播给基于该Manager注册过回调的所有用户
            for (IBroadBandCallback broadBandCallback : callBackList) {
                try {
                    broadBandCallback.zte_CBBroadBandVerifyECOPAccount(broadBandVerifyEcopRsp);
                } catch (RuntimeException e) {
                    SdkLogger.error(TAG, " broadBandCallback.zte_CBBroadBandVerifyECOPAccount error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * 注册回调
     * 
     * @param broadBandCallback
     *            宽带回调
     */
	@Override
	public void registerCallback(IBroadBandCallback broadBandCallback) {
		// The check and the add happen under the lock, so together they are atomic. A callback
		// equal to one already stored is added only once, even if two threads register it at the
		// same moment; registering it again does nothing.
		lock.lock();
        try {
            if (!callBackList.contains(broadBandCallback)) {
            	callBackList.add(broadBandCallback);
            }
        } finally {
            lock.unlock();
        }
	}
	
	/**
	 * This replaces the native object that later request methods call. Unlike the constructor, it
	 * does not give the new object a handler.
	 */
	public void setBroadbandNative(IBroadBandNative broadBandNative){
		this.broadbandNative = broadBandNative;
	}
	
    /**
     * 去注册回调
     * 
     * @param broadBandCallback
     *            宽带回调
     */
	@Override
	public void unregisterCallback(IBroadBandCallback broadBandCallback) {
		// Unregistering a callback that was never added does nothing. If a broadcast is running,
		// removal waits until that broadcast finishes, because both hold the same lock.
		lock.lock();
        try {
            if (callBackList.contains(broadBandCallback)) {
                callBackList.remove(broadBandCallback);
            }
        } finally {
            lock.unlock();
        }
	}
	
    /**
     * 获得配置信息
     * 
     * @param broadBandDmCfgReq 请求对象
     * @return string 会话ID
     */
	@Override
	public String zte_BroadBandGetDmCfgInfo(BroadBandGetDmCfgInfoReq broadBandDmCfgReq) {
		// Null string fields only produce warnings here. The checks below decide which of them are
		// actually required. Every null-valued entry in the map from collectStringFieldStates logs
		// one warning.
		for (Map.Entry<String, Object> entry : StringUtils.collectStringFieldStates(broadBandDmCfgReq).entrySet()) {
            if (null == entry.getValue()) {
                SdkLogger.warn(TAG, "zte_BroadBandGetDmCfgInfo.BroadBandGetDmCfgInfoReq." +entry.getKey()+
                		" is null");
            }
        }
		
		// The ID is created before validation, so an ID is used up even when a check below throws.
		String szSessionId = IdGenerator.createUniqueId();
		// Eight fields are required and are checked in this order. The first null one throws
		// IllegalArgumentException before anything reaches native code. For example, a request
		// where only szChannelId is null passes seven checks and fails on the eighth.
		if(null == broadBandDmCfgReq.getSzMsisdn())
		{
			throw new IllegalArgumentException(" zte_BroadBandGetDmCfgInfo:szMsisdn is null");
		}
		if(null == broadBandDmCfgReq.getSzClientVendor())
		{
			throw new IllegalArgumentException(" zte_BroadBandGetDmCfgInfo:szClientVendor is null");
		}
		if(null == broadBandDmCfgReq.getSzClientVersion())
		{
			throw new IllegalArgumentException(" zte_BroadBandGetDmCfgInfo:szClientVersion is null");
		}
		if(null == broadBandDmCfgReq.getSzTerminalVendor())
		{
			throw new IllegalArgumentException(" zte_BroadBandGetDmCfgInfo:szTerminalVendor is null");
		}
		if(null == broadBandDmCfgReq.getSzTerminalModel())
		{
			throw new IllegalArgumentException(" zte_BroadBandGetDmCfgInfo:szTerminalModel is null");
		}
		if(null == broadBandDmCfgReq.getSzTerminalSwVersion())
		{
			throw new IllegalArgumentException(" zte_BroadBandGetDmCfgInfo:szTerminalSwVersion is null");
		}
		if(null == broadBandDmCfgReq.getSzTerminalType())
		{
			throw new IllegalArgumentException(" zte_BroadBandGetDmCfgInfo:szTerminalType is null");
		}
		if(null == broadBandDmCfgReq.getSzChannelId())
		{
			throw new IllegalArgumentException(" zte_BroadBandGetDmCfgInfo:szChannelId is null");
		}
		// Native failure is only logged. A false return or a RuntimeException still leads to the
		// session ID being returned, so the return value does not show whether the request was
		// sent.
		try {
			boolean ret = broadbandNative.jni_BroadBandGetDmCfgInfo(szSessionId,broadBandDmCfgReq);
			SdkLogger.debug(TAG, "broadbandNative.BroadBandGetDmCfgInfo.ret:" + ret);
        } catch (RuntimeException e) {
        	SdkLogger.error(TAG, "zte_BroadBandGetDmCfgInfo RuntimeException!", e);
        }
		
		// This is the same ID that was given to the native call.
		return szSessionId;
	}

    /**
     * 获得DM Cookie
     * 
     * @param broadBandDmCookieReq 请求对象
     * @return string 会话ID
     */
	@Override
	public String zte_BroadBandGetDmCookie(BroadBandGetDmCookieReq broadBandDmCookieReq) {
		for (Map.Entry<String, Object> entry : StringUtils.collectStringFieldStates(broadBandDmCookieReq).entrySet()) {
            if (null == entry.getValue()) {
                SdkLogger.warn(TAG, "zte_BroadBandGetDmCookie.BroadBandGetDmCookieReq." +entry.getKey()+
                		" is null");
            }
        }
		
		String szSessionId = IdGenerator.createUniqueId();
		// Unlike the configuration request, this one also writes the ID into the request object,
		// and does so before validation. A request rejected below therefore still holds the new
		// ID.
		broadBandDmCookieReq.setSzSessionId(szSessionId);
		// Only szMsisdn and szTerminalType are required for a cookie request; any other null field
		// was merely warned about above.
		if(null == broadBandDmCookieReq.getSzMsisdn())
		{
			throw new IllegalArgumentException(" zte_BroadBandGetDmCookie:szMsisdn is null");
		}
		if(null == broadBandDmCookieReq.getSzTerminalType())
		{
			throw new IllegalArgumentException(" zte_BroadBandGetDmCookie:szTerminalType is null");
		}
		try
		{
			// Same error handling as the configuration request: a RuntimeException is logged, and
			// the ID is returned either way.
			boolean ret = broadbandNative.jni_BroadBandGetDmCookie(szSessionId,broadBandDmCookieReq);
			SdkLogger.debug(TAG, "zte_BroadBandGetDmCookie.jni_BroadBandGetDmCookie.ret:" + ret);
		} catch (RuntimeException e) {
			SdkLogger.error(TAG, "zte_BroadBandGetDmCookieRuntimeException!", e);
        }
		
		return szSessionId;
	}

    /**
     * 查询请求
     * 
     * @param broadBandQueryAccountReq 请求对象
     * @return string 会话ID
     */
	@Override
	public String zte_BroadBandQueryAccount(BroadBandQueryAccountReq broadBandQueryAccountReq) {
		for (Map.Entry<String, Object> entry : StringUtils.collectStringFieldStates(broadBandQueryAccountReq).entrySet()) {
            if (null == entry.getValue()) {
                SdkLogger.warn(TAG, "zte_BroadBandQueryAccount.BroadBandQueryAccountReq." +entry.getKey()+
                		" is null");
            }
        }
		
		String szSessionId = IdGenerator.createUniqueId();
		// Account name, password, request number and terminal type are required, checked in that
		// order. The ID is not stored on the request here; it goes only to the native call.
		if(null == broadBandQueryAccountReq.getSzAccountName())
		{
			throw new IllegalArgumentException(" zte_BroadBandQueryAccount:SzAccountName is null");
		}
		if(null == broadBandQueryAccountReq.getSzAccountPassword())
		{
			throw new IllegalArgumentException(" zte_BroadBandQueryAccount:SzAccountPassword is null");
		}
		if(null == broadBandQueryAccountReq.getSzReqNo())
		{
			throw new IllegalArgumentException(" zte_BroadBandQueryAccount:SzReqNo is null");
		}
		if(null == broadBandQueryAccountReq.getSzTerminalType())
		{
			throw new IllegalArgumentException(" zte_BroadBandQueryAccount:SzTerminalType is null");
		}
		try {
			// The native return value is only logged at debug level; it never changes what this
			// method returns.
			boolean ret = broadbandNative.jni_BroadBandQueryAccount(szSessionId,broadBandQueryAccountReq);
			SdkLogger.debug(TAG, "broadbandNative.BroadBandQueryAccount.ret:" + ret);
        } catch (RuntimeException e) {
        	SdkLogger.error(TAG, "zte_BroadBandQueryAccount RuntimeException!", e);
        }
		
		return szSessionId;
	}

    /**
     * 设置Http端口
     * 
     * @param dwHttpPort 端口号
     * @return boolean 成功或失败
     */
	@Override
	public boolean zte_BroadBandSetHttpPort(long dwHttpPort) {
		// The status starts as false, so a RuntimeException from native code reports failure
		// instead of propagating to the caller.
		boolean bSetStatus = false;
		try
		{
			// No range check is made here; negative values or values above 65535 reach native code
			// unchanged.
			bSetStatus = broadbandNative.jni_BroadBandSetHttpPort(dwHttpPort);
		} catch (RuntimeException e) {
        	SdkLogger.error(TAG, "zte_BroadBandSetHttpPort RuntimeException!", e);
        }
		
		return bSetStatus;
	}

    /**
     * 设置Https端口
     * 
     * @param dwHTTPSPort 端口号
     * @return boolean 成功或失败
     */
	@Override
	public boolean zte_BroadBandSetHttpsPort(long dwHTTPSPort) {
		// Same default-false rule as the HTTP port setter: an exception reads as a failed setting.
		boolean bSetStatus = false;
		try
		{
			// The long value is passed through unchecked, just like the HTTP port.
			bSetStatus = broadbandNative.jni_BroadBandSetHttpsPort(dwHTTPSPort);
		} catch (RuntimeException e) {
			SdkLogger.error(TAG, "zte_BroadBandSetHttpsPort RuntimeException!", e);
        }
		
		return bSetStatus;
	}

    /**
     * 设置服务器端IP
     * 
     * @param szServerIp 服务器端IP
     * @return boolean 成功或失败
     */
	@Override
	public boolean zte_BroadBandSetServerIp(String szServerIp) {
		boolean bSetStatus = false;
		// Only null is rejected. An empty or malformed address is passed to native code as it is.
		if(null == szServerIp)
		{
			throw new IllegalArgumentException(" zte_BroadBandSetServerIp:serverIp is null");
		}
		try
		{
			// The result comes straight from native code, unless a RuntimeException is thrown, in
			// which case false is returned.
			bSetStatus = broadbandNative.jni_BroadBandSetServerIp(szServerIp);
		} catch (RuntimeException e) {
			SdkLogger.error(TAG, "zte_BroadBandSetServerIp RuntimeException!", e);
        }
		
		return bSetStatus;
	}

    /**
     * 短信验证码返回
     * 
     * @param broadBandSmsCodeRetReq 请求对象
     * @return string 会话ID
     */
	@Override
	public String zte_BroadBandSmsCodeReturn(BroadBandSmsCodeReturnReq broadBandSmsCodeRetReq) {
		for (Map.Entry<String, Object> entry : StringUtils.collectStringFieldStates(broadBandSmsCodeRetReq).entrySet()) {
            if (null == entry.getValue()) {
                SdkLogger.warn(TAG, "zte_BroadBandSmsCodeReturn.BroadBandSmsCodeReturnReq." +entry.getKey()+
                		" is null");
            }
        }
		
		String szSessionId = IdGenerator.createUniqueId();
		// Only szMsisdn and szSmsCode are required. The ID is not written into this request,
		// unlike the cookie and verification requests.
		if(null == broadBandSmsCodeRetReq.getSzMsisdn())
		{
			throw new IllegalArgumentException(" zte_BroadBandSmsCodeReturn:szMsisdn is null");
		}
		if(null == broadBandSmsCodeRetReq.getSzSmsCode())
		{
			throw new IllegalArgumentException(" zte_BroadBandSmsCodeReturn:szSmsCode is null");
		}
		try {
			// A false result is logged but still returns the session ID, the same as the other
			// request methods.
			boolean ret = broadbandNative.jni_BroadBandSmsCodeReturn(szSessionId,broadBandSmsCodeRetReq);
			SdkLogger.debug(TAG, "broadbandNative.jni_BroadBandSmsCodeReturn.ret:" + ret);
        } catch (RuntimeException e) {
        	SdkLogger.error(TAG, "zte_BroadBandSmsCodeReturn RuntimeException!", e);
        }
		
		return szSessionId;
	}

    /**
     * 帐户验证
     * 
     * @param broadBandVerAccountReq 请求对象
     * @return string 会话ID
     */
	@Override
	public String zte_BroadBandVerifyECOPAccount(BroadBandVerifyEcopAccountReq broadBandVerAccountReq) {
		for (Map.Entry<String, Object> entry : StringUtils.collectStringFieldStates(broadBandVerAccountReq).entrySet()) {
            if (null == entry.getValue()) {
                SdkLogger.warn(TAG, "zte_BroadBandVerifyECOPAccount.BroadBandVerifyEcopAccountReq." +entry.getKey()+
                		" is null");
            }
        }
		
		String szSessionId = IdGenerator.createUniqueId();
		// As with the cookie request, the ID is set on the request before validation, so a
		// rejected request keeps it.
		broadBandVerAccountReq.setSzSessionId(szSessionId);
		// Four fields are required, checked in this order: msisdn, terminal type, account name and
		// password. The first null one stops the call before native code runs.
		if(null == broadBandVerAccountReq.getSzMsisdn())
		{
			throw new IllegalArgumentException(" zte_BroadBandVerifyECOPAccount:szMsisdn is null");
		}
		if(null == broadBandVerAccountReq.getSzTerminalType())
		{
			throw new IllegalArgumentException(" zte_BroadBandVerifyECOPAccount:szTerminalType is null");
		}
		if(null == broadBandVerAccountReq.getSzAccountName())
		{
			throw new IllegalArgumentException(" zte_BroadBandVerifyECOPAccount:szAccount is null");
		}
		if(null == broadBandVerAccountReq.getSzAccountPassword())
		{
			throw new IllegalArgumentException(" zte_BroadBandVerifyECOPAccount:szAccountPassword is null");
		}
		try {
			// The ID is passed to native code alongside the request that already carries it.
			boolean ret = broadbandNative.jni_BroadBandVerifyECOPAccount(szSessionId,broadBandVerAccountReq);
			SdkLogger.debug(TAG, "zte_BroadBandVerifyECOPAccount.jni_BroadBandVerifyECOPAccount.ret:" + ret);
        } catch (RuntimeException e) {
        	SdkLogger.error(TAG, "zte_BroadBandVerifyECOPAccount RuntimeException!", e);
        }
		
		// The ID is returned even if the native call threw or returned false.
		return szSessionId;
	}
}
