/*
 * Bridges the call-session API to the native layer and fans native results out to registered
 * listeners. Requests go straight to IClickCallNative and return its accept flag, or false if it
 * throws a RuntimeException. Results come back as Messages on the constructor's Looper, where
 * MessageDispatcher routes them to the two handle methods. Registration and dispatch share one
 * static lock, so a listener change made on another thread waits for any dispatch in progress,
 * across every ClickCall instance.
 */
package com.talletia.sdk.call;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.call.info.CreateCallSessionReq;
import com.talletia.sdk.call.info.CreateCallSessionRsp;
import com.talletia.sdk.call.info.TerminateCallSessionReq;
import com.talletia.sdk.call.info.TerminateCallSessionRsp;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ClickCall implements IClickCall {
	private static final String TAG = ClickCall.class.getName();

	/**
	 * Static, so it is shared by every ClickCall; it is reentrant, so a listener may register or
	 * unregister from inside its own callback on the same thread.
	 */
	private static final Lock lock = new ReentrantLock();
	IClickCallNative clickCallNative;

	/**
	 * Copy-on-write, so each dispatch loop walks a snapshot and an add or remove during it takes
	 * effect from the next message.
	 */
	List<IClickDialCallback> callBackList = new CopyOnWriteArrayList<IClickDialCallback>();

	/**
	 * All callbacks run on the thread of looper, because the native layer posts results
	 * through this Handler.
	 */
	public ClickCall(Looper looper) {
		// The native library is loaded before the native object is fetched and given its Handler.
		NativeLoader.load();
		this.clickCallNative = NativeLoader.getClickCallNative();
		this.clickCallNative.setHandler(new Handler(looper, new MessageDispatcher(this)));
	}

	public IClickCallNative getClickCallNative() {
		return clickCallNative;
	}

	public void handleClickCreateStart(Message message) {
		// The cast assumes the message's obj holds a CreateCallSessionRsp for CLICK_CREATE_CALL
		// messages.
		CreateCallSessionRsp rsp = (CreateCallSessionRsp) message.obj;
		lock.lock();
		try {
			for (IClickDialCallback clickDialCallback : callBackList) {
				// A RuntimeException from one listener is logged and the rest still run; other
				// throwables leave the loop.
				try {
					clickDialCallback.zte_CBCreteCallSession(rsp);
				} catch (RuntimeException e) {
					SdkLogger.error(TAG,  " clickDialCallback.zte_CBCreteCallSession error.", e);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	public void handleTerminateCallStart(Message message) {
		TerminateCallSessionRsp rsp = (TerminateCallSessionRsp) message.obj;
		lock.lock();
		try {
			for (IClickDialCallback clickDialCallback : callBackList) {
				try {
					clickDialCallback.zte_CBTerminateCallSession(rsp);
				} catch (RuntimeException e) {
					SdkLogger.error(TAG, " clickDialCallback.zte_CBTerminateCallSession error.", e);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	@Override
	public void registerCallback(IClickDialCallback callback) {
		try {
			lock.lock();
			// Duplicates are ignored, so a listener registered twice is still called once per
			// result.
			if (!callBackList.contains(callback)) {
				callBackList.add(callback);
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Only swaps the reference; no Handler is attached to the new object here.
	 */
	public void setClickCallNative(IClickCallNative clickCallNative) {
		this.clickCallNative = clickCallNative;
	}

	@Override
	public void unregisterCallback(IClickDialCallback callback) {
		try {
			lock.lock();
			if (callBackList.contains(callback)) {
				callBackList.remove(callback);
			}
		} finally {
			lock.unlock();
		}
	}

	@Override
	public boolean zte_CliDbSetCallSessionServerAddr(String serverAddr) {
		boolean accepted = false;
		// On a RuntimeException the result stays false, the same as a rejection.
		try {
			accepted = this.clickCallNative.jni_CliDbSetCallSessionServerAddr(serverAddr);
			return accepted;
		} catch (RuntimeException e) {
			SdkLogger.error(TAG,"zte_UnifiedAuthSetServerIp RuntimeException!", e);
		}
		return accepted;
	}

	@Override
	public boolean zte_CliDbSetCallSessionServerPort(long serverPort) {
		boolean accepted = false;
		try {
			accepted = this.clickCallNative.jni_CliDbSetCallSessionServerPort(serverPort);
			return accepted;
		} catch (RuntimeException e) {
			SdkLogger.error(TAG, "zte_SetCallSessionServerPort RuntimeException!", e);
		}
		return accepted;
	}

	@Override
	public boolean zte_CreateCallSession(CreateCallSessionReq createCallSessionReq) {
		// Null values are only logged as warnings; the request is still handed to native code.
		for (Map.Entry entry : StringUtils.collectStringFieldStates(createCallSessionReq).entrySet()) {
			if (entry.getValue() == null) {
				SdkLogger.warn(TAG, "zte_CreateCallSession.CreateCallSessionReq." + entry.getKey() + " is null");
			}
		}
		boolean accepted = false;
		try {
			accepted = this.clickCallNative.jni_CreateCallSession(createCallSessionReq);
			SdkLogger.debug(TAG, "clickCallNative.jni_CreateCallSession.ret:" + accepted);
		} catch (RuntimeException e) {
			SdkLogger.error(TAG, "zte_CreateCallSession RuntimeException!", e);

		}
		return accepted;
	}

	@Override
	public boolean zte_TerminateCallSession(TerminateCallSessionReq terminateCallSessionReq) {
		for (Map.Entry entry : StringUtils.collectStringFieldStates(terminateCallSessionReq).entrySet()) {
			if (entry.getValue() == null) {
				SdkLogger.warn(TAG, "zte_TerminateCallSession.TerminateCallSessionReq." + entry.getKey() + " is null");
			}
		}
		boolean accepted = false;
		try {
			accepted = this.clickCallNative.jni_TerminateCallSession(terminateCallSessionReq);
			SdkLogger.debug(TAG, "clickCallNative.jni_TerminateCallSession.ret:" + accepted);

		} catch (RuntimeException e) {
			SdkLogger.error(TAG, "zte_TerminateCallSession RuntimeException!", e);
		}
		return accepted;
	}
}
