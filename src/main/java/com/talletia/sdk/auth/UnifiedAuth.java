/*
 * Connects the public auth API to a native layer and passes native responses to registered
 * listeners. Each request method logs the null string fields of its request, creates a session ID,
 * hands both to the matching jni_ call and returns the ID at once. Responses reach the handle
 * methods as Messages; each method casts msg.obj and delivers it to every callback in
 * callBackList. The constructor loads the native library, obtains the native object and gives it a
 * Handler on the caller's Looper. A static lock guards both registration and delivery.
 */
package com.talletia.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talletia.sdk.auth.info.UnifiedAuthApplyTokenReq;
import com.talletia.sdk.auth.info.UnifiedAuthApplyTokenRsp;
import com.talletia.sdk.auth.info.UnifiedAuthModifyPasswordReq;
import com.talletia.sdk.auth.info.UnifiedAuthModifyPasswordRsp;
import com.talletia.sdk.auth.info.UnifiedAuthRefreshTokenReq;
import com.talletia.sdk.auth.info.UnifiedAuthRefreshTokenRsp;
import com.talletia.sdk.auth.info.UnifiedAuthResultReq;
import com.talletia.sdk.auth.info.UnifiedAuthResultRsp;
import com.talletia.sdk.auth.info.UnifiedAuthSmsVerificationReq;
import com.talletia.sdk.auth.info.UnifiedAuthSmsVerificationRsp;
import com.talletia.sdk.auth.info.UnifiedAuthSmscodeReturnReq;
import com.talletia.sdk.auth.info.UnifiedAuthSmscodeReturnRsp;
import com.talletia.sdk.auth.info.UnifiedAuthStartReq;
import com.talletia.sdk.auth.info.UnifiedAuthStartRsp;
import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.sdk.util.IdGenerator;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class UnifiedAuth implements IUnifiedAuth {
	private static final String TAG = UnifiedAuth.class.getName();
	/**
	 * Static, so one lock is shared by every UnifiedAuth instance, and delivery and registration
	 * on any instance wait for each other. Because the lock is reentrant, a callback may call
	 * registerCallback or unregisterCallback on the same thread during delivery without
	 * deadlocking.
	 */
	private static final Lock lock = new ReentrantLock();
	/**
	 * Listeners are kept in registration order. A copy-on-write list lets a delivery loop iterate
	 * over a snapshot, so a callback added or removed during delivery is affected from the next
	 * message on, not the current one.
	 */
	List<IUnifiedAuthCallback> callBackList = new CopyOnWriteArrayList<IUnifiedAuthCallback>();

	/**
	 * Every jni_ call goes to this object. The constructor sets it, and setUnifiedAuthNative can
	 * replace it.
	 */
	IUnifiedAuthNative unifiedAuthNative;

	public UnifiedAuth(Looper looper) {
		// Runs before the native object is fetched, so loading is finished before any jni_ call
		// can go through it.
		NativeLoader.load();
		this.unifiedAuthNative = NativeLoader.getUnifiedAuthNative();
		// The Handler runs on the given Looper and wraps this instance in
		// UnifiedAuthMessageDispatcher; the native object receives it through setHandler below.
		Handler handler = new Handler(looper, new UnifiedAuthMessageDispatcher(
				this));
		this.unifiedAuthNative.setHandler(handler);
	}

	public IUnifiedAuthNative getUnifiedAuthNative() {
		return this.unifiedAuthNative;
	}

	/**
	 * Delivers an apply-token response to each registered callback in list order. msg.obj must be
	 * a UnifiedAuthApplyTokenRsp; any other type throws ClassCastException before the lock is
	 * taken, so nothing is delivered.
	 */
	public void handleUnifiedAuthApplyToken(Message msg) {
		UnifiedAuthApplyTokenRsp unifiedAuthApplyTokenRsp = (UnifiedAuthApplyTokenRsp) msg.obj;
		lock.lock();
		try {
			for (IUnifiedAuthCallback unifiedAuthCallback : callBackList) {
				// A RuntimeException from one callback is logged and the loop moves on, so later
				// listeners still receive the response.
				try {
					unifiedAuthCallback
							.zte_CBUnifiedAuthApplyToken(unifiedAuthApplyTokenRsp);
				} catch (RuntimeException e) {
					SdkLogger
							.error(TAG,
									" unifiedAuthCallback.zte_CBUnifiedAuthApplyToken error.",
									e);
				}
			}
		} finally {
			// Released in finally, so an Error thrown by a callback, which the catch above does
			// not handle, still frees the shared lock.
			lock.unlock();
		}
	}

	/**
	 * Follows the same delivery pattern as handleUnifiedAuthApplyToken, for a
	 * UnifiedAuthModifyPasswordRsp in msg.obj.
	 */
	public void handleUnifiedAuthModifyPassword(Message msg) {
		UnifiedAuthModifyPasswordRsp unifiedAuthModifyPasswordRsp = (UnifiedAuthModifyPasswordRsp) msg.obj;
		lock.lock();
		try {
			for (IUnifiedAuthCallback unifiedAuthCallback : callBackList) {
				try {
					unifiedAuthCallback
							.zte_CBUnifiedAuthModifyPassword(unifiedAuthModifyPasswordRsp);
				} catch (RuntimeException e) {
					SdkLogger
							.error(TAG,
									" unifiedAuthCallback.zte_CBUnifiedAuthModifyPassword error.",
									e);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Follows the same delivery pattern, for a UnifiedAuthRefreshTokenRsp in msg.obj.
	 */
	public void handleUnifiedAuthRefreshToken(Message msg) {
		UnifiedAuthRefreshTokenRsp unifiedAuthRefreshTokenRsp = (UnifiedAuthRefreshTokenRsp) msg.obj;
		lock.lock();
		try {
			for (IUnifiedAuthCallback unifiedAuthCallback : callBackList) {
				try {
					unifiedAuthCallback
							.zte_CBUnifiedAuthRefreshToken(unifiedAuthRefreshTokenRsp);
				} catch (RuntimeException e) {
					SdkLogger
							.error(TAG,
									" unifiedAuthCallback.zte_CBUnifiedAuthRefreshToken error.",
									e);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Follows the same delivery pattern, for a UnifiedAuthResultRsp in msg.obj.
	 */
	public void handleUnifiedAuthResult(Message msg) {
		UnifiedAuthResultRsp unifiedAuthResultRsp = (UnifiedAuthResultRsp) msg.obj;
		lock.lock();
		try {
			for (IUnifiedAuthCallback unifiedAuthCallback : callBackList) {
				try {
					unifiedAuthCallback
							.zte_CBUnifiedAuthResult(unifiedAuthResultRsp);
				} catch (RuntimeException e) {
					SdkLogger.error(TAG,
							" unifiedAuthCallback.zte_CBUnifiedAuthResult error.",
							e);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Follows the same delivery pattern, for a UnifiedAuthSmsVerificationRsp in msg.obj.
	 */
	public void handleUnifiedAuthSmsVerification(Message msg) {
		UnifiedAuthSmsVerificationRsp unifiedAuthSmsVerificationRsp = (UnifiedAuthSmsVerificationRsp) msg.obj;
		lock.lock();
		try {
			for (IUnifiedAuthCallback unifiedAuthCallback : callBackList) {
				try {
					unifiedAuthCallback
							.zte_CBUnifiedAuthSmsVerification(unifiedAuthSmsVerificationRsp);
				} catch (RuntimeException e) {
					SdkLogger
							.error(TAG,
									" unifiedAuthCallback.zte_CBUnifiedAuthSmsVerification error.",
									e);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Follows the same delivery pattern, for a UnifiedAuthSmscodeReturnRsp in msg.obj.
	 */
	public void handleUnifiedAuthSmscodeReturn(Message msg) {
		UnifiedAuthSmscodeReturnRsp unifiedAuthSmscodeReturnRsp = (UnifiedAuthSmscodeReturnRsp) msg.obj;
		lock.lock();
		try {
			for (IUnifiedAuthCallback unifiedAuthCallback : callBackList) {
				try {
					unifiedAuthCallback
							.zte_CBUnifiedAuthSmscodeReturn(unifiedAuthSmscodeReturnRsp);
				} catch (RuntimeException e) {
					SdkLogger
							.error(TAG,
									" unifiedAuthCallback.zte_CBUnifiedAuthSmscodeReturn error.",
									e);
				}
			}
		} finally {
			lock.unlock();
		}
	}
	
	/**
	 * Follows the same delivery pattern, for a UnifiedAuthStartRsp in msg.obj.
	 */
	public void handleUnifiedAuthStart(Message msg) {
		UnifiedAuthStartRsp unifiedAuthStartRsp = (UnifiedAuthStartRsp) msg.obj;
		lock.lock();
		try {
			for (IUnifiedAuthCallback unifiedAuthCallback : callBackList) {
				try {
					unifiedAuthCallback
							.zte_CBUnifiedAuthStart(unifiedAuthStartRsp);
				} catch (RuntimeException e) {
					SdkLogger
							.error(TAG,
									" unifiedAuthCallback.zte_CBUnifiedAuthStart error.",
									e);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	@Override
	public void registerCallback(IUnifiedAuthCallback mAuthCallback) {
		try {
			lock.lock();
			// contains compares with equals, so registering the same object, or an equal one, a
			// second time has no effect. The check and the add both run under the lock, so two
			// threads cannot both pass the check and add the same callback twice.
			if (!callBackList.contains(mAuthCallback)) {
				callBackList.add(mAuthCallback);
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Only the constructor calls setHandler, so an object set here receives outgoing requests
	 * without being given this instance's Handler.
	 */
	public void setUnifiedAuthNative(IUnifiedAuthNative unifiedAuthNative) {
		this.unifiedAuthNative = unifiedAuthNative;
	}

	@Override
	public void unregisterCallback(IUnifiedAuthCallback mAuthCallback) {
		try {
			lock.lock();
			// registerCallback never stores duplicates, so at most one entry matches. A callback
			// that was never registered is ignored.
			if (callBackList.contains(mAuthCallback)) {
				callBackList.remove(mAuthCallback);
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Null request fields are only logged as warnings, and the request is still sent. The session
	 * ID is returned even when the native call returns false or throws, because both outcomes are
	 * only logged. The return value alone therefore does not show whether the native call
	 * succeeded.
	 */
	@Override
	public String zte_UnifiedAuthApplyToken(UnifiedAuthApplyTokenReq req) {
		Map<String, String> collectStringFieldStates = StringUtils
				.collectStringFieldStates(req);
		Iterator<Entry<String, String>> it = collectStringFieldStates
				.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, String> next = it.next();
			if (null == next.getValue()) {
				SdkLogger.warn(TAG,
						"zte_UnifiedAuthApplyToken.UnifiedAuthApplyTokenReq."
								+ next.getKey() + " is null");
			}
		}
		// A new ID is made for each call. It is created before the native call, so it can be
		// returned whatever that call does.
		String szSessionId = IdGenerator.createUniqueId();
		try {
			boolean ret = unifiedAuthNative.jni_UnifiedAuthApplyToken(
					szSessionId, req);
			// The native boolean result appears only in the debug log.
			SdkLogger.debug(TAG, "unifiedAuthNative."
					+ "jni_UnifiedAuthApplyToken" + ".ret:" + ret);
		} catch (RuntimeException e) {
			SdkLogger.error(TAG, "zte_UnifiedAuthApplyToken RuntimeException!",
					e);
		}
		return szSessionId;
	}

	/**
	 * Follows the same flow as zte_UnifiedAuthApplyToken, calling jni_UnifiedAuthModifyPassword.
	 */
	@Override
	public String zte_UnifiedAuthModifyPassword(
			UnifiedAuthModifyPasswordReq req) {
		Map<String, String> collectStringFieldStates = StringUtils
				.collectStringFieldStates(req);
		Iterator<Entry<String, String>> it = collectStringFieldStates
				.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, String> next = it.next();
			if (null == next.getValue()) {
				SdkLogger.warn(
						TAG,
						"zte_UnifiedAuthModifyPassword.UnifiedAuthModifyPasswordReq."
								+ next.getKey() + " is null");
			}
		}
		String szSessionId = IdGenerator.createUniqueId();
		try {
			boolean ret = unifiedAuthNative.jni_UnifiedAuthModifyPassword(
					szSessionId, req);
			SdkLogger.debug(TAG, "unifiedAuthNative."
					+ "jni_UnifiedAuthModifyPassword" + ".ret:" + ret);
		} catch (RuntimeException e) {
			SdkLogger.error(TAG,
					"zte_UnifiedAuthModifyPassword RuntimeException!", e);
		}
		return szSessionId;
	}

	/**
	 * Follows the same flow as zte_UnifiedAuthApplyToken, calling jni_UnifiedAuthRefreshToken.
	 */
	@Override
	public String zte_UnifiedAuthRefreshToken(UnifiedAuthRefreshTokenReq req) {
		Map<String, String> collectStringFieldStates = StringUtils
				.collectStringFieldStates(req);
		Iterator<Entry<String, String>> it = collectStringFieldStates
				.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, String> next = it.next();
			if (null == next.getValue()) {
				SdkLogger.warn(TAG,
						"zte_UnifiedAuthRefreshToken.UnifiedAuthRefreshTokenReq."
								+ next.getKey() + " is null");
			}
		}
		String szSessionId = IdGenerator.createUniqueId();
		try {
			boolean ret = unifiedAuthNative.jni_UnifiedAuthRefreshToken(
					szSessionId, req);
			SdkLogger.debug(TAG, "unifiedAuthNative."
					+ "jni_UnifiedAuthRefreshToken" + ".ret:" + ret);
		} catch (RuntimeException e) {
			SdkLogger.error(TAG, "zte_UnifiedAuthRefreshToken RuntimeException!", e);
		}
		return szSessionId;
	}

	@Override
	public String zte_UnifiedAuthResult(UnifiedAuthResultReq req) {
		Map<String, String> collectStringFieldStates = StringUtils
				.collectStringFieldStates(req);
		Iterator<Entry<String, String>> it = collectStringFieldStates
				.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, String> next = it.next();
			if (null == next.getValue()) {
				SdkLogger.warn(TAG,
						"zte_UnifiedAuthResult.UnifiedAuthResultReq."
								+ next.getKey() + " is null");
			}
		}
		String szSessionId = IdGenerator.createUniqueId();

		// This is the only request method that also writes the session ID into req before the
		// native call. The caller's request object is therefore changed and carries the same ID
		// that is returned.
		req.setSzSessionId(szSessionId);
		try {
			boolean ret = unifiedAuthNative.jni_UnifiedAuthResult(szSessionId,
					req);
			SdkLogger.debug(TAG, "unifiedAuthNative." + "jni_UnifiedAuthResult"
					+ ".ret:" + ret);
		} catch (RuntimeException e) {
			SdkLogger.error(TAG, "zte_UnifiedAuthResult RuntimeException!", e);
		}
		return szSessionId;
	}

	/**
	 * Returns the native result. ret starts as false, so when the native call throws a
	 * RuntimeException the method logs it and returns false.
	 */
	@Override
	public boolean zte_UnifiedAuthSetHttpType(long httpType) {
		boolean ret = false;
		try {
			ret = unifiedAuthNative.jni_UnifiedAuthSetHttpType(httpType);
		} catch (RuntimeException e) {
			SdkLogger
					.error(TAG, "zte_UnifiedAuthSetHttpType RuntimeException!",
							e);
		}
		return ret;
	}

	/**
	 * Works like zte_UnifiedAuthSetHttpType: a RuntimeException from the native call is logged and
	 * false is returned.
	 */
	@Override
	public boolean zte_UnifiedAuthSetServerIp(String szServerIp) {
		boolean ret = false;
		try {
			ret = unifiedAuthNative.jni_UnifiedAuthSetServerIp(szServerIp);
		} catch (RuntimeException e) {
			SdkLogger
					.error(TAG, "zte_UnifiedAuthSetServerIp RuntimeException!",
							e);
		}
		return ret;
	}

	/**
	 * Works like zte_UnifiedAuthSetHttpType: a RuntimeException from the native call is logged and
	 * false is returned.
	 */
	@Override
	public boolean zte_UnifiedAuthSetServerPort(long nPort) {
		boolean ret = false;
		try {
			ret = unifiedAuthNative.jni_UnifiedAuthSetServerPort(nPort);
		} catch (RuntimeException e) {
			SdkLogger
					.error(TAG, "zte_UnifiedAuthSetServerPort RuntimeException!",
							e);
		}
		return ret;
	}

	/**
	 * Follows the same flow as zte_UnifiedAuthApplyToken, calling jni_UnifiedAuthSmsVerification.
	 */
	@Override
	public String zte_UnifiedAuthSmsVerification(
			UnifiedAuthSmsVerificationReq req) {
		Map<String, String> collectStringFieldStates = StringUtils
				.collectStringFieldStates(req);
		Iterator<Entry<String, String>> it = collectStringFieldStates
				.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, String> next = it.next();
			if (null == next.getValue()) {
				SdkLogger
						.warn(TAG,
								"zte_UnifiedAuthSmsVerification.UnifiedAuthSmsVerificationReq."
										+ next.getKey() + " is null");
			}
		}
		String szSessionId = IdGenerator.createUniqueId();
		try {
			boolean ret = unifiedAuthNative.jni_UnifiedAuthSmsVerification(
					szSessionId, req);
			SdkLogger.debug(TAG, "unifiedAuthNative."
					+ "jni_UnifiedAuthSmsVerification" + ".ret:" + ret);
		} catch (RuntimeException e) {
			SdkLogger.error(TAG,
					"zte_UnifiedAuthSmsVerification RuntimeException!", e);
		}
		return szSessionId;
	}

	/**
	 * Follows the same flow as zte_UnifiedAuthApplyToken, calling jni_UnifiedAuthSmscodeReturn.
	 */
	@Override
	public String zte_UnifiedAuthSmscodeReturn(UnifiedAuthSmscodeReturnReq req) {
		Map<String, String> collectStringFieldStates = StringUtils
				.collectStringFieldStates(req);
		Iterator<Entry<String, String>> it = collectStringFieldStates
				.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, String> next = it.next();
			if (null == next.getValue()) {
				SdkLogger
						.warn(TAG,
								"zte_UnifiedAuthSmscodeReturn.UnifiedAuthSmscodeReturnReq."
										+ next.getKey() + " is null");
			}
		}
		String szSessionId = IdGenerator.createUniqueId();
		try {
			boolean ret = unifiedAuthNative.jni_UnifiedAuthSmscodeReturn(
					szSessionId, req);
			SdkLogger.debug(TAG, "unifiedAuthNative."
					+ "jni_UnifiedAuthSmscodeReturn" + ".ret:" + ret);
		} catch (RuntimeException e) {
			SdkLogger
					.error(TAG, "zte_UnifiedAuthSmscodeReturn RuntimeException!", e);
		}
		return szSessionId;
	}
	
	/**
	 * Follows the same flow as zte_UnifiedAuthApplyToken, calling jni_UnifiedAuthStart. As there,
	 * the ID is returned whether the native call succeeds, fails or throws.
	 */
	@Override
	public String zte_UnifiedAuthStart(UnifiedAuthStartReq req) {
		Map<String, String> collectStringFieldStates = StringUtils
				.collectStringFieldStates(req);
		Iterator<Entry<String, String>> it = collectStringFieldStates
				.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, String> next = it.next();
			if (null == next.getValue()) {
				SdkLogger
						.warn(TAG,
								"zte_UnifiedAuthStart.UnifiedAuthStartReq."
										+ next.getKey() + " is null");
			}
		}
		String szSessionId = IdGenerator.createUniqueId();
		try {
			boolean ret = unifiedAuthNative.jni_UnifiedAuthStart(
					szSessionId, req);
			SdkLogger.debug(TAG, "unifiedAuthNative."
					+ "jni_UnifiedAuthStart" + ".ret:" + ret);
		} catch (RuntimeException e) {
			SdkLogger
					.error(TAG, "zte_UnifiedAuthStart RuntimeException!", e);
		}
		return szSessionId;
	}
}
